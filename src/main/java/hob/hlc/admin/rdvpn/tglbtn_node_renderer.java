/*
 * Renders tree rows as a panel that holds an optional check box or radio button beside a
 * tglbtn_tree_label, positioned by hand rather than by a layout manager.
 * getTreeCellRendererComponent reuses this panel for tglbtn_node values. When the node's scheme
 * type is 5 it builds a fresh check box panel instead, and for any other node it builds a fresh
 * label-only panel whose icon is picked from jf_conf_rdvpn by type. getPreferredSize and doLayout
 * use the same sizing rule: toggle first, label to its right, the shorter of the two centred
 * vertically. m_get_width_of_checkbox reports the toggle's laid-out width.
 */
package hob.hlc.admin.rdvpn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class tglbtn_node_renderer extends JPanel implements TreeCellRenderer 
{
	/**
	 * Left null when the mode is neither 1 nor 2; getPreferredSize, doLayout and
	 * m_get_width_of_checkbox test for that before using it.
	 */
	protected JToggleButton ds_toggle;
	protected tglbtn_tree_label ds_label;
	private jf_conf_rdvpn dsd_conf_rdvpn;
	/*--------------------------------------------------------------------------*/
	/* in_mode: 1 = check box, 2 = radio button, otherwise label only */
	public tglbtn_node_renderer (jf_conf_rdvpn dsd_conf_rdvpn, int in_mode) 
	{
		this.dsd_conf_rdvpn=dsd_conf_rdvpn;
		// With a null layout no manager positions the children, so doLayout sets their bounds
		// explicitly.
		setLayout(null);
		switch (in_mode)
		{
			// The toggle takes the tree's text background so it does not show as a differently
			// coloured box inside the row.
			case 1: add(ds_toggle = new JCheckBox());
					ds_toggle.setBackground
					(UIManager.getColor("Tree.textBackground"));
					break;
			case 2: add(ds_toggle = new JRadioButton());
					ds_toggle.setBackground
					(UIManager.getColor("Tree.textBackground"));
					break;
		}
		// The label is added in every mode, so ds_label is never null once the constructor
		// returns.
		add(ds_label = new tglbtn_tree_label());
	}
	/*--------------------------------------------------------------------------*/
	public Component getTreeCellRendererComponent(JTree tree,Object value,
			boolean isSelected,boolean expanded,boolean leaf,int row,boolean hasFocus) 
	{
		String str_value;
		tglbtn_node_renderer ds_jp;
		// Text comes from the tree, which by default uses the value's toString.
		str_value = tree.convertValueToText(value, isSelected,expanded, leaf, row, hasFocus);
		setEnabled(tree.isEnabled());
		if (value instanceof tglbtn_node)
		{
			// Casting assumes every tglbtn_node carries a scheme user object; type 5 gets its own
			// new check box panel on each call instead of this shared one.
			if (((scheme)((tglbtn_node)value).getUserObject()).type==5)
			{
				ds_jp = new tglbtn_node_renderer(dsd_conf_rdvpn,1);
				ds_jp.ds_label.setFont(tree.getFont());
				ds_jp.ds_label.setText(str_value);
				ds_jp.ds_label.setSelected(isSelected);
				ds_jp.ds_label.setFocus(hasFocus);
				ds_jp.ds_toggle.setSelected(((tglbtn_node)value).m_is_selected());
				return ds_jp;
			}
			// Other toggle nodes update and return this shared instance, so its state is
			// overwritten for every row painted.
			ds_toggle.setSelected(((tglbtn_node)value).m_is_selected());
			ds_label.setFont(tree.getFont());
			ds_label.setText(str_value);
			ds_label.setSelected(isSelected);
			ds_label.setFocus(hasFocus);
			return this;
		}
		// Non-toggle nodes get a new label-only panel on each call; the cast below assumes a
		// DefaultMutableTreeNode holding a scheme.
		ds_jp = new tglbtn_node_renderer(dsd_conf_rdvpn,0);
		ds_jp.ds_label.setFont(tree.getFont());
		ds_jp.ds_label.setText(str_value);
		ds_jp.ds_label.setSelected(isSelected);
		ds_jp.ds_label.setFocus(hasFocus);
		int in_type=((scheme)((DefaultMutableTreeNode)value).getUserObject()).type;
		// Types not listed leave the label without an icon.
		switch (in_type)
		{
			case 0: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_rdvpn);
						break;
			case 30:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_antixss);
						break;
			case 33: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_antixss_disabled);
						break;
			case 14:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_bookmark);
						break;
			case 17:	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_bookmark_disabled);
						break;
			case 4:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_dod);
						break;
			case 6: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_integri);
						break;
			case 9:		ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_integri_disabled);
						break;
			case 2: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_props);
						break;
			case 18:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_sso);
						break;
			case 21: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_sso_disabled);
						break;
			case 10:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_targfilt);
						break;
			case 13:	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_targfilt_disabled);
						break;
			case 22:  	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_sso);
						break;
			case 25: 	ds_jp.ds_label.setIcon(dsd_conf_rdvpn.ds_ico_sso_disabled);
						break;
		}
		return ds_jp;
	}
	/*--------------------------------------------------------------------------*/
	public Dimension getPreferredSize() 
	{
		Dimension ds_dim_label = ds_label.getPreferredSize();
		Dimension ds_dim_check = new Dimension();
		if (ds_toggle != null) 
		{
			ds_dim_check = ds_toggle.getPreferredSize();
		}
		// Width is the sum and height the larger of the two, e.g. toggle 20x18 and label 80x16
		// give 100x18.
		return new Dimension(ds_dim_check.width + ds_dim_label.width,
		(ds_dim_check.height < ds_dim_label.height ?ds_dim_label.height : ds_dim_check.height));
	}
	/*--------------------------------------------------------------------------*/
	public void doLayout() 
	{
		Dimension ds_dim_label = ds_label.getPreferredSize();
		int in_y_ds_check = 0;
		int in_y_ds_label = 0;
		Dimension ds_dim_check = new Dimension();
		if (ds_toggle != null) 
		{
			ds_dim_check = ds_toggle.getPreferredSize();
			// The shorter child is offset by half the height difference, e.g. toggle 20 high and
			// label 16 high put the label at y=2.
			if (ds_dim_check.height < ds_dim_label.height) 
			{
				in_y_ds_check = (ds_dim_label.height - ds_dim_check.height) / 2;
			}
			else 
			{
				in_y_ds_label = (ds_dim_check.height - ds_dim_label.height) / 2;
			}
			ds_toggle.setLocation(0, in_y_ds_check);
			ds_toggle.setBounds(0, in_y_ds_check, ds_dim_check.width, ds_dim_check.height);
		}
		// With no toggle the check dimension stays 0x0, so the label starts at x=0.
		ds_label.setLocation(ds_dim_check.width, in_y_ds_label);
		ds_label.setBounds(ds_dim_check.width, in_y_ds_label, ds_dim_label.width, ds_dim_label.height);
	}
	/*--------------------------------------------------------------------------*/
	public void setBackground(Color ds_color) 
	{
		// Look-and-feel colours are replaced by null, so the panel inherits its parent's
		// background instead of storing the UI default.
		if (ds_color instanceof ColorUIResource)
		{
			ds_color = null;
		}
		super.setBackground(ds_color);
	}
	/*--------------------------------------------------------------------------*/
	public int m_get_width_of_checkbox()  
	{
		// Returns -1 without a toggle; otherwise the width is 0 until doLayout has set the bounds.
		if (ds_toggle==null) 	return -1;
		
		return ds_toggle.getBounds().width;
	}
}
