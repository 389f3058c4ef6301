/*
 * Builds and drives the editor panel for one DesktopOnDemand scheme: a name, the remote PC's host,
 * MAC address and port, and a delay. m_set_data binds a tree node's sch_dod, and m_on_carry then
 * copies between that object and the text fields in either direction. m_prove checks the fields
 * and compares them against sibling schemes under dsd_conf_rdvpn.dsg_node_dod, putting the first
 * failure in a dialog. The native netjni helper is loaded once in the constructor and is shared by
 * the MAC-retrieval action and, through m_get_netjni, by the test dialog. If it cannot be loaded,
 * both buttons are disabled, unless the configuration start mode hides the test button instead.
 */
package hob.hlc.admin.rdvpn;

import hob.comm.netjni;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.InetAddress;
import java.net.Socket;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_dod
        extends JPanel implements inf_pnl_listener, ActionListener, ItemListener, KeyListener {
    /**
     * Stays null if the bundle cannot be loaded; m_get_res passes it on as it is.
     */
    private ResourceBundle resWSPConf = null;
    private sch_dod ds_data_this_tab;
    /**
     * Owning frame: it parents the dialogs, supplies their title and holds the scheme tree node
     * that m_prove scans.
     */
    private jf_conf_rdvpn dsd_conf_rdvpn;
    private JTextField ds_jt_name;
    public JTextField ds_jt_host, ds_jt_port, ds_jt_delay, ds_jt_mac_address;
    private JButton ds_jb_retrieve, ds_jb_test_settings;
    private netjni dsg_netjni;
    /**
     * While false, keyReleased and itemStateChanged return at once, so events fired during
     * programmatic updates are ignored.
     */
    private boolean listenersEnabled;

    public jp_dod(jf_conf_rdvpn dsd_conf_rdvpn) {
        try {
            resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        } catch (MissingResourceException e) {
            // Could not load properties
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(7), e);
        }
        this.dsd_conf_rdvpn = dsd_conf_rdvpn;
        listenersEnabled = true;
        // The widgets must exist before the button setup and listener registration below, which
        // would otherwise dereference null fields.
        m_make_pnl_dod();
        dsg_netjni = m_load_netjni();
        // In configuration start mode the test button is hidden whatever the netjni state, and
        // retrieve stays enabled; m_retrieve_mac_address reports a missing netjni itself.
        if (jf_conf_rdvpn.bo_started_by_config) {
            ds_jb_test_settings.setVisible(false);
        } else if (dsg_netjni == null) {
            ds_jb_retrieve.setEnabled(false);
            ds_jb_test_settings.setEnabled(false);
        }
        ds_jt_name.addKeyListener(this);
        ds_jt_host.addKeyListener(this);
        ds_jt_port.addKeyListener(this);
        ds_jt_delay.addKeyListener(this);
        ds_jt_mac_address.addKeyListener(this);
        ds_jb_retrieve.addActionListener(this);
        ds_jb_test_settings.addActionListener(this);
    } //-----

    /**
     * Returns a netjni only when CHM.loadNative reports a positive result; every failure path is
     * logged and yields null. Throwable is caught so that Errors as well as exceptions leave the
     * panel usable.
     */
    private netjni m_load_netjni() {
        try {
            if (CHM.loadNative(getClass(), "netjni", 4) > 0) {
                return new netjni(CHM.m_OurHome);
            } else {
                Log.ds_log.m_log(null, 1000,
                        "download of netjni.dll failed. (CHM.loadNative)", new Integer(0), null);
            }
        } catch (Throwable dsl_t) {
            // Could not load hob.comm.netjni
            Log.ds_log.m_log(null, 1000,
                    "Could not create hob.comm.netjni.",new Integer(756), dsl_t);
        }
        return null;
    } //-----

    /**
     * Must be called before m_on_carry or m_prove, because ds_data_this_tab stays null until then
     * and both dereference it.
     */
    public void m_set_data(DefaultMutableTreeNode treeNode) {
        listenersEnabled = false;
        ds_data_this_tab = (sch_dod)treeNode.getUserObject();
        listenersEnabled = true;
    } //-----

    /**
     * With load true, fills the fields from the bound scheme; with load false, writes them back.
     * On write-back, the port and delay text must parse as integers after trimming, or
     * Integer.parseInt throws NumberFormatException.
     */
    public void m_on_carry(boolean load) {
        if (load) {
            listenersEnabled = false;
            ds_jt_name.setText(ds_data_this_tab.name);
            ds_jt_host.setText(ds_data_this_tab.str_ip_addr);
            ds_jt_port.setText(Integer.toString(ds_data_this_tab.in_port));
            ds_jt_delay.setText(Integer.toString(ds_data_this_tab.in_delay));
            ds_jt_mac_address.setText(ds_data_this_tab.str_mac_addr);
            listenersEnabled = true;
        } else {
            ds_data_this_tab.name = ds_jt_name.getText();
            ds_data_this_tab.str_ip_addr = ds_jt_host.getText();
            ds_data_this_tab.in_port = Integer.parseInt(ds_jt_port.getText().trim());
            ds_data_this_tab.in_delay = Integer.parseInt(ds_jt_delay.getText().trim());
            ds_data_this_tab.str_mac_addr = ds_jt_mac_address.getText();
        }
    } //-----

    /**
     * Returns true only if a TCP connection to sIP:in_port opens within the one-second limit of
     * ds_socket_opener and then closes without error; the socket is never used for data.
     */
    public boolean m_check_remote_desktop_connection(String sIP, int in_port) {
        boolean bo_ok = false;
        ds_socket_opener dsd_socket_opener = new ds_socket_opener(sIP, in_port);
        Socket ds_socket = dsd_socket_opener.openSocket();
        if (ds_socket != null) {
            try {
                ds_socket.close();
                bo_ok = true;
            } catch (Exception e) {
                // Could not close Socket
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), e);
            }
        }
        return bo_ok;
    } //-----

    /**
     * Runs the blocking Socket constructor on its own thread so that the caller can stop waiting
     * after a fixed time.
     */
    private class ds_socket_opener implements Runnable {
        public Thread ds_thread_so = null;
        private String str_host_so;
        private int in_port_so;
        private Socket ds_socket_so = null;
        /**
         * Guarded by this object's lock together with ds_socket_so; once true, run closes any
         * socket it opens instead of storing it.
         */
        private boolean bo_given_up = false;

        public ds_socket_opener(String str_host, int in_port) {
            str_host_so = str_host;
            in_port_so = in_port;
        } //-----

        public Socket openSocket() {
            ds_thread_so = new Thread(this);
            ds_thread_so.start();
            try {
                // Waits at most 1000 ms. After that getSocket returns null and the thread keeps
                // running; a socket it opens later is not returned by this call, but closed by run.
                ds_thread_so.join(1000);
            } catch (InterruptedException e) {
                // InterruptedException occurred
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(10), e);
            }
            // Setting bo_given_up and reading the socket under the same lock that run uses means a
            // late socket is either returned here or closed by run, never dropped open.
            synchronized (this) {
                bo_given_up = true;
                return getSocket();
            }
        } //-----

        public void run() {
            try {
                Socket ds_socket = new Socket(str_host_so, in_port_so);
                synchronized (this) {
                    if (bo_given_up)
                        ds_socket.close(); // too late: nobody takes it
                    else
                        ds_socket_so = ds_socket;
                }
            } catch (Exception e) {
                // Could not open Socket
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(2), e);
            }
        } //-----

        public Socket getSocket() {
            return ds_socket_so;
        } //-----
    } //=====

    /**
     * Checks run in order and the first failure throws ProveException: name length 1–30, host,
     * port 1–65535, delay 0–86400 (24*60*60), MAC format, duplicate name, then per-sibling checks.
     * The catch logs it, shows its message if non-empty, focuses its source component and returns
     * false.
     */
    public boolean m_prove() {
        try {
            JProveAid.proveStrFld(ds_jt_name, 1, 30, true);
            JProveAid.proveDnsFld(ds_jt_host, true, false);
            JProveAid.proveIntFld(ds_jt_port, 1, 65535, true);
            JProveAid.proveIntFld(ds_jt_delay, 0, 24*60*60, true);
            if (!m_is_mac_valid(ds_jt_mac_address.getText())) {
                throw new ProveException(m_get_res("!"), null);
            }
            if (helper_rdvpn_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(),
                    dsd_conf_rdvpn.dsg_node_dod))
            {
                throw new ProveException(
                        CHM.msgFormat(m_get_res("\u0100"),
                                  new String[] {m_get_res("\u0013"), ds_jt_name.getText()}),
                        ds_jt_name);
            }
            // Skips its own entry by reference identity. A clash needs the same host, compared
            // case-insensitively, and the same port: "PC1" on 3389 rejects "pc1" on 3389.
            for (int i = 0; i < dsd_conf_rdvpn.dsg_node_dod.getChildCount(); i++) {
                sch_dod  dsd_sch_dod = (sch_dod)((DefaultMutableTreeNode)dsd_conf_rdvpn.dsg_node_dod.
                                getChildAt(i)).getUserObject();
                if (dsd_sch_dod != ds_data_this_tab) {
                    if (ds_jt_host.getText().equalsIgnoreCase(dsd_sch_dod.str_ip_addr) &&
                        Integer.parseInt(ds_jt_port.getText().trim()) == dsd_sch_dod.in_port)
                    {
                        throw new ProveException(
                                CHM.msgFormat(m_get_res("\u0100"),
                                          new String[] {m_get_res("\u0015"), ds_jt_host.getText()+":"+
                                                          ds_jt_port.getText()}),
                                ds_jt_host);
                    } else if (ds_data_this_tab.bo_is_selected && dsd_sch_dod.bo_is_selected) {
                        // You can only activate one scheme as the default for DesktopOnDemand.
                        throw new ProveException(
                                "You can only activate one scheme as the default for DesktopOnDemand.",
                                null);
                    }
                }
            }
        } catch (ProveException pe) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(3), pe);
            String str_error = pe.getMessage();
            if (str_error != null && str_error.length() > 0) {
                // prove failed
                JOptionPane.showMessageDialog(
                        dsd_conf_rdvpn, str_error, dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }
            // getSrc can be null, as for the MAC and default-scheme failures, which pass null as
            // the source.
            helper_rdvpn_gui.m_set_jcomp_focus((JComponent)pe.getSrc());
            return false;
        }
        return true;
    } //-----

    /**
     * Accepts exactly six hex pairs joined by '-' or ':', e.g. "00:1A:2b:3C:4d:5E" (17 chars);
     * each separator is matched on its own, so mixed separators also pass. The length test rejects
     * other lengths before the regex runs.
     */
    private boolean m_is_mac_valid(String str_mac) {
        if (str_mac.length() != 17) {
            return false;
        }
        Pattern dsl_p = Pattern.compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})");
        Matcher dsl_m = dsl_p.matcher(str_mac);
        return dsl_m.matches();
    } //-----

    public void m_set_dirty(boolean newValue) {
    } //-----

    public void keyPressed(KeyEvent keyEvent) {
    } //-----

    public void keyTyped(KeyEvent keyEvent) {
    } //-----

    /**
     * Every key release in the name field forwards the current text to the frame's
     * m_update_sel_node, so the tree node label follows typing.
     */
    public void keyReleased(KeyEvent keyEvent) {
        if (!listenersEnabled) return;
        if (keyEvent.getSource() == ds_jt_name) {
            String newName = ds_jt_name.getText();
            dsd_conf_rdvpn.m_update_sel_node(newName);
        }
        m_set_dirty(true);
    } //-----

    public void itemStateChanged(ItemEvent ie) {
        if (!listenersEnabled) return;
        m_set_dirty(true);
    } //-----

    /**
     * Test exceptions are logged only, with no dialog; the modal test dialog blocks here until it
     * is closed.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == ds_jb_test_settings) {
            try {
                m_test_settings();
            } catch (Exception e1) {
                // Exception occurred
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(4), e1);
            }
            return;
        }
        if (e.getSource() == ds_jb_retrieve) {
            m_retrieve_mac_address();
            return;
        }
    } //-----

    private void m_test_settings() throws Exception {
        jd_test_dod dsd_jd_test_dod = new jd_test_dod(dsd_conf_rdvpn, this);
        dsd_jd_test_dod.setModal(true);
        dsd_jd_test_dod.setVisible(true);
    } //-----

    public netjni m_get_netjni() {
        return dsg_netjni;
    } //-----

    /**
     * Two paths. In configuration start mode, the MAC and host come from a local adapter the user
     * picks. Otherwise the host in the field must answer netjni.Ping with 0 before
     * netjni.getMACAddress is asked for its MAC. Each failure shows a dialog and returns without
     * touching the MAC field.
     */
    private void m_retrieve_mac_address() {
        String str_mac_address;

        if (dsg_netjni == null) {
            JOptionPane.showMessageDialog(dsd_conf_rdvpn,
                    "Cannot retrieve MAC address; (dsg_netjni == null).",
                    dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }

        str_mac_address = null;
        if (jf_conf_rdvpn.bo_started_by_config) {
            try {
                String[] rstr = m_get_local_net_interface();
                str_mac_address = rstr[0];
                ds_jt_host.setText(rstr[1]); // a Hostname or IP address.
            } catch (Exception ds_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(5), ds_e);
                JOptionPane.showMessageDialog(dsd_conf_rdvpn, ds_e.toString(),
                        dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
        } else {
            // The wait cursor covers the blocking ping and is reset on both exits that follow it.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            String str_ip_address = ds_jt_host.getText();
            if (str_ip_address.length() == 0) {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(dsd_conf_rdvpn,
                        "Host IP address must not be empty for this action.",
                        dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            int in_ret = dsg_netjni.Ping(str_ip_address);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // Any non-zero ping result is a failure; only codes above 11000 get an extra line from
            // netjni.m_resolve_retcode.
            if (in_ret != 0) {
                JOptionPane.showMessageDialog(dsd_conf_rdvpn,
                        m_get_res("\u0800")+": "+str_ip_address+(
                          ((in_ret > 11000)?
                           "\n"+netjni.m_resolve_retcode(in_ret): "")),
                                    dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            str_mac_address = dsg_netjni.getMACAddress(str_ip_address);
            if (str_mac_address == null) {
                JOptionPane.showMessageDialog(dsd_conf_rdvpn, m_get_res("\u0801"),
                        dsd_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        ds_jt_mac_address.setText(str_mac_address);
        m_set_dirty(true);
    } //-----

    /**
     * Returns {MAC, host} for one local adapter. getLanAdapters yields triples of title, MAC and
     * IP: with six entries there are two adapters, and picking the second reads indices 3, 4 and
     * 5. The count uses integer division, so trailing entries that do not fill a triple are
     * ignored.
     */
    private String[] m_get_local_net_interface() throws Exception {
        int in_idx_selected;
        String[] rstr_adapters = dsg_netjni.getLanAdapters();
        if (rstr_adapters == null || (rstr_adapters.length/3) == 0) {
            throw new Exception("No adapters found on local machine.");
        }
        int in_count_adapters = (rstr_adapters.length/3);
        in_idx_selected = 0;
        // The chooser appears only for two or more adapters. Cancelling throws, and the caller
        // turns that into an error dialog. With duplicate titles, the first match wins.
        if (in_count_adapters > 1) {
            String[] rstr_adap_title = new String[in_count_adapters];
            int in_counter;
            for (in_counter = 0; in_counter < in_count_adapters; in_counter++) {
                rstr_adap_title[in_counter] = rstr_adapters[in_counter*3];
            }
            String str_sel_title = (String)JOptionPane.showInputDialog(dsd_conf_rdvpn,
                                                m_get_res("\u0802"),
                                                dsd_conf_rdvpn.getTitle(),
                                                JOptionPane.QUESTION_MESSAGE, null,
                                                rstr_adap_title, rstr_adap_title[0]);
            if (str_sel_title == null) { throw new Exception("Cancelled by user."); }
            for (in_counter = 0; in_counter < in_count_adapters; in_counter++) {
                if (rstr_adap_title[in_counter].equals(str_sel_title)) {
                    in_idx_selected = in_counter;
                    break;
                }
            }
        }
        // Retrieve Hostname with InetAddress instance.
        String str_ip_hostname = null;
        String str_ip_address = rstr_adapters[in_idx_selected*3+2];
        try {
            InetAddress dsl_inetaddr = InetAddress.getByName(str_ip_address);
            str_ip_hostname = dsl_inetaddr.getHostName();
        } catch (Exception e) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(6), e);
        }
        String[] rstr_ret = new String[2];
        rstr_ret[0] = rstr_adapters[in_idx_selected*3+1]; // MAC address
        rstr_ret[1] = ((str_ip_hostname != null)?str_ip_hostname:str_ip_address);
        return rstr_ret;
    } //-----

    public String m_get_res(String ref) {
        return CHM.getResourceString(resWSPConf, ref);
    } //-----

    /**
     * Lays out the name on row 0, then a titled "Remote PC" subpanel holding host, MAC plus
     * retrieve button, and port. The delay follows on row 2 and the test button on row 3, with
     * extra top and bottom insets.
     */
    private void m_make_pnl_dod() {
        setLayout(new GridBagLayout());

        add(new JLabel(m_get_res("\u0013")+':'),
                new GridBagConstraintsHOBc(0,0,1,1,0,1.0, GridBagConstraints.WEST,GridBagConstraints.VERTICAL,
                                   new Insets(0,10,0,5),0,0));
        ds_jt_name = new JTextField();
        add(ds_jt_name, new GridBagConstraintsHOBc(1,0,2,1,1.0,0,GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,new Insets(0,5,0,10),0,0));
        JPanel dsl_jp = new JPanel();
        dsl_jp.setLayout(new GridBagLayout());
        dsl_jp.setBorder(new TitledBorder(new LineBorder(Color.gray), "Remote PC", 0, 0,
                                          new Font("Arial", 0, 12), Color.black));
        add(dsl_jp,
                new GridBagConstraintsHOBc(0,1,3,1,1.0,1.0,GridBagConstraints.WEST,
                                     GridBagConstraints.BOTH,new Insets(0,10,0,10),0,0));

        dsl_jp.add(new JLabel(m_get_res("\u0015")+':'),
                new GridBagConstraintsHOBc(0,1,1,1,0,1.0,GridBagConstraints.WEST,
                                           GridBagConstraints.VERTICAL, new Insets(0,10,0,5),0,0));
        ds_jt_host = new JTextField();
        dsl_jp.add(ds_jt_host, new GridBagConstraintsHOBc(1,1,2,1,1.0,0,GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(0,5,0,10),0,0));

        dsl_jp.add(new JLabel(m_get_res("\u0200")+':'),
                new GridBagConstraintsHOBc(0,2,1,1,0,1.0,GridBagConstraints.WEST,
                                           GridBagConstraints.VERTICAL, new Insets(0,10,0,5),0,0));
        ds_jt_mac_address = new JTextField();
        dsl_jp.add(ds_jt_mac_address,
                new GridBagConstraintsHOBc(1,2,1,1,1.0,0,GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(0,5,0,10),0,0));
        ds_jb_retrieve = new JButton(m_get_res("\u0202"));
        dsl_jp.add(ds_jb_retrieve, new GridBagConstraintsHOBc(2,2,1,1,0,0,
                GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0,5,0,10),0,0));

        dsl_jp.add(new JLabel(m_get_res("\u0017")+':'),
                new GridBagConstraintsHOBc(0,3,1,1,0,1.0,GridBagConstraints.WEST,
                                           GridBagConstraints.VERTICAL, new Insets(0,10,0,5),0,0));
        ds_jt_port = new JTextField();
        dsl_jp.add(ds_jt_port, new GridBagConstraintsHOBc(1,3,1,1,1.0,0,GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(0,5,0,10),0,0));
        add(new JLabel(m_get_res("\u0201")+m_get_res("\u0014")+':'),
                new GridBagConstraintsHOBc(0,2,1,1,0,1.0,GridBagConstraints.WEST,
                        GridBagConstraints.VERTICAL, new Insets(0,10,0,5),0,0));
        ds_jt_delay = new JTextField();
        add(ds_jt_delay,
                new GridBagConstraintsHOBc(1,2,1,1,0,0,GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0,5,0,10),0,0));
        ds_jb_test_settings = new JButton(m_get_res("\u0203"));
        add(ds_jb_test_settings, new GridBagConstraintsHOBc(0,3,2,1,1.0,0,
                GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, new Insets(30,10,30,10),0,0));

        JTFHandler.register(ds_jt_name, 64, -1);
        JTFHandler.register(ds_jt_host, 64, 255);
        JTFHandler.register(ds_jt_port, 65, 5);
        JTFHandler.register(ds_jt_delay, 65, 5);
        JTFHandler.register(ds_jt_mac_address, 64, -1);
    } //-----
} //=====
