/*
 * Shows and edits one integrity (antivirus) scheme, a sch_policy held as the user object of a tree
 * node, inside the jf_conf_rdvpn frame. m_set_data binds the node and must come before m_on_carry,
 * which reads from or writes to that bound object. Loading fills the name and the two numeric
 * fields, rebuilds the Windows, Linux and Mac product panels of tbpnl_av with the stored vendor
 * lists preselected, and enables editing only for own schemes. Storing parses the numeric fields
 * and takes each platform panel's current selection. m_prove checks the name, its uniqueness and
 * the single-active-scheme rule in the frame's own integrity node, and the numeric ranges.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.Support;
import hob.hlc.objects.Vendor;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the tab in which all the Integrity data can be set up.
 *
 * @see inf_pnl_listener
 */
public class jp_integri extends javax.swing.JPanel
                        implements inf_pnl_listener, ItemListener, KeyListener
{
    /**
     * Set once in the constructor and stays null if the bundle cannot be found; m_get_res hands it
     * to CHM.getResourceString as it is.
     */
    private ResourceBundle         dsg_res_wsp_conf  = null;  /*Localize all the text*/

    //-- DATA --------------------------------------------------------------
    private sch_policy             dsg_data_this_tab;
    /**
     * Owning frame: parent and title source for error dialogs, holder of the own integrity node
     * that m_prove scans, and target of live renames from keyReleased.
     */
    public  jf_conf_rdvpn          dsd_conf_rdvpn;

    private JLabel                 ds_jl_age_def_file;
    private JLabel                 ds_jl_last_scan;

    private JTextField             ds_jt_name;
    private JTextField             ds_jt_age_def_file;
    private JTextField             ds_jt_last_scan;

    /**
     * Built from rstr_modes and only enabled or disabled afterwards; m_on_carry neither sets nor
     * reads its selection.
     */
    private JComboBox              ds_jco_mode;

    /**
     * Holds the three per-platform jp_sel_av panels (dsd_pnl_sel_av_win, _linux, _mac) that
     * m_setup_av fills and m_on_carry reads back.
     */
    private tbpnl_av       dsd_tbpnl_av;
    /**
     * While false, keyReleased and itemStateChanged return at once, so changes made by code during
     * loading are not handled as user edits.
     */
    private boolean                bo_listeners_enabled;

    // modes for the mode combo
    private String[]               rstr_modes         = { "AntiVirus" };

    //----------------------------------------------------------------------
    // jp_integri()
    // The construtor simply builds the tab.
    //----------------------------------------------------------------------
    public jp_integri(jf_conf_rdvpn dsd_conf_rdvpn)
    {
        // A missing bundle is only logged; construction goes on and every later m_get_res call
        // works with a null bundle.
        try {
            // localize this panel texts
            dsg_res_wsp_conf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        } catch (MissingResourceException e) {
            System.err.println("Error ds_tbpnl_props: " + e.getLocalizedMessage());
        }

        this.dsd_conf_rdvpn = dsd_conf_rdvpn;
        bo_listeners_enabled = true;
        // Components must exist before the key listeners below are attached, or those calls would
        // hit null fields.
        m_make_pnl_integri();

        // Add some listeners to 'this' panel's components
        ds_jt_name         .addKeyListener(this);
        ds_jt_age_def_file .addKeyListener(this);
        ds_jt_last_scan    .addKeyListener(this);
    } // constr. jp_integri()

    //----------------------------------------------------------------------
    // m_set_data()
    // The method will set reference to data for this tab.
    //----------------------------------------------------------------------
    public void m_set_data(DefaultMutableTreeNode ds_tree_node)
    {
        bo_listeners_enabled = false;
        // Only the reference is stored; nothing on screen changes until m_on_carry(true) is
        // called.
        dsg_data_this_tab = (sch_policy) ds_tree_node.getUserObject();
        bo_listeners_enabled = true;

    } // end m_set_data()

    //----------------------------------------------------------------------
    // m_on_carry()
    //----------------------------------------------------------------------
    public void m_on_carry(boolean bo_load)
    {

        if (bo_load)
        {
            bo_listeners_enabled = false;

            ds_jt_name          .setText(dsg_data_this_tab.name                );
            // The int values are shown as decimal text, e.g. 30 becomes "30".
            ds_jt_age_def_file  .setText(String.valueOf(dsg_data_this_tab.in_age_def_file) );
            ds_jt_last_scan     .setText(String.valueOf(dsg_data_this_tab.in_last_scan)    );

            // Platform panels are rebuilt and preselected before m_enable_comp_if_own, so the
            // enable state applies to the loaded contents.
            m_setup_av();

            // Schemes that are not own are shown read-only.
            m_enable_comp_if_own(dsg_data_this_tab.bo_own);

            bo_listeners_enabled = true;
        }
        else
        {
            // Store direction: each field and each platform selection overwrites the bound
            // sch_policy.
            dsg_data_this_tab.name          = ds_jt_name        .getText();
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text. m_prove
            // range-checks these fields for an own or selected scheme.
            dsg_data_this_tab.in_age_def_file   = Integer.parseInt(ds_jt_age_def_file.getText());;
            dsg_data_this_tab.in_last_scan      = Integer.parseInt(ds_jt_last_scan   .getText());

            // The stored lists are replaced with whatever each platform panel reports as selected,
            // so a platform with nothing ticked gets that panel's empty result.
            dsg_data_this_tab.ds_lst_av_vendors_win =
                                 dsd_tbpnl_av.dsd_pnl_sel_av_win.m_get_selected_av();
            dsg_data_this_tab.ds_lst_av_vendors_linux =
                                 dsd_tbpnl_av.dsd_pnl_sel_av_linux.m_get_selected_av();
            dsg_data_this_tab.ds_lst_av_vendors_mac =
                                 dsd_tbpnl_av.dsd_pnl_sel_av_mac.m_get_selected_av();
        }


    } // end m_on_carry()


    //----------------------------------------------------------------------
    // m_do_preselect()
    // Prselect the AV elements in the dsd_pnl_sel_av panel
    // according to the given list of vendors
    //----------------------------------------------------------------------
    private void m_do_preselect(List ds_lst_av_vendors,
                                jp_sel_av dsd_pnl_sel_av)
    {
        // For every vendor in the list, every one of its products is preselected in the given
        // panel.
        for (int i = 0; i < ds_lst_av_vendors.size(); i++)
        {
            // get vendor
            Vendor ds_vendor = (Vendor) ds_lst_av_vendors.get(i);
            // get this vendor's products
            ArrayList ds_supports = ds_vendor. m_get_products();
            Support ds_support_tmp = null;

            for (int j = 0; j < ds_supports. size(); j++)
            {
                ds_support_tmp = (Support) ds_supports. get(j);

                // preselect this product for the vendor
                String str_name_and_version = ds_support_tmp.m_get_name() +
                                              "   " + ds_support_tmp.m_get_version();

                dsd_pnl_sel_av.m_preselect(ds_vendor. m_get_name(), str_name_and_version);
            }
        }
    } // end m_do_preselect

    //----------------------------------------------------------------------
    // m_setup_av()
    // Set up the three elements for influencing the AV lists and preselect
    // the products, if there were any list with products per platform
    // included in the data.
    //----------------------------------------------------------------------
    private void m_setup_av()
    {
        // The platform index passed to m_update is 0 for Windows, 1 for Linux and 2 for Mac; each
        // panel is updated even when its stored list is null, and only non-null lists lead to
        // preselection.
        dsd_tbpnl_av.dsd_pnl_sel_av_win  .m_update(this, 0);
        if (dsg_data_this_tab.ds_lst_av_vendors_win != null)
            m_do_preselect( dsg_data_this_tab.ds_lst_av_vendors_win,
                            dsd_tbpnl_av.dsd_pnl_sel_av_win);

        dsd_tbpnl_av.dsd_pnl_sel_av_linux.m_update(this, 1);
        if (dsg_data_this_tab.ds_lst_av_vendors_linux != null)
            m_do_preselect( dsg_data_this_tab. ds_lst_av_vendors_linux,
                            dsd_tbpnl_av.dsd_pnl_sel_av_linux);

        dsd_tbpnl_av.dsd_pnl_sel_av_mac  .m_update(this, 2);
        if (dsg_data_this_tab.ds_lst_av_vendors_mac != null)
            m_do_preselect( dsg_data_this_tab. ds_lst_av_vendors_mac,
                            dsd_tbpnl_av.dsd_pnl_sel_av_mac  );
    }

    //----------------------------------------------------------------------
    // m_prove()
    //----------------------------------------------------------------------
    public boolean m_prove()
    {
        // Every check signals failure by throwing; the catch block turns any exception into a
        // dialog and a false result, and true is returned only when all checks pass.
        try
        {
            // The name is checked first, with the bounds 1 and 30 and the flag true passed to
            // JProveAid.
            JProveAid.proveStrFld(ds_jt_name, 1, 30, true);

            // is the label for the integrity already taken
            if (dsd_conf_rdvpn.ds_node_integri_own != null)
            {
                // A duplicate name raises a ProveException whose source is the name field, so the
                // catch block moves focus there; the message is built from two resource strings
                // and the typed name.
                if (helper_rdvpn_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(),
                                                                    dsd_conf_rdvpn.ds_node_integri_own))
                    throw new ProveException(CHM.msgFormat(m_get_res("\u0100"),
                    new String[] { m_get_res("\u0013") ,
                    ds_jt_name.getText()}), ds_jt_name);

                // only one scheme allowed for integrity
                for (int i=0; i<dsd_conf_rdvpn.ds_node_integri_own.getChildCount(); i++)
                {
                    // Each child is taken as a tglbtn_node holding a sch_policy; any other child
                    // type raises ClassCastException, which the catch block also reports.
                    sch_policy dsd_sch_pol = (sch_policy) ((tglbtn_node)dsd_conf_rdvpn.ds_node_integri_own.getChildAt(i)).getUserObject();
                    // Reference comparison skips this scheme itself; e.g. with three children
                    // where this one and the second are selected, the loop throws at the second.
                    if (dsd_sch_pol != dsg_data_this_tab      &&
                        dsg_data_this_tab.bo_is_selected      &&
                        dsd_sch_pol.bo_is_selected
                       )
                    {
                        throw new ProveException("You can only activate one scheme for Integrity.",null);
                    }
                }
            }

            // The age and last-scan values are range-checked (0 to 999) for an own or selected
            // scheme, since m_on_carry parses them.
            if (dsg_data_this_tab.bo_is_selected || dsg_data_this_tab.bo_own)
            {
                JProveAid.proveIntFld(ds_jt_age_def_file,   0, 999, true);
                JProveAid.proveIntFld(ds_jt_last_scan   ,   0, 999, true);
            }

            return true; // ALLES OK
        } // try
        catch (Exception pe)
        {
            // a prove exception !
            pe.printStackTrace();

            // Exceptions with a null or empty message are only printed, with no dialog.
            String str_msg =  pe.getMessage();
            if (str_msg != null && str_msg.length() > 0)
            {
                JOptionPane.showMessageDialog( dsd_conf_rdvpn,
                                               str_msg,
                                               dsd_conf_rdvpn.getTitle(),
                                               JOptionPane.ERROR_MESSAGE);
            }
            // Only a ProveException carries the component to focus; other exceptions leave focus
            // unchanged.
            if (pe instanceof ProveException)
            {
                // set focus to the offender, (don't have to check for don't null please)
                helper_rdvpn_gui.m_set_jcomp_focus((JComponent) ((ProveException) pe).getSrc());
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

        // Typing in the name field immediately renames the selected tree node through the frame.
        if (keyEvent.getSource() == ds_jt_name)
        {
            dsd_conf_rdvpn.m_update_sel_node(ds_jt_name.getText());
        }
        m_set_dirty(true);
    } // end keyReleased()

    //----------------------------------------------------------------------
    // itemStateChanged()
    //----------------------------------------------------------------------
    public void itemStateChanged(ItemEvent ie)
    {
        if (!bo_listeners_enabled) return;
        m_set_dirty(true);
    } // end itemStateChanged()

    //----------------------------------------------------------------------
    // m_get_res()
    // mini-routine to get resource values.
    //----------------------------------------------------------------------
    public String m_get_res(String ref)
    {
        return CHM.getResourceString(dsg_res_wsp_conf, ref);
    } // end get_res


    //----------------------------------------------------------------------
    // m_make_pnl_integri()
    //----------------------------------------------------------------------
    private void m_make_pnl_integri()
    {
        // Three rows: the name label and field, the mode combo across both columns, and the
        // antivirus area, which alone has weighty 1.0 and so takes any extra height.
        setLayout(new GridBagLayout());
        // 1st row: name text field
        add(new JLabel(m_get_res("\u0013") + ':'),
            new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST        , GridBagConstraints.NONE
                , new Insets(10, 10, 0, 5), 0, 0));
        ds_jt_name = new javax.swing.JTextField();
            add(ds_jt_name,
            new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
                , new Insets(10, 5, 0, 10), 0, 0));

        // 2nd row: mode combo
        ds_jco_mode = new JComboBox(rstr_modes);
        add(ds_jco_mode,
        new GridBagConstraintsHOBc(0, 1, 2, 1, 1.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
            , new Insets(20, 10, 0, 10), 0, 0));

        // 3rd row: antivirus settings expanded panel
        //top of this panel
        JPanel dsl_jp_av = new JPanel(new GridBagLayout());
        add(dsl_jp_av,
        new GridBagConstraintsHOBc(0, 2, 2, 1, 1.0, 1.0
            , GridBagConstraints.WEST        , GridBagConstraints.BOTH
            , new Insets(0, 10, 0, 10), 0, 0));

        // The tab panel gets both the frame and this panel.
        dsd_tbpnl_av = new tbpnl_av(dsd_conf_rdvpn,this);
        // Weighty 10.0 here against 1.0 for the data panel below gives the product tabs about
        // 10/11 of any spare height in the antivirus area.
        dsl_jp_av.add(dsd_tbpnl_av,
        new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 10.0
            , GridBagConstraints.NORTH       , GridBagConstraints.BOTH
            , new Insets(20, 0, 0, 0), 0, 0));

        //bottm of this panel
        JPanel dsl_jp_av_data = new JPanel(new GridBagLayout());
        dsl_jp_av_data.setBorder(new TitledBorder(new LineBorder(Color.blue,1), m_get_res("\u0405")));
        dsl_jp_av.add(dsl_jp_av_data,
        new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.SOUTH       , GridBagConstraints.HORIZONTAL
            , new Insets(0, 0, 0, 0), 0, 0));

        // Wrapping the text in html tags makes the JLabel render it as HTML, so long text can wrap
        // over several lines.
        dsl_jp_av_data.add( new JLabel("<html>"+ m_get_res("\u0409") + "</html>"),
        new GridBagConstraintsHOBc(0, 0, 2, 1, 1.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
            , new Insets(0, 10, 10, 5), 0, 0));

        ds_jl_age_def_file = new JLabel(m_get_res("\u0402") + ':');
        dsl_jp_av_data.add(ds_jl_age_def_file,
        new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.NONE
            , new Insets(0, 10, 5, 5), 0, 0));
        ds_jt_age_def_file = new javax.swing.JTextField();
        dsl_jp_av_data.add(ds_jt_age_def_file,
        new GridBagConstraintsHOBc(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
            , new Insets(0, 5, 5, 10), 0, 0));

        ds_jl_last_scan = new JLabel(m_get_res("\u0406") + ':');
        dsl_jp_av_data.add(ds_jl_last_scan,
        new GridBagConstraintsHOBc(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.NONE
            , new Insets(0, 10, 10, 5), 0, 0));
        ds_jt_last_scan = new javax.swing.JTextField();
        dsl_jp_av_data.add(ds_jt_last_scan,
        new GridBagConstraintsHOBc(1, 2, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST        , GridBagConstraints.HORIZONTAL
            , new Insets(0, 5, 10, 10), 0, 0));

        // The two numeric fields are registered with the same arguments, 65 and 3, and the name
        // field with 64 and -1.
        JTFHandler.register(ds_jt_name, 64, -1);
        JTFHandler.register(ds_jt_age_def_file, 65, 3);
        JTFHandler.register(ds_jt_last_scan   , 65, 3);

    } // end m_make_pnl_integri()


    //----------------------------------------------------------------------
    // m_enable_comp_if_own()
    //----------------------------------------------------------------------
    private void m_enable_comp_if_own(boolean bo_enable)
    {
        // The mode combo, the product panels and both numeric fields are switched together with
        // the name field; tbpnl_av gets true as its second argument.
        ds_jt_name            .setEnabled( bo_enable );
        ds_jco_mode           .setEnabled( bo_enable );

        dsd_tbpnl_av.m_enable_comp(bo_enable,true);

        ds_jt_age_def_file    .setEnabled( bo_enable );
        ds_jt_last_scan       .setEnabled( bo_enable );
    } // end m_enable_comp_if_own()



} // end BEGIN OF CLASS jp_integri
