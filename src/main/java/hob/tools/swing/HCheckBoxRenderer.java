/*
 * Paints each row of a JList backed by an HCheckBoxModel using one shared HCheckBox panel. Every
 * call reloads the panel with that row's data, sets its colours and border for the row's highlight
 * and focus state, and returns the panel itself. Because the panel is reused, each call must set
 * all of this state again.
 */
package hob.tools.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Renders the HCheckBox with HCheckBoxModel.
 */
public class HCheckBoxRenderer extends HCheckBox implements ListCellRenderer {
	
	public HCheckBoxRenderer() {	
		// The checkbox colours come from the look-and-feel's list defaults.
		cb.setBackground( UIManager.getColor( "List.textBackground"));
		cb.setForeground( UIManager.getColor( "List.textForeground"));
	}

	/**
	 * Sets individual item's selected state.
	 */
	public Component getListCellRendererComponent( JList list, Object val, int index, boolean isSelected, boolean cellHasFocus) {
		HCheckBoxModel model = (HCheckBoxModel)list.getModel();
		// The tick is drawn only when the stored flag is set and the entry is enabled or marked to
		// show its selection while disabled. A selected, disabled entry without that mark is drawn
		// unticked, although the model still holds true.
		setData( model.isSel( val) && (model.isEnabled( val) || model.isSetSelEvenIfDisabled( val)),
				 model.getIcon( val), 
		         model.getName( val),
		         model.getDesc( val),
		         model.isEnabled( val) && list.isEnabled());
		
		if (isSelected) {
			setForeground( list.getSelectionForeground());
			setBackground( list.getSelectionBackground());
		} else {
			setForeground( list.getForeground());
			setBackground( list.getBackground());
		}

		// The border is reset on every call, so a row that loses focus does not keep the focus
		// border from an earlier paint.
		if (cellHasFocus)
			setBorder( UIManager.getBorder( "List.focusCellHighlightBorder"));
		else
			setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, 1));
		
		return this;
	}

}
