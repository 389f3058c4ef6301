/*
 * Runs the JWT migration tool on container 500, whose users are 501 and 502. Tests press its AWT
 * buttons and check the lines in its message list and the schemes written into each jwt.hxml.
 * schemes() turns one scheme kind into a single string, so a whole result compares in one
 * assertion. One test also checks that an unreadable user file is listed and the other users are
 * still migrated.
 */
package hob.tools.jwtmigration;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hob.TestKit;
import hob.hlc.Console;
import hob.tools.PNode;

class JWTMigrationTest {

    @AfterEach
    void close() {
        TestKit.disposeAll();
    }

    static Console start(String id) throws Exception {
        Console c = TestKit.console();
        // The 10-second limit makes a hung start fail instead of blocking the run.
        assertEquals(0, TestKit.start(c, JWTMigration.class.getName(), id).get(10, TimeUnit.SECONDS));
        TestKit.window("JWT Migration Tool");
        return c;
    }

    /** presses the showing AWT button with this label */
    static void press(String label) {
        Button b = TestKit.find(Button.class, x -> label.equals(x.getLabel()));
        // An AWT Button has no doClick, so the action event is dispatched to it on the event
        // thread.
        TestKit.onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)));
    }

    static PNode jwt(File store, String id) throws Exception {
        return new PNode(Files.readAllBytes(new File(store, id + "/files/jwt.hxml").toPath()));
    }

    /** "id=name,field..;" for each scheme of the kind in the item's jwt.hxml */
    static String schemes(File store, String id, String kind, String... fields) throws Exception {
        // getNode creates missing children, so a kind that is absent gives an empty string instead
        // of an error.
        PNode node = jwt(store, id).getNode("Schemes").getNode(kind);
        StringBuilder sb = new StringBuilder();
        for (Enumeration<String> e = node.enumNodes(); e.hasMoreElements();) {
            PNode s = node.getNode(e.nextElement());
            // A missing attribute reads as null and appears as "null" in the string.
            sb.append(s.getName()).append('=').append(s.readString("schNm", null));
            for (String f : fields)
                sb.append(',').append(s.readString(f, null));
            sb.append(';');
        }
        return sb.toString();
    }

    @Test
    void migratesTheContainerAndTheUsersBelowIt() throws Exception {
        File store = start("500").getHlSet().getStore();
        press("Migrate");
        List lst = TestKit.find(List.class, l -> true);
        // Twelve lines in total, with dave's DN line at index 8 and the completion message last.
        assertEquals(12, lst.getItemCount());
        assertEquals("cn=dave,cn=jwt,o=sample-->", lst.getItem(8));
        assertEquals("Conversion successfully completed.", lst.getItem(11));

        assertEquals("1=New (1),1;", schemes(store, "500", "OtherDev", "audio"));
        assertEquals("1=New (2),false;", schemes(store, "500", "Keypad", "opclpbShr"));
        assertEquals("1=New (3),2,false,hob.jwt.SchDisp;", schemes(store, "500", "Disp", "iSrvLoad", "bShowTrayIcons", "."));

        // User 501's two OtherDev schemes carry useAudio, play and recQual; for example, scheme 1
        // reads true,2,0.
        assertEquals("1=New (4),true,2,0;2=New (5),false,0,2;", schemes(store, "501", "OtherDev", "useAudio", "play", "recQual"));
        assertEquals("1=New (6),false;2=New (7),true;", schemes(store, "501", "Keypad", "bFullClpbShr"));
        assertEquals("1=Office display,1,false,true;2=New (8),3,true,true;",
                schemes(store, "501", "Disp", "iSrvLoad", "bDrawWindowFrame", "bUseClientSet"));
        assertEquals("1=Office;2=Home;", schemes(store, "501", "Conn"));

        assertEquals("1=New (9);", schemes(store, "502", "OtherDev"));
        assertEquals("1=Lab keys,false;", schemes(store, "502", "Keypad", "opclpbShr"));
        assertEquals("1=Lab display,4;2=Wide,9;", schemes(store, "502", "Disp", "iSrvLoad"));
        // With (?s), .* spans newlines, so the pattern finds a Prn or DrvMap node anywhere that
        // opens and closes with nothing between.
        for (String id : new String[] {"500", "501", "502"}) // loading the Prn and DrvMap schemes adds no empty node
            assertFalse(jwt(store, id).encode().matches("(?s).*\\{(Prn|DrvMap)\n}.*"), id);
    }

    @Test
    void listsAUserWhoseFileCannotBeReadAndMigratesTheOthers() throws Exception {
        File store = start("500").getHlSet().getStore();
        // An empty file cannot be read as a PNode, so 501 gets an error line and the list drops
        // from 12 to 9 lines.
        Files.write(new File(store, "501/files/jwt.hxml").toPath(), new byte[0]);
        press("Migrate");
        List lst = TestKit.find(List.class, l -> true);
        assertEquals(9, lst.getItemCount());
        assertTrue(lst.getItem(4).startsWith("Error in conversion - 501: "), lst.getItem(4));
        assertEquals("cn=dave,cn=jwt,o=sample-->", lst.getItem(5));
        assertEquals("Conversion successfully completed.", lst.getItem(8));
    }

    @Test
    void helpShowsThePageAndCloseClosesTheWindow() throws Exception {
        start("502");
        press("Help");
        TestKit.window("JWTMig.html");
        press("Close");
        TestKit.sync();
        // No open frame may still carry the tool's title after Close.
        assertFalse(TestKit.all(Frame.class).stream().anyMatch(f -> f.getTitle().equals("JWT Migration Tool")));
    }
}
