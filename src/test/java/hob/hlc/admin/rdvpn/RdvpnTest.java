/*
 * Drives the remote-access configuration window through its Swing components and checks the files
 * it writes under each id's files folder. Every test gets a fresh copy of the sample store. A test
 * opens a window with open, or with standalone for a DoD file given by -f. It then acts on the
 * tree and panels with select, radio, click and type, and ends with closeSaved, Cancel or an
 * answered message. select and radio post their work with invokeLater and then call TestKit.sync,
 * and private panel fields are reached by reflection through fld. English is set before each test,
 * and the locale found before the first test is restored after the last.
 */
package hob.hlc.admin.rdvpn;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import hob.TestKit;
import hob.hlc.HlSet;
import hob.hlc.util.FrameSat;

/** The remote-access configuration, created directly behind the licence check on a copy of the sample store. */
@Timeout(60)
class RdvpnTest {

    /**
     * Ids of sample store entries. The assertions tie CAROL to
     * cn=carol,cn=branch,cn=remote,o=sample. The tests' own notes describe DAVE as having nothing
     * own and ERIN as having own properties only.
     */
    static final String CAROL = "402", DAVE = "403", ERIN = "404";
    /**
     * Default locale found before any test changes it, kept so restoreLocale can put it back.
     */
    static Locale locale;
    /**
     * Copy of the sample store made before each test. Every file check reads from it, so one
     * test's saves are not seen by the next.
     */
    File store;
    /**
     * Window under test, set by open, by standalone or directly in a test. tree, click, closeSaved
     * and the assertions all work on it.
     */
    jf_conf_rdvpn f;

    @BeforeAll
    static void keepLocale() {
        // Runs once, before setUp first switches the JVM to English.
        locale = Locale.getDefault();
    }

    /** the tests below set English for the whole JVM; the classes after this one get the locale back */
    @AfterAll
    static void restoreLocale() {
        Locale.setDefault(locale);
    }

    @BeforeEach
    void setUp() throws Exception {
        // Set before every test because buttons and messages are found by their English texts.
        Locale.setDefault(Locale.ENGLISH);
        // A new copy per test, since most tests save and then read the written files back.
        store = TestKit.copyStore();
    }

    @AfterEach
    void tearDown() {
        // Runs after every test, failing ones included, so a window left open cannot be found by a
        // later test's lookups.
        TestKit.disposeAll();
    }

    Future<jf_conf_rdvpn> start(String id, FrameSat fs) {
        // Builds the window off the test thread and returns the Future. A test can then answer a
        // dialog that the constructor raises before it returns, as the oldest DoD format test
        // does.
        return TestKit.async(() -> new jf_conf_rdvpn(null, new HlSet(store), id, false, false, false, fs, null));
    }

    jf_conf_rdvpn open(String id) throws Exception {
        // get throws a TimeoutException if the constructor has not returned within 20 seconds.
        f = start(id, new FrameSat()).get(20, TimeUnit.SECONDS);
        TestKit.sync();
        return f;
    }

    String file(String id, String name) throws Exception {
        File p = new File(store, id + "/files/" + name);
        // Returns the file decoded as UTF-8, or null when it is absent. The removal and no-change
        // tests use null to prove that a file was deleted or never written.
        return p.isFile() ? new String(Files.readAllBytes(p.toPath()), StandardCharsets.UTF_8) : null;
    }

    JTree tree() {
        // Only the tree inside this window whose model root is the window's root node matches, so
        // trees of other windows or panels are skipped.
        return TestKit.find(JTree.class, t -> SwingUtilities.isDescendingFrom(t, f) && t.getModel().getRoot() == f.dsg_node_root);
    }

    /**
     * Walks down one level per index. For example, kid(n, 1, 0) is the first child of n's second
     * child. An index past the last child makes getChildAt throw.
     */
    static DefaultMutableTreeNode kid(DefaultMutableTreeNode n, int... idx) {
        for (int i : idx)
            n = (DefaultMutableTreeNode) n.getChildAt(i);
        return n;
    }

    /** selects the node later on the event thread, so a validation message does not block */
    void select(DefaultMutableTreeNode n) {
        // Looked up on the test thread before the task is posted, so the lambda uses an already
        // found tree.
        JTree t = tree();
        SwingUtilities.invokeLater(() -> t.setSelectionPath(new TreePath(n.getPath())));
        TestKit.sync();
    }

