package hob.tools;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/** Helpers for windows. */
public class AHM {

    private AHM() {
    }

    /** centres a window on the screen */
    public static void centerComponent(Component c) {
        if (c instanceof Window)
            ((Window) c).setLocationRelativeTo(null);
    }

    /** the frame that holds the component, or null */
    public static Frame getNearestFrame(Component c) {
        return c instanceof Frame ? (Frame) c : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
    }
}
