package hob.hlc.admin.rdvpn;

import hob.hlc.objects.dsd_book_mark;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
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
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_bookmark extends JPanel
		implements inf_pnl_listener, ActionListener,
			   KeyListener, TableModelListener{

	private ResourceBundle dsg_res_wsp_conf = null;
	private sch_bookmark dsg_data_this_tab;
	public jf_conf_rdvpn dsg_conf_rdvpn;

	private DefaultTableModel dsg_model;
	private JScrollPane dsg_scroll;
	private JTable dsg_table;

	private JTextField dsg_jt_name;
	private JButton dsg_jb_add;
	private JButton dsg_jb_remove;

	private boolean bo_listeners_enabled;

	

     public jp_bookmark(jf_conf_rdvpn dsd_conf_rdvpn){
     	
     	try{
     		this.dsg_res_wsp_conf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
     		
     	}catch(MissingResourceException dsl_mre){
     		Log.ds_log.m_log(null, 1000, "Exception", new Integer(284077), dsl_mre);
     		//resource bundles arn't vital for the dialog
     	}
     	
     	dsg_conf_rdvpn = dsd_conf_rdvpn;
     	
     	bo_listeners_enabled = true;
     	
		m_make_gui();
		 
		//listeners
		dsg_jt_name.addKeyListener(this);
		
		dsg_jb_add.addActionListener(this);
		dsg_jb_remove.addActionListener(this);
		
     }
     
//====inf_pnl_listener ==================================   
    
    public void m_set_data(DefaultMutableTreeNode ds_tree_node){
    	bo_listeners_enabled = false;
    	dsg_data_this_tab = (sch_bookmark)ds_tree_node.getUserObject();
    	bo_listeners_enabled = true;
    }

    public void m_on_carry(boolean bo_load){

    	if(bo_load){
    		//true means sch --> view

    		this.bo_listeners_enabled = false;

			dsg_jt_name.setText(dsg_data_this_tab.name);

    		m_setup_model();

			m_enable_comp_if_own(dsg_data_this_tab.bo_own);

    		this.bo_listeners_enabled = true;

    	}else{
    		//false means view --> sch

    		dsg_data_this_tab.name = dsg_jt_name.getText();
    		dsg_data_this_tab.ds_lst_bookmarks = new ArrayList(); //free old list
    		dsd_book_mark dsl_book_mark;
    		String str_tmp = "";

    		for(int in_row = 0; in_row < dsg_model.getRowCount(); in_row++){
    			dsl_book_mark = new dsd_book_mark();

    			for(int in_col=0; in_col<dsg_model.getColumnCount(); in_col++){
    				str_tmp = (String)dsg_model.getValueAt(in_row, in_col);

    				switch (in_col){
						case 0: dsl_book_mark.m_set_description(str_tmp);
							break;
						case 1:  dsl_book_mark.m_set_url(str_tmp);
							break;
						case 2: if(m_get_res("\u0521").equalsIgnoreCase(str_tmp)){
									dsl_book_mark.m_set_flags(0);
								}else if(m_get_res("\u0522").equalsIgnoreCase(str_tmp)){
									dsl_book_mark.m_set_flags(1);
								}
							break;
					}
    			}

				dsg_data_this_tab.ds_lst_bookmarks.add(dsl_book_mark);
    		}
    	}
    }

    private void m_setup_model(){
		dsg_model = new DefaultTableModel();
		dsg_table.setModel(dsg_model);
		dsg_model.addTableModelListener(this);

		dsg_model.addColumn("Description");
		dsg_model.addColumn("URL");
		dsg_model.addColumn("Settings");

		Vector dsl_v_tmp = null;
		dsd_book_mark dsl_book_mark;

		for(int i = 0; i < dsg_data_this_tab.ds_lst_bookmarks.size(); i++){
			dsl_book_mark = (dsd_book_mark)dsg_data_this_tab.ds_lst_bookmarks.get(i);

			dsl_v_tmp = new Vector();
			dsl_v_tmp.addElement(dsl_book_mark.m_get_description());
			dsl_v_tmp.addElement(dsl_book_mark.m_get_url());

			//map the flags to the text shown in the settings column
			int in_flags = dsl_book_mark.m_get_flags();
			String str_flags_to_select = "";
			switch(in_flags){
				case 0: str_flags_to_select = m_get_res("\u0521");
					break;
				case 1: str_flags_to_select = m_get_res("\u0522");
					break;
				default:
					Log.ds_log.m_log(null, 800, "Unknown flags-value: " + in_flags, new Integer(284079), null);
					break;
			}

			dsl_v_tmp.addElement(str_flags_to_select);

			dsg_model.addRow(dsl_v_tmp);
		}

		String[] rstr_settings = {m_get_res("\u0521"),
								  m_get_res("\u0522")};

		TableColumn col = dsg_table.getColumnModel().getColumn(2);
		col.setCellEditor(new combobox_editor(rstr_settings));
    }

    public boolean m_prove(){
    //return true if all informations are valid
		if (dsg_table.isEditing())
			dsg_table.getCellEditor().stopCellEditing();

		try{
			//test if all fields are filled
			String str_test;
			for(int in_row = 0; in_row < dsg_model.getRowCount(); in_row++){
				for(int in_col=0; in_col<dsg_model.getColumnCount(); in_col++){
					str_test = (String)dsg_model.getValueAt(in_row, in_col);

					if(str_test.length() == 0){
						throw new ProveException("284961: " + "Field must not be empty; " +
										"row:" + in_row + " column:" + in_col, null);
					}
				}
			}

			//test if there is another selected bookmark set

			sch_bookmark dsl_sch_bookmark;

			for(int i = 0; i < dsg_conf_rdvpn.dsg_node_bookmarks.getChildCount(); i++){
			    dsl_sch_bookmark = (sch_bookmark)((tglbtn_node)dsg_conf_rdvpn.dsg_node_bookmarks.getChildAt(i)).getUserObject();
			    if(dsl_sch_bookmark != dsg_data_this_tab){
    				if(dsg_data_this_tab.bo_is_selected &&
    					dsl_sch_bookmark.bo_is_selected){

    					throw new ProveException("284960: " +
    								dsg_conf_rdvpn.m_load("\u081e"), null);
					}
				}
			}
			
			return true;

		}catch(Exception pe){
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(284078), pe);
			String str_msg = pe.getMessage();
			if(str_msg != null && str_msg.length() > 0){
				JOptionPane.showMessageDialog(dsg_conf_rdvpn,
					   					   str_msg,
					   					   dsg_conf_rdvpn.getTitle(),
					   					   JOptionPane.ERROR_MESSAGE);
			}
			if(pe instanceof ProveException){
				helper_rdvpn_gui.m_set_jcomp_focus((JComponent)((ProveException)pe).getSrc());
			}
			return false;
		}
    }
    
