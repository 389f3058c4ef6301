package hob.hlc.admin.rdvpn;

import hob.hlc.objects.allow_entry;
import hob.hlc.util.Helpersrv;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperAWT;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * panel holds the antixss settings.
 */
public class jp_antixss extends JPanel implements inf_pnl_listener, ActionListener, ItemListener, KeyListener, TableModelListener
{

    private ResourceBundle resWSPConf = null;

    private sch_antixss ds_data_this_tab;

    public jf_conf_rdvpn dsg_conf_rdvpn;

    private DefaultTableModel dsg_model;
    
    private JScrollPane dsg_scroll;
    
    private JTable dsg_table;
    
    private JButton dsg_jb_add;

    private JButton dsg_jb_add_hostname;

    private JButton dsg_jb_remove;

    private JTextField ds_jt_name;

    private JCheckBox ds_jck_disable_local_networks;

    private JCheckBox ds_jck_set_local_dns;
    
    /** true: Listeners are currently enabled */
    private boolean bo_listeners_enabled;


    /**
     * constructor.
     * @param dsd_conf_rdvpn
     */
    public jp_antixss(jf_conf_rdvpn dsd_conf_rdvpn)
    {
        super();

        try
        {
            resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
        }
        catch (MissingResourceException e)
        {
            Log.ds_log.m_log(null, 1000, "Exception", 285178, e);
        }

        dsg_conf_rdvpn = dsd_conf_rdvpn;
        
        bo_listeners_enabled = true;

        m_make_pnl_antixss();
        ds_jt_name.addKeyListener(this);
        ds_jck_disable_local_networks.addItemListener(this);
        ds_jck_set_local_dns.addItemListener(this);
        dsg_jb_add.addActionListener(this);
        dsg_jb_add_hostname.addActionListener(this);
        dsg_jb_remove.addActionListener(this);
    }


    /* (non-Javadoc)
     * @see hob.hlc.admin.rdvpn.inf_pnl_listener#m_set_data(javax.swing.tree.DefaultMutableTreeNode)
     */
    public void m_set_data(DefaultMutableTreeNode ds_tree_node)
    {
        bo_listeners_enabled = false;
        ds_data_this_tab = (sch_antixss) ds_tree_node.getUserObject();
        bo_listeners_enabled = true;        
    }


    /* (non-Javadoc)
     * @see hob.hlc.admin.rdvpn.inf_pnl_listener#m_on_carry(boolean)
     */
    public void m_on_carry(boolean bo_load)
    {
        if (bo_load)
        {
            // transport the data from the data class into the swing matter.
            bo_listeners_enabled = false;
            ds_jt_name.setText(ds_data_this_tab.name);
            ds_jck_disable_local_networks.setSelected(ds_data_this_tab.bo_parameters_disable_local_networks);
            ds_jck_set_local_dns.setSelected(ds_data_this_tab.bo_parameters_set_local_dns);
            
            m_setup_model();
                        
            m_enable_comp_if_own(ds_data_this_tab.bo_own);
            
            bo_listeners_enabled = true;
        }
        else
        {
            // transport the data from the swing matter into the data class.
            ds_data_this_tab.name = ds_jt_name.getText();
            ds_data_this_tab.bo_parameters_disable_local_networks = ds_jck_disable_local_networks.isSelected();
            ds_data_this_tab.bo_parameters_set_local_dns = ds_jck_set_local_dns.isSelected();
            
            ds_data_this_tab.allow = new ArrayList<allow_entry>();
            String str_tmp = "";
            for (int in_row = 0; in_row < this.dsg_model.getRowCount(); in_row++)
            {
                String str_address = "";
                String str_mask = "";
                for (int in_col = 0; in_col < this.dsg_model.getColumnCount(); in_col++)
                {
                    // get the value
                    str_tmp = (String)this.dsg_model.getValueAt(in_row, in_col);
                    switch (in_col)
                    {
                        case 0:
                            str_address = str_tmp;
                            break;
                        case 1:
                            str_mask = str_tmp;
                            break;
                        default:
                            Log.ds_log.m_log(null, 800, "Invalid column number " + in_col, 285100, null);
                            break;
                    }
                }
                allow_entry dsl_allow_entry = new allow_entry();
                dsl_allow_entry.network =  str_address + "/"  + str_mask;
                ds_data_this_tab.allow.add(dsl_allow_entry);
            }
        }
    }