    /** a click on the radio button or check box of the node */
    void radio(DefaultMutableTreeNode n) {
        JTree t = tree();
        SwingUtilities.invokeLater(() -> {
            TreePath p = new TreePath(n.getPath());
            // makeVisible expands the parents first, because getPathBounds returns null for a node
            // that is not shown.
            t.makeVisible(p);
            Rectangle r = t.getPathBounds(p);
            // The click lands 3 pixels right of the row's left edge, at half its height. For
            // example, bounds x=40, y=20, height=18 give the point (43, 29).
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 3, r.y + r.height / 2, 1, false));
        });
        TestKit.sync();
    }

    void click(String text) {
        // Finds the button with this label inside the window and clicks it. The label must be the
        // English text.
        TestKit.click(TestKit.button(text, f));
    }

    /**
     * Reads a field declared by the object's own class, private ones included. A field declared
     * only in a superclass makes getDeclaredField throw NoSuchFieldException.
     */
    static Object fld(Object o, String name) throws Exception {
        Field x = o.getClass().getDeclaredField(name);
        x.setAccessible(true);
        return x.get(o);
    }

    void type(Object page, String field, String text) throws Exception {
        // The named panel field must be a text component, or the cast throws ClassCastException.
        TestKit.type((JTextComponent) fld(page, field), text);
    }

    void closeSaved() {
        click("Close");
        // If a message keeps the window open, this wait lasts until the 60-second class timeout
        // fails the test.
        TestKit.waitFor(() -> !f.isDisplayable()); // the window closes after saving
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void licenceRefusedThroughCfg() throws Exception {
        // Goes through the console and sat_conf_rdvpn instead of the window constructor, so the
        // licence check runs. Answering the expiry message with OK makes the job return -103.
        Future<Integer> r = TestKit.start(new hob.hlc.Console(store), sat_conf_rdvpn.class.getName(), CAROL);
        TestKit.answer("License of DesktopOnDemand is expired.", "OK");
        assertEquals(-103, r.get(10, TimeUnit.SECONDS));
    }

    @Test
    void opensOwnAndInheritedConfiguration() throws Exception {
        open(CAROL);
        assertTrue(f.getTitle().endsWith("cn=carol,cn=branch,cn=remote,o=sample"));
        // CAROL's window lists three properties entries, and the first of them is the active one.
        assertEquals(3, f.dsg_node_props.getChildCount());
        assertTrue(((tglbtn_node) kid(f.dsg_node_props, 0)).m_is_selected());
        assertEquals("DoD(1)", kid(f.dsg_node_dod, 0).toString());
        // kid with two indexes reaches the first entry of the first group under the integrity
        // node.
        assertEquals("Policy(1)", kid(f.dsg_node_integri, 0, 0).toString());
        assertEquals("BranchSpare", kid(f.dsg_node_integri, 1, 1).toString());
        assertEquals(2, f.dsg_node_wfa.getChildCount());
        assertEquals("cn=branch,cn=remote,o=sample", kid(f.dsg_node_antixss, 1).toString());
        // Disposed so that open can build a second window, for DAVE, in the same test.
        f.dispose();
        open(DAVE); // nothing own: the nearest inherited entries are active
        assertTrue(((tglbtn_node) kid(f.dsg_node_props, 0)).m_is_selected());
        // The initial page of the branch level shows that the active properties entry comes from
        // cn=branch.
        assertEquals("/home/branch.html", ((sch_props) kid(f.dsg_node_props, 0).getUserObject()).str_initial_page);
        assertTrue(((sch_policy) kid(f.dsg_node_integri, 0, 0).getUserObject()).bo_is_selected);
        assertTrue(((sch_antixss) kid(f.dsg_node_antixss, 0).getUserObject()).bo_is_selected);
    }

    @Test
    void radioChoosesInheritedEntryDirectly() throws Exception {
        open(ERIN); // own properties only
        // Inherited entries in three sections are clicked without first selecting them. The saved
        // files must then name cn=remote,o=sample as the chosen level.
        radio(kid(f.dsg_node_props, 2));
        radio(kid(f.dsg_node_antixss, 1));
        radio(kid(f.dsg_node_integri, 1, 0));
        closeSaved();
        String hobl = file(ERIN, "hobl"), hobm = file(ERIN, "hobm");
        // A chosen inherited level is written as get_method 2 with direct_from, while ERIN's own
        // initial page stays in hobl.
        assertTrue(hobl.matches("(?s).*<hobl>\\s*<version>2</version>\\s*<get_method>2</get_method>\\s*<direct_from>cn=remote,o=sample</direct_from>.*/home/erin.html.*"), hobl);
        assertTrue(hobl.matches("(?s).*<ast>\\s*<get_method>2</get_method>\\s*<direct_from>cn=remote,o=sample</direct_from>.*"), hobl);
        // The policy choice is written to hobm, naming both the level and the policy RemotePolicy.
        assertTrue(hobm.contains("<get_method>2</get_method>") && hobm.contains("<direct_from>cn=remote,o=sample</direct_from>")
                && hobm.contains("<direct_from_name>RemotePolicy</direct_from_name>"), hobm);
    }

    @Test
    void inheritedEntryChosenWithoutOwnConfigurationIsSaved() throws Exception {
        open(DAVE); // nothing own: the nearest level cn=branch is the default
        // Index 1 is checked to be cn=remote,o=sample before the click, so the click picks a level
        // other than the default.
        assertEquals("cn=remote,o=sample", kid(f.dsg_node_props, 1).toString());
        radio(kid(f.dsg_node_props, 1));
        closeSaved();
        String hobl = file(DAVE, "hobl");
        assertTrue(hobl.matches("(?s).*<hobl>\\s*<version>2</version>\\s*<get_method>2</get_method>\\s*<direct_from>cn=remote,o=sample</direct_from>.*"), hobl);
        // Reopening proves the choice is read back: the first entry is no longer active and the
        // clicked one is.
        open(DAVE);
        assertFalse(((tglbtn_node) kid(f.dsg_node_props, 0)).m_is_selected());
        assertTrue(((tglbtn_node) kid(f.dsg_node_props, 1)).m_is_selected());
    }

    @Test
    void addsOwnEntryInEverySection() throws Exception {
        open(DAVE);
        select(f.dsg_node_props);
        // With a section node selected, Add creates a new own entry in that section. The same step
        // is repeated for all five sections.
        click("Add");
        select(f.dsg_node_dod);
        click("Add");
        type(f.dsd_tbpnl_dod, "ds_jt_host", "127.0.0.1");
        // The MAC is typed with dashes and must appear the same way in hobj.
        type(f.dsd_tbpnl_dod, "ds_jt_mac_address", "00-11-22-33-44-66");
        select(f.dsg_node_integri);
        click("Add");
        select(f.dsg_node_wfa);
        click("Add");
        type(f.dsd_jp_webfileaccess, "dsg_jt_domain", "DAVE");
        select(f.dsg_node_antixss);
        click("Add");
        // The new antixss entry must be clicked to become active. hobl then carries get_method 0
        // in its ast part.
        radio(kid(f.dsg_node_antixss, 0));
        closeSaved();
        assertTrue(file(DAVE, "hobj").contains("<str_mac_addr>00-11-22-33-44-66</str_mac_addr>"));
        String hobl = file(DAVE, "hobl");
        // welcomeGate.html appears in hobl though no page was typed, so a new properties entry
        // starts with that initial page.
        assertTrue(hobl.contains("<site_after_auth>/home/welcomeGate.html</site_after_auth>") && hobl.contains("<domain>DAVE</domain>")
                && hobl.matches("(?s).*<ast>\\s*<get_method>0</get_method>.*"), hobl);
        // The new policy is saved under the name Policy(1).
        assertTrue(file(DAVE, "hobm").contains("<name>Policy(1)</name>"));
    }

    @Test
    void removesOwnEntriesAndDeletesTheFiles() throws Exception {
        open(CAROL);
        // The first entry of each of the five sections is removed, and each confirmation is
        // answered Yes.
        for (DefaultMutableTreeNode n : new DefaultMutableTreeNode[] { kid(f.dsg_node_props, 0), kid(f.dsg_node_dod, 0),
                kid(f.dsg_node_integri, 0, 0), kid(f.dsg_node_wfa, 0), kid(f.dsg_node_antixss, 0) }) {
            select(n);
            click("Remove");
            TestKit.answer("Do you really want to remove", "Yes");
        }
        // After the removals, the first remaining entry is clicked in the three sections that take
        // a choice. With no own entries left, saving must delete CAROL's hobj, hobl and hobm.
        radio(kid(f.dsg_node_props, 0));
        radio(kid(f.dsg_node_antixss, 0));
        radio(kid(f.dsg_node_integri, 0, 0));
        closeSaved();
        assertNull(file(CAROL, "hobj"));
        assertNull(file(CAROL, "hobl"));
        assertNull(file(CAROL, "hobm"));
    }

    @Test
    void editsPropertiesDodWebFileAccessAndSplitTunnelling() throws Exception {
        open(CAROL);
        select(kid(f.dsg_node_props, 0));
        type(f.dsd_tbpnl_props, "ds_jt_initial_page", "/home/new.html");
        // The check box is reached by reflection and toggled with doClick on the event thread.
        // doClick fires its action listeners as a user click would.
        TestKit.onEdt(() -> ((AbstractButton) field(f.dsd_tbpnl_props, "ds_jck_enable_admin_dir")).doClick());
        select(kid(f.dsg_node_dod, 0));
        type(f.dsd_tbpnl_dod, "ds_jt_name", "Office");
        type(f.dsd_tbpnl_dod, "ds_jt_port", "3390");
        type(f.dsd_tbpnl_dod, "ds_jt_delay", "30");
        select(kid(f.dsg_node_wfa, 0));
        click("Add server");
        // Add server has appended a row, and row 1 is edited, so the table held one row before.
        JTable t = (JTable) fld(f.dsd_jp_webfileaccess, "dsg_table");
        TestKit.onEdt(() -> { t.setValueAt("fs9", 1, 0); t.setValueAt("Nine", 1, 1); });
        select(kid(f.dsg_node_antixss, 0));
        click("Add hostname");
        // The hostname field is the text field found outside this window, in the dialog that Add
        // hostname opens.
        TestKit.onEdt(() -> TestKit.find(JTextField.class, x -> SwingUtilities.getWindowAncestor(x) != f).setText("localhost"));
        TestKit.answer("Enter hostname.", "OK");
        TestKit.answer("Insert the resolved IP addresses?", "OK");
        JTable a = (JTable) fld(f.dsd_jp_antixss, "dsg_table");
        TestKit.onEdt(() -> a.setValueAt("32", 1, 1));
        closeSaved();
        String hobl = file(CAROL, "hobl"), hobj = file(CAROL, "hobj");
        assertTrue(hobl.contains("/home/new.html") && hobl.contains("<user_profile>56</user_profile>"), hobl);
        assertTrue(hobl.contains("<servername>fs9</servername>") && hobl.contains("<network>127.0.0.1/32</network>"), hobl);
        // The DoD entry is written as one line that joins the address and port, the MAC written
        // with colons, and the delay.
        assertTrue(hobj.contains("<str_name>Office</str_name>") && hobj.contains("INETA=127.0.0.1:3390 MACADDR=00:11:22:33:44:55 WAITCONN=30"), hobj);
    }

    /**
     * Wraps fld so it can be called inside the lambdas passed to onEdt. Any reflection failure is
     * rethrown as a RuntimeException.
     */
    static Object field(Object o, String name) {
        try {
            return fld(o, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    void editsPolicyProductsPerOperatingSystem() throws Exception {
        open(CAROL);
        select(kid(f.dsg_node_integri, 0, 0));
        // Reaches the Linux product chooser of the integrity panel through two reflected fields.
        jp_sel_av linux = ((tbpnl_av) fld(f.dsd_tbpnl_integri, "dsd_tbpnl_av")).dsd_pnl_sel_av_linux;
        JTree left = (JTree) fld(linux, "ds_tree_left");
        // Selects the first child of the second node in the chooser's left tree and adds it. hobm
        // must then list Guard B 2.x under linux, while the win list keeps Scanner A Pro.
        TestKit.onEdt(() -> left.setSelectionPath(new TreePath(kid((DefaultMutableTreeNode) left.getModel().getRoot(), 1, 0).getPath())));
        TestKit.click((AbstractButton) fld(linux, "ds_jb_add"));
        closeSaved();
        String hobm = file(CAROL, "hobm");
        assertTrue(hobm.matches("(?s).*<win>\\s*<Vendor>\\s*<name>Vendor A</name>\\s*<products>\\s*<Support>\\s*<name>Scanner A Pro</name>.*"), hobm);
        assertTrue(hobm.matches("(?s).*<linux>\\s*<Vendor>\\s*<name>Vendor B</name>\\s*<products>\\s*<Support>\\s*<name>Guard B</name>\\s*<version>2.x</version>.*"), hobm);
    }

    @Test
    void badInputIsRefusedWithAMessage() throws Exception {
        open(CAROL);
        select(kid(f.dsg_node_props, 0));
        type(f.dsd_tbpnl_props, "ds_jt_initial_page", "home");
        // A page without a leading slash is refused when another node is selected. The message
        // must be answered before the test goes on.
        select(kid(f.dsg_node_dod, 0));
        TestKit.answer("must start with \"/\"", "OK");
        type(f.dsd_tbpnl_props, "ds_jt_initial_page", "/home");
        select(kid(f.dsg_node_dod, 0));
        type(f.dsd_tbpnl_dod, "ds_jt_mac_address", "00-11");
        // A MAC that is too short is refused at Close. The window stays, and CAROL's hobl still
        // holds the old page, so nothing was written.
        click("Close");
        TestKit.answer("MAC", "OK");
        assertTrue(f.isDisplayable());
        assertTrue(file(CAROL, "hobl").contains("/home/carol.html"));
    }

    @Test
    void cancelLeavesWithoutSaving() throws Exception {
        // Read before opening, so the comparison covers anything the window might write.
        String before = file(CAROL, "hobl");
        open(CAROL);
        select(kid(f.dsg_node_props, 0));
        type(f.dsd_tbpnl_props, "ds_jt_initial_page", "/home/other.html");
        click("Cancel");
        TestKit.sync();
        assertFalse(f.isDisplayable());
        assertEquals(before, file(CAROL, "hobl"));
    }

    @Test
    void helpAndF1ShowThePageOfTheSection() throws Exception {
        open(CAROL);
        select(f.dsg_node_dod);
        click("Help");
        // Help opens the page of the selected section, here the DoD page.
        TestKit.window("help/en/entpradmin/Content/DlgDOD.html");
        select(f.dsg_node_antixss);
        // F1, sent as a key release on the tree, opens the antixss page in the same way.
        TestKit.onEdt(() -> tree().dispatchEvent(new KeyEvent(tree(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
        TestKit.window("help/en/entpradmin/Content/DlgAntiXss.html");
    }

    @Test
    void openWindowIsFoundForTheSameIdUntilClosed() throws Exception {
        FrameSat fs = new FrameSat();
        f = start(CAROL, fs).get(20, TimeUnit.SECONDS);
        fs.addToSatHT(CAROL, f); // as sat_conf_rdvpn.cfg does
        // findInHTsetToFront returns 1 while the window is registered under the id, and 0 once
        // Cancel has closed it.
        assertEquals(1, fs.findInHTsetToFront(CAROL));
        click("Cancel");
        TestKit.sync();
        assertEquals(0, fs.findInHTsetToFront(CAROL));
    }

    // ------------------------------------------------------------------ corner cases

    @Test
    void defaultInheritedIntegrityIsNotPinnedOnClose() throws Exception {
        open(DAVE);
        // Closing DAVE's window without any change must write neither hobm nor hobl, since every
        // active entry there is an inherited default.
        closeSaved();
        assertNull(file(DAVE, "hobm"));
        assertNull(file(DAVE, "hobl"));
    }

    @Test
    void splitTunnellingMarkerIsNoOwnEntry() throws Exception {
        open(ERIN);
        closeSaved();
        // ERIN's hobl gets get_method 1 in its ast part. Reopening shows that this marker is not
        // listed as an own antixss entry.
        assertTrue(file(ERIN, "hobl").matches("(?s).*<ast>\\s*<get_method>1</get_method>.*"));
        open(ERIN);
        assertEquals(2, f.dsg_node_antixss.getChildCount());
        assertFalse(((sch_antixss) kid(f.dsg_node_antixss, 0).getUserObject()).bo_own);
    }

    @Test
    void forcedSelectionAlsoSetsTheTreeNode() throws Exception {
        // The entry is inactive when the window opens, and active in the tree after Close, so the
        // save also updates the tree node.
        open("400"); // its only properties entry is not active
        assertFalse(((tglbtn_node) kid(f.dsg_node_props, 0)).m_is_selected());
        closeSaved();
        assertTrue(((tglbtn_node) kid(f.dsg_node_props, 0)).m_is_selected());
    }

    @Test
    void oldestDodFormatDefaultsIpToLocalhostAndMacToEmpty() throws Exception {
        File hobj = new File(store, DAVE + "/files/hobj");
        hobj.getParentFile().mkdirs();
        // An hobj holding only a root element with Port and DelayTime is written before the window
        // opens.
        Files.write(hobj.toPath(), "<root Port=\"3389\" DelayTime=\"90\"></root>".getBytes(StandardCharsets.UTF_8));
        Future<jf_conf_rdvpn> r = start(DAVE, new FrameSat());
        // The conversion question comes while the constructor still runs. That is why start is
        // used here instead of open.
        TestKit.answer("must be converted", "Yes");
        f = r.get(20, TimeUnit.SECONDS);
        sch_dod d = (sch_dod) kid(f.dsg_node_dod, 0).getUserObject();
        assertEquals("localhost", d.str_ip_addr);
        assertEquals("", d.str_mac_addr);
    }

    /** started alone (not as a satellite) with the DoD file named by -f */
    jf_conf_rdvpn standalone(File dod) throws Exception {
        // With no set and no id, only the -f argument names the file. The path follows -f with no
        // space between them.
        f = TestKit.async(() -> new jf_conf_rdvpn(null, null, null, false, false, false, new FrameSat(),
                new String[] { "-f" + dod })).get(20, TimeUnit.SECONDS);
        TestKit.sync();
        return f;
    }

    @Test
    void standaloneDodFileIsShownAndSavedBack() throws Exception {
        // CAROL's hobj serves as the standalone file and is written back in place, keeping its
        // address.
        File dod = new File(store, CAROL + "/files/hobj");
        standalone(dod);
        assertEquals("DoD(1)", kid(f.dsg_node_dod, 0).toString());
        select(kid(f.dsg_node_dod, 0));
        type(f.dsd_tbpnl_dod, "ds_jt_name", "Office");
        closeSaved();
        String s = new String(Files.readAllBytes(dod.toPath()), StandardCharsets.UTF_8);
        assertTrue(s.contains("<str_name>Office</str_name>") && s.contains("<str_ip_addr>127.0.0.1</str_ip_addr>"), s);
    }

    @Test
    void standaloneSaveThatFailsIsReportedAndTheWindowStays() throws Exception {
        // The folder nofolder does not exist in the store copy, so the save fails. The message
        // names dod.xml, and the window stays open.
        standalone(new File(store, "nofolder/dod.xml"));
        select(f.dsg_node_dod);
        click("Add");
        type(f.dsd_tbpnl_dod, "ds_jt_host", "127.0.0.1");
        type(f.dsd_tbpnl_dod, "ds_jt_mac_address", "00-11-22-33-44-66");
        click("Close");
        TestKit.answer("dod.xml", "OK");
        assertTrue(f.isDisplayable());
    }

    @Test
    void cellStillBeingEditedIsSaved() throws Exception {
        open(CAROL);
        select(kid(f.dsg_node_antixss, 0));
        JTable a = (JTable) fld(f.dsd_jp_antixss, "dsg_table");
        TestKit.onEdt(() -> {
            a.editCellAt(0, 1);
            ((JTextField) a.getEditorComponent()).setText("16");
        });
        closeSaved();
        assertTrue(file(CAROL, "hobl").contains("<network>172.16.0.0/16</network>"));
    }

    @Test
    void emptiedFieldOfUnselectedOwnPolicyIsRefusedWithAMessage() throws Exception {
        // Compared at the end to show that hobm was not written.
        String before = file(CAROL, "hobm");
        open(CAROL);
        select(f.dsg_node_integri);
        click("Add"); // the new policy becomes the active one
        select(kid(f.dsg_node_integri, 0, 0));
        // After Add, CAROL's old policy is no longer active. Emptying its number field must still
        // block Close.
        type(f.dsd_tbpnl_integri, "ds_jt_age_def_file", "");
        click("Close");
        TestKit.answer("Enter a positive number.", "OK");
        assertTrue(f.isDisplayable());
        assertEquals(before, file(CAROL, "hobm"));
    }
}
