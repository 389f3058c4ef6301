package hob.hlc.utilc;

import java.awt.Frame;

import javax.swing.JOptionPane;

/** Message boxes that tell which button was pressed. */
public class JDlgShowMsg {

    private JDlgShowMsg() {
    }

    /**
     * shows msg; type 1 information, 3 question, 4 error. buttons null gives one OK button.
     * result[0] receives the 1-based index of the pressed button, 0 when the box was closed.
     */
    public static int swingMsgBox(Frame parent, boolean modal, String title, String msg, int type,
            String[] buttons, int[] result) {
        int jType = type == 1 ? JOptionPane.INFORMATION_MESSAGE
                : type == 3 ? JOptionPane.QUESTION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        Object[] options = buttons == null ? new String[] { "OK" } : buttons;
        int r = JOptionPane.showOptionDialog(parent, msg, title, JOptionPane.DEFAULT_OPTION, jType, null, options,
                options[0]) + 1;
        if (result != null)
            result[0] = r;
        return r;
    }
}
