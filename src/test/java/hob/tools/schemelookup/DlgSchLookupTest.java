/*
 * Checks the report of the scheme lookup dialog on a fresh copy of the store. report(Function)
 * opens the dialog on the event thread, takes the first non-empty text area, presses Close and
 * checks that the dialog was disposed. report(int) opens a scheme of container 700 through
 * SchLookupExample. The last test builds the SchemeInfo by hand for a scheme owned by a user.
 */
package hob.tools.schemelookup;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.function.Function;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.TestKit;
import hob.hlc.HlSet;

class DlgSchLookupTest {

    @AfterEach
    void close() {
        TestKit.disposeAll();
    }

    /** opens the lookup for a scheme of container 700 on a copy of the store, reads the report, presses Close */
    static String report(int schId) throws Exception {
        return report(store -> SchLookupExample.open(store, schId));
    }

    static String report(Function<File, DlgSchLookup> open) throws Exception {
        File store = TestKit.copyStore();
        DlgSchLookup[] dlg = new DlgSchLookup[1];
        // The array carries the dialog out of the lambda so its state can be checked after Close.
        TestKit.onEdt(() -> dlg[0] = open.apply(store));
        // The first text area with text is taken as the report.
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

    /** a scheme of user carol (701) that her own session "Local" uses */
    @Test
    void schemeUsedByItsOwnerListsOwner() throws Exception {
        assertEquals(" The scheme \"Local\" is being used by:\n\n"
                + "    user  \"cn=carol,cn=schemes,o=sample\"  in session  \"Local\"\n", report(store -> {
                    SchemeInfo info = new SchemeInfo();
                    // Owner type 'u' with id 701, and scheme 1 named "Local"; sessions.hxml is
                    // searched under "Sessions" using the Conn and schNm attribute names.
                    info.str_schowner_id = "701";
                    info.ch_schowner_type = 'u';
                    info.im_sch_id = 1;
                    info.str_sch_name = "Local";
                    info.str_cfgfile_name = "sessions.hxml";
                    info.str_srch_path = new String[] { "Sessions" };
                    info.str_sch_attr_name = "Conn";
                    info.str_sess_attr_name = "schNm";
                    return new DlgSchLookup(null, new HlSet(store), info);
                }));
    }
}
