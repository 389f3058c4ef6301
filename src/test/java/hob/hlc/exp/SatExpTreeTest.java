/*
 * Checks the tree export that runs through the console on item 10. The first test starts the
 * export asynchronously and types a target path into its file dialog. It then checks the CSV rows
 * and the export directory remembered in the settings. The second test calls cfg directly with
 * parameters that differ from the console's and expects the export to refuse after its message is
 * confirmed.
 */
package hob.hlc.exp;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.hlc.Console;

class SatExpTreeTest {

    @AfterEach
    void close() {
        // Runs after every test, so a failed assertion does not leave a dialog or frame open for
        // the next test.
        disposeAll();
    }

    /** types the path into the showing file dialog and presses Enter, as a user does */
    private static void save(File f) throws Exception {
        // Waits until a file dialog exists, then pauses so the native dialog can take keyboard
        // focus before the robot types into it.
        find(java.awt.FileDialog.class, d -> true);
        pause(1000);
        java.awt.Robot r = new java.awt.Robot();
        r.setAutoDelay(20);
        for (char ch : (f.getPath() + "\n").toCharArray()) {
            // Slash and newline get explicit key codes and every other character uses its extended
            // key code; for a path like "/tmp/exp1/tree" the keys end with VK_ENTER, which
            // confirms the dialog.
            int k = ch == '/' ? KeyEvent.VK_SLASH : ch == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(ch);
            r.keyPress(k);
            r.keyRelease(k);
        }
    }

    @Test
    void exportsTheOrganisationAndEveryItemBelowIt() throws Exception {
        Console c = console();
        File dir = Files.createTempDirectory("exp").toFile();
        Future<Integer> r = start(c, SatExpTree.class.getName(), "10");
        // The path is given without an extension, yet the file read back is tree.csv, so the
        // export appends ".csv".
        save(new File(dir, "tree"));
        // The future completes only after the dialog has been confirmed, and 1 is the result of a
        // finished export.
        assertEquals(1, (int) r.get());
        List<String> rows = Files.readAllLines(new File(dir, "tree.csv").toPath());
        assertEquals("DN,Reversed DN,Type", rows.get(0));
        assertEquals("\"o=sample\",\"o=sample\",Organization", rows.get(1));
        // indexOf gives -1 for a missing row, so "staff > 1" proves the container row exists after
        // the organisation row, and "alice > staff" proves a parent precedes its child.
        int staff = rows.indexOf("\"cn=staff,o=sample\",\"o=sample,cn=staff\",Container");
        int alice = rows.indexOf("\"cn=alice,cn=staff,o=sample\",\"o=sample,cn=staff,cn=alice\",User");
        assertTrue(staff > 1 && alice > staff, rows.toString());
        assertTrue(rows.contains("\"cn=admins,o=sample\",\"o=sample,cn=admins\",Group"));
        // One header line plus one row per item means every item of the set is written exactly
        // once.
        assertEquals(c.getHlSet().items().size() + 1, rows.size());
        // The chosen directory is stored under "pathexporttree" with a trailing separator.
        assertEquals(dir.getPath() + File.separator, c.pnPASett_MetLic().readString("pathexporttree", null));
    }

    @Test
    void refusesAStartThatIsNotTheConsoles() throws Exception {
        Console c = console();
        Hashtable<String, Object> p = c.params(c.getHlSet().item("10"));
        // The extra launcher entry makes the parameters differ from the ones the console builds
        // for item 10.
        p.put("launcher", 1);
        // cfg blocks on its modal message, so it runs on another thread while answer confirms
        // message 137012; -2 is the refusal result.
        Future<Integer> r = async(() -> new SatExpTree().cfg(null, "10", 'o', c.getHlSet(), null, p));
        answer("137012", "OK");
        assertEquals(-2, (int) r.get());
    }
}
