/*
 * Shows and edits one properties scheme, a sch_props taken from a tree node's user object, inside
 * the jf_conf_rdvpn frame. m_set_data binds the node and must come before m_on_carry, which either
 * fills the initial-page field and six checkboxes from the scheme's in_user_profile bit mask or
 * packs them back into it. Some bits mean "off" when set and others mean "on", so m_set_checkboxes
 * and the store branch of m_on_carry must keep the same mapping. m_prove allows only one selected
 * props scheme in the frame's props node and checks the initial page and the RDVPN/WSG
 * combination. Toggling the integrity or antixss box on an own scheme calls activation methods on
 * the frame.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the tab in which all the properties data can be set up.
 *
 * @see inf_pnl_listener
 */
public class jp_props extends javax.swing.JPanel implements inf_pnl_listener
                                                      , ActionListener
                                                      , ItemListener
                                                      , KeyListener
{
    //-- V A R I A B L E S --------------------------------------------------
    private ResourceBundle  resWSPConf = null; /*Localize all the text*/

    //-- DATA --------------------------------------------------------------
    private sch_props               ds_data_this_tab;

    /**
     * Owning frame: dialog parent and title, source of the props node scanned by m_prove, and
     * target of the activation calls in itemStateChanged.
     */
    private jf_conf_rdvpn           dsg_conf_rdvpn;
    private JLabel                  ds_jl_initial_page;

    private JTextField              ds_jt_name;
    private JTextField              ds_jt_initial_page;

    /**
     * Each checkbox maps to one bit of in_user_profile; see m_set_checkboxes for which bits are
     * inverted.
     */
    private JCheckBox               ds_jck_enable_rdvpn;
    private JCheckBox               ds_jck_enable_wsg;
    private JCheckBox               ds_jck_enable_integri;
    private JCheckBox               ds_jck_enable_admin_dir;
    private JCheckBox               ds_jck_enable_http_cache;
    private JCheckBox               ds_jck_enable_antixss;

    /**
     * While false, keyReleased and itemStateChanged ignore events, so ticking boxes during loading
     * does not trigger the frame's activation methods.
     */
    private boolean                 bo_listeners_enabled;

    //----------------------------------------------------------------------
    // jp_props()
    // The construtor simply builds the tab.
    //----------------------------------------------------------------------
    public jp_props(jf_conf_rdvpn dsd_conf_rdvpn)
    {
        // A missing bundle is only logged and construction continues with a null bundle.
        try {
            // localize this panel texts
            resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        } catch (MissingResourceException e) {
            System.err.println("Error ds_tbpnl_props: " + e.getLocalizedMessage());
        }

        dsg_conf_rdvpn       = dsd_conf_rdvpn;
        bo_listeners_enabled = true;
        // Components are built before any listener is attached, or the calls below would hit null
        // fields.
        m_make_pnl_props();

        // Only the initial-page field gets a key listener; the name field is created disabled and
        // is never enabled here.
        ds_jt_initial_page.addKeyListener(this);

        // Item listeners go on five checkboxes; the http-cache box is not among them.
        ds_jck_enable_rdvpn.addItemListener(this);
        ds_jck_enable_wsg.addItemListener(this);
        ds_jck_enable_integri.addItemListener(this);
        ds_jck_enable_admin_dir.addItemListener(this);
        ds_jck_enable_antixss.addItemListener(this);

    } // constr. jp_props

    //----------------------------------------------------------------------
    // m_set_data()
    // The method will set reference to data for this tab.
    //----------------------------------------------------------------------
    public void m_set_data(DefaultMutableTreeNode ds_tree_node)
    {
        bo_listeners_enabled = false;
        // Only the reference is stored; the screen changes only on m_on_carry(true).
        ds_data_this_tab = (sch_props) ds_tree_node.getUserObject();
        bo_listeners_enabled = true;


    } // end m_set_data()

    //----------------------------------------------------------------------
    // m_on_carry()
    //----------------------------------------------------------------------
    public void m_on_carry(boolean bo_load)
    {

        if (bo_load) // init components from given data
        {
            // Listeners are off while setSelected runs, since setSelected fires item events that
            // would otherwise reach itemStateChanged and the activation calls.
            bo_listeners_enabled = false;

            ds_jt_name          .setText(ds_data_this_tab.name              );
            ds_jt_initial_page  .setText(ds_data_this_tab.str_initial_page  );

            m_set_checkboxes(ds_data_this_tab.in_user_profile);

            // Schemes that are not own are shown read-only.
            m_enable_comp(ds_data_this_tab.bo_own);

            bo_listeners_enabled = true;
        }
        else // get changed data
        {
            // The name is copied back even though the field is disabled, so it keeps the loaded
            // value.
            ds_data_this_tab.name           = ds_jt_name            .getText();

            ds_data_this_tab.str_initial_page = ds_jt_initial_page  .getText();

            // Bits 1, 2 and 64 are set when their box is unchecked, bits 8, 16 and 32 when
            // checked; all boxes ticked gives 8+16+32 = 56, none ticked gives 1+2+64 = 67. The
            // mask is rebuilt from scratch, so any other bit, e.g. 4, is not kept.
            ds_data_this_tab.in_user_profile =
                                               (ds_jck_enable_rdvpn.isSelected()?    0 : 1)+
                                               (ds_jck_enable_wsg.isSelected()?      0 : 2)+
                                               (ds_jck_enable_integri.isSelected()?  8 : 0)+
                                               (ds_jck_enable_admin_dir.isSelected()?16 : 0)+
                                               (ds_jck_enable_http_cache.isSelected()?0 : 64)+
                                               (ds_jck_enable_antixss.isSelected()?   32 : 0);
        }


    } // end m_on_carry()

    //----------------------------------------------------------------------
    // m_enable_comp()
    //----------------------------------------------------------------------
    private void m_enable_comp(boolean bo_enable)
    {
        // The name field is not touched here and stays disabled in every case.
        ds_jt_initial_page  .setEnabled( bo_enable      );

        ds_jck_enable_rdvpn     .setEnabled( bo_enable );
        ds_jck_enable_wsg       .setEnabled( bo_enable );
        ds_jck_enable_integri   .setEnabled( bo_enable );
        ds_jck_enable_admin_dir .setEnabled( bo_enable );
        ds_jck_enable_http_cache.setEnabled( bo_enable );
        ds_jck_enable_antixss   .setEnabled( bo_enable );

    } // end m_enable_comp()

    //----------------------------------------------------------------------
    // m_set_checkboxes()
    //----------------------------------------------------------------------
    private void m_set_checkboxes(int in_user_profile)
    {
        boolean bo_enable;

        // Inverted bit: the box is ticked when bit 1 is clear, e.g. profile 0 ticks it and profile
        // 1 unticks it.
        bo_enable = !((in_user_profile & 1) == 1);
        ds_jck_enable_rdvpn.setSelected( bo_enable );

        bo_enable = !((in_user_profile & 2) == 2);
        ds_jck_enable_wsg.setSelected( bo_enable );

        // Direct bits 8, 16 and 32 tick their box when set, e.g. profile 24 ticks integrity and
        // admin-dir.
        bo_enable = ((in_user_profile & 8) == 8);
        ds_jck_enable_integri.setSelected( bo_enable );

        bo_enable = ((in_user_profile & 16) == 16);
        ds_jck_enable_admin_dir.setSelected( bo_enable );

        // Bit 64 is inverted like bits 1 and 2, matching the store branch of m_on_carry.
        bo_enable = !((in_user_profile & 64) == 64);
        ds_jck_enable_http_cache.setSelected( bo_enable );

        bo_enable = ((in_user_profile & 32) == 32);
        ds_jck_enable_antixss.setSelected( bo_enable );
    } // end m_set_checkboxes

    //----------------------------------------------------------------------
    // m_prove()
    //----------------------------------------------------------------------
    public boolean m_prove()
    {
        // The single-active check runs for every scheme; the remaining checks run only for
        // selected or own ones.
        try
        {
            // Only one props scheme can be active!
            for (int i=0; i<dsg_conf_rdvpn.dsg_node_props.getChildCount(); i++)
            {
                // Each child is taken as a tglbtn_node holding a sch_props; the reference
                // comparison skips this scheme, and a second selected scheme throws only while
                // this one is selected too.
                sch_props dsl_sch_props = (sch_props) ((tglbtn_node)dsg_conf_rdvpn.dsg_node_props.getChildAt(i)).getUserObject();
                if (dsl_sch_props != ds_data_this_tab   &&
                    ds_data_this_tab.bo_is_selected     &&
                    dsl_sch_props.bo_is_selected
                   )
                {
                    // The message is a fixed number followed by text the frame loads by key; the
                    // null source means no field gets focus.
                    throw new ProveException("284880: "
                                             + dsg_conf_rdvpn.m_load("\u081a")
                                             , null);
                }
            }

            // A scheme that is neither selected nor own passes without its own fields being
            // checked.
            if (!ds_data_this_tab.bo_is_selected &&
                !ds_data_this_tab.bo_own)
                return true;

            String str_initial_page = ds_jt_initial_page.getText();
            // An empty page is accepted; a non-empty one must start with "/", e.g. "/start.html"
            // passes and "start.html" fails. A plain Exception is thrown, so the catch block shows
            // the message but moves no focus.
            if (str_initial_page.length() > 0)
                if ( ! str_initial_page.startsWith("/")) throw new Exception(MessageFormat.format(
                                                            m_get_res("\u0814"),
                                                            new String[] { ds_jl_initial_page.getText() }));

            // It makes no sense enabling WSG whilst RDVPN is disabled
            if (!ds_jck_enable_rdvpn.isSelected() &&
                ds_jck_enable_wsg.isSelected()
               )
            {
                JOptionPane.showMessageDialog( dsg_conf_rdvpn,
                                               "It makes no sense to enable "+
                                               "WebServerGate whilst RDVPN is disabled.",
                                               dsg_conf_rdvpn.getTitle(),
                                               JOptionPane.ERROR_MESSAGE);
                return false;
            }

            return true; // ALLES OK
        } // try
        catch (Exception pe) // a prove exception !!
        {
            pe.printStackTrace();

            String str_msg =  pe.getMessage();
            // Exceptions with no message are only printed, with no dialog.
            if (str_msg != null && str_msg.length() > 0)
            {
                JOptionPane.showMessageDialog( dsg_conf_rdvpn,
                                               str_msg,
                                               dsg_conf_rdvpn.getTitle(),
                                               JOptionPane.ERROR_MESSAGE);
            }
            // Only a ProveException carries a component to focus.
            if (pe instanceof ProveException)
            {
                // set focus to the offender, (don't have to check for don't null please)
                helper_rdvpn_gui.m_set_jcomp_focus(
                    (JComponent) ((ProveException)pe).getSrc());
            }
            return false;
        }

    } // end prove()

    //----------------------------------------------------------------------
    // m_set_dirty()
    //----------------------------------------------------------------------
    public void m_set_dirty(boolean dirty)
    {
        // not used
    } // end m_set_dirty()


    //----------------------------------------------------------------------
    // keyPressed()
    //----------------------------------------------------------------------
    public void keyPressed(KeyEvent keyEvent)
    {
    } // end keyPressed()

    //----------------------------------------------------------------------
    // keyTyped()
    //----------------------------------------------------------------------
    public void keyTyped(KeyEvent keyEvent)
    {
    } // end keyTyped()

    //----------------------------------------------------------------------
    // keyReleased()
    //----------------------------------------------------------------------
    public void keyReleased(KeyEvent keyEvent)
    {
        if (!bo_listeners_enabled) return;
        m_set_dirty(true);
    } // end keyReleased()

    //----------------------------------------------------------------------
    // itemStateChanged()
    //----------------------------------------------------------------------
    public void itemStateChanged(ItemEvent ds_ie)
    {
        if (!bo_listeners_enabled) return;

        // The change is marked first; activation is then triggered only by the integrity or
        // antixss box, and only for an own scheme.
        m_set_dirty(true);

        Object ds_obj = ds_ie.getSource();
        if (ds_obj == ds_jck_enable_integri)
        {
            if (ds_data_this_tab.bo_own)
                dsg_conf_rdvpn.m_do_integrity_activation();
        }
        else if (ds_obj == ds_jck_enable_antixss)
        {
            if (ds_data_this_tab.bo_own)
                dsg_conf_rdvpn.m_do_antixss_activation();
        }
    } // end itemStateChanged()

    //----------------------------------------------------------------------
    // actionPerformed()
    //----------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
    } // end actionPerformed()

    //----------------------------------------------------------------------
    // m_get_res()
    // mini-routine to get resource values.
    //----------------------------------------------------------------------
    public String m_get_res(String ref)
    {
        return CHM.getResourceString(resWSPConf, ref);
    } // end get_res


    //----------------------------------------------------------------------
    // m_make_pnl_props()
    //----------------------------------------------------------------------
    private void m_make_pnl_props()
    {

        // Labels and checkboxes have weighty 1.0, so extra height is shared evenly among the eight
        // rows; the last checkbox keeps a 30-pixel bottom inset.
        setLayout(new GridBagLayout());
        // 1st row: name text field
        add(new JLabel(m_get_res("\u0013") + ':'),
            new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 1.0
                , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
                , new Insets(0, 10, 0, 5), 0, 0));
        ds_jt_name = new javax.swing.JTextField();
        // Disabled at creation and never enabled later, so the name cannot be edited on this tab.
        ds_jt_name.setEnabled(false);
        add(ds_jt_name,
        new GridBagConstraintsHOBc(1, 0, 2, 1, 1.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 2nd row: initial page
        ds_jl_initial_page = new JLabel(m_get_res("\u0300") + ':');
        add(ds_jl_initial_page,
            new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0, 1.0
                , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
                , new Insets(0, 10, 0, 5), 0, 0));
        ds_jt_initial_page = new JTextField();
        add(ds_jt_initial_page,
            new GridBagConstraintsHOBc(1, 1, 2, 1, 1.0, 0.0
                , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
                , new Insets(0, 5, 0, 10), 0, 0));

        // 3rd row: checkbox for enable rdvpn
        ds_jck_enable_rdvpn  = new JCheckBox(" " + m_get_res("\u0302"));
        // Checkboxes span all three columns so their labels have the full width.
        add(ds_jck_enable_rdvpn,
        new GridBagConstraintsHOBc(0, 2, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 4th row: checkbox for enable wsg
        ds_jck_enable_wsg  = new JCheckBox(" " + m_get_res("\u0303"));
        add(ds_jck_enable_wsg,
        new GridBagConstraintsHOBc(0, 3, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 5th row: checkbox for enable integri
        ds_jck_enable_integri  = new JCheckBox(" " + m_get_res("\u0304"));
        add(ds_jck_enable_integri,
        new GridBagConstraintsHOBc(0, 4, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 6th row: checkbox for enable admin_dir
        ds_jck_enable_admin_dir  = new JCheckBox(" " + m_get_res("\u0305"));
        add(ds_jck_enable_admin_dir,
        new GridBagConstraintsHOBc(0, 5, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 7th row: checkbox for enable http-cache
        ds_jck_enable_http_cache  = new JCheckBox(" " + m_get_res("\u0307"));
        add(ds_jck_enable_http_cache,
        new GridBagConstraintsHOBc(0, 6, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 0, 10), 0, 0));

        // 8th row: checkbox for enable antixss
        ds_jck_enable_antixss  = new JCheckBox(" " + m_get_res("\u0306"));
        add(ds_jck_enable_antixss,
        new GridBagConstraintsHOBc(0, 7, 3, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.VERTICAL
            , new Insets(0, 5, 30, 10), 0, 0));

    } // end m_make_pnl_props()

} // end BEGIN OF CLASS jp_props
