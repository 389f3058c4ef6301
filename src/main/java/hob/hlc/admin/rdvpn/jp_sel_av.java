package hob.hlc.admin.rdvpn;

import hob.hlc.objects.Support;
import hob.hlc.objects.Vendor;
import hob.hlc.objects.nodedata_av;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.logging.Log;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * GUI-component for selecting a set of anti-virus products.
 */
public class jp_sel_av
		extends
			JPanel {
	/**
	 * Panel for holding the scrollpane with 'ds_tree_left' embedded.
	 */
	private JScrollPane ds_scr_left = null;
	/**
	 * Panel for holding the scrollpane with 'ds_tree_right' embedded.
	 */
	private JScrollPane ds_scr_right = null;
	/** Treeview for displying virus-scnaner from the profile. */
	protected JTree ds_tree_left = null;
	/** Treeview for displying the selected virus-scanner. */
	protected JTree ds_tree_right = null;
	/** Button for adding selected items to jp_sel_av.ds_tree_right. */
	private JButton ds_jb_add = null;
	/** Button for removing selected items from jp_sel_av.ds_tree_right. */
	private JButton ds_jb_del = null;
	/** Label above the left treeview. */
	private JLabel ds_jl_left = null;
	/** Reference to the tabbed pane. Needed for getting the internationalized text. */
	private jp_integri dsd_tbpnl_integri;
	/** Root treenode of the "available" tree. */
	private DefaultMutableTreeNode ds_node_root_left;
	/** Root treenode of the "selected" tree. */
	private DefaultMutableTreeNode ds_node_root_right;

	/**
	 * Initializes a new {@link jp_sel_av} for selecting a set of virus-scanners.
	 * 
	 * @param dsd_pnl_integri
	 *				Tabbed pane in which the component is embedded.
	 * @param in_mode
	 *				'0': Windows, '1': Linux, '2': Mac
	 */
	public jp_sel_av(jp_integri dsd_pnl_integri, int in_mode) {
		super();
		dsd_tbpnl_integri = dsd_pnl_integri;
		initialize();
		m_update(dsd_pnl_integri, in_mode);
	}

	/**
	 * Updates the internal lists and the trees for the given OS.
	 * 
	 * @param dsd_pnl_integri
	 *				Panel holding the configuration with the OPSWAT tables.
	 * @param in_mode
	 *				'0': Windows, '1': Linux, '2': Mac
	 */
	public void m_update(jp_integri dsd_pnl_integri, int in_mode) {
		ds_node_root_left = null;
		// Initialize components for the respective OS
		switch (in_mode) {
			// av/win
			case 0 : {
				ds_node_root_left = m_create_tree(dsd_pnl_integri.dsd_conf_rdvpn.dsg_opswat_win);
				break;
			}
			// av/linux
			case 1 : {
				ds_node_root_left = m_create_tree(dsd_pnl_integri.dsd_conf_rdvpn.dsg_opswat_linux);
				break;
			}
			// av/mac
			case 2 : {
				ds_node_root_left = m_create_tree(dsd_pnl_integri.dsd_conf_rdvpn.dsg_opswat_mac);
				break;
			}
			default : {
				Log.ds_log.m_log(null, 1000, "Invalid type: " + in_mode, new Integer(851000), null);
				return;
			}
		} // end of init
		if (ds_node_root_left == null)
			return;
		// Initialize treeview for available anti-virus programs.
		ds_jl_left.setText(dsd_tbpnl_integri.m_get_res("\u0007"));
		ds_jl_left.setToolTipText(((nodedata_av) ds_node_root_left.getUserObject()).m_get_name());
		ds_tree_left.setModel(new DefaultTreeModel(ds_node_root_left));
		ds_tree_left.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		ds_tree_left.setRootVisible(false);
		// Initialize treeview for selected anti-av programs.
		ds_node_root_right = new DefaultMutableTreeNode(new nodedata_av("selected", 0, -1));
		ds_tree_right.setModel(new DefaultTreeModel(ds_node_root_right));
		ds_tree_right.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		ds_tree_right.setRootVisible(false);
	}

	/**
	 * Creates a {@link DefaultMutableTreeNode}, which represents the vendors. <br>
	 * Another method will create the treenodes with the products for a vendor.
	 * 
	 * @param dsl_opswat_table
	 *				AV/AM table for a certain OS with all vendors.
	 * @return Treenode with vendors. Products are not set.
	 */
	private DefaultMutableTreeNode m_create_tree(opswat_table dsl_opswat_table) {
		nodedata_av dsl_nodedata_av = new nodedata_av(dsl_opswat_table.m_get_name() + ", " + dsl_opswat_table.m_get_sdk_version(),
				0, -1);
		DefaultMutableTreeNode dsl_root = new DefaultMutableTreeNode(dsl_nodedata_av);
		Vendor ds_vendor_tmp = null;
		if (dsl_opswat_table.vendors != null) {
			for (int i = 0; i < dsl_opswat_table.vendors.size(); i++) {
				ds_vendor_tmp = (Vendor) dsl_opswat_table.vendors.get(i);
				dsl_root.add(m_create_treenode_vendor(i, ds_vendor_tmp));
			}
		}
		return dsl_root;
	}

	/**
	 * Creates the treenode-object for a vendor.
	 * 
	 * @param in_idx
	 *				IDX of the vendor. This IDX is important for sorting the elements in the tree.
	 * @param ds_vendor
	 *				Vendor
	 * @return Treenode
	 */
	public DefaultMutableTreeNode m_create_treenode_vendor(int in_idx, Vendor ds_vendor) {
		DefaultMutableTreeNode ds_treenode = new DefaultMutableTreeNode(new nodedata_av(ds_vendor.m_get_name(), 1, in_idx));
		Support ds_support_tmp = null;
		int in_count = 0;
		for (int i = 0; i < ds_vendor.m_get_products().size(); i++) {
			ds_support_tmp = (Support) ds_vendor.m_get_products().get(i);
			ds_treenode.add(new DefaultMutableTreeNode(new nodedata_av(ds_support_tmp.m_get_product_name_version(),
					2, in_count, ds_support_tmp)));
			in_count++;
			// add the additional product names
			String[] rstr_other_names_version = ds_support_tmp.m_get_other_names_version();
			if (rstr_other_names_version.length > 0) {
				for (int j = 0; j < rstr_other_names_version.length; j++) {
					ds_treenode.add(new DefaultMutableTreeNode(new nodedata_av(rstr_other_names_version[j],
							2, in_count, ds_support_tmp)));
					in_count++;
				}
			} // end of add the additional product names
		}
		return ds_treenode;
	}

	/**
	 * Moves a vendor+product treenode to the right treeview.
	 * 
	 * @param str_vendor
	 *				non-<code>null</code> Name of the vendor.
	 * @param str_product
	 *				non-<code>null</code> Name of product of the vendor.
	 */
	public void m_preselect(String str_vendor, String str_product) {
		// vendor node
		DefaultMutableTreeNode ds_node_to_sel = helper_rdvpn_gui.m_find_node_by_name(ds_node_root_left, str_vendor);
		if (ds_node_to_sel == null) {
			Log.ds_log.m_log(null, 1000, "Vendor not found in list: " + str_vendor, new Integer(851001), null);
			return;
		}
		ds_node_to_sel = helper_rdvpn_gui.m_find_node_by_name(ds_node_to_sel, str_product);
		if (ds_node_to_sel == null) {
			Log.ds_log.m_log(null, 1000, "Product not found in list: " + str_product, new Integer(851002), null);
			return;
		}
		// move it
		m_move(true, ds_node_to_sel, false, false);
	}

	/**
	 * Moves the currently selected product to the left/right treeview. In most cases there is a GUI-callback which calls this function. <br>
	 * For special cases this function can bes also called with addiotic parameters.
	 * 
	 * @param bo_left_to_right
	 *				Move items from left-to-right if <code>true</code>. Else the other way round.
	 * @param ds_node
	 *				(may be the parent-node), when the function moves childs from this node to the other list. Can be <code>null</code> in which case it node is used which is currently selected.
	 * @param bo_sel_sibling
	 *				Let the GUI select some item in the current treeview.
	 * @param bo_signal_changes
	 *				In <code>true</code> : Mark the panel as dirty via {@link jp_integri#m_set_dirty}.
	 */
	protected void m_move(boolean bo_left_to_right,
			DefaultMutableTreeNode ds_node,
			boolean bo_sel_sibling,
			boolean bo_signal_changes) {
		int in_type = m_get_sel_type(bo_left_to_right, ds_node);
		switch (in_type) { // move root not supported
			case 0 : {
				JOptionPane.showMessageDialog(null, "Moving of the root treenode is not supported.", "",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			case 1 : {
				DefaultMutableTreeNode ds_node_vendor = m_get_sel_node(bo_left_to_right, ds_node);
				int in_count = 0;
				while ((in_count = ds_node_vendor.getChildCount()) > 0) {
					m_do_move((DefaultMutableTreeNode) ds_node_vendor.getChildAt(in_count - 1),
							bo_left_to_right, bo_sel_sibling);
					if (bo_signal_changes)
						dsd_tbpnl_integri.m_set_dirty(true);
				}
				break;
			}
			case 2 : {
				m_do_move(m_get_sel_node(bo_left_to_right, ds_node), bo_left_to_right, bo_sel_sibling);
				if (bo_signal_changes)
					dsd_tbpnl_integri.m_set_dirty(true);
				break;
			}
			default : {
				JOptionPane.showMessageDialog(null, "Invalid type of treenode: " + in_type
						+ "\nSelect an item.", "", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}// end switch of treenode-type.
	}

	/**
	 * Moves the product from the left to the right treeview and vice-versa.
	 * 
	 * @param ds_sel_node
	 *				Node to move. Nothing happens if <code>null</code>.
	 * @param bo_left_to_right
	 *				Move from left-to-right if <code>true</code>.
	 * @param bo_sel_sibling
	 *				Select on of the sibling in the source treeview.
	 */
	private void m_do_move(DefaultMutableTreeNode ds_sel_node, boolean bo_left_to_right, boolean bo_sel_sibling) {
		if (ds_sel_node == null)
			return;
		// Get values from selected item.
		DefaultMutableTreeNode ds_node_parent = (DefaultMutableTreeNode) ds_sel_node.getParent();
		nodedata_av dsl_data_sel = (nodedata_av) ds_sel_node.getUserObject();
		int in_pos_sel = dsl_data_sel.m_get_idx();
		String str_name_sel = dsl_data_sel.m_get_name();
		Support dsl_support_sel = dsl_data_sel.m_get_support();
		// Remove selected item from the source treeview.
		JTree ds_tree_remove = bo_left_to_right ? ds_tree_left : ds_tree_right;
		if (bo_sel_sibling) {
			DefaultMutableTreeNode ds_node_next_to_sel = helper_rdvpn_gui.m_get_sibling(ds_sel_node);
			if (ds_node_next_to_sel == null)
				ds_node_next_to_sel = ds_node_parent;
			ds_tree_remove.getSelectionModel().setSelectionPath(new TreePath(ds_node_next_to_sel.getPath()));
			ds_tree_remove.scrollPathToVisible(new TreePath(ds_node_next_to_sel.getPath()));
		} // end of select some item in the source-treeview.
		((DefaultTreeModel) ds_tree_remove.getModel()).removeNodeFromParent(ds_sel_node);
		// ---------------------------------------------------------------------
		// Remember the vendor data of the moved product.
		nodedata_av dsd_nodedata_av = (nodedata_av) ds_node_parent.getUserObject();
		int in_pos_parent = dsd_nodedata_av.m_get_idx();
		String str_parent_name = dsd_nodedata_av.m_get_name();
		// ---------------------------------------------------------------------
		// Insert the selected product into the target tree.
		JTree ds_tree_insert = bo_left_to_right ? ds_tree_right : ds_tree_left;
		DefaultTreeModel ds_mdl_insert = (DefaultTreeModel) ds_tree_insert.getModel();
		DefaultMutableTreeNode ds_node_root_insert = (DefaultMutableTreeNode) ds_mdl_insert.getRoot();
		DefaultMutableTreeNode ds_tn_vendor_insert = null;
		// Check, if vendor of selected product exists in target-treeview.
		int in_idx = m_get_idx_of_node(ds_node_root_insert, in_pos_parent);
		if (in_idx < 0) {
			// Create and insert vendor-node into target treeview.
			int in_idx_insert = m_find_insert_position(in_pos_parent, str_parent_name, ds_node_root_insert);
			ds_tn_vendor_insert = new DefaultMutableTreeNode(new nodedata_av(str_parent_name,
					1, in_pos_parent));
			ds_mdl_insert.insertNodeInto(ds_tn_vendor_insert, ds_node_root_insert, in_idx_insert);
			((DefaultTreeModel) ds_tree_insert.getModel()).reload(ds_node_root_insert);
		} else
			ds_tn_vendor_insert = (DefaultMutableTreeNode) ds_mdl_insert.getChild(ds_mdl_insert.getRoot(), in_idx);
		// insert it
		DefaultMutableTreeNode ds_new_node = null;
		in_idx = m_get_idx_of_node(ds_tn_vendor_insert, in_pos_sel);
		if (in_idx < 0) {
			// Insert product under right vendor.
			int in_idx_insert = m_find_insert_position(in_pos_sel, str_name_sel, ds_tn_vendor_insert);
			ds_new_node = new DefaultMutableTreeNode(new nodedata_av(str_name_sel,
					2, in_pos_sel, dsl_support_sel), false);
			ds_mdl_insert.insertNodeInto(ds_new_node, ds_tn_vendor_insert, in_idx_insert);
		}
		// Delete vendor-node if the vendor has now no products.
		if (ds_node_parent.getChildCount() == 0) {
			DefaultMutableTreeNode ds_node_grandparent = (DefaultMutableTreeNode) ds_node_parent.getParent();
			((DefaultTreeModel) ds_tree_remove.getModel()).removeNodeFromParent(ds_node_parent);
			ds_tree_remove.getSelectionModel().setSelectionPath(new TreePath(ds_node_grandparent.getPath()));
			ds_tree_remove.scrollPathToVisible(new TreePath(ds_node_grandparent.getPath()));
		} // end of delete vendor-node.
		// expand the childs if node is expandable.
		if (bo_left_to_right) {
			int count = ds_node_root_insert.getChildCount();
			for (int i = 0; i < count; i++)
				if (ds_node_root_insert.getChildAt(i).getChildCount() > 0)
					ds_tree_insert.expandPath(new TreePath(((DefaultMutableTreeNode) ds_node_root_insert.getChildAt(i)).getPath()));
		} // expand the childs if node is expandable.
		if (ds_new_node != null)
			ds_tree_insert.scrollPathToVisible(new TreePath(ds_new_node.getPath()));
	}

	/**
	 * Creates an {@link ArrayList} with all selected virus-products. <br>
	 * The method relies on, that the leaf-nodes (product nodes) contain the product-name and the version-number in a string, which are separated by three spaces.
	 * 
	 * @return {@link ArrayList} with objects of type {@link Vendor}. This list only contains vendors with at least one product. <br>
	 */
	public ArrayList m_get_selected_av() {
		ArrayList ds_list = new ArrayList();
		Vendor ds_vend_new = null;
		Support ds_support_tmp = null;
		String[] rstr_vendors = helper_rdvpn_gui.m_get_child_names(ds_node_root_right);
		DefaultMutableTreeNode ds_node_vendor = null;
		String[] rstr_products = null;
		for (int i = 0; i < rstr_vendors.length; i++) {
			String str_vendor = rstr_vendors[i];
			if ((ds_node_vendor = helper_rdvpn_gui.m_find_node_by_name(ds_node_root_right, str_vendor)) != null) {
				rstr_products = helper_rdvpn_gui.m_get_child_names(ds_node_vendor);
				if (rstr_products.length >= 1) {
					ds_vend_new = new Vendor(str_vendor);
					for (int k = 0; k < rstr_products.length; k++) {
						String[] rstr = rstr_products[k].split("   ");
						if (rstr != null && rstr.length >= 2 && rstr[0] != null && rstr[1] != null) {
							ds_support_tmp = new Support();
							ds_support_tmp.m_set_name(rstr[0]);
							ds_support_tmp.m_set_version(rstr[1]);
							ds_vend_new.m_add_product(ds_support_tmp);
						} else
							Log.ds_log.m_log(null, 1000, "Error: Cannot split product-version of "
									+ rstr_products[k], new Integer(851003), null);
					}
					ds_list.add(ds_vend_new);
				}
			}
		}
		return ds_list;
	}

	/**
	 * Finds the idx at which to insert an element in the childlist of a parent-node.
	 * 
	 * @param in_pos_insert
	 *				Original position of the element. The children are ordered by this value.
	 * @param str_to_insert
	 *				Name of the element to insert.
	 * @param ds_node
	 *				The parent-node, whose childs are to check.
	 * @return Idx at which to insert <code>str_to_insert</code> at the list of childs.
	 */
	private int m_find_insert_position(int in_pos_insert, String str_to_insert, DefaultMutableTreeNode ds_node) {
		int in_child_count = ds_node.getChildCount();
		if (in_child_count == 0)
			return 0;
		int in_pos_curr = 0;
		for (int i = 0; i < in_child_count; i++) {
			in_pos_curr = ((nodedata_av) ((DefaultMutableTreeNode) ds_node.getChildAt(i)).getUserObject()).m_get_idx();
			if (in_pos_curr > in_pos_insert)
				return i;
		}
		return in_child_count;
	}

	/**
	 * Returns the idx of the childnode with a given original position or -1 if no such node was found.
	 * 
	 * @param ds_node_parent
	 *				Parent-node containing the childs to check.
	 * @param in_pos_to_check
	 *				Original position to check against the childs.
	 * @return The idx.
	 */
	private int m_get_idx_of_node(DefaultMutableTreeNode ds_node_parent, int in_pos_to_check) {
		int count = ds_node_parent.getChildCount();
		for (int i = 0; i < count; i++) {
			nodedata_av dsd_nodedata_av = (nodedata_av) ((DefaultMutableTreeNode) ds_node_parent.getChildAt(i)).getUserObject();
			if (dsd_nodedata_av.m_get_idx() == in_pos_to_check)
				return i;
		}
		return -1;
	}

	/**
	 * Returns (from one of two trees) the selected treenode.
	 * 
	 * @param bo_left_to_right
	 *				Take selected item from the left treeview pane if <code>true</code>. Use in which direction to move the selected item ?
	 * @param ds_node
	 *				Specifies the source-node. If it is not null, it is returned as the selected-node. Only if <code>ds_node==null</code> the algorithm looks for the selected node.
	 * @return The selected treenode or <code>null</code> on error.
	 */
	private DefaultMutableTreeNode m_get_sel_node(boolean bo_left_to_right, DefaultMutableTreeNode ds_node) {
		try {
			// Use the given node directly, if any.
			if (ds_node != null)
				return ds_node;
			return (DefaultMutableTreeNode) (bo_left_to_right ? ds_tree_left : ds_tree_right).getSelectionPath()
					.getLastPathComponent();
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(851007), e);
			return null;
		}
	}

	/**
	 * Returns the type of the treenode.
	 * 
	 * @param bo_left_to_right
	 *				Take selected item from the left treeview pane if <code>true</code>. Use in which direction to move the selected item ?
	 * @param ds_node
	 *				Specifies the source-node. If it is not <code>null</code>, it is returned as the selected-node. Only if <code>ds_node==null</code> the algorithm looks for the selected node.
	 * @return 0 (root), 1 (vendor), 2 (product) or -1.
	 */
	private int m_get_sel_type(boolean bo_left_to_right, DefaultMutableTreeNode ds_node) {
		try {
			return ((nodedata_av) m_get_sel_node(bo_left_to_right, ds_node).getUserObject()).m_get_type();
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(851008), e);
			return -1;
		}
	}

	/** Initialisiert die GUI-komponenten. */
	private void initialize() {
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.anchor = GridBagConstraints.NORTH;
		gridBagConstraints3.weighty = 1.0;
		gridBagConstraints3.insets = new Insets(10, 10, 0, 10);
		gridBagConstraints3.gridy = 2;
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints2.weighty = 1.0;
		gridBagConstraints2.insets = new Insets(0, 10, 10, 10);
		gridBagConstraints2.gridy = 1;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridheight = 2;
		gridBagConstraints1.weightx = 1.0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1.0;
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		this.add(getDs_scr_left(), gridBagConstraints);
		this.add(getDs_scr_right(), gridBagConstraints1);
		this.add(getDs_jb_add(), gridBagConstraints2);
		this.add(getDs_jb_del(), gridBagConstraints3);
		ds_jl_left = new JLabel();
		this.add(ds_jl_left, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		this.add(new JLabel(dsd_tbpnl_integri.m_get_res("\u0401") + "                         "),
				new GridBagConstraintsHOBc(2, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
	}

	private JScrollPane getDs_scr_left() {
		if (ds_scr_left == null) {
			ds_scr_left = new JScrollPane();
			ds_scr_left.setViewportView(getDs_tree_left());
		}
		return ds_scr_left;
	}

	private JScrollPane getDs_scr_right() {
		if (ds_scr_right == null) {
			ds_scr_right = new JScrollPane();
			ds_scr_right.setViewportView(getDs_tree_right());
		}
		return ds_scr_right;
	}

	private JTree getDs_tree_left() {
		if (ds_tree_left == null)
			ds_tree_left = new JTree();
		ds_tree_left.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent dsl_me) {
				if (dsl_me.isPopupTrigger() || dsl_me.getButton() == 3) {
					m_react_mouse(dsl_me, ds_tree_left);
				}
			}
		});
		return ds_tree_left;
	}

	/**
	 * Selects a tree-node at which the mouse is clicket and shows a context-menu for virus-products.
	 * 
	 * @param dsl_me
	 *				see MouseListener
	 * @param dsl_tree
	 *				Tree that received the mouse-click.
	 */
	protected void m_react_mouse(MouseEvent dsl_me, JTree dsl_tree) {
		int in_sel_row = dsl_tree.getRowForLocation(dsl_me.getX(), dsl_me.getY());
		TreePath dsl_click_path = dsl_tree.getPathForLocation(dsl_me.getX(), dsl_me.getY());
		// On a tree-node ?
		if (in_sel_row != -1) {
			dsl_tree.setSelectionPath(dsl_click_path);
			if (dsl_click_path.getLastPathComponent() == null)
				return;
			DefaultMutableTreeNode dsl_node = (DefaultMutableTreeNode) dsl_click_path.getLastPathComponent();
			nodedata_av dsl_data = (nodedata_av) dsl_node.getUserObject();
			if (dsl_data.m_get_type() != 2) {
				JOptionPane.showMessageDialog(null, dsd_tbpnl_integri.m_get_res("\u0822"), "", JOptionPane.ERROR_MESSAGE);
				return;
			}
			Support dsl_support = dsl_data.m_get_support();
			if (dsl_support == null)
				return;
			// Prepare context-menu.
			boolean bo_age_vdf_supported = dsl_support.m_is_supported(dsl_support.m_get_vir_def_time());
			boolean bo_last_scan_time_supported = dsl_support.m_is_supported(dsl_support.m_get_last_scan_time());
			JMenuItem dsl_menuitem_max_age = new JMenuItem();
			if (bo_age_vdf_supported) {
				dsl_menuitem_max_age.setText(dsd_tbpnl_integri.m_get_res("\u0403"));
				dsl_menuitem_max_age.setBackground(Color.green);
			} else {
				dsl_menuitem_max_age.setText(dsd_tbpnl_integri.m_get_res("\u0404"));
				dsl_menuitem_max_age.setBackground(Color.red);
			}
			JMenuItem dsl_menuitem_last_scan = new JMenuItem();
			if (bo_last_scan_time_supported) {
				dsl_menuitem_last_scan.setText(dsd_tbpnl_integri.m_get_res("\u0407"));
				dsl_menuitem_last_scan.setBackground(Color.green);
			} else {
				dsl_menuitem_last_scan.setText(dsd_tbpnl_integri.m_get_res("\u0408"));
				dsl_menuitem_last_scan.setBackground(Color.red);
			}
			// Create popup-menu
			JPopupMenu popup = new JPopupMenu();
			popup.add(dsl_menuitem_max_age);
			popup.add(new JSeparator());
			popup.add(dsl_menuitem_last_scan);
			popup.setEnabled(false);
			popup.show(dsl_me.getComponent(), dsl_me.getX() + 50, dsl_me.getY());
			for (int i = 0; i < popup.getComponentCount(); i++)
				if (popup.getComponent(i) instanceof JMenuItem)
					((JMenuItem) popup.getComponent(i)).menuSelectionChanged(false);
		}// end of check, if on treenode.
	}

	private JTree getDs_tree_right() {
		if (ds_tree_right == null)
			ds_tree_right = new JTree();
		ds_tree_right.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent dsl_me) {
				if (dsl_me.isPopupTrigger() || dsl_me.getButton() == 3) {
					m_react_mouse(dsl_me, ds_tree_right);
				}
			}
		});
		return ds_tree_right;
	}

	private JButton getDs_jb_add() {
		if (ds_jb_add == null) {
			ds_jb_add = new JButton();
			ds_jb_add.setText(">>");
			ds_jb_add.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_move(true, null, true, true);
				}
			});
		}
		return ds_jb_add;
	}

	private JButton getDs_jb_del() {
		if (ds_jb_del == null) {
			ds_jb_del = new JButton();
			ds_jb_del.setText("<<");
			ds_jb_del.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_move(false, null, true, true);
				}
			});
		}
		return ds_jb_del;
	}

	/**
	 * Aktiviert/Desktiviert alle verwendeten Komponenten.
	 * 
	 * @param bo_enable
	 *				<code>true</code> Komponenten werden aktiviert.
	 * @param bo_enable_looking
	 *				<code>true</code> Bäume werden aktiviert.
	 */
	public void m_enable_comp(boolean bo_enable, boolean bo_enable_looking) {
		this.setEnabled(bo_enable);
		ds_jb_add.setEnabled(bo_enable);
		ds_jb_del.setEnabled(bo_enable);
		ds_tree_left.setEnabled(bo_enable_looking);
		ds_tree_right.setEnabled(bo_enable_looking);
	}

}
