package hob.tools.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The <code>ImgTableCellRenderer</code> renders JLabels by their icon or text, since
 * <code>DefaultTableCellRenderer</code> does not support JLabels in tables.
 */
public class ImgTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * When true, the last table row is drawn highlighted.
     */
    public boolean bLastRowHC = false;

    public void setValue(final Object o) { // bei JLabel wird "super.setValue" nicht aufgerufen
        if (o instanceof JLabel) {
            ImageIcon img = (ImageIcon) ((JLabel) o).getIcon();
            this.setIcon(img); // JLabel has Image, or null for a String
            this.setText(img != null ? "" : ((JLabel) o).getText());
        } else {
            this.setIcon(null);
            super.setValue(o);
        }
    }

    public Component getTableCellRendererComponent(final JTable tbl, Object val,
                                                   boolean isSel, boolean hasFocus, int row, int col)
    {
        // The highlighted last row skips the default renderer, so selection and focus colors never
        // show there. Each call builds a fresh opaque label with a light gray background.
        if (bLastRowHC && row == tbl.getRowCount() - 1) { // last row is highlighted
            if (val instanceof String)
                val = new JLabel((String)val);
            else if (val instanceof ImageIcon)
                val = new JLabel((ImageIcon) val);
            else if (val instanceof JLabel) { // Kopien, damit die Labels der Tabelle unverändert bleiben
                if (((JLabel)val).getIcon() != null)
                    val = new JLabel(((JLabel)val).getIcon());
                else {
                    // A label built from an icon is centered by default, but one built from text
                    // is not, so the text copy is centered to match.
                    val = new JLabel(((JLabel)val).getText());
                    ((JLabel)val).setHorizontalAlignment(SwingConstants.CENTER);
                }
            } else
                val = new JLabel(val == null ? "" : val.toString());
            ((JComponent) val).setOpaque(true); // to set Background !
            ((JComponent) val).setBackground(Color.LIGHT_GRAY);
            return (JComponent) val;
        }
        return super.getTableCellRendererComponent(tbl, val, isSel, hasFocus, row, col);
    }
}
