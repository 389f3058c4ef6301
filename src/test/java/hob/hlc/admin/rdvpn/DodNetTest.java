package hob.hlc.admin.rdvpn;

import static hob.TestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import hob.hlc.HlSet;
import hob.hlc.util.FrameSat;

/** Desktop-on-Demand page: Retrieve & apply and Test the current settings, on localhost only. */
class DodNetTest {

    @BeforeAll
    static void wolToLocalhost() {
        System.setProperty("dod.wol.broadcast", "127.0.0.1");
    }

    @AfterEach
    void close() {
        disposeAll();
    }

    /** the window for item 12 (created directly, behind the licence check) with a new DoD entry selected */
    static jp_dod page(String host, String port, String delay) throws Exception {
        HlSet h = new HlSet(copyStore());
        jf_conf_rdvpn[] f = new jf_conf_rdvpn[1];
        onEdt(() -> {
            try {
                f[0] = new jf_conf_rdvpn(null, h, "12", false, false, false, new FrameSat(), null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JTree t = find(JTree.class, x -> true);
        onEdt(() -> t.setSelectionPath(new TreePath(f[0].dsg_node_dod.getPath())));
        click("Add");
        jp_dod p = f[0].dsd_tbpnl_dod;
        assertEquals("DoD(1)", find(javax.swing.JTextField.class, x -> x.getText().startsWith("DoD")).getText());
        type(p.ds_jt_host, host);
        type(p.ds_jt_port, port);
        type(p.ds_jt_delay, delay);
        return p;
    }

    /** presses Test, waits until the button says OK and returns the log */
    static String test() {
        click("Test the current settings");
        button("OK");
        return find(JTextArea.class, a -> SwingUtilities.getWindowAncestor(a) instanceof jd_test_dod).getText();
    }

    @Test
    void retrieveForLocalhost() throws Exception {
        jp_dod p = page("localhost", "3389", "90");
        click("Retrieve & apply");
        answer("MAC address could not be retrieved", "OK"); // answers, but the loopback has no MAC
        assertEquals("", p.ds_jt_mac_address.getText());
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(ni.getInetAddresses()))
                if (a instanceof Inet4Address && ni.getHardwareAddress() != null && !a.isLoopbackAddress()) {
                    type(p.ds_jt_host, a.getHostAddress()); // this machine's own adapter
                    click("Retrieve & apply");
                    sync();
                    byte[] m = ni.getHardwareAddress();
                    assertEquals(String.format("%02X-%02X-%02X-%02X-%02X-%02X", m[0], m[1], m[2], m[3], m[4], m[5]),
                            p.ds_jt_mac_address.getText());
                    return;
                }
    }

    @Test
    void testAgainstOpenPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            page("localhost", "" + s.getLocalPort(), "1");
            String log = test();
            assertTrue(log.contains("PC is running") && log.contains("'Remote Desktop' is enabled!")
                    && log.contains("Test successfully complete!"), log);
        }
    }

    @Test
    void testAgainstClosedPort() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        page("localhost", "" + port, "1");
        String log = test();
        assertTrue(log.contains("'Remote Desktop' is disabled!") && log.contains("Test failed!"), log);
    }

    /**
     * a host that does not answer the ping gets the magic packet: 6 x FF, then 16 x the MAC, to port 4446 of
     * the wake-on-LAN address (127.0.0.1 here). The loopback broadcast address never answers: the ping to it
     * is refused on this machine before anything is sent.
     */
    @Test
    void testWakesAHostThatDoesNotAnswer() throws Exception {
        try (DatagramSocket r = new DatagramSocket(4446, InetAddress.getByName("127.0.0.1"))) {
            jp_dod p = page("127.255.255.255", "3389", "1");
            type(p.ds_jt_mac_address, "01-23-45-67-89-ab");
            String log = test();
            assertTrue(log.contains("PC is not running.") && log.contains("PC could not be run using 'Wake-on-LAN'.")
                    && log.contains("Test failed!"), log);
            r.setSoTimeout(10000);
            DatagramPacket pk = new DatagramPacket(new byte[200], 200);
            r.receive(pk);
            byte[] mac = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB }, want = new byte[102];
            Arrays.fill(want, 0, 6, (byte) 0xFF);
            for (int i = 6; i < want.length; i++)
                want[i] = mac[i % 6];
            assertArrayEquals(want, Arrays.copyOf(pk.getData(), pk.getLength()));
        }
    }

    /** an empty port fails the remote desktop check, and the test thread still finishes with OK */
    @Test
    void testWithBadPortFinishes() throws Exception {
        page("localhost", "", "1");
        String log = test();
        assertTrue(log.contains("'Remote Desktop' is disabled!") && log.contains("Test failed!"), log);
    }
}
