/*
 * Starts the attribute editor satellite from a console on id 12 and drives its AWT controls: an
 * attribute name, a choice between own and inherited values, then Get and optionally Save. Buttons
 * are pressed by posting an ActionEvent to the event thread and then syncing, so the modal
 * messages they open can be answered afterwards. Saved files are read back as PNode trees, whose
 * node names are checked in order.
 */
package hob.hlc.attredit;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.hlc.Console;
import hob.tools.PNode;

class SatAttrEditTest {

    @AfterEach
    void close() {
        disposeAll();
    }

    /** starts the editor on alice (12) and presses Get for the name, with or without inherits */
    private static JDialog get(String name, boolean inherits) throws Exception {
        Console c = console();
        // The start job must return 1 before the dialog is looked up.
        assertEquals(1, (int) start(c, SatAttrEdit.class.getName(), "12").get());
        JDialog d = (JDialog) window("Attribute Editor");
        onEdt(() -> {
            // The first AWT text field found takes the name. The check box whose label fits the
            // inherits flag is set.
            find(TextField.class, t -> true).setText(name);
            find(Checkbox.class, b -> b.getLabel().equals(inherits ? "With inherits" : "Own Attributes")).setState(true);
        });
        press("Get");
        return d;
    }

    private static void press(String label) {
        Button b = find(Button.class, x -> x.getLabel().equals(label));
        // dispatchEvent delivers ACTION_PERFORMED straight to the button's listeners, as a real
        // press would.
        javax.swing.SwingUtilities.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
        sync();
    }

    /** Get, then Save to a file in a new folder; the file read back */
    private static PNode getAndSave(boolean inherits) throws Exception {
        get("settings.hxml", inherits);
        // Save is enabled only after a Get that found the attribute. missingOwnAttributeSaysSo
        // checks the disabled case.
        assertTrue(find(Button.class, x -> x.getLabel().equals("Save")).isEnabled());
        File f = new File(Files.createTempDirectory("attr").toFile(), "levels");
        press("Save");
        choose(f);
        // The editor appends .hxml to the chosen name.
        File saved = new File(f.getPath() + ".hxml");
        waitFor(saved::isFile);
        return new PNode(Files.readAllBytes(saved.toPath()));
    }

    private static void closeWindow(JDialog d) {
        // Sends WINDOW_CLOSING as the title bar's close button would, so the exit question is
        // asked.
        javax.swing.SwingUtilities.invokeLater(() -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
    }

    @Test
    void ownAttributesSavesTheOwnLevel() throws Exception {
        PNode p = getAndSave(false);
        // Own Attributes yields alice's level alone, holding timeout 60.
        assertEquals(Collections.singletonList("cn=alice,cn=staff,o=sample"), Collections.list(p.enumNodes()));
        assertEquals("60", p.getNode("cn=alice,cn=staff,o=sample").readString("timeout", null));
    }

    @Test
    void withInheritsSavesEveryLevelNearestFirst() throws Exception {
        PNode p = getAndSave(true);
        // With inherits, alice's level comes before o=sample, which supplies the language.
        assertEquals(java.util.Arrays.asList("cn=alice,cn=staff,o=sample", "o=sample"), Collections.list(p.enumNodes()));
        assertEquals("en", p.getNode("o=sample").readString("language", null));
    }

    @Test
    void emptyNameIsRefused() throws Exception {
        get("", false);
        message("Specify an attribute name.");
    }

    @Test
    void missingOwnAttributeSaysSo() throws Exception {
        get("nothing.hxml", false);
        answer("Attribute not found: nothing.hxml", "OK");
        assertFalse(find(Button.class, x -> x.getLabel().equals("Save")).isEnabled());
    }

    @Test
    void exitAsksThenCloses() throws Exception {
        JDialog d = get("", false);
        answer("Specify an attribute name.", "OK");
        closeWindow(d);
        // No keeps the dialog showing, and the second close answered Yes hides it.
        answer("Are you sure you want to exit?", "No");
        assertTrue(d.isShowing());
        closeWindow(d);
        answer("Are you sure you want to exit?", "Yes");
        waitFor(() -> !d.isShowing());
    }
}