//=======================

    public void m_set_dirty(boolean dirty){
    }

//=====Listener ==========================================
//====KeyListener========================================
    public void keyPressed(KeyEvent keyEvent) {
	}

    public void keyTyped(KeyEvent keyEvent) {
	}

    public void keyReleased(KeyEvent keyEvent) {
    	if(!bo_listeners_enabled){
    		return;
    	}

		if(keyEvent.getSource() == dsg_jt_name){
			//update the selected node
	    	dsg_conf_rdvpn.m_update_sel_node(dsg_jt_name.getText());
		}

    	m_set_dirty(true);
	}

	public String m_get_res(String ref){
		return CHM.getResourceString(this.dsg_res_wsp_conf, ref);
	}

//===============================================
//GUI

    private void m_make_gui(){

	   this.setLayout(new GridBagLayout());

	   this.add(new JLabel(m_get_res("\u0013") + ':'),
		   new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0d, 0.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.NONE, new Insets(20,10,0,5), 0, 0));

	   this.dsg_jt_name = new JTextField();
	   this.dsg_jt_name.setEnabled(false);
	   this.add(this.dsg_jt_name,
		    new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0d, 0.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.HORIZONTAL, new Insets(20,5,0,10), 0, 0));

   		this.add(m_get_scr(),
			new GridBagConstraintsHOBc(0, 1, 2, 1, 1.0d, 1.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.BOTH, new Insets(40,5,0,10), 0, 0));

		JPanel dsl_jp_buttons = new JPanel(new GridBagLayout());
		this.add(dsl_jp_buttons,
		    new GridBagConstraintsHOBc(0, 2, 2, 1, 1.0d, 0.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.HORIZONTAL, new Insets(5,5,20,10), 0, 0));

		this.dsg_jb_add = new JButton(m_get_res("\u0005"));
		dsl_jp_buttons.add(this.dsg_jb_add,
		    new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0d, 0.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.HORIZONTAL, new Insets(5,0,0,5), 0, 0));

   		this.dsg_jb_remove = new JButton(m_get_res("\u0006"));
		dsl_jp_buttons.add(this.dsg_jb_remove,
		    new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0d, 0.0d,
   		   							  GridBagConstraints.WEST,
   		   							  GridBagConstraints.HORIZONTAL, new Insets(5,5,0,0), 0, 0));
    }

    private JScrollPane m_get_scr() {
	if (this.dsg_scroll == null) {
	    this.dsg_scroll = new JScrollPane();
	    this.dsg_scroll.setViewportView(this.m_get_table());
	}

	return this.dsg_scroll;
    }

    private JTable m_get_table() {
	if (this.dsg_table == null) {

	    //JTable
	    this.dsg_table = new JTable();

	    this.dsg_table.setColumnSelectionAllowed(false);
	    this.dsg_table.setRowSelectionAllowed(true);
	}

	return this.dsg_table;
    }

    //TableModelListener
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();

		if ((row < 0) || (column < 0)){return;}

		m_set_dirty(true);
	}

	private void m_enable_comp_if_own(boolean bo_own){
		this.dsg_jb_remove.setEnabled(bo_own);
		this.dsg_jb_add.setEnabled(bo_own);
		this.dsg_table.setEnabled(bo_own);
	}

	//ActionListener
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == this.dsg_jb_remove){

			int[] rin_sel = this.dsg_table.getSelectedRows();
			if( rin_sel.length == 0 ){
			    JOptionPane.showMessageDialog(this, "Please select at least one row for deletion.", "Error", JOptionPane.ERROR_MESSAGE);
			    return;

			}
			for( int i = rin_sel.length - 1;i > -1; i--){
			    this.dsg_model.removeRow(rin_sel[i]);
			}

			m_set_dirty(true);

 		}else if(e.getSource() == this.dsg_jb_add){
			Vector dsl_v_tmp = new Vector();

			dsl_v_tmp.addElement("");
			dsl_v_tmp.addElement("");
			dsl_v_tmp.addElement(m_get_res("\u0521"));
			dsg_model.addRow(dsl_v_tmp);

			m_set_dirty(true);

		}else{return;}

	}


}//end class
