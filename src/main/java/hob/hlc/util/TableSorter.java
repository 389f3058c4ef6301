package hob.hlc.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A sorted view of a table model: it is the table's model, and row r of it is row index[r] of the
 * wrapped model. A click on a column header sorts by that column; a second click reverses.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

    private final TableModel model;
    private Integer[] index = new Integer[0];
    private int sortColumn = -1;
    private boolean ascending = true;

    public TableSorter(TableModel model) {
        this.model = model;
        model.addTableModelListener(this);
        sort();
    }

    /** a new index over the rows of the wrapped model, sorted by the sort column if there is one */
    private void sort() {
        index = new Integer[model.getRowCount()];
        for (int i = 0; i < index.length; i++)
            index[i] = i;
        if (sortColumn >= 0) {
            Comparator<Integer> c = Comparator.comparing(
                    r -> String.valueOf(model.getValueAt(r, sortColumn)), String.CASE_INSENSITIVE_ORDER);
            Arrays.sort(index, ascending ? c : c.reversed());
        }
    }

    public void tableChanged(TableModelEvent e) {
        sort();
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else
            fireTableDataChanged();
    }

    public void addMouseListenerToHeaderInTable(final JTable table) {
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int col = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
                if (col < 0)
                    return;
                ascending = col != sortColumn || !ascending;
                sortColumn = col;
                sort();
                fireTableDataChanged();
            }
        });
    }

    public int getRowCount() {
        return index.length;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public Class<?> getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(index[row], column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(index[row], column);
    }

    public void setValueAt(Object value, int row, int column) {
        model.setValueAt(value, index[row], column);
    }
}
