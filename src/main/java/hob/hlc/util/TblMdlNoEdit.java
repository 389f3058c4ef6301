package hob.hlc.util;

import javax.swing.table.DefaultTableModel;

/** A table model whose cells cannot be edited. */
public class TblMdlNoEdit extends DefaultTableModel {

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
