/*
 * Stand-in for the launcher's services (the launcher is not part of this project): its resource
 * bundles, English only. Bundle 0 holds the scheme type labels and the pattern for new scheme
 * names, bundle 2 the launcher's error texts.
 */
package hob.lau;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class Svc {

    private Svc() {
    }

    public static ResourceBundle getResourceBundle(byte which) {
        final Object[][] texts = which == 0 ? new Object[][] {
                {"\u0400", "Session|Connection|Logon|Display|Printer|Others|Drive mapping|Port redirection|Keypad|Other devices"},
                {" ", "{0} ({1})"}}
                : which == 2 ? new Object[][] {{"\u1000", "The session could not be edited."}} : new Object[0][];
        return new ListResourceBundle() {
            protected Object[][] getContents() {
                return texts;
            }
        };
    }
}
