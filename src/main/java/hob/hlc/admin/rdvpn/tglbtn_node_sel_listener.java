/*
 * Toggles tglbtn_node selection when a click in a JTree lands in the toggle area at the left edge
 * of a row. Clicks beyond the row's x plus the stored check box width count as label clicks and
 * leave the selection unchanged. On a toggle, the new state is copied into the bo_is_selected
 * field of the node's user object. m_uncheck_other_nodes then clears every other selected
 * tglbtn_node under the matching subtree root held by jf_conf_rdvpn, so each such subtree keeps at
 * most one selected node. m_set_width_of_checkbox supplies the width that separates the two zones.
 */
package hob.hlc.admin.rdvpn;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class tglbtn_node_sel_listener extends MouseAdapter 
{
	private JTree ds_tree;
	private jf_conf_rdvpn dsg_conf_rdvpn;
	/**
	 * Stays 0 until m_set_width_of_checkbox is called; then only clicks at or left of the row's
	 * start x count as toggle clicks.
	 */
	private int in_width_of_checkbox;
	/*--------------------------------------------------------------------------*/
	tglbtn_node_sel_listener(jf_conf_rdvpn dsd_conf_rdvpn,JTree tree) 
	{
		dsg_conf_rdvpn=dsd_conf_rdvpn;
		ds_tree = tree;
	}
	/*--------------------------------------------------------------------------*/
	public void mouseClicked(MouseEvent ds_e)  
	{
		tglbtn_node ds_node_clicked;
		boolean bo_click_was_in_label;
		Rectangle ds_rec;

		int in_x = ds_e.getX();
		int in_y = ds_e.getY();
		// getRowForLocation gives -1 for a point outside every row, which ends the handler.
		int in_row = ds_tree.getRowForLocation(in_x, in_y);
		if (in_row < 0)
		{
			return;
		}
		TreePath ds_path = ds_tree.getPathForRow(in_row);
		if (ds_path == null)
		{
			return;
		}
		ds_rec = ds_tree.getPathBounds(ds_path);
		bo_click_was_in_label = false;
		// Example: row bounds x=40 and width 20 mean a click at x=55 toggles, while x=61 counts as
		// a label click.
		if (in_x > ds_rec.x + in_width_of_checkbox)
		{
			bo_click_was_in_label = true;
		}
		if (ds_path.getLastPathComponent() instanceof tglbtn_node) 
		{
			ds_node_clicked = (tglbtn_node) ds_path.getLastPathComponent();
			if (!bo_click_was_in_label)
			{
				// The new state is the inverse of the node's current one, stored on the node and
				// then mirrored into its user object below.
				boolean bo_is_selected = !ds_node_clicked.m_is_selected();
				ds_node_clicked.m_set_selected(bo_is_selected);
				if  (ds_node_clicked.getUserObject() instanceof sch_dod)
				{
					((sch_dod) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_dod,ds_node_clicked,ds_tree);
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_props)
				{
					((sch_props) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_props,ds_node_clicked, ds_tree);
					// Only the sch_props branch calls m_do_integrity_activation, after the other
					// props nodes have been cleared.
					dsg_conf_rdvpn.m_do_integrity_activation();
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_policy) 
				{
					((sch_policy) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_integri,ds_node_clicked, ds_tree);
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_targetfilter) 
				{
					((sch_targetfilter) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_tarfilt,ds_node_clicked, ds_tree);
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_bookmark) 
				{
					((sch_bookmark) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_bookmarks,ds_node_clicked, ds_tree);
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_wfa) 
				{
					((sch_wfa) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_wfa,ds_node_clicked, ds_tree);
				}
				else 
				if  (ds_node_clicked.getUserObject() instanceof sch_antixss)
				{
					((sch_antixss) ds_node_clicked.getUserObject()).bo_is_selected = bo_is_selected;
					/* Alle anderen Nodes im Baum zur NICHT-Anwahl veranlassen */
					m_uncheck_other_nodes(dsg_conf_rdvpn.dsg_node_antixss,ds_node_clicked, ds_tree);
				}
			}
			((DefaultTreeModel)ds_tree.getModel()).nodeChanged(ds_node_clicked);
		}
		// A click on row 0 also revalidates and repaints the whole tree.
		if (in_row == 0) 
		{
			ds_tree.revalidate();
			ds_tree.repaint();
		}
	}
	/*--------------------------------------------------------------------------*/
	public static void m_uncheck_other_nodes(DefaultMutableTreeNode ds_node_start,
            DefaultMutableTreeNode ds_node_clicked, JTree dsl_tree) 
	{
		// Depth-first walk that checks the start node itself before its children.
		if (ds_node_start instanceof tglbtn_node) 
		{
			tglbtn_node ds_chbox_node_tmp = (tglbtn_node) ds_node_start;
			Object ds_user_obj = ds_chbox_node_tmp.getUserObject();
			if (ds_user_obj instanceof scheme) 
			{
				// The clicked node is skipped by identity, so its new state survives the walk.
				if (ds_chbox_node_tmp != ds_node_clicked)
				{
					// Only nodes that are currently selected are changed and reloaded, so
					// unselected nodes fire no model events.
					if (ds_chbox_node_tmp.m_is_selected())
					{
						ds_chbox_node_tmp.m_set_selected(false);
						scheme dsd_sch=(scheme)ds_user_obj;
						dsd_sch.bo_is_selected=false;
						// A null tree is accepted: node and scheme flags are cleared without
						// notifying any model.
						if (dsl_tree!=null)
						{
							((DefaultTreeModel)dsl_tree.getModel()).reload(ds_chbox_node_tmp);
						}
					}
				}
			}
		}
		if (ds_node_start.getChildCount() >=0)
		{
			for (Enumeration e=ds_node_start.children(); e.hasMoreElements(); ) 
			{
				// Recursion ends at leaves, whose children enumeration is empty.
				DefaultMutableTreeNode ds_node=(DefaultMutableTreeNode)e.nextElement();
				m_uncheck_other_nodes(ds_node,ds_node_clicked,dsl_tree);
			}
		}
	}
	/*--------------------------------------------------------------------------*/
	public void m_set_width_of_checkbox(int in_width_of_checkbox)
	{
		// Must match the renderer's toggle width for the hit test in mouseClicked to line up with
		// what is drawn.
		this.in_width_of_checkbox=in_width_of_checkbox;
	}
}
