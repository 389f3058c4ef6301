/*
 * Exercises the Swing helpers through shown windows: a check list box driven by synthetic mouse
 * and key events, the SwingExample dialog's buttons and port field, the JProveAid validators, and
 * a table model with its image renderer. UI changes run on the event dispatch thread through
 * onEdt, and each test then reads back the state they left. Small static helpers build a shown
 * list, click a row at a chosen x, open the example and look up a button by its text.
 */
package hob.tools.swing;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.tools.ProveException;

class SwingLibTest {

    @AfterEach
    void close() {
        // Disposes every window after each test so that none stays open into the next one.
        disposeAll();
    }

    /**
     * Builds the list and its frame on the event dispatch thread, then waits until this very list
     * can be found and pauses so it is laid out before rows are measured.
     */
    static HCheckListBox shownList(String... names) {
        HCheckListBox list = new HCheckListBox();
        onEdt(() -> {
            list.addHCheckBox(null, null, names, null, null, null, null);
            JFrame f = new JFrame("list");
            f.add(list);
            f.setSize(300, 200);
            f.setVisible(true);
        });
        find(HCheckListBox.class, l -> l == list);
        pause(200);
        return list;
    }

    /** a click at x in the row, as the mouse gives it */
    static void clickRow(HCheckListBox list, int row, int x, int count) {
        Rectangle r = list.getCellBounds(row, row);
        // A negative x counts back from the row's right edge: x = -10 on a 284-pixel row clicks at
        // 274, away from the box; y sits 3 pixels inside the row's top.
        onEdt(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, x < 0 ? r.width + x : x, r.y + 3, count, false)));
    }

    @Test
    void checkListTogglesByBoxDoubleClickAndSpace() {
        HCheckListBox list = shownList("a", "b", "c");
        List<Integer> events = new ArrayList<>();
        // Records the row index of each event whose last index is -2, so any other kind of event
        // would show up as 99.
        list.addChkBoxSelectionListener(e -> events.add(e.getLastIndex() == -2 ? e.getFirstIndex() : 99));
        clickRow(list, 0, 4, 1);               // on the box
        clickRow(list, 1, -10, 1);             // beside the box: nothing
        assertEquals(Arrays.asList("a"), list.getSelectedCheckBoxes());
        clickRow(list, 1, -10, 2);             // double-click on the row
        clickRow(list, 0, 4, 1);
        onEdt(() -> {
            list.setSelectedIndices(new int[] { 0, 2 });
            list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
        });
        assertEquals(Arrays.asList("a", "b", "c"), list.getSelectedCheckBoxes());
        // Trace: box click on row 0 gives 0, the beside-box single click gives nothing, the
        // double-click on row 1 gives 1, the second box click on row 0 gives 0, and space over
        // rows 0 and 2 gives 0 then 2.
        assertEquals(Arrays.asList(0, 1, 0, 0, 2), events);
        list.setSelMode(true);
        // In single mode, clicking the box of checked row c clears every check, so the click on
        // row 1 leaves only b.
        clickRow(list, 2, 4, 1);               // single mode: a checked row clears all
        clickRow(list, 1, 4, 1);
        assertEquals(Arrays.asList("b"), list.getSelectedCheckBoxes());
    }

    @Test
    void disabledListPaintsItsRowsDisabled() {
        HCheckListBox list = shownList("a");
        HCheckBoxModel m = (HCheckBoxModel) list.getModel();
        onEdt(() -> list.setEnabled(false));
        // The renderer component is asked for anew after each enable change because its enabled
        // state is set on that call.
        HCheckBoxRenderer c = (HCheckBoxRenderer) list.getCellRenderer().getListCellRendererComponent(list, m.get(0), 0, false, false);
        assertFalse(c.isEnabled() || c.cb.isEnabled() || c.cbName.isEnabled());
        clickRow(list, 0, 4, 1);
        assertTrue(list.getSelectedCheckBoxes().isEmpty());
        onEdt(() -> list.setEnabled(true));
        c = (HCheckBoxRenderer) list.getCellRenderer().getListCellRendererComponent(list, m.get(0), 0, false, false);
        assertTrue(c.isEnabled() && c.cb.isEnabled());
    }

    static SwingExample example() {
        // A one-element array carries the dialog out of the lambda, since the lambda cannot assign
        // a local variable.
        SwingExample[] ex = new SwingExample[1];
        onEdt(() -> (ex[0] = new SwingExample()).setVisible(true));
        window("Swing helpers example");
        return ex[0];
    }

    static AbstractButton anyButton(String text) {
        return find(AbstractButton.class, b -> text.equals(b.getText()));
    }

    @Test
    void checkAllAndClearAllFollowTheContent() {
        SwingExample ex = example();
        assertEquals(KeyEvent.VK_K, anyButton("Check All").getMnemonic());
        click("Check All");
        assertEquals(Arrays.asList("Compression", "Encryption"), ex.options.getSelectedCheckBoxes());
        // Check All disables itself once every option is checked, and Clear All re-enables it.
        assertFalse(anyButton("Check All").isEnabled());
        click("Clear All");
        assertTrue(ex.options.getSelectedCheckBoxes().isEmpty());
        assertFalse(anyButton("Clear All").isEnabled());
        assertTrue(anyButton("Check All").isEnabled());
    }

    @Test
    void okProvesTheFieldAndMarksItUntilItIsValid() {
        SwingExample ex = example();
        assertSame(JTFHandler.MANDATORY_BORDER, ex.port.getBorder());
        type(ex.port, "12a");                       // not a number: refused
        // The field refuses non-digit input, so nothing of "12a" is kept.
        assertEquals("", ex.port.getText());
        click("OK");
        answer("Enter a positive number.", "OK");
        type(ex.port, "70000");
        click("OK");
        answer("Enter a number between 1 and 65535.", "OK");
        assertSame(JTFHandler.INVALID_BORDER, ex.port.getBorder());
        // A failed OK keeps the dialog shown and dirty.
        assertTrue(ex.isShowing() && ex.isDirty());
        type(ex.port, "8080");
        assertSame(JTFHandler.NORMAL_BORDER, ex.port.getBorder());
        // With the text "8080", inserting "12" would give six digits where five fit, so the paste
        // is refused and the text stays as it was.
        onEdt(() -> ex.port.replaceSelection("12"));  // pasted: 6 digits where 5 fit, refused
        assertEquals("8080", ex.port.getText());
        click("OK");
        sync();
        assertFalse(ex.isDisplayable() || ex.isDirty());
        SwingExample ex2 = example();
        click("Cancel");
        assertFalse(ex2.isDisplayable());
        // Cancel closes the dialog but leaves it dirty, unlike OK.
        assertTrue(ex2.isDirty());
    }

    /**
     * Lets a lambda throw the checked ProveException.
     */
    interface Check {
        void run(JTextField f) throws ProveException;
    }

    /**
     * Only a ProveException counts as failing; any other exception propagates out of the test.
     */
    static boolean passes(String text, Check c) {
        try {
            c.run(new JTextField(text));
            return true;
        } catch (ProveException e) {
            return false;
        }
    }

    @Test
    void validatorsKeepTheirRules() {
        assertTrue(passes("32", f -> JProveAid.proveIntFld(f, 1, 32)));
        // The upper bound is inclusive: 32 passes and 33 fails.
        assertFalse(passes("33", f -> JProveAid.proveIntFld(f, 1, 32)));
        assertTrue(passes("a-b.example", f -> JProveAid.proveDnsFld(f, false, false)));
        assertFalse(passes("a-.example", f -> JProveAid.proveDnsFld(f, false, false)));
        assertFalse(passes("*.example", f -> JProveAid.proveDnsFld(f, false, false)));
        assertTrue(passes("*.example", f -> JProveAid.proveDnsFld(f, false, true)));
        // With false, hyphen-separated groups of one or two digits pass, while the colon form
        // fails.
        assertTrue(passes("0-1b-2-3-4-5", f -> JProveAid.proveMacFld(f, false)));
        assertFalse(passes("00:1b:02:03:04:05", f -> JProveAid.proveMacFld(f, false)));
        assertFalse(passes("fe80::1::2", f -> JProveAid.proveIP6Fld(f)));
        // Blanks around the text are ignored, and proveIPFld accepts the same IPv6 address.
        assertTrue(passes("fe80::1 ", f -> JProveAid.proveIP6Fld(f)));   // blank around a valid address
        assertTrue(passes("fe80::1 ", f -> JProveAid.proveIPFld(f, false)));
    }

    @Test
    void tableRendersEachCellsOwnIconOrTextAndTheLastRowGrey() {
        CustomTableModel m = new CustomTableModel();
        m.setColumnIdentifiers(new Object[] { "State", "Comment" });
        JLabel icon = new JLabel(SwingExample.dot(Color.GREEN));
        for (Object v : new Object[] { icon, new JLabel("off"), icon, "plain", 5 })
            m.addRow(new Object[] { v, "x" });
        // Only column 1 is editable, as the two isCellEditable checks confirm.
        m.setEditableCols(new int[] { 1 });
        JTable t = new JTable(m);
        ImgTableCellRenderer r = new ImgTableCellRenderer();
        r.bLastRowHC = true;
        t.setDefaultRenderer(Object.class, r);
        assertTrue(t.isCellEditable(0, 1));
        assertFalse(t.isCellEditable(0, 0));
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) {
            JLabel c = (JLabel) t.prepareRenderer(r, i, 0);
            // Encodes each rendered cell as "icon" when it shows an icon, followed by its text, so
            // a label, a string and an Integer can be compared alike.
            shown[i] = (c.getIcon() != null ? "icon" : "") + c.getText();
        }
        assertArrayEquals(new String[] { "icon", "off", "icon", "plain", "5" }, shown);
        // A null value in the last row renders empty text on the light grey that bLastRowHC gives
        // that row.
        m.setValueAt(null, 4, 0);
        Component last = t.prepareRenderer(r, 4, 0);
        assertEquals(Color.LIGHT_GRAY, last.getBackground());
        assertEquals("", ((JLabel) last).getText());
    }
}
