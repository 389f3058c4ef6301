/*
 * Tabbed pane with one jp_sel_av panel per platform. The panels are built in the order Windows,
 * Linux, Mac OS X with indices 0, 1 and 2, the same indices sch_policy uses for its vendor lists.
 */
package hob.hlc.admin.rdvpn;

import javax.swing.JTabbedPane;

public class tbpnl_av extends JTabbedPane {

    public jp_sel_av dsd_pnl_sel_av_win;
    public jp_sel_av dsd_pnl_sel_av_linux;
    public jp_sel_av dsd_pnl_sel_av_mac;

    public tbpnl_av(jf_conf_rdvpn dsd_conf_rdvpn, jp_integri dsd_tbpnl_integri) {
        super();

        this.dsd_pnl_sel_av_win = new jp_sel_av(dsd_tbpnl_integri, 0);
        this.addTab("Windows", this.dsd_pnl_sel_av_win);
        this.dsd_pnl_sel_av_linux = new jp_sel_av(dsd_tbpnl_integri, 1);
        this.addTab("Linux", this.dsd_pnl_sel_av_linux);
        this.dsd_pnl_sel_av_mac = new jp_sel_av(dsd_tbpnl_integri, 2);
        this.addTab("Mac OS X", this.dsd_pnl_sel_av_mac);
    }

    public void m_enable_comp(boolean bo_enable, boolean bo_enable_tab_pane) {
        // The pane itself follows only the second flag, while each of the three panels receives
        // both flags.
        this.setEnabled(bo_enable_tab_pane);
        this.dsd_pnl_sel_av_win.m_enable_comp(bo_enable, bo_enable_tab_pane);
        this.dsd_pnl_sel_av_linux.m_enable_comp(bo_enable, bo_enable_tab_pane);
        this.dsd_pnl_sel_av_mac.m_enable_comp(bo_enable, bo_enable_tab_pane);
    }
}
