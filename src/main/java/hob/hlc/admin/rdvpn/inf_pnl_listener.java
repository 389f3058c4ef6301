/*
 * A panel contract: load a tree node, take a flag, answer a check.
 */
package hob.hlc.admin.rdvpn;

import javax.swing.tree.DefaultMutableTreeNode;

public interface inf_pnl_listener {
  void m_set_data(DefaultMutableTreeNode ds_treenode);
  void m_on_carry(boolean bo_move_ok);
  boolean m_prove();
}
