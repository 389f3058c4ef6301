/*
 * Starts the user-certificate satellite through a console and checks what it writes into the attrs
 * folders of the store. A PKCS #12 key store with one generated RSA key pair, and that pair's
 * exported certificate, are made once with the JDK keytool in a temporary folder and shared by all
 * tests. start remembers the console, its store and the job Future. values reads an attribute file
 * as one value per line, and close presses Close and expects the job to return 1. The certificate
 * list is on the first tab and the hobcert list on tab index 1.
 */
package hob.hlc.attredit;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import hob.TestKit;
import hob.hlc.Console;
import hob.hlc.HlSet;
import hob.tools.PNode;

/** The certificate satellite started through the console on users 201 (carol), 200 (container), 204 (group). */
class SatImpExpCertTest {

    /**
     * Temporary folder and the two certificate files, created once in certificates and shared by
     * every test.
     */
    static File dir, cer, p12;
    /**
     * Console, store and job Future, all set by start for the running test.
     */
    Console c;
    File store;
    Future<Integer> f;

    /** a key pair "CN=Test Import,O=sample" in test.p12 (password secret1) and its certificate in test.cer */
    @BeforeAll
    static void certificates() throws Exception {
        dir = Files.createTempDirectory("certs").toFile();
        p12 = new File(dir, "test.p12");
        cer = new File(dir, "test.cer");
        // keytool appends the key store, its type and its password to each call, so both commands
        // act on test.p12.
        keytool("-genkeypair", "-keyalg", "RSA", "-dname", "CN=Test Import,O=sample", "-alias", "t");
        // Without -rfc, keytool exports the certificate in binary DER form, which the import test
        // compares as Base64.
        keytool("-exportcert", "-alias", "t", "-file", cer.getPath());
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        // Uses the keytool of the running JVM's java.home, so no PATH lookup is involved.
        cmd.add(System.getProperty("java.home") + "/bin/keytool");
        for (String a : args)
            cmd.add(a);
        for (String a : new String[] { "-keystore", p12.getPath(), "-storetype", "PKCS12", "-storepass", "secret1" })
            cmd.add(a);
        // inheritIO shows keytool's output in the test log, and a non-zero exit code fails the
        // setup.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    @AfterEach
    void tearDown() {
        disposeAll();
    }

    void start(String id) throws Exception {
        c = TestKit.console();
        store = c.getHlSet().getStore();
        f = TestKit.start(c, "hob.hlc.attredit.SatImpExpCert", id);
        // start returns only after the satellite's dialog is found by the start of its title.
        window("User Certificates (");
    }

    List<String> values(String id, String attr) throws Exception {
        File a = new File(store, id + "/attrs/" + attr);
        // Each attribute is a file named after it in the id's attrs folder. A missing file reads
        // as an empty list, so a size of 0 covers both an emptied and a deleted attribute.
        return a.isFile() ? Files.readAllLines(a.toPath()) : new ArrayList<String>();
    }

    void close() throws Exception {
        click("Close");
        // The job must finish within 10 seconds with result 1.
        assertEquals(1, f.get(10, TimeUnit.SECONDS));
    }

    static void tab(int i) {
        JTabbedPane t = find(JTabbedPane.class, x -> true);
        onEdt(() -> t.setSelectedIndex(i));
    }

    static JTable selectFirst() {
        // The first table with at least one row is taken, and its first row is selected.
        JTable t = find(JTable.class, x -> x.getRowCount() > 0);
        onEdt(() -> t.setRowSelectionInterval(0, 0));
        return t;
    }

    /** types subject and issuer into the hobcert dialog and presses its OK */
    static void entry(String subject, String issuer) {
        JdHobcert d = find(JdHobcert.class, x -> true);
        List<JTextField> t = new ArrayList<JTextField>();
        // The hobcert dialog's text fields are kept in the order all returns them. The first gets
        // the subject, the second the issuer.
        for (JTextField x : all(JTextField.class))
            if (SwingUtilities.isDescendingFrom(x, d))
                t.add(x);
        type(t.get(0), subject);
        type(t.get(1), issuer);
        click(button("OK", d));
    }

    static void password(String pw) {
        type(find(JPasswordField.class, x -> true), pw);
        answer("JPasswordField", "OK");
    }

    static void log(String part) {
        find(JTextArea.class, t -> t.getText().contains(part));
    }

    @Test
    void listsAndShowsCertificate() throws Exception {
        start("201");
        JTable t = selectFirst();
        assertEquals("CN=carol,O=sample", t.getValueAt(0, 0));
        assertEquals("CN=Sample CA,O=sample", t.getValueAt(0, 1));
        click("Show...");
        String m = message("Subject: CN=carol, O=sample");
        // The shown details include the directory entry that the certificate belongs to.
        assertTrue(m.contains("Issuer: CN=Sample CA, O=sample") && m.contains("cn=carol,cn=certs,o=sample"), m);
        answer("Subject:", "OK");
        close();
    }

    /** started without a parent frame, as the console does: the owner frame cfg made is released when it returns */
    @Test
    void releasesOwnerFrame() throws Exception {
        start("201");
        close();
        // Every frame, including an owner frame made for the dialog, must no longer be displayable
        // once the job has returned.
        for (Frame fr : Frame.getFrames())
            assertFalse(fr.isDisplayable(), fr.toString());
    }

    @Test
    void importsDerAndRemembersDirectory() throws Exception {
        start("201");
        click("Import...");
        choose(cer);
        answer("Subject: CN=Test Import, O=sample", "Import");
        answer("A file 'userCertificate' already exists", "OK");
        answer("The certificate has been imported for cn=carol,cn=certs,o=sample.", "OK");
        List<String> v = values("201", "userCertificate.bin");
        // The existing value is kept, and the imported certificate is appended as a second Base64
        // line.
        assertEquals(2, v.size());
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(cer.toPath())), v.get(1));
        close();
        // The folder of the imported file is stored under pathimpexpcert in the console's
        // settings.
        assertEquals(dir.getPath(), c.pnPASett_MetLic().readString("pathimpexpcert", ""));
    }

    @Test
    void importsPkcs12WithPassword() throws Exception {
        start("201");
        click("Import...");
        choose(p12);
        password("secret1");
        // The PKCS #12 import stores the same certificate bytes as the DER file.
        answer("Subject: CN=Test Import, O=sample", "Import");
        answer("A file 'userCertificate' already exists", "OK");
        answer("has been imported", "OK");
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(cer.toPath())),
                values("201", "userCertificate.bin").get(1));
    }

    @Test
    void wrongPkcs12PasswordImportsNothing() throws Exception {
        start("201");
        click("Import...");
        choose(p12);
        password("wrong");
        // A wrong password shows a read error with the file path, and the single existing value
        // stays.
        answer("Cannot read certificate data (PKCS #12) from file \"" + p12.getPath() + "\". Error: -", "OK");
        assertEquals(1, values("201", "userCertificate.bin").size());
    }

    @Test
    void exportsDer() throws Exception {
        start("201");
        selectFirst();
        click("Export...");
        choose(new File(dir, "carol"));
        File out = new File(dir, "carol.der");
        // .der is appended to the chosen name. The bytes written must equal the decoded first
        // stored value.
        answer("The certificate has been exported to \"" + out.getPath() + "\".", "OK");
        assertArrayEquals(Base64.getDecoder().decode(values("201", "userCertificate.bin").get(0)),
                Files.readAllBytes(out.toPath()));
    }

    @Test
    void deletesCertificate() throws Exception {
        start("201");
        JTable t = selectFirst();
        click("Delete");
        answer("delete the selected certificate?", "Yes");
        sync();
        assertEquals(0, t.getRowCount());
        assertEquals(0, values("201", "userCertificate.bin").size());
    }

    @Test
    void addsHobcertCleaned() throws Exception {
        start("201");
        tab(1);
        click("Add...");
        entry("cn = carol , o=sample", "CN=Sample CA, O=sample");
        answer("A file 'hobcert' already exists", "OK");
        sync();
        // Spaces around names and around = are removed while letter case is kept. Subject and
        // issuer share one line, joined by a literal backslash and n.
        assertEquals("cn=carol,o=sample\\nCN=Sample CA,O=sample", values("201", "hobcert").get(1));
    }

    @Test
    void editsHobcert() throws Exception {
        start("201");
        tab(1);
        selectFirst();
        click("Edit...");
        entry("CN=carol,OU=card2,O=sample", "CN=Card CA,O=sample");
        sync();
        // The edited pair replaces the only stored line.
        assertEquals("[CN=carol,OU=card2,O=sample\\nCN=Card CA,O=sample]", values("201", "hobcert").toString());
    }

    @Test
    void deletesHobcert() throws Exception {
        start("201");
        tab(1);
        selectFirst();
        click("Delete");
        answer("delete the selected entry?", "Yes");
        sync();
        assertEquals(0, values("201", "hobcert").size());
    }

    @Test
    void refusesDuplicateHobcertPair() throws Exception {
        start("201");
        tab(1);
        click("Add...");
        entry("cn=CAROL,ou=card,o=sample", "cn=card ca,o=sample");
        // The pair is refused as a duplicate. Cancel then closes the dialog, and the stored list
        // keeps its one line.
        answer("This subject/issuer pair already exists.", "OK");
        click("Cancel");
        sync();
        assertEquals(1, values("201", "hobcert").size());
    }

    @Test
    void fillsHobcertFromCertificates() throws Exception {
        start("201");
        tab(1);
        click("From certificates");
        answer("A file 'hobcert' already exists", "OK");
        sync();
        // The certificate's subject and issuer are appended as a new line, and the table shows
        // both rows.
        assertEquals("CN=carol,O=sample\\nCN=Sample CA,O=sample", values("201", "hobcert").get(1));
        assertEquals(2, find(JTable.class, x -> true).getRowCount());
    }

    @Test
    void convertsContainerWithAndWithoutSubLevels() throws Exception {
        start("200");
        JCheckBox sub = find(JCheckBox.class, b -> "Include sub-levels".equals(b.getText()));
        // Without sub-levels, 1 of 2 items is extracted and nothing is written for 203.
        onEdt(() -> sub.setSelected(false));
        click("Convert");
        answer("Existing files 'hobcert' will be overwritten", "OK");
        log("Convert certificates cn=certs,o=sample: 2 items over all. 1 items extracted. 0 problems.");
        assertEquals(0, values("203", "hobcert").size());
        onEdt(() -> sub.setSelected(true));
        click("Convert");
        answer("Existing files 'hobcert' will be overwritten", "OK");
        // With sub-levels, 3 items are seen and 2 extracted. 203 gets dave's pair, and 201 ends
        // with two lines, the second being carol's pair.
        log("Convert certificates cn=certs,o=sample: 3 items over all. 2 items extracted. 0 problems.");
        assertEquals("[CN=dave,O=sample\\nCN=Sample CA,O=sample]", values("203", "hobcert").toString());
        assertEquals("CN=carol,O=sample\\nCN=Sample CA,O=sample", values("201", "hobcert").get(1));
        assertEquals(2, values("201", "hobcert").size());
    }

    @Test
    void convertsGroupMembersAndShowsHelp() throws Exception {
        start("204");
        // For a group, the members check box is disabled, yet Convert still handles the members,
        // writing dave's pair for 203.
        assertFalse(find(JCheckBox.class, b -> "All members of the group".equals(b.getText())).isEnabled());
        click("Convert");
        answer("Existing files 'hobcert' will be overwritten", "OK");
        log("Convert certificates cn=certusers,cn=certs,o=sample: 2 items over all. 1 items extracted. 0 problems.");
        assertEquals("[CN=dave,O=sample\\nCN=Sample CA,O=sample]", values("203", "hobcert").toString());
        click("Help");
        window("help/en/entpradmin/Content/DlgAuthExtract.html");
    }

    /** started without an admin object, as SatImpExpCert allows: the help of both tabs and of JdHobcert */
    @Test
    void showsHelpWithoutAdmin() throws Exception {
        store = TestKit.copyStore();
        // cfg is called directly with a null admin, id 201, type 'u', an HlSet over a fresh store
        // copy and an empty PNode.
        f = async(() -> new SatImpExpCert().cfg(null, "201", 'u', new HlSet(store), new PNode(), null));
        window("User Certificates (");
        // The second lookup keeps the dialog so closesWhileOpen can check that it is still
        // showing.
        Window dlg = window("User Certificates (");
        click("Help");
        closesWhileOpen(window("DlgAuthUserCert.html"), dlg);
        tab(1);
        click("Help");
        window("DlgAuthHOBCert.html");
        click("Add...");
        JdHobcert d = find(JdHobcert.class, x -> true);
        click(button("Help", d));
        closesWhileOpen(window("DlgEditHobcert.html"), d);
    }

    /** a help window opened from a modal dialog takes the user's close while that dialog stays open */
    static void closesWhileOpen(Window help, Window dialog) {
        // The close is posted to the system event queue, the way a user's close arrives, so it
        // passes through the help window's own handling.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
        waitFor(() -> !help.isDisplayable());
        assertTrue(dialog.isShowing());
    }
}
