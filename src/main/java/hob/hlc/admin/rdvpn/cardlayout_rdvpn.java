/*
 * A CardLayout that also stores each added component in a table keyed by its constraint and
 * remembers the last card name shown. This lets callers fetch the current panel, or any named one,
 * as an inf_pnl_listener. Until show is called, the first card added counts as the visible one.
 */
package hob.hlc.admin.rdvpn;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

public class cardlayout_rdvpn extends CardLayout {
  private String str_visible_comp_const = null;
  private Hashtable ds_hashtbl = new Hashtable();

  public cardlayout_rdvpn() {
  }

  public void addLayoutComponent(Component comp, Object constraints) {    
    // CardLayout shows the first added card by default, so that card is tracked as visible here.
    if (str_visible_comp_const == null)
      str_visible_comp_const = (String)constraints;
    
    ds_hashtbl.put(constraints, comp);
    super.addLayoutComponent(comp, constraints);
  }

  public void show(Container parent, DefaultMutableTreeNode node)  {
    // The card name is the node's scheme type as a decimal string; for example, type 3 selects
    // card "3".
    int in_type = ((scheme)node.getUserObject()).type;
    show(parent, Integer.toString(in_type));
  }

  public void show(Container parent, String name)  {
    str_visible_comp_const = name;
    super.show(parent, name);
  }

  public inf_pnl_listener getVisibleComp()   {
    if (str_visible_comp_const != null) return (inf_pnl_listener)ds_hashtbl.get(str_visible_comp_const);
    return null;
  }
  
  public inf_pnl_listener getComp(String constraint)   {
    return (inf_pnl_listener)ds_hashtbl.get(constraint);
  }
  
}
