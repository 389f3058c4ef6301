/*
 * Tests the terminal-resource grid of container 300 on a copy of the sample store. Most tests open
 * it through the console; openReading302 opens it through cfg with an HlSet whose reads for user
 * 302 fail or return only the r-file. Tests then edit cells, click menu items and answer modal
 * dialogs, and check cells, colours and tool tips on the event thread. They also check the r.hxml
 * files written into the store. The saved-file assertions tie rows 0, 1 and 2 (anna, ben, carl) to
 * ids 301, 302 and 303.
 */
package hob.hlc.trm;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import hob.TestKit;
import hob.hlc.Console;
import hob.hlc.HlSet;
import hob.tools.PNode;

/** The resource grid, started through SatTrm.cfg on container 300 of a copy of the sample store. */
@Timeout(60)
class SatTrmTest {

    /**
     * These fields are filled by open or openReading302, and every test that uses f or store calls
     * one of them first.
     */
    Console c;
    File store;
    JFTrm f;

    @AfterEach
    void close() {
        disposeAll();
    }

    void open() throws Exception {
        c = console();
        store = c.getHlSet().getStore();
        // The future from start gives 1 once the grid has opened for item 300.
        assertEquals(1, (int) start(c, SatTrm.class.getName(), "300").get());
        f = find(JFTrm.class, x -> true);
    }

    /** the cell, read on the event thread; null while the grid is being rebuilt */
    Object at(int r, int k) {
        Object[] v = new Object[1];
        // The one-element array carries the value out of the lambda, because a captured local must
        // stay effectively final.
        onEdt(() -> v[0] = r < f.JTableResources.getRowCount() && k < f.JTableResources.getColumnCount() ? f.JTableResources.getValueAt(r, k) : null);
        return v[0];
    }

    void edit(int r, int k, String text, boolean stop) {
        onEdt(() -> {
            // The editor component is cast to JTextField. With stop false the cell stays in edit
            // mode, which menuWhileEditingAsksToFinish relies on.
            f.JTableResources.editCellAt(r, k);
            ((JTextField) f.JTableResources.getEditorComponent()).setText(text);
            if (stop)
                f.JTableResources.getCellEditor().stopCellEditing();
        });
    }

    Color color(int r, int k) {
        JTable t = f.JTableResources;
        // prepareRenderer applies the table's per-cell colouring, so the background is the colour
        // the grid would paint; callers run this inside onEdt.
        return t.prepareRenderer(t.getCellRenderer(r, k), r, k).getBackground();
    }

    String tip(int r, int k) {
        Rectangle b = f.JTableResources.getCellRect(r, k, true);
        // A synthetic mouse-move two pixels inside the cell rectangle lets getToolTipText resolve
        // the cell under that point.
        return f.JTableResources.getToolTipText(new MouseEvent(f.JTableResources, MouseEvent.MOUSE_MOVED, 0, 0,
                b.x + 2, b.y + 2, 0, false));
    }

    PNode r(String id) throws Exception {
        File rf = new File(store, id + "/files/r.hxml");
        // Returns null when the user has no r.hxml, so tests can assert that nothing was written.
        return rf.isFile() ? new PNode(Files.readAllBytes(rf.toPath())) : null;
    }

    @Test
    void loadsUsersSessionsAndResources() throws Exception {
        open();
        // Column 0 holds the user and the other six hold three session/resource pairs, since anna
        // has three sessions; rows with fewer pairs are padded with "".
        assertEquals(3, f.JTableResources.getRowCount());
        assertEquals(7, f.JTableResources.getColumnCount());
        assertEquals(Arrays.asList("cn=anna", "HOST2", "LU02", "HOST1", "LU01", "PRT1", "LUP1"),
                Arrays.asList(at(0, 0), at(0, 1), at(0, 2), at(0, 3), at(0, 4), at(0, 5), at(0, 6)));
        assertEquals(Arrays.asList("cn=ben", "HOST1", "LU03", "PRT1", "", "OLD", "LU09"),
                Arrays.asList(at(1, 0), at(1, 1), at(1, 2), at(1, 3), at(1, 4), at(1, 5), at(1, 6)));
        assertEquals(Arrays.asList("cn=carl", "HOST1", "", "PRT1", "", "", ""),
                Arrays.asList(at(2, 0), at(2, 1), at(2, 2), at(2, 3), at(2, 4), at(2, 5), at(2, 6)));
        onEdt(() -> {
            assertEquals(Color.cyan, color(0, 1));
            assertEquals(Color.white, color(0, 2));
            assertEquals(new Color(20, 180, 180), color(0, 5));
            assertEquals(Color.red, color(1, 5)); // a resource with no session
            assertEquals(Color.red, color(1, 6));
            assertEquals(new Color(230, 230, 230), color(2, 5));
            assertEquals("cn=anna", tip(0, 0));
            assertEquals("cn=anna,cn=trm,o=sample", tip(0, 1)); // own session
            assertEquals("cn=trm,o=sample", tip(0, 3)); // inherited session
            assertEquals("", tip(0, 2));
        });
        // Session-name cells are read-only; only resource cells accept edits.
        assertFalse(f.dataModel.isCellEditable(0, 1));
    }