    /* (non-Javadoc)
     * @see hob.hlc.admin.rdvpn.inf_pnl_listener#m_prove()
     */
    public boolean m_prove()
    {
        if (this.dsg_table.isEditing())
            this.dsg_table.getCellEditor().stopCellEditing();
        try
        {
            for (int in_row = 0; in_row < this.dsg_model.getRowCount(); in_row++)
            {
                for (int in_col = 0; in_col < this.dsg_model.getColumnCount(); in_col++)
                {
                    // check length for each row
                    if (((String)this.dsg_model.getValueAt(in_row, in_col)).length() == 0)
                    {
                        throw new ProveException("285001: Field must not be empty; row:"+(in_row+1)+" column:"+(in_col+1), null);
                    }
                }
                String str_ip4 = (String) this.dsg_model.getValueAt(in_row, 0);

                try
                {
                    JProveAid.proveIP4Fld(new JTextField(str_ip4), false);                    
                }
                catch (Exception dsl_e)
                {
                    this.dsg_table.editCellAt(in_row, 0);
                    throw new ProveException("285011: " + dsl_e.getMessage() + "\nrow:"+(in_row+1)+" column:1", null);
                }

                String str_bits = (String) this.dsg_model.getValueAt(in_row, 1);

                try
                {
                    JProveAid.proveIntFld(new JTextField(str_bits), 1, 32); 
                }
                catch (Exception dsl_e)
                {
                    this.dsg_table.editCellAt(in_row, 1);
                    throw new ProveException("285012: " + dsl_e.getMessage() + "\nrow:"+(in_row+1)+" column:2", null);
                }

                int in_ip = HelperAWT.m_ip4_to_int(str_ip4);
                int in_subnet_mask = HelperAWT.m_create_subnet_mask(new Integer(str_bits));

                if ((in_ip & in_subnet_mask) != in_ip)
                {
                    this.dsg_table.editCellAt(in_row, 0);
                    throw new ProveException("285013: The given IP does not match the subnet mask\nrow:"+(in_row+1)+" column:1", null);
                }

            }
            
            //
            // don't allow two selected Anti-XSS rules.
            //
            for (int i=0; i< this.dsg_conf_rdvpn.dsg_node_antixss.getChildCount();i++)
            {    
                sch_antixss dsl_sch_antixss = (sch_antixss) ((tglbtn_node) this.dsg_conf_rdvpn.dsg_node_antixss.getChildAt(i)).getUserObject();
                
                if (dsl_sch_antixss == ds_data_this_tab)
                {
                    continue;
                }
                
                if (ds_data_this_tab.bo_is_selected && dsl_sch_antixss.bo_is_selected)
                {
                    throw new ProveException("285980: " + dsg_conf_rdvpn.m_load("\u0825"),null);
                }
            }
            
            return true;
        }
        catch (Exception pe)
        {
            Log.ds_log.m_log(null, 1000, "Exception", 285078, pe);
            
            String str_msg = pe.getMessage();
            if (str_msg != null && str_msg.length() > 0)
            {
                JOptionPane.showMessageDialog(dsg_conf_rdvpn, str_msg, dsg_conf_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }
            if (pe instanceof ProveException)
            {
                helper_rdvpn_gui.m_set_jcomp_focus((JComponent) ((ProveException) pe).getSrc());
            }
        }

        return false;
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
        if (!bo_listeners_enabled)
        {
            return;
        }

        if (keyEvent.getSource() == ds_jt_name)
        {
            dsg_conf_rdvpn.m_update_sel_node(ds_jt_name.getText());
        }
        m_set_dirty(true);
    }


    @Override
    public void itemStateChanged(ItemEvent ds_ie)
    {
        if (!bo_listeners_enabled)
        {
            return;
        }

        m_set_dirty(true);
    }

    
    /**
     * returns a string by its resource bundle key.
     * @param ref    the key
     * @return       the resource string
     */
    public String m_get_res(String ref)
    {
        return CHM.getResourceString(resWSPConf, ref);
    }

    
    private void m_setup_model()
    {
        this.dsg_model = new DefaultTableModel();
        this.dsg_table.setModel(this.dsg_model);
        
        this.dsg_model.addTableModelListener(this);
        
        this.dsg_model.addColumn("Address");
        this.dsg_model.addColumn("Mask");
                
        Vector dsl_v_tmp = null;        
        for (int i=0; i < this.ds_data_this_tab.allow.size(); i++)
        {
            allow_entry dsl_allow_entry = (allow_entry) this.ds_data_this_tab.allow.get(i);
            String[] strr_tokens = dsl_allow_entry.network.split("[/]");
            if (strr_tokens.length != 2)
            {
                Log.ds_log.m_log(null, 800, "Invalid count of tokens in allow_entry: " + dsl_allow_entry.network, 285101, null);
                continue;
            }
            dsl_v_tmp = new Vector();
            dsl_v_tmp.addElement(strr_tokens[0]);
            dsl_v_tmp.addElement(strr_tokens[1]);
            this.dsg_model.addRow(dsl_v_tmp);
        }        
    }
    
    private JScrollPane m_get_scr()
    {
        if (this.dsg_scroll == null)
        {
            this.dsg_scroll = new JScrollPane();
            this.dsg_scroll.setViewportView(m_get_table());
        }
        return this.dsg_scroll;
    }
    
    private JTable m_get_table()
    {
        if (this.dsg_table == null)
        {
            this.dsg_table = new JTable();
            this.dsg_table.setColumnSelectionAllowed(false);
            this.dsg_table.setRowSelectionAllowed(true);
        }
        return this.dsg_table;
    }


    /* (non-Javadoc)
     * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
     */
    @Override
    public void tableChanged(TableModelEvent e)
    {
        int row = e.getFirstRow();
        int column = e.getColumn();
        if ((row < 0) || (column < 0))
        {
            return;
        }
        m_set_dirty(true);
    }
    
    
    private void m_make_pnl_antixss()
    {
        setLayout(new GridBagLayout());

        this.add(new JLabel(m_get_res("\u0013")+':'), new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 10, 0, 5), 0, 0));
        this.ds_jt_name = new JTextField();
        this.ds_jt_name.setEnabled(false); // The name should not be edited.
        this.add(this.ds_jt_name, new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(40, 5, 0, 10), 0, 0));
        
        this.ds_jck_disable_local_networks = new JCheckBox(" "+m_get_res("\u0504"));
        this.add(this.ds_jck_disable_local_networks, new GridBagConstraintsHOBc(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(40, 5, 10, 10), 0, 0));

        this.ds_jck_set_local_dns = new JCheckBox(" "+m_get_res("\u0505"));
        this.add(this.ds_jck_set_local_dns, new GridBagConstraintsHOBc(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(20, 5, 10, 10), 0, 0));

        this.add(new JLabel(m_get_res("\u0506")), new GridBagConstraintsHOBc(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(40, 5, 0, 10), 0, 0));
                
        this.add(this.m_get_scr(), new GridBagConstraintsHOBc(0, 4, 2, 1, 1.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 5, 0, 10), 0, 0));
        
        JPanel dsl_jp_buttons = new JPanel(new GridBagLayout());
                
        this.add(dsl_jp_buttons, new GridBagConstraintsHOBc(0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 20, 10), 0, 0));

        this.dsg_jb_add = new JButton(m_get_res("\u0005"));
        dsl_jp_buttons.add(this.dsg_jb_add, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 5), 0, 0));
        
        this.dsg_jb_add_hostname = new JButton(m_get_res("#"));
        dsl_jp_buttons.add(this.dsg_jb_add_hostname, new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 5), 0, 0));

        this.dsg_jb_remove = new JButton(m_get_res("\u0006"));
        dsl_jp_buttons.add(this.dsg_jb_remove, new GridBagConstraintsHOBc(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));        
    }
    
    
    /**
     * Enables/disables GUI components according to read-only status.
     * @param bo_own  whether the configurator acts on his behalf.(not read-only)
     */
    private void m_enable_comp_if_own(boolean bo_own)
    {
        this.ds_jck_disable_local_networks.setEnabled(bo_own);
        this.ds_jck_set_local_dns.setEnabled(bo_own);
        this.dsg_jb_remove.setEnabled(bo_own);
        this.dsg_jb_add.setEnabled(bo_own);
        this.dsg_jb_add_hostname.setEnabled(bo_own);
        this.dsg_table.setEnabled(bo_own);
    }


    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == this.dsg_jb_remove)
        {
            int[] rin_sel = this.dsg_table.getSelectedRows();
            if (rin_sel.length == 0)
            {
                JOptionPane.showMessageDialog(this, "Please select at least one row for deletion.", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            for (int i = rin_sel.length -1; i > -1; i--)
            {
                this.dsg_model.removeRow(rin_sel[i]);
            }
            m_set_dirty(true);
            return;    
        }
        
        if (e.getSource() == this.dsg_jb_add)
        {
            Vector dsl_v_tmp = new Vector();
            dsl_v_tmp.addElement("");
            dsl_v_tmp.addElement("");
            this.dsg_model.addRow(dsl_v_tmp);
            m_set_dirty(true);
            return;
        }
        
        if (e.getSource() == this.dsg_jb_add_hostname)
        {
            String str_hostname = JOptionPane.showInputDialog(dsg_conf_rdvpn, m_get_res("$"), dsg_conf_rdvpn.getTitle(), JOptionPane.WARNING_MESSAGE);
            if (str_hostname == null)
            {
                return;
            }
            
            List<String> dsl_lst_ip;
            try
            {
                dsl_lst_ip = Helpersrv.m_dns_lookup(str_hostname);                
            }
            catch (Exception dsl_e)
            {
                String strl_msg = "Hostname could not be resolved to IP addresses: " + dsl_e.getMessage();
                Log.ds_log.m_log(null, 900, strl_msg, "285645", dsl_e);
                JOptionPane.showMessageDialog(this, "285645: " +strl_msg, "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            
            Iterator dsl_iter = dsl_lst_ip.iterator();
            String strl_ips = "Insert the resolved IP addresses?\n";
            while (dsl_iter.hasNext())
            {
                strl_ips += dsl_iter.next()+"\n";
            }
            int in_ret = JOptionPane.showConfirmDialog(dsg_conf_rdvpn, strl_ips, dsg_conf_rdvpn.getTitle(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (in_ret != JOptionPane.OK_OPTION)
            {
                return;
            }
            
            dsl_iter = dsl_lst_ip.iterator();
            while (dsl_iter.hasNext())
            {
                Vector dsl_v_tmp = new Vector();
                dsl_v_tmp.addElement(dsl_iter.next());
                dsl_v_tmp.addElement("");
                this.dsg_model.addRow(dsl_v_tmp);
            }
            m_set_dirty(true);
            return;
        }
        
    }

}
