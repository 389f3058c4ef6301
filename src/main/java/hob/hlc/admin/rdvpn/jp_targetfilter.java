/*
 * Shows and edits one target filter entry of the rdVPN configuration tree: a read-only name, an
 * enable checkbox and a filter name field. m_set_data binds the panel to the sch_targetfilter held
 * by a tree node. m_on_carry(true) then copies its fields into the widgets, and m_on_carry(false)
 * writes them back, so m_set_data must be called first. While values are set by code,
 * bo_listeners_enabled is false, so loading does not count as a user edit. m_prove checks the
 * filter name and rejects a second selected target filter among the entries under the dialog's
 * target filter node.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *  jp_targetfilter.java:
 *  Panel: TARGETFILTER. Hier kann ein Targetfilter konfiguriert werden.
 */
public class jp_targetfilter extends JPanel
        implements inf_pnl_listener, ItemListener, KeyListener
        {
    /**
     * Stays null if the bundle cannot be found; the constructor only logs that case and still
     * builds the panel.
     */
    private ResourceBundle resWSPConf = null;
    private sch_targetfilter ds_data_this_tab;

    public jf_conf_rdvpn dsg_conf_rdvpn; // interner Link auf die aktuelle Instanz von jf_conf_rdvpn

    private JLabel ds_jl_name_targfilt; // Label Name Targfilt

    private JTextField ds_jt_name;
    private JTextField ds_jt_name_targfilt;

    private JCheckBox ds_jck_enable_targfilt;

    /**
     * Both listener methods check this flag first, and code that fills the widgets clears it so
     * its own updates are ignored.
     */
    private boolean bo_listeners_enabled; // wenn true: Listener sind aktiv

    /**
     *  Konstruktor übernimmt GUI-Instanz des rdVPN-Config-Dialogs
     */
    public jp_targetfilter(jf_conf_rdvpn dsd_conf_rdvpn)
    {
        try {
            resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        } catch (MissingResourceException e) {
            System.err.println("Error jp_targetfilter: " + e.getLocalizedMessage());
        }

        dsg_conf_rdvpn = dsd_conf_rdvpn;

        bo_listeners_enabled = true;
        // The widgets must exist before the listeners are attached below.
        m_make_pnl_targetfilter();

        ds_jt_name.addKeyListener(this);
        ds_jt_name_targfilt.addKeyListener(this);
        ds_jck_enable_targfilt.addItemListener(this);
    }

    @Override
    public void m_set_data(DefaultMutableTreeNode ds_tree_node)
    {
        bo_listeners_enabled = false;
        // The node's user object must be a sch_targetfilter, or the cast throws
        // ClassCastException; the widgets are not refreshed here, only in m_on_carry(true).
        ds_data_this_tab = (sch_targetfilter)ds_tree_node.getUserObject();
        bo_listeners_enabled = true;
    }

    /**
     *  Transferiere die anzuzeigenden Daten zum Panel bzw. von diesem zurück
     */
    @Override
    public void m_on_carry(boolean bo_load)
    {
        if (bo_load == true) {
            bo_listeners_enabled = false;
            ds_jt_name.setText(ds_data_this_tab.name);
            // Only bit 0 of in_flags drives the checkbox: flags 3 shows it checked, flags 2 shows
            // it unchecked.
            boolean bo_enable_targfilt = ((ds_data_this_tab.in_flags & 1) == 1);
            ds_jck_enable_targfilt.setSelected(bo_enable_targfilt);
            ds_jt_name_targfilt.setText(ds_data_this_tab.str_name_targfilt);

            // Runs after the checkbox is set, because for owned entries it reads the checkbox
            // state.
            m_enable_comp_if_own(ds_data_this_tab.bo_own);

            bo_listeners_enabled = true;
        }
        else {
            ds_data_this_tab.name = ds_jt_name.getText();
            // Writes exactly 1 or 0, so any other bits of in_flags are cleared on save.
            ds_data_this_tab.in_flags = (ds_jck_enable_targfilt.isSelected() == true ? 1 : 0);
            ds_data_this_tab.str_name_targfilt = ds_jt_name_targfilt.getText();
        }
    }

    /**
     *  Prüfe die Eingabedaten dieses Panels
     */
    @Override
    public boolean m_prove()
    {
        try {
            JProveAid.proveStrFld(ds_jt_name_targfilt, 1, 100, true);

            // prüfe, dass nicht 2 Targetfilter im gleichen Routine
            // selektiert sind. Es darf nur 1 Targetfilter pro Routine gesetzt sein!
            int i;
            // Walks every target filter node of the dialog; each child is cast to tglbtn_node, and
            // its user object to sch_targetfilter.
            for (i = 0; i < dsg_conf_rdvpn.dsg_node_tarfilt.getChildCount(); i++) {
                sch_targetfilter dsl_sch_targfilt = (sch_targetfilter)((tglbtn_node)
                             dsg_conf_rdvpn.dsg_node_tarfilt.getChildAt(i)).getUserObject();
                // The identity check skips this entry itself, so one selected entry alone passes;
                // the check fails only when this entry and another entry are both selected.
                if (dsl_sch_targfilt != ds_data_this_tab &&
                    ds_data_this_tab.bo_is_selected == true &&
                    dsl_sch_targfilt.bo_is_selected == true)
                {
                    throw new ProveException("284980: "
                        + dsg_conf_rdvpn.m_load("\u081c"), null);
                }
            }

            return true;
        }
        catch (Exception pe) {
            // Every exception ends here and makes the check return false; the error dialog appears
            // only for a non-empty message.
            pe.printStackTrace();
            String str_msg = pe.getMessage();
            if (str_msg != null && str_msg.length() > 0) {
                JOptionPane.showMessageDialog(dsg_conf_rdvpn, str_msg,
                                              dsg_conf_rdvpn.getTitle(),
                                              JOptionPane.ERROR_MESSAGE);
            }
            // Only a ProveException carries a source component, which then receives the focus.
            if (pe instanceof ProveException)
                helper_rdvpn_gui.m_set_jcomp_focus((JComponent)
                                               ((ProveException)pe).getSrc());
            return false;
        }
    }

    public void m_set_dirty(boolean dirty)
    {
    }

    @Override
    public void keyPressed(KeyEvent keyEvent)
    {
    }

    @Override
    public void keyTyped(KeyEvent keyEvent)
    {
    }

    @Override
    public void keyReleased(KeyEvent keyEvent)
    {
        // Ignores key events caused while the panel is being filled.
        if (bo_listeners_enabled == false) return;

        if (keyEvent.getSource() == ds_jt_name) {
            // Only edits in the name field rename the selected tree node; edits in the filter name
            // field just mark the panel dirty.
            dsg_conf_rdvpn.m_update_sel_node(ds_jt_name.getText());
        }
        m_set_dirty(true);
    }

    @Override
    public void itemStateChanged(ItemEvent ds_ie)
    {
        if (bo_listeners_enabled == false) return;

        Object ds_obj = ds_ie.getSource();
        if (ds_obj == ds_jck_enable_targfilt) {
            // For entries that are not owned, the filter name field stays disabled whatever the
            // checkbox shows.
            if (ds_data_this_tab.bo_own == true) {
                ds_jt_name_targfilt.setEnabled(ds_jck_enable_targfilt.isSelected());
            }
        }

        m_set_dirty(true);
    }

    // ab hier alle lokalen Methoden

    public String m_get_res(String ref)
    {
        return CHM.getResourceString(resWSPConf, ref);
    }

    /**
     *  erzeuge Panel zum Konfigurieren von Targetfilter
     */
    private void m_make_pnl_targetfilter()
    {
        this.setLayout(new GridBagLayout());

        this.add(new JLabel(m_get_res("\u0013") + ':'),
                 new GridBagConstraintsHOBc(0, 0, 1, 1, 0, 0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE,
                  new Insets(40, 10, 0, 5), 0, 0));
        ds_jt_name = new JTextField();
        ds_jt_name.setEnabled(false);
        this.add(ds_jt_name,
                 new GridBagConstraintsHOBc(1, 0, 1, 1, 1, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  new Insets(40, 5, 0, 10), 0, 0));

        ds_jck_enable_targfilt = new JCheckBox(" " + m_get_res("\u0502"));
        // Only this row has a vertical weight, so it takes any extra height of the panel.
        this.add(ds_jck_enable_targfilt,
                 new GridBagConstraintsHOBc(0, 1, 2, 1, 1, 1,
                  GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                  new Insets(20, 5, 10, 10), 0, 0));
        

        ds_jl_name_targfilt = new JLabel(m_get_res("\u0501") + ':');
        this.add(ds_jl_name_targfilt,
                 new GridBagConstraintsHOBc(0, 2, 1, 1, 0, 0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE,
                  new Insets(20, 10, 100, 5), 0, 0));
        ds_jt_name_targfilt = new JTextField();
        this.add(ds_jt_name_targfilt,
                 new GridBagConstraintsHOBc(1, 2, 1, 1, 1, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  new Insets(20, 5, 100, 10), 0, 0));

        // Registers input limits on the filter name field; the arguments are passed as their
        // labels say, 64 for the length and -1 for umlauts.
        JTFHandler.register(ds_jt_name_targfilt, 64 /*Länge*/, -1 /*Umlaute*/);
    }

    /**
     * Entries that are not owned get both controls disabled; owned entries get the checkbox
     * enabled and the filter name field enabled only while the checkbox is ticked.
     */
    private void m_enable_comp_if_own(boolean bo_own)
    {
        ds_jck_enable_targfilt.setEnabled(bo_own);
        ds_jt_name_targfilt.setEnabled(bo_own);
        if (bo_own == true) {
            ds_jt_name_targfilt.setEnabled(ds_jck_enable_targfilt.isSelected());
        }
    }
}
