package hob.tools;

import java.awt.Frame;

import javax.swing.JOptionPane;

/** Modal message boxes. */
public class MessageDialog {

    private MessageDialog() {
    }

    /** shows an error message with OK; returns the index of the pressed button */
    public static int messageBox(Frame parent, String title, String msg, int flags) {
        return JOptionPane.showOptionDialog(parent, msg, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE, null, null, null);
    }

    public static int messageBox(Frame parent, String msg, int flags) {
        return messageBox(parent, "", msg, flags);
    }
}
