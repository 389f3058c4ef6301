/*
 * Drives the XML configuration export tool on the sample store. open starts it on an item, selects
 * the Java Windows Terminal product and ticks that product's single configuration. The tests cover
 * export through a file chooser, import into a changed store, single-element export, an input file
 * that is not XML, switching products, help and exit. CHM.m_OurHome points at a fresh temporary
 * directory for each test and is restored afterwards; the tool writes its Eifile_Exp and
 * Eifile_Imp logs there, and log() reads them back.
 */
package hob.tools.eifile;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import hob.hlc.Console;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.swing.HCheckBoxModel;
import hob.tools.swing.HCheckListBox;

class EifileTest {

    File home;
    /**
     * Read when JUnit creates the instance for each test, so it holds the value from before setUp
     * changes it.
     */
    String oldHome = CHM.m_OurHome;

    @BeforeEach
    void setUp() throws Exception {
        // The space in the directory name makes the tool handle paths with blanks.
        home = Files.createTempDirectory("Eifile Home").toFile();
        CHM.m_OurHome = home.getPath();
    }

    @AfterEach
    void tearDown() {
        disposeAll();
        CHM.m_OurHome = oldHome;
    }

    /** starts the tool on the item of the store and checks jwt.hxml */
    static JFrame open(Console c, String id) throws Exception {
        // The future from start gives 0 once the tool window is open.
        assertEquals(0, (int) start(c, "hob.tools.eifile.EifileSat", id).get());
        JFrame f = (JFrame) window("XML Configuration Export Tool");
        JComboBox<?> cb = find(JComboBox.class, x -> true);
        onEdt(() -> cb.setSelectedItem("Java Windows Terminal"));
        // Only the configuration list of the chosen product holds exactly one entry here;
        // "Terminal resources" gives two.
        HCheckListBox l = find(HCheckListBox.class, x -> x.getModel().getSize() == 1);
        onEdt(() -> {
            Point p = l.indexToLocation(0);
            // A click event is dispatched inside the first row, 60 pixels right of its origin, to
            // tick that entry.
            l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, p.x + 60, p.y + 2, 2, false));
        });
        return f;
    }

    static void menu(JFrame f, String text) {
        for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
            JMenu m = f.getJMenuBar().getMenu(i);
            for (int k = 0; k < m.getItemCount(); k++)
                if (m.getItem(k) != null && text.equals(m.getItem(k).getText())) {
                    JMenuItem it = m.getItem(k);
                    // invokeLater keeps the test thread free when the menu item opens a modal
                    // dialog.
                    SwingUtilities.invokeLater(it::doClick);
                    return;
                }
        }
        // Fails the test when no menu holds an item with this text.
        fail("no menu item " + text);
    }

    /** the conf elements of an export file as "mid dn" */
    static String confs(File f) throws Exception {
        // Every child of the root is cast to Element, so the export must not put text nodes
        // between its conf elements.
        NodeList l = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement()
                .getChildNodes();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            // Each element adds something like "jwt 600 cn=eifile,o=sample;".
            sb.append(e.getNodeName()).append(' ').append(e.getElementsByTagName("mid").item(0).getTextContent())
                    .append(' ').append(e.getElementsByTagName("dn").item(0).getTextContent()).append(';');
        }
        return sb.toString();
    }

    String log(String prefix) throws Exception {
        sync(); // the run ends with the event that opened the file chooser
        // Polls up to 100 times, 50 ms apart, for a file in home whose name starts with the
        // prefix.
        for (int i = 0; i < 100; i++, pause(50))
            for (File f : home.listFiles())
                if (f.getName().startsWith(prefix))
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        throw new AssertionError("no log " + prefix);
    }

    static PNode file(Console c, String id, String name) throws Exception {
        File f = new File(c.getHlSet().getStore(), id + "/files/" + name);
        // Returns null when the item has no file of that name.
        return f.isFile() ? new PNode(Files.readAllBytes(f.toPath())) : null;
    }

    @Test
    void exportOfContainerImportsBackIntoChangedStore() throws Exception {
        Console c = console();
        JFrame f = open(c, "600");
        File dir = new File(home, "Out Dir");
        dir.mkdir();
        click("Export");
        choose(new File(dir, "Conf"));          // a path with capitals, ".xml" appended
        File out = new File(dir, "Conf.xml");
        String exp = log("Eifile_Exp");
        assertTrue(out.isFile(), exp);
        assertEquals("jwt 600 cn=eifile,o=sample;jwt 601 cn=carol,cn=eifile,o=sample;"
                + "jwt 602 cn=dave,cn=eifile,o=sample;", confs(out));
        assertTrue(exp.contains("OK:\tjwt.hxml\tcn=dave,cn=eifile,o=sample\tProject file settings exported"), exp);
        f.dispose();

        Console changed = console();
        File store = changed.getHlSet().getStore();
        // 601's file is replaced with different content and 602's is deleted, so the import must
        // both overwrite and recreate files.
        Files.write(new File(store, "601/files/jwt.hxml").toPath(), "{\n=x=1\n}\n".getBytes());
        assertTrue(new File(store, "602/files/jwt.hxml").delete());
        // The changed store is opened on item 11, not 600, so import must find its target items
        // from the file contents.
        f = open(changed, "11");
        menu(f, "Import");
        choose(out);
        String imp = log("Eifile_Imp");
        for (String id : new String[] { "600", "601", "602" })
            assertTrue(file(c, id, "jwt.hxml").m_is_equal(file(changed, id, "jwt.hxml")), id + "\n" + imp);
        assertTrue(imp.contains("OK:\tjwt.hxml\tcn=carol,cn=eifile,o=sample\tProject file settings imported"), imp);
    }

    @Test
    void exportCurrentElementOnly() throws Exception {
        JFrame f = open(console(), "600");
        menu(f, "Export current element only");
        sync();
        click("Export");
        // The name ends in upper-case ".XML" and no second ".xml" is appended, so the extension
        // check ignores case.
        choose(new File(home, "Only.XML"));
        log("Eifile_Exp");
        assertFalse(new File(home, "Only.XML.xml").exists());
        assertEquals("jwt 600 cn=eifile,o=sample;", confs(new File(home, "Only.XML")));
    }

    @Test
    void importOfOtherFileIsLogged() throws Exception {
        Console c = console();
        JFrame f = open(c, "600");
        File other = new File(home, "Notes.xml");
        // Plain text makes the import log a SAXParseException with "NA" fields, and 601's file
        // stays as it was.
        Files.write(other.toPath(), "just some notes".getBytes());
        PNode before = file(c, "601", "jwt.hxml");
        menu(f, "Import");
        choose(other);
        assertTrue(log("Eifile_Imp").contains("ERROR:\tNA\tNA\torg.xml.sax.SAXParseException"));
        assertTrue(before.m_is_equal(file(c, "601", "jwt.hxml")));
    }

    @Test
    void productChoiceRefillsConfigurations() throws Exception {
        open(console(), "600");
        assertTrue(button("Export").isEnabled());
        onEdt(() -> find(JComboBox.class, x -> true).setSelectedItem("Terminal resources"));
        HCheckBoxModel m = (HCheckBoxModel) find(HCheckListBox.class, x -> true).getModel();
        assertEquals(2, m.getSize());
        assertEquals("r.hxml hobte.hxml", m.getName(m.get(0)) + " " + m.getName(m.get(1)));
        // After switching products the tick made in open is gone and Export is disabled.
        assertFalse(find(JButton.class, b -> "Export".equals(b.getText())).isEnabled());
    }

    @Test
    void helpShowsPageAndExitCloses() throws Exception {
        JFrame f = open(console(), "600");
        menu(f, "XML Configuration Export Tool Help");
        window("help/en/entpradmin/Content/hobeifile.html");
        menu(f, "Exit");
        sync();
        assertFalse(f.isDisplayable());
    }
}