    @Test
    void refusesOtherItemTypes() throws Exception {
        c = console();
        java.util.concurrent.Future<Integer> r = start(c, SatTrm.class.getName(), "301");
        // Item 301 is not a container, so cfg shows this message and returns -1.
        answer("cannot configure this item type", "OK");
        assertEquals(-1, (int) r.get());
    }

    @Test
    void savesEveryUsersResources() throws Exception {
        open();
        // Row 2 column 2 is carl's HOST1 resource.
        edit(2, 2, "LU07", true);
        click(f.JMenuFileSave);
        assertEquals("LU07", r("303").readString("HOST1", null));
        // Carl's empty PRT1 cell is not written, so empty resources leave no attribute.
        assertNull(r("303").readString("PRT1", null));
        // Users who were not edited are still saved with their existing values.
        assertEquals("LU09", r("302").readString("OLD", null));
        assertEquals("LUP1", r("301").readString("PRT1", null));
    }

    @Test
    void exportsToATextFile() throws Exception {
        open();
        File out = new File(Files.createTempDirectory("trm").toFile(), "export.txt");
        click(f.JMenuFileExport);
        choose(out);
        // The first wait covers file creation and the second covers completion, because the export
        // finishes after the chooser closes.
        waitFor(out::isFile);
        waitFor(() -> lines(out).size() == 3);
        // Each line holds the full DN and then "session=resource;" per session; an empty resource
        // is written as "PRT1=".
        assertEquals(Arrays.asList("cn=anna,cn=trm,o=sample;HOST2=LU02;HOST1=LU01;PRT1=LUP1;",
                "cn=ben,cn=trm,o=sample;HOST1=LU03;PRT1=;OLD=LU09;", "cn=carl,cn=trm,o=sample;HOST1=;PRT1=;"),
                lines(out));
    }

    /**
     * Returns null instead of throwing, so waitFor can poll a file that does not exist yet.
     */
    static List<String> lines(File f) {
        try {
            return Files.readAllLines(f.toPath());
        } catch (Exception e) {
            return null;
        }
    }

    File importFile(String line) throws Exception {
        File in = File.createTempFile("import", ".txt");
        Files.write(in.toPath(), Arrays.asList(line));
        click(f.JMenuFileImport);
        // Import first warns that existing resources will be replaced; the file is chosen only
        // after that warning is confirmed.
        answer("replaced by the imported ones", "OK");
        choose(in);
        return in;
    }

    @Test
    void importsFromATextFile() throws Exception {
        open();
        // The spaces in "PRT1 = LUP5" are tolerated, as the LUP5 in column 4 shows.
        importFile("cn=carl,cn=trm,o=sample;HOST1=LU05;PRT1 = LUP5;");
        waitFor(() -> "LU05".equals(at(2, 2)));
        assertEquals("LUP5", at(2, 4));
        assertEquals("LUP5", r("303").readString("PRT1", null));
        // Users missing from the import file keep their saved resources.
        assertEquals("LU03", r("302").readString("HOST1", null));
    }

    @Test
    void importShowsItsError() throws Exception {
        open();
        // The DN matches no item, so the DN-to-id lookup fails and its message names the
        // exception.
        importFile("cn=nobody,cn=trm,o=sample;HOST1=LU05;");
        assertTrue(message("GEN_CMD_IDFROMDN failed").contains("Exception"));
    }

