/*
 * Edits one web file access entry, an sch_wfa held as the user object of a tree node. m_set_data
 * binds the entry, m_on_carry(true) copies its fields into the text fields, the three login-mode
 * radio buttons, the checkbox and a two-column server table, and m_on_carry(false) writes them
 * back and rebuilds the server list from the table rows. m_prove checks field lengths, non-empty
 * server names, and that no other entry under the frame's dsg_node_wfa node is selected together
 * with this one. bo_listeners_enabled is cleared while loading so the handlers don't react to
 * programmatic changes. Most controls are editable only when the entry's bo_own flag is set.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.Wfaserver;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Color;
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
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_webfileaccess extends JPanel implements inf_pnl_listener,ActionListener,ItemListener,KeyListener,TableModelListener
{
/**
 * Stays null if the bundle is missing, because the constructor only prints the exception.
 */
private ResourceBundle		dsg_res_wsp_conf	=null;
/**
 * The entry being edited. m_set_data sets it, and m_on_carry must be called after that because it
 * reads the entry's fields directly.
 */
private sch_wfa				dsg_data_this_tab	;
/**
 * Owning frame. It supplies the parent node for the selection check in m_prove, the node label
 * update in keyReleased, and the parent and title for dialogs.
 */
public  jf_conf_rdvpn		dsg_conf_rdvpn		;
/**
 * Replaced on every load by m_setup_model, so m_on_carry(false) and m_prove need a prior
 * m_on_carry(true). Column 0 holds the server name and column 1 the description.
 */
private DefaultTableModel	dsg_model			;
private JScrollPane			dsg_scroll			;
private JTable				dsg_table			;
private JTextField			dsg_jt_name			;
private JTextField			dsg_jt_domain		;
private JTextField			dsg_jt_domainip	;
private JTextField			dsg_jt_spec_login_name;
private JPasswordField		dsg_jpw_spec_login_pw;
private JButton				dsg_jb_add			;
private JButton				dsg_jb_remove		;
private JRadioButton		dsg_rb_login_prompt	;
private JRadioButton		dsg_rb_login_rdvpn	;
private JRadioButton		dsg_rb_login_specific;
private JCheckBox			dsg_jck_can_add_servers;
/**
 * While false, keyReleased ignores events and m_enable_specific_login_data shows no warning
 * dialog.
 */
private boolean				bo_listeners_enabled;
//---------------------------------------------------------------------------------


//===========================================================
  public jp_webfileaccess(jf_conf_rdvpn dsd_conf_rdvpn)
//===========================================================
{
	try
	{
		dsg_res_wsp_conf=CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
	}
	catch (MissingResourceException e)
	{
		System.err.println("Error ds_tbpnl_props: "+e.getLocalizedMessage());
	}
	dsg_conf_rdvpn	  =dsd_conf_rdvpn;
	bo_listeners_enabled=true;
	// Must run before the listener calls below, because it creates every component they use.
	m_make_gui();

	// Only dsg_jt_name has an effect in keyReleased; typing in the domain fields does nothing
	// here.
	dsg_jt_name.addKeyListener(this);
	dsg_jt_domain.addKeyListener(this);
	dsg_jt_domainip.addKeyListener(this);
	dsg_jb_add.addActionListener(this);
	dsg_jb_remove.addActionListener(this);

	// The item listeners keep the login name and password fields in step with the selected login
	// mode.
	dsg_rb_login_prompt.addKeyListener(this);
	dsg_rb_login_rdvpn.addKeyListener(this);
	dsg_rb_login_specific.addKeyListener(this);
	dsg_rb_login_prompt.addItemListener(this);
	dsg_rb_login_rdvpn.addItemListener(this);
	dsg_rb_login_specific.addItemListener(this);

}
//==========================================================================

//===========================================================
  public void m_set_data(DefaultMutableTreeNode ds_tree_node)
//===========================================================
{
	// Only binds the entry; the widgets are not refreshed until m_on_carry(true).
	bo_listeners_enabled=false;
	dsg_data_this_tab=(sch_wfa)ds_tree_node.getUserObject();
	bo_listeners_enabled=true;
}
//==========================================================================

