/*
 * Builds a header panel with a large bold title label above a description label; when no
 * description is given, a resource string is used. The inf_pnl_listener methods do nothing, and
 * m_prove always accepts, so this panel never blocks navigation or stores data.
 */
package hob.hlc.admin.rdvpn;

import hob.tools.CHM;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_front
        extends JPanel implements inf_pnl_listener {
    private ResourceBundle resWSPConf = null;
    public JLabel ds_lbl_title, ds_lbl_description;

    /**
     * Passing null makes the other constructor fall back to the resource description.
     */
    public jp_front(String title) {
        this(title, null);
    } //-----

    public jp_front(String str_title, String str_descr) {
        try {
            resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        } catch (MissingResourceException e) {
            // Could not load properties
            e.printStackTrace();
            System.err.println("ds_pnl_front: "+e.getLocalizedMessage());
        }
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(4,0,0,0),
                BorderFactory.createEtchedBorder()));
        // One constraints object is reused for both labels; only the fields changed between the
        // two add calls differ.
        GridBagConstraints dsl_gbc = new GridBagConstraints();
        // Title:
        ds_lbl_title = new JLabel(str_title);
        ds_lbl_title.setFont(new Font(null,Font.BOLD,25));
        dsl_gbc.weighty = 1;
        dsl_gbc.weightx = 1;
        // RELATIVE puts the title in the next-to-last row; the description's gridheight of 0 is
        // REMAINDER, making it the last row.
        dsl_gbc.gridheight = GridBagConstraints.RELATIVE;
        dsl_gbc.gridwidth = GridBagConstraints.REMAINDER;
        dsl_gbc.fill = GridBagConstraints.HORIZONTAL;
        dsl_gbc.insets = new Insets(5,35,0,5);
        dsl_gbc.anchor = GridBagConstraints.SOUTH;
        add(ds_lbl_title, dsl_gbc);
        // description
        ds_lbl_description = new JLabel();
        ds_lbl_description.setText((str_descr == null)?m_get_res("\u0010"):str_descr);
        // With weighty 10 against 1, the description row takes most of the spare height; the SOUTH
        // and NORTH anchors keep both labels next to the row boundary.
        dsl_gbc.weighty = 10;
        dsl_gbc.gridheight = 0;
        dsl_gbc.insets = new Insets(5,35,0,35);
        dsl_gbc.anchor = GridBagConstraints.NORTH;
        add(ds_lbl_description, dsl_gbc);
    } //-----

    private String m_get_res(String ref) {
        return CHM.getResourceString(resWSPConf, ref);
    } //-----

    public void m_set_data(DefaultMutableTreeNode data) {
    } //-----

    public void m_on_carry(boolean load) {
    } //-----

    public boolean m_prove() {
        return true;
    } //-----
} //=====
