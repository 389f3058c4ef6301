package hob.hlc.admin.rdvpn;

import hob.comm.netjni;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.logging.Log;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class jd_test_dod extends JDialog implements Runnable {

  private JButton ds_jb_cancel;
  private JProgressBar ds_progress_bar;
  private javax.swing.JPanel ds_panel;
  private JTextArea ds_jta_log;
  private jp_dod dsd_tbpnl_dod;
  private Thread ds_thread_test = null;
  protected boolean bo_thread_stop = false;

  public jd_test_dod(Frame ds_parent, jp_dod dsd_tbpnl_dod) {
    super(ds_parent);
    this.dsd_tbpnl_dod = dsd_tbpnl_dod;
    
    m_init_components();
    
    setTitle("HOB Desktop-on-Demand - " + dsd_tbpnl_dod.ds_jt_host.getText());
    setLocation(250, 300);

    ds_panel.setBorder(new TitledBorder(dsd_tbpnl_dod.m_get_res("\u0204")));
    ds_jb_cancel.setText(dsd_tbpnl_dod.m_get_res("\u0002"));
    ds_jb_cancel.grabFocus();

    ds_thread_test = new Thread(this);
    ds_thread_test.start();

  }
  
  private void m_init_components() {
    ds_jb_cancel = new JButton();
    ds_panel = new javax.swing.JPanel();
    ds_jta_log = new JTextArea();
    ds_progress_bar = new JProgressBar();

    getContentPane().setLayout(new GridBagLayout());

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        bo_thread_stop = true;
        doClose();
      }
    });

    ds_jb_cancel.setText("Cancel");
    ds_jb_cancel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
    ds_jb_cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        bo_thread_stop = true;
        doClose();
      }
    });

    ds_panel.setLayout(new GridBagLayout());

    ds_panel.setBorder(new TitledBorder("Testfunktion"));
    ds_panel.setPreferredSize(new Dimension(450,280));
    
    JScrollPane scrollPane = new JScrollPane(ds_jta_log, 
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    ds_panel.add(scrollPane, new GridBagConstraintsHOBc(0, 0, 3, 3, 1.0, 10.0,
                 GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                 new Insets(0, 0, 0, 0), 0, 0));
    ds_panel.add(ds_progress_bar, new GridBagConstraintsHOBc(1, 3, 2, 1, 1.0, 0.0,
                 GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                 new Insets(10, 0, 0, 0), 0, 0));


    getContentPane().add(ds_panel, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 1.0,
                 GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                 new Insets(10, 10, 10, 10), 0, 0));
    getContentPane().add(ds_jb_cancel, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 1.0,
                 GridBagConstraints.NORTH, GridBagConstraints.NONE,
                 new Insets(10, 10, 10, 10), 0, 0));
    pack();
  }

  protected void doClose() {
    setVisible(false);
    dispose();
  }

  public void run() {
    ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0803"));

    int iTimer = 0;
    boolean bo_running = false;
    boolean bo_test_ok = true;
    boolean bo_ret = false;
    int in_ret;
    int in_wait;
    try {
      in_wait = Integer.parseInt(dsd_tbpnl_dod.ds_jt_delay.getText().trim());
    } catch (NumberFormatException e) {
      Log.ds_log.m_log(null, 1000, "Exception", new Integer(0), e);
      in_wait = 90;
    }
    int in_port;
    try {
      in_port = Integer.parseInt(dsd_tbpnl_dod.ds_jt_port.getText().trim());
    } catch (NumberFormatException e) {
      Log.ds_log.m_log(null, 1000, "Exception", new Integer(2), e);
      in_port = -1; // no port: the remote desktop check below fails
    }

    String str_ip_number = null;
    if (dsd_tbpnl_dod.ds_jt_host.getText().length() == 0) {
      ds_jta_log.append("Error: No IP Address specified\n");
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080e"));
    
      return;
    }
    
    try {
      str_ip_number = InetAddress.getByName(dsd_tbpnl_dod.ds_jt_host.getText()).getHostAddress();
    } catch(Exception e) {
      Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), e);
    }
    
    if (str_ip_number == null) {
      ds_jta_log.append("Error: No valid IP Address: " + dsd_tbpnl_dod.ds_jt_host.getText() + "\n");
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080e"));
      return;
    }
 
    if (bo_thread_stop)
        return;

    if (dsd_tbpnl_dod.m_get_netjni() == null) {
      ds_jta_log.append("Error: netjni.dll not found\n");
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080e"));
      return;
    }
    
    in_ret = dsd_tbpnl_dod.m_get_netjni().Ping(str_ip_number);
    if (in_ret != 0) {
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0804"));
      ds_jta_log.append(netjni.m_resolve_retcode(in_ret) + "\n");
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0806"));

      bo_ret = m_send_magic_packet(dsd_tbpnl_dod.ds_jt_mac_address.getText());
      if (bo_ret) {
        // Warten
        ds_progress_bar.setMaximum(in_wait);
        while (iTimer < in_wait) {
          if (bo_thread_stop)
            return;
          try {
            Thread.sleep(1000);
          } catch (Exception e) {
          }
          iTimer++;
          ds_progress_bar.setValue(iTimer);
          if (iTimer % 10 == 0) {
            in_ret = dsd_tbpnl_dod.m_get_netjni().Ping(str_ip_number);
            iTimer += 3;
            if (in_ret == 0) {
              ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0807"));
              bo_running = true;
              break;
            }

          }
        }
        ds_progress_bar.setValue(0);
        try {
          Thread.sleep(1000);
        } catch (Exception e) {
        }

        if (!bo_running) {
          ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0808"));
          bo_test_ok = false;
        }
      }
      else
        bo_test_ok = false;
    }
    else
      bo_running = true;

    if (bo_thread_stop)
      return;
      
    if (bo_running) {
      boolean bo_rd_enabled = false;
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0805"));
      ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u0809"));
      
      ds_progress_bar.setMaximum(in_wait);
      for (iTimer = 0; iTimer < in_wait; iTimer++) {
        if (bo_thread_stop)
          return;
        try {
          Thread.sleep(1000);
        }  catch (Exception e) {}
        ds_progress_bar.setValue(iTimer);
        
        if (iTimer % 10 == 0) {
          if (dsd_tbpnl_dod.m_check_remote_desktop_connection(dsd_tbpnl_dod.ds_jt_host.getText(), in_port)) {
            Log.ds_log.m_log(null, 800, "time elapsed: " + iTimer, new Integer(3), null);
            bo_rd_enabled = true;
            break;
          }
        }  
      } //for
      
      if (bo_rd_enabled)
          ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080b"));
      else {
          ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080a"));
          bo_test_ok = false;
      }
        
      ds_progress_bar.setValue(0);
    } //if (bo_running)


    try {
      Thread.sleep(1000);
    } catch (Exception e) {
    }
    
    ds_jta_log.append(dsd_tbpnl_dod.m_get_res(bo_test_ok ? "\u080d" : "\u080e"));
    ds_jta_log.append(dsd_tbpnl_dod.m_get_res("\u080f"));
    ds_jb_cancel.setText(dsd_tbpnl_dod.m_get_res("\u0001"));
  }

  boolean m_send_magic_packet(String sMAC) {
    byte abyMAC[] = new byte[6];
    byte abyWakeOnLan[] = new byte[102];
    if (sMAC.length() != 17) {
      if (sMAC.length() == 0) {
        ds_jta_log.append("- Empty MAC-Address (expected 17 characters; example: 01-23-45-67-89-AB)\n");
      }
      else {
        ds_jta_log.append("- Invalid format of MAC-Address '" + sMAC
            + "' (expected 17 characters; example: 01-23-45-67-89-AB)\n");
      }
      return false;
    }

    for (int i = 0; i < 6; i++) {
      abyMAC[i] = AsciiToBin(sMAC.charAt(i * 3 + 0), sMAC.charAt(i * 3 + 1));
    }


    for (int i = 0; i < 6; i++) {
      abyWakeOnLan[i] = (byte) 0xFF;
    }

    for (int j = 1; j < 17; j++) {
      for (int i = 0; i < 6; i++) {
        abyWakeOnLan[j * 6 + i] = abyMAC[i];
      }
    }

    DatagramSocket socket = null;
    try {
      // Send UDP/IP message within local subnet
      socket = new DatagramSocket(null);
      InetAddress broadcast = InetAddress.getByName(System.getProperty("dod.wol.broadcast", "255.255.255.255"));
      DatagramPacket packet =
          new DatagramPacket(abyWakeOnLan, abyWakeOnLan.length, broadcast, 4446);
      socket.send(packet);
    }
    catch (Exception e) {
      ds_jta_log.append("- Wake on Lan failed: " + e.toString() + "\n");
      return false;
    }
    finally {
      if (socket != null)
        socket.close();
    }

    return true;
  }

  byte AsciiToBin(char asciiHigh, char asciiLow) {
    int byLow;
    int byHigh;

    // Trennzeichen bei MAC MAC-Adresse wie  '-' und ':' sind erlaubt
    // ASCII to BIN

    if (asciiHigh >= 'a')
      asciiHigh -= 0x20;
    if (asciiLow >= 'a')
      asciiLow -= 0x20;

    byLow = (char) ((asciiLow > 0x39) ? (asciiLow - 0x41 + 0x0A) : (asciiLow - 0x30));
    byHigh = (char) ((asciiHigh > 0x39) ? (asciiHigh - 0x41 + 0x0A) : (asciiHigh - 0x30));

    int iResult = (byHigh * 0x10 + byLow);
    return (byte) iResult;
  }

}