//===========================================================
public void m_on_carry(boolean bo_load)
//===========================================
{
	if(bo_load)// data loading
	{
		// Selecting dsg_rb_login_specific below fires itemStateChanged, and the cleared flag stops
		// that from showing the warning dialog during a load.
		bo_listeners_enabled=false;

		dsg_jt_name.setText(dsg_data_this_tab.name);
		dsg_jt_domain.setText(dsg_data_this_tab.str_domain);
		dsg_jt_domainip.setText(dsg_data_this_tab.str_domainip);

		// 0 selects prompt, 1 selects rdvpn and 2 selects specific. Any other value leaves the
		// current radio selection as it was.
		if(dsg_data_this_tab.in_login_mode==0)
			dsg_rb_login_prompt.setSelected(true);
		else
		if(dsg_data_this_tab.in_login_mode==1)
			dsg_rb_login_rdvpn.setSelected(true);
		else
		if(dsg_data_this_tab.in_login_mode==2)
			dsg_rb_login_specific.setSelected(true);

		dsg_jt_spec_login_name.setText(dsg_data_this_tab.str_user);
		dsg_jpw_spec_login_pw.setText(dsg_data_this_tab.str_password);
		dsg_jck_can_add_servers.setSelected(dsg_data_this_tab.bo_can_add_servers);

		// Builds a fresh table model from ds_lst_wfa_servers.
		m_setup_model();
		// Enables or disables the editable controls, and also re-derives the login field state
		// from the radio selection just loaded.
		m_enable_comp_if_own(dsg_data_this_tab.bo_own);

		bo_listeners_enabled=true;
	}
	else// data storing
	{
		dsg_data_this_tab.name	 =dsg_jt_name.getText();
		dsg_data_this_tab.str_domain=dsg_jt_domain.getText();
		dsg_data_this_tab.str_domainip=dsg_jt_domainip.getText();

		// The inverse of the mapping used when loading, so a stored mode of 2 round-trips back to
		// dsg_rb_login_specific.
		if(dsg_rb_login_prompt.isSelected())
			dsg_data_this_tab.in_login_mode=0;
		else
		if(dsg_rb_login_rdvpn.isSelected())
			dsg_data_this_tab.in_login_mode=1;
		else
		if(dsg_rb_login_specific.isSelected())
			dsg_data_this_tab.in_login_mode=2;

		dsg_data_this_tab.str_user	 =dsg_jt_spec_login_name.getText();
		// getPassword returns a char array, which is turned into the String the entry stores.
		dsg_data_this_tab.str_password=new String(dsg_jpw_spec_login_pw.getPassword());
		dsg_data_this_tab.bo_can_add_servers=dsg_jck_can_add_servers.isSelected();

		// Commits a cell still being edited, so the value being typed reaches the model before its
		// rows are read.
		m_handle_table_editing();
		// The list is replaced rather than merged, so a row removed in the table is dropped from
		// the entry.
		dsg_data_this_tab.ds_lst_wfa_servers=new ArrayList<Wfaserver>();
		String str_tmp="";
		for(int in_row=0;in_row<dsg_model.getRowCount();in_row++)
		{
			Wfaserver dsl_wfa_server=new Wfaserver();
			for(int in_col=0;in_col<dsg_model.getColumnCount();in_col++)
			{
				// Cells are cast to String. The switch ignores any column index beyond 1.
				str_tmp=(String)dsg_model.getValueAt(in_row,in_col);
				switch(in_col)
				{
					case 0:dsl_wfa_server.m_set_servername(str_tmp);break;
					case 1:dsl_wfa_server.m_set_description(str_tmp);break;
				}
			}
			dsg_data_this_tab.ds_lst_wfa_servers.add(dsl_wfa_server);
		}
	}
}
//==========================================================================
//---------------------------------------------------------------------------------

private void m_handle_table_editing() {
	// stopCellEditing pushes the editor's value into the model and ends edit mode.
	if(dsg_table.isEditing())
    {
		dsg_table.getCellEditor().stopCellEditing();
    }
}
//==================================================
  public boolean m_prove()
