/*
 * Static helpers for Swing tree panels: finding a child node by name, picking a neighbouring node,
 * locating an array index, checking for duplicate child names and moving focus. Lookups by name
 * compare nodedata_av or scheme names, while duplicate checks compare the toString of each child's
 * user object.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.nodedata_av;

import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

public class helper_rdvpn_gui {
  
  public helper_rdvpn_gui() {
  }

  /**
   * Returns the first direct child whose nodedata_av or scheme name equals the given name, or null
   * if none matches; children with other user objects are skipped.
   */
  public static DefaultMutableTreeNode m_find_node_by_name(DefaultMutableTreeNode ds_node_parent, String str_child_name) {
    DefaultMutableTreeNode ds_node_curr = null;
    Object ds_obj = null;
    nodedata_av ds_nodedata_av = null;
    scheme ds_scheme = null;
      
    for (int i=0, count=ds_node_parent.getChildCount() ;i<count ;i++ ) {
      
      ds_node_curr = (DefaultMutableTreeNode)ds_node_parent.getChildAt(i);
      ds_obj = ds_node_curr.getUserObject();
      
      if (ds_obj instanceof nodedata_av) {
        ds_nodedata_av = (nodedata_av)ds_obj;
      
        if (ds_nodedata_av.m_get_name().equals(str_child_name)) {
          return ds_node_curr;
        }  
      }
        
      if (ds_obj instanceof scheme) {
        ds_scheme = (scheme)ds_obj;
      
        if (ds_scheme.name.equals(str_child_name)) {
          return ds_node_curr;
        }  
      }
      
    } //for
      
    return null;
  }

  /**
   * Prefers the previous sibling and falls back to the next one; returns null when the node has no
   * siblings.
   */
  public static DefaultMutableTreeNode m_get_sibling(DefaultMutableTreeNode ds_sel_node) {
    DefaultMutableTreeNode ds_sibling = ds_sel_node.getPreviousSibling();
    if (ds_sibling == null) {
      ds_sibling = ds_sel_node.getNextSibling();
    }
    
    return ds_sibling;
  }

  /**
   * Returns the index of the first element equal to ds_obj, or in_def_val_idx when either argument
   * is null or no element matches.
   */
  public static int m_get_obj_idx(Object[] robj, Object ds_obj, int in_def_val_idx) {
    if (robj != null && ds_obj != null) {
      for(int j=0;j<robj.length;j++) {
        if (ds_obj.equals(robj[j])) {
          return j;
        }  
      } //...for
    }
    
    return in_def_val_idx;
  }

  public static String[] m_get_child_names(DefaultMutableTreeNode ds_parent_node) {
    String[] rstr = new String[ds_parent_node.getChildCount()];
    int in_idx = 0;
    
    Enumeration ds_enum_list=ds_parent_node.children();
    DefaultMutableTreeNode ds_child_node = null;
    while (ds_enum_list.hasMoreElements()) {
      ds_child_node = (DefaultMutableTreeNode)ds_enum_list.nextElement(); 
      // Entries follow the child order and hold the toString of each user object.
      rstr[in_idx++] = ds_child_node.getUserObject().toString();
    }
    
    return rstr;
  }

  public static boolean m_is_name_duplicate_in_node(String str_name, DefaultMutableTreeNode ds_parent_node) {
    if (ds_parent_node == null)
      return false;
    
    // With fewer than two children, no name can repeat.
    if (ds_parent_node.getChildCount() < 2)
      return false;
    
    // A single child carrying the name is not a duplicate; a second match is required.
    return m_get_name_instances(str_name, ds_parent_node) > 1;

  }

  public static int m_get_name_instances(String name, DefaultMutableTreeNode parentNode) {
    int in_found = 0;
    String[] rstr = m_get_child_names(parentNode);
    for (int i=0, count=rstr.length; i<count;i++ ) {
      if (rstr[i].equals(name))
        in_found++;
    }
    
    return in_found;
  }

  public static void m_set_jcomp_focus(JComponent ds_jcomp) {
    if (ds_jcomp != null && !ds_jcomp.hasFocus()) {
      // Turns on request focus if it is off, then asks for focus within the window, but only when
      // the component lacks focus.
      if (!ds_jcomp.isRequestFocusEnabled()) ds_jcomp.setRequestFocusEnabled(true);
      ds_jcomp.requestFocusInWindow();
    }
  }


}
