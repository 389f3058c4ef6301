/*
 * A table cell editor backed by a combo box of the given items, which starts editing on a double
 * click.
 */
package hob.hlc.admin.rdvpn;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class combobox_editor extends DefaultCellEditor {
  public combobox_editor(String[] strr_items) {
    super(new JComboBox(strr_items));
  }
  
  public boolean isCellEditable(EventObject dsl_evt) {
    if (dsl_evt instanceof MouseEvent) {
      // Mouse edits need two or more clicks, while key or programmatic edits start at once.
      int in_clickCount = 2;
      return ((MouseEvent)dsl_evt).getClickCount() >= in_clickCount;
    }
    
    return true;
  }
  
}