//==================================================
{
	m_handle_table_editing();// makes sure the table is not in edit mode
	try
	{
		//-------------------------------------------------
		JProveAid.proveStrFld(dsg_jt_domain  ,1,100,true );				//  Max:100  ,not empty
		JProveAid.proveStrFld(dsg_jt_domainip,0,100,true );				//  Max:100  ,empty allowed

		// The error text reports zero-based rows: an empty server name in the third row reads
		// "row:2 column:0".
		for(int in_row=0;in_row<dsg_model.getRowCount();in_row++)
		{
			String str_test=(String)dsg_model.getValueAt(in_row,0);
			if(str_test.length()==0)
				throw new ProveException(
					"307961: Field must not be empty"+
					" in table; row:"+in_row+" column:"+0
					,null);
		}
		// Walks every sibling entry under the frame's node and fails if this entry and any other
		// both have bo_is_selected set.
		for(int i=0;i<dsg_conf_rdvpn.dsg_node_wfa.getChildCount();i++)
		{
			sch_wfa dsl_sch_wfa=((sch_wfa)((DefaultMutableTreeNode)dsg_conf_rdvpn.dsg_node_wfa.getChildAt(i)).getUserObject());
			// Compares by reference, so this entry is not checked against itself.
			if(dsl_sch_wfa!=dsg_data_this_tab)
			{
				if(dsg_data_this_tab.bo_is_selected && dsl_sch_wfa.bo_is_selected)
				{
					throw new ProveException("307955: "+dsg_conf_rdvpn.m_load("\u0823"),null);
				}
			}
		}

		return true;
	}
	catch (Exception ds_e)
	{
		// Any exception, not only ProveException, makes the check fail. The dialog appears only
		// for a non-empty message, and focus moves only for a ProveException, to its source
		// component.
		ds_e.printStackTrace();
		String str_msg=ds_e.getMessage();
		if(str_msg!=null&& str_msg.length()>0)
				JOptionPane.showMessageDialog(dsg_conf_rdvpn,str_msg,dsg_conf_rdvpn.getTitle(),JOptionPane.ERROR_MESSAGE);
		if(ds_e instanceof ProveException)
				helper_rdvpn_gui.m_set_jcomp_focus((JComponent)((ProveException)ds_e).getSrc());
		return false;
	}
}
//==================================================
public void keyPressed(KeyEvent keyEvent)
//==================================================
{
}
//==================================================
public void keyTyped(KeyEvent keyEvent)
//==================================================
{
}
//==================================================
public void keyReleased(KeyEvent keyEvent)
//==================================================
{
	// Ignores events while loading. Otherwise typing in the name field updates the selected tree
	// node's text in the frame.
	if(!bo_listeners_enabled)
		return;
	if(keyEvent.getSource()==dsg_jt_name)
		dsg_conf_rdvpn.m_update_sel_node(dsg_jt_name.getText());
}
//==========================================================================

//==================================================
public String m_get_res(String ref)
//==================================================
{
	// Looks up a resource key in the bundle loaded by the constructor.
	return CHM.getResourceString(dsg_res_wsp_conf,ref);
}
//---------------------------------------------------------------------------------

