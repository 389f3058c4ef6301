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

    public TableSorter(TableModel dsl_model) {
        this.model = dsl_model;
        dsl_model.addTableModelListener(this);
        sort();
    }

    /** a new index over the rows of the wrapped model, sorted by the sort column if there is one */
    private void sort() {
        index = new Integer[model.getRowCount()];
        for (int i = 0; i < index.length; i++)
            index[i] = i;
        if (sortColumn >= 0) {
            Comparator<Integer> dsl_comp = Comparator.comparing(
                    in_row -> String.valueOf(model.getValueAt(in_row, sortColumn)), String.CASE_INSENSITIVE_ORDER);
            Arrays.sort(index, ascending ? dsl_comp : dsl_comp.reversed());
        }
    }

    public void tableChanged(TableModelEvent dsl_event) {
        sort();
        if (dsl_event.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else
            fireTableDataChanged();
    }

    public void addMouseListenerToHeaderInTable(final JTable dsl_table) {
        dsl_table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent dsl_event) {
                int in_col = dsl_table.convertColumnIndexToModel(
                        dsl_table.getColumnModel().getColumnIndexAtX(dsl_event.getX()));
                if (in_col < 0)
                    return;
                ascending = in_col != sortColumn || !ascending;
                sortColumn = in_col;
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

    public String getColumnName(int in_column) {
        return model.getColumnName(in_column);
    }

    public Class<?> getColumnClass(int in_column) {
        return model.getColumnClass(in_column);
    }

    public boolean isCellEditable(int in_row, int in_column) {
        return model.isCellEditable(index[in_row], in_column);
    }

    public Object getValueAt(int in_row, int in_column) {
        return model.getValueAt(index[in_row], in_column);
    }

    public void setValueAt(Object dsl_value, int in_row, int in_column) {
        model.setValueAt(dsl_value, index[in_row], in_column);
    }
}