    @Test
    void verifyMarksDuplicates() throws Exception {
        open();
        click(f.JMenuFileVerify);
        answer("Verification successful", "OK");
        // Lowercase "lu01" clashes with anna's "LU01", so the duplicate check ignores case; both
        // cells turn red while anna's LU02 stays white.
        edit(2, 2, "lu01", true);
        click(f.JMenuFileVerify);
        answer("Duplicate resources detected", "OK");
        onEdt(() -> {
            assertEquals(Color.red, color(0, 4));
            assertEquals(Color.red, color(2, 2));
            assertEquals(Color.white, color(0, 2));
        });
    }

    @Test
    void exitAndClosingAskToSave() throws Exception {
        open();
        edit(2, 2, "LU07", true);
        // The close is posted with invokeLater so the test thread stays free to answer the modal
        // question.
        SwingUtilities.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        // Cancel keeps the window open and the edit unsaved.
        answer("save changes", "Cancel");
        assertTrue(f.isShowing());
        click(f.JMenuFileExit);
        // Yes saves the edit first and then disposes the window, as the r.hxml check afterwards
        // shows.
        answer("save changes", "Yes");
        waitFor(() -> !f.isDisplayable());
        assertEquals("LU07", r("303").readString("HOST1", null));
    }

    @Test
    void helpTopicsAndAbout() throws Exception {
        open();
        click(f.JMenuHelpHelp);
        window("help/en/entpradmin/Content/TRM.html");
        click(f.JMenuHelpAbout);
        JDAbout a = find(JDAbout.class, x -> true);
        click("OK");
        waitFor(() -> !a.isDisplayable());
    }

    @Test
    void menuWhileEditingAsksToFinish() throws Exception {
        open();
        edit(2, 2, "LU07", false);
        click(f.JMenuFileSave);
        // Save is refused while a cell is still being edited; carl had no r.hxml before, so a null
        // file proves nothing was saved.
        answer("quit editing cell first", "OK");
        sync();
        assertNull(r("303"));
    }

    /** opens the grid on the store copy, where reading user 302's files fails, or gives the r-file only */
    void openReading302(boolean rFileOnly) throws Exception {
        c = console();
        store = c.getHlSet().getStore();
        // The override only changes reads for user 302: it either throws or keeps only the first
        // element of the result.
        HlSet reading = new HlSet(store) {
            public Vector[] getfiles(String id, String[] names, int[] methods) throws Exception {
                if (!id.equals("302"))
                    return super.getfiles(id, names, methods);
                if (!rFileOnly)
                    throw new Exception("read error");
                return new Vector[] { super.getfiles(id, names, methods)[0] };
            }
        };
        // cfg is called directly with the type 'c' so that the grid reads through this HlSet
        // rather than the console's.
        assertEquals(1, (int) TestKit.async(() -> new SatTrm().cfg(null, "300", 'c', reading, new PNode(),
                c.params(c.getHlSet().item("300")))).get());
        f = find(JFTrm.class, x -> true);
    }

    @Test
    void saveKeepsTheFileOfAUserWhoseSessionsWereNotLoaded() throws Exception {
        openReading302(false);
        byte[] before = Files.readAllBytes(new File(store, "302/files/r.hxml").toPath());
        // Carl's row still shows his sessions even though ben's read failed.
        assertEquals(Arrays.asList("cn=carl", "HOST1", "PRT1"), Arrays.asList(at(2, 0), at(2, 1), at(2, 3)));
        edit(2, 2, "LU07", true);
        click(f.JMenuFileSave);
        // Ben's file is byte-for-byte unchanged, so saving does not overwrite a user whose
        // sessions were not loaded.
        assertArrayEquals(before, Files.readAllBytes(new File(store, "302/files/r.hxml").toPath()));
        assertEquals("LU07", r("303").readString("HOST1", null));
        assertEquals("LU01", r("301").readString("HOST1", null));
    }

    @Test
    void aUserReadWithoutTerminalDataGetsARowOfItsOwn() throws Exception {
        openReading302(true);
        assertEquals(7, f.JTableResources.getColumnCount());
        // Ben's row shows only the pairs from his r.hxml, HOST1 and OLD, and the third pair stays
        // empty.
        assertEquals(Arrays.asList("cn=ben", "HOST1", "LU03", "OLD", "LU09", "", ""),
                Arrays.asList(at(1, 0), at(1, 1), at(1, 2), at(1, 3), at(1, 4), at(1, 5), at(1, 6)));
        click(f.JMenuFileSave);
        assertEquals("LU03", r("302").readString("HOST1", null));
        // Saving writes back only what was shown for ben, so no HOST2 attribute appears.
        assertNull(r("302").readString("HOST2", null));
    }
}