private void m_make_gui()
{

	// Rows 0 to 2 hold label and field pairs, row 3 the login panel, row 4 the checkbox, row 5 the
	// table and row 6 the buttons.
	setLayout(new GridBagLayout());

	add(new JLabel(m_get_res("\u0013")+':')			,new GridBagConstraintsHOBc( 0, 0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE	,new Insets(20,10, 0,5),0,0));
	dsg_jt_name=new JTextField();
	// m_enable_comp_if_own never touches this field, so it stays disabled.
	dsg_jt_name.setEnabled(false);
	add(dsg_jt_name														,new GridBagConstraintsHOBc( 1, 0,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL	,new Insets(20,5, 0,10),0,0));

	add(new JLabel(m_get_res("\u001b")+':')					,new GridBagConstraintsHOBc( 0, 1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE	,new Insets(20,10, 0,5),0,0));
	dsg_jt_domain=new JTextField();
	add(dsg_jt_domain													,new GridBagConstraintsHOBc( 1, 1,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL	,new Insets(20,5, 0,10),0,0));
	JTFHandler.register(dsg_jt_domain, 64, -1);
	add(new JLabel(m_get_res("\u001e")+':')					,new GridBagConstraintsHOBc( 0, 2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE	,new Insets(20,10, 0,5),0,0));
	dsg_jt_domainip=new JTextField();
	add(dsg_jt_domainip													,new GridBagConstraintsHOBc( 1, 2,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL	,new Insets(20,5, 0,10),0,0));
	JTFHandler.register(dsg_jt_domainip, 0, -1);
	JPanel dsl_jp_login_modes=new JPanel(new GridBagLayout());
	dsl_jp_login_modes.setBorder(new TitledBorder(new LineBorder(Color.blue,1),"Login"));
	add(dsl_jp_login_modes,new GridBagConstraintsHOBc( 0, 3,2,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0	, 10,0,10 ),0,0) );
	{
		// Prompt starts selected, so the group begins with one choice made.
		dsg_rb_login_prompt =new JRadioButton(m_get_res("\u0541"								));dsg_rb_login_prompt.setFont(new Font("Dialog", Font.PLAIN, 12));dsg_rb_login_prompt .setSelected(true);
		dsg_rb_login_rdvpn  =new JRadioButton(m_get_res("\u0542"								));dsg_rb_login_rdvpn.setFont(new Font("Dialog", Font.PLAIN, 12));
		dsg_rb_login_specific=new JRadioButton(m_get_res("\u0543"							));dsg_rb_login_specific.setFont(new Font("Dialog", Font.PLAIN, 12));

		dsl_jp_login_modes.add(dsg_rb_login_prompt  ,new GridBagConstraintsHOBc( 0, 0,3,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0	, 10,0,10 ),0,0) );
		dsl_jp_login_modes.add(dsg_rb_login_rdvpn   ,new GridBagConstraintsHOBc( 0, 1,3,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(10	, 10,0,10 ),0,0) );
		dsl_jp_login_modes.add(dsg_rb_login_specific,new GridBagConstraintsHOBc( 0, 2,3,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(10	, 10,0,10 ),0,0) );

		dsl_jp_login_modes.add(new JLabel(m_get_res("\u0544")+':'),new GridBagConstraintsHOBc( 0, 3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE ,new Insets(2,50, 5,5),0,0));
		dsg_jt_spec_login_name=new JTextField();
		dsl_jp_login_modes.add(dsg_jt_spec_login_name		,new GridBagConstraintsHOBc( 1, 3,2,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,5, 5,50),0,0));
		dsl_jp_login_modes.add(new JLabel(m_get_res("\u0545")+':')	,new GridBagConstraintsHOBc( 0, 4,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE ,new Insets(2,50,10,5),0,0));
		dsg_jpw_spec_login_pw=new JPasswordField();
		dsl_jp_login_modes.add(dsg_jpw_spec_login_pw,new GridBagConstraintsHOBc( 1, 4,2,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,5,5,50) ,0,0));
		// With prompt selected, this starts the login name and password disabled; passing false
		// means no dialog.
		m_enable_specific_login_data(false);

		// Makes the three login modes mutually exclusive.
		ButtonGroup dsl_btn_group=new ButtonGroup();
		dsl_btn_group.add(dsg_rb_login_prompt  );
		dsl_btn_group.add(dsg_rb_login_rdvpn   );
		dsl_btn_group.add(dsg_rb_login_specific);
	}

	dsg_jck_can_add_servers=new JCheckBox(m_get_res("\u0546"),true);
	add(dsg_jck_can_add_servers			,new GridBagConstraintsHOBc( 0, 4,2,1,1.0,1.0  ,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL   ,new Insets( 0, 10,0,10),0,0) );

	// A vertical weight of 8.0 against 1.0 for the login panel and checkbox gives the table most
	// of the extra height.
	add(m_get_scr()												,new GridBagConstraintsHOBc( 0, 5,2,1,1.0,8.0  ,GridBagConstraints.NORTH,GridBagConstraints.BOTH   ,new Insets( 0, 10,0,10),0,0) );

	JPanel dsl_jp_buttons=new JPanel(new GridBagLayout());
	add(dsl_jp_buttons,new GridBagConstraintsHOBc( 0, 6,2,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0	, 5,10,10 ),0,0) );
	{
		dsg_jb_add   =new JButton(m_get_res("\u001c"));
		dsl_jp_buttons.add(dsg_jb_add	,new GridBagConstraintsHOBc( 0, 0,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5 	,  0,0,5  ),0,0) );

		dsg_jb_remove=new JButton(m_get_res("\u001d"));
		dsl_jp_buttons.add(dsg_jb_remove,new GridBagConstraintsHOBc( 1, 0,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5 	,  5,0,0  ),0,0) );
	}
}
//--------------------

//==================================================
  private JScrollPane m_get_scr()
//==================================================
{
	// Created once and reused on later calls.
	if(dsg_scroll==null)
	{
		dsg_scroll = new JScrollPane();
		dsg_scroll.setViewportView(m_get_table());
	}

	return dsg_scroll;
}
//---------------------------------------------------------------------------------

//==================================================
  private JTable m_get_table()
//==================================================
{
	if(dsg_table==null)
	{
		dsg_table=new JTable();
		dsg_table.setColumnSelectionAllowed(false);
		dsg_table.setRowSelectionAllowed(true);
	}
	return dsg_table;
}
//--------------------

