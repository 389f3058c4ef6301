/*
 * Installs a TFDocument that filters each insert by the type flags and caps the text at size
 * characters, then sets the starting border; TFDocument and JProveAid later switch among the three
 * shared borders.
 */
package hob.tools.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

public class JTFHandler {

    /**
     * Taken from a fresh JTextField, so restoring it gives the default look.
     */
    public final static Border NORMAL_BORDER = new JTextField().getBorder();
    public final static Border MANDATORY_BORDER = BorderFactory.createLineBorder(Color.RED, 1);
    public final static Border INVALID_BORDER = BorderFactory.createLineBorder(Color.MAGENTA, 1);

    private JTextComponent textComp;
    
    public static JTFHandler register(JTextComponent tc, int type, int size) {

        return new JTFHandler(tc, type, size);
    }

    public  JTFHandler(JTextComponent tc, int type, int size) {

        textComp = tc;

        TFDocument tfDoc = new TFDocument(tc, type);
        // A negative size disables the length limit.
        tfDoc.setLen(size);
        tc.setDocument(tfDoc);

        // 0x40 marks the field as mandatory
        if ((type & 0x40) == 0x40) {
            if (tc.getText().length() == 0)
                tc.setBorder(MANDATORY_BORDER);
            else
                tc.setBorder(NORMAL_BORDER);
        } else {
            tc.setBorder(NORMAL_BORDER);
        }
    }
}
