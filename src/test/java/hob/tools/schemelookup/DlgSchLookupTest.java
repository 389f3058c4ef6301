package hob.tools.schemelookup;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.TestKit;

class DlgSchLookupTest {

    @AfterEach
    void close() {
        TestKit.disposeAll();
    }

    /** opens the lookup for a scheme of container 700 on a copy of the store, reads the report, presses Close */
    static String report(int schId) throws Exception {
        File store = TestKit.copyStore();
        DlgSchLookup[] dlg = new DlgSchLookup[1];
        TestKit.onEdt(() -> dlg[0] = SchLookupExample.open(store, schId));
        String text = TestKit.find(JTextArea.class, a -> !a.getText().isEmpty()).getText();
        TestKit.click("Close");
        assertFalse(dlg[0].isDisplayable());
        return text;
    }

    @Test
    void schemeUsedByTwoSessionsOfTwoUsersListsBoth() throws Exception {
        assertEquals(" The scheme \"Server 1\" is being used by:\n\n"
                + "    user  \"cn=carol,cn=schemes,o=sample\"  in session  \"Mail\"\n"
                + "    user  \"cn=dave,cn=lab,cn=schemes,o=sample\"  in session  \"Office\"\n", report(1));
    }

    @Test
    void unusedSchemeSaysSo() throws Exception {
        assertEquals(" The scheme is not being used.\n", report(3));
    }
}