//==================================================
public void itemStateChanged(ItemEvent event)
//==================================================
{
	// Fires on both select and deselect. Only dsg_rb_login_specific passes true, and the dialog
	// also requires it to be selected, so deselecting it shows nothing.
	Object object=event.getSource();
    if (object == dsg_rb_login_prompt)
	{
		m_enable_specific_login_data(false);
    }
	else if (object == dsg_rb_login_rdvpn)
	{
		m_enable_specific_login_data(false);
   }
	else if (object == dsg_rb_login_specific)
	{
		m_enable_specific_login_data(true);
   }
}
//--------------------

//============================================================
private void m_enable_specific_login_data(boolean bo_event_by_login_specific)
//============================================================
{
	// Enabled state follows dsg_rb_login_specific whatever the argument is; the argument only
	// decides whether the warning may appear.
	dsg_jt_spec_login_name.setEnabled(dsg_rb_login_specific.isSelected());
	dsg_jpw_spec_login_pw .setEnabled(dsg_rb_login_specific.isSelected());

	// The warning shows only for a user selection of specific mode, because during a load
	// bo_listeners_enabled is false.
	if(bo_event_by_login_specific && dsg_rb_login_specific.isSelected() && bo_listeners_enabled)
		JOptionPane.showMessageDialog(this,m_get_res(" "),m_get_res("\u001f"),JOptionPane.WARNING_MESSAGE);
}
//---------------------------------------------------------------------------------

//====================================================================
public void tableChanged(TableModelEvent e)// TableModelListener
//====================================================================
{
	int row   =e.getFirstRow();
	int column=e.getColumn();
	if(row>=0&&column>=0)
		return;
}
//---------------------------------------------------------------------------------

//==========================================================================
private void m_enable_comp_if_own(boolean bo_own)
//==========================================================================
{
	// dsg_jt_name is not included here.
	dsg_jt_domain.setEnabled(bo_own);
	dsg_jt_domainip.setEnabled(bo_own);

	dsg_rb_login_prompt .setEnabled(bo_own);
	dsg_rb_login_rdvpn  .setEnabled(bo_own);
	dsg_rb_login_specific.setEnabled(bo_own);
	// Re-derives the login field state from the current selection without showing the dialog.
	m_enable_specific_login_data(false);

	dsg_jck_can_add_servers.setEnabled(bo_own);
	dsg_jb_add   .setEnabled(bo_own);
	dsg_jb_remove.setEnabled(bo_own);

	// A disabled table blocks editing, so rows cannot be changed either by the buttons or in
	// place.
	dsg_table.setEnabled(bo_own);
}
//---------------------------------------------------------------------------------

//===============================================================================
public void actionPerformed(ActionEvent e)
//===============================================================================
{
	if (e.getSource() == dsg_jb_remove)
	{
		// getSelectedRows returns ascending indexes, and removing from the last one down keeps
		// earlier indexes valid. For selected rows 1 and 3, row 3 goes first, then row 1.
		int[] rin_sel = dsg_table.getSelectedRows();
        if (rin_sel.length == 0)
		{
            JOptionPane.showMessageDialog(this,"Please select at least one row for deletion.","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i=rin_sel.length-1; i > -1; i--)
            dsg_model.removeRow(rin_sel[i]);

		return;
    }
	else if (e.getSource() == dsg_jb_add)
	{
		// Adds a row with an empty server name and description; m_prove rejects it until the name
		// is filled in.
		Vector dsl_v_tmp=new Vector();
		dsl_v_tmp.addElement("");//servername
		dsl_v_tmp.addElement("");//description
		dsg_model.addRow(dsl_v_tmp);
		return;
    }
}
//===============================================================
private void m_setup_model()
//===============================================================
{
	// A fresh model on each load keeps rows of a previously shown entry from carrying over; the
	// listener is attached to the new model.
	dsg_model =new DefaultTableModel();

	dsg_table.setModel(dsg_model);
	dsg_model.addTableModelListener(this);
	// The column order must match indexes 0 and 1 used in m_on_carry and m_prove.
	dsg_model.addColumn("Server");	// 0
	dsg_model.addColumn("Alias");	// 1

	Vector  dsl_v_tmp=null;
	Wfaserver 	dsl_wfa_server;
	for(int i=0;i<dsg_data_this_tab.ds_lst_wfa_servers.size();i++)
	{
		dsl_wfa_server=(Wfaserver)dsg_data_this_tab.ds_lst_wfa_servers.get(i);

		dsl_v_tmp=new Vector();
		dsl_v_tmp.addElement(dsl_wfa_server.m_get_servername());// 0
		dsl_v_tmp.addElement(dsl_wfa_server.m_get_description());// 1
		dsg_model.addRow(dsl_v_tmp);
	}
}
//---------------------------------------------------------------

}
