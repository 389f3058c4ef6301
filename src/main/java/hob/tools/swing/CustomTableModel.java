package hob.tools.swing;

import javax.swing.table.DefaultTableModel;

/**
 * Extension to have set editable columns for JTable.
 * @see javax.swing.table.DefaultTableModel#isCellEditable
 */
public class CustomTableModel extends DefaultTableModel {
	private int[] editableCols = null;
	
	/**
	 * The array reference is stored as given, so later changes to the caller's array change which
	 * columns are editable.
	 */
	public void setEditableCols( int[] cols) { editableCols = cols; }
	
	/**
	 * @see javax.swing.table.DefaultTableModel#isCellEditable
	 */
	public boolean isCellEditable( int row, int col) {
		// With no array set, no cell is editable; otherwise a listed column is editable in every
		// row.
		if (editableCols != null)
			for (int i = 0; i < editableCols.length; i++)
				if (editableCols[i] == col)
					return true;
		return false;
	}
}
