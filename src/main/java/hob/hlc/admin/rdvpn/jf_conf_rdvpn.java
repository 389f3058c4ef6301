package hob.hlc.admin.rdvpn;

import hob.hlc.HlSet;
import hob.hlc.objects.HOBXStream;
import hob.hlc.objects.Webfile_access;
import hob.hlc.objects.ast;
import hob.hlc.objects.bookmarks;
import hob.hlc.objects.entry_dod;
import hob.hlc.objects.hobl;
import hob.hlc.objects.hobm_integrity;
import hob.hlc.objects.policy;
import hob.hlc.objects.section_dod;
import hob.hlc.objects.start_page;
import hob.hlc.objects.targetfilters;
import hob.hlc.objects.xstream_api35;
import hob.hlc.userdata_ea;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperAWT;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

public class jf_conf_rdvpn extends javax.swing.JFrame implements ActionListener, KeyListener, WindowListener, TreeSelectionListener, TreeWillExpandListener
{
	// ---------------------------------------------------------------------------------
	// global constants
	// ---------------------------------------------------------------------------------
    private static boolean bo_inherit_and_multiple_dod = false;
	public static int I_D_CONN_LANG = 1;
	public static final String[] A_V_CONN_LANG = { "de", "en", "es", "fr", "it", "nl" };

	private final int VERSION_HOBL = 2;
	private final int VERSION_HOBM = 1;

	private int in_count_selected_nodes = 0;
	private String str_dn_default_inherit_integri = "";
	private String str_name_default_inherit_integri = "";
	private String str_integrity_from;
	private String str_integrity_from_name;
	private String str_integrity_from_save;
	private String str_integrity_from_name_save;

	// ------------------------------------------------------------------------------------
	// declaration of global variables
	// ------------------------------------------------------------------------------------
	private tglbtn_node_renderer dsg_chbox_node_renderer;

	private tglbtn_node_sel_listener dsg_chbox_node_sel_listener;

	private java.awt.Frame dsg_f_parent; /*
										 * reference to parent frame, not
										 * synchronized !
										 */

	private FrameSat dsg_frmsat; /* reference to satellite-frame, if any */

	private HlSet dsg_hlset; /* imported parameter, not synchronized ! */

	private String str_own_id; /* personal ID for work as satellite */

	private String str_own_dn = null; /* personal DN */
	
	private boolean bo_dod_existed_at_start = false;

	private boolean bo_perform_validation = true;


	public opswat_table dsg_opswat_win;
	public opswat_table dsg_opswat_linux;
	public opswat_table dsg_opswat_mac;

	public static boolean bo_started_by_config = false;

	private cardlayout_rdvpn dsg_card_layout;

	// GUI-Configuration
	private javax.swing.JTree ds_tree;

	private javax.swing.JPanel ds_pnl_main;
	
	// tabpages
	public jp_props				dsd_tbpnl_props;
	public jp_dod				dsd_tbpnl_dod;
	public jp_integri 			dsd_tbpnl_integri;
	public jp_targetfilter 		dsd_jp_targetfilter;
	public jp_bookmark			dsd_jp_bookmark;
	public jp_webfileaccess		dsd_jp_webfileaccess;
	public jp_antixss			dsd_jp_antixss;

	private javax.swing.JButton ds_jb_add;

	private javax.swing.JButton ds_jb_remove;

	private javax.swing.JButton ds_jb_close;

	private javax.swing.JButton ds_jb_cancel;

	private javax.swing.JButton ds_jb_help;

	public DefaultMutableTreeNode dsg_node_root;
	
	public DefaultMutableTreeNode dsg_node_props;
	public DefaultMutableTreeNode dsg_node_dod;		// <- static node("DoD") and optional inherited and own DoD
	public DefaultMutableTreeNode dsg_node_integri;
	public DefaultMutableTreeNode dsg_node_tarfilt;	// target filter
	public DefaultMutableTreeNode dsg_node_bookmarks; // bookmarks
	public DefaultMutableTreeNode dsg_node_wfa; 		// own access
	
	public DefaultMutableTreeNode dsg_node_antixss; // <- "AntiSplitTunneling"

	public DefaultMutableTreeNode ds_node_dod_own; /* may be null ! */
	
	public DefaultMutableTreeNode ds_node_integri_own; /* may be null ! */		
	
	// -------------------------------------------------------------------------------
	// global variables
	// -------------------------------------------------------------------------------

	protected ImageIcon ds_ico_rdvpn = null;
	
	protected ImageIcon ds_ico_props = null;
	
	protected ImageIcon ds_ico_dod = null;
	
	protected ImageIcon ds_ico_integri = null;			
	protected ImageIcon ds_ico_integri_disabled = null;	
		
	protected ImageIcon ds_ico_targfilt = null;
	protected ImageIcon ds_ico_targfilt_disabled = null;
	
	protected ImageIcon ds_ico_bookmark = null;
	protected ImageIcon ds_ico_bookmark_disabled = null;
	
	protected ImageIcon ds_ico_sso = null;
	protected ImageIcon ds_ico_sso_disabled = null;

	protected ImageIcon ds_ico_antixss = null;
	protected ImageIcon ds_ico_antixss_disabled = null;
	
	private state dsg_state_props;
	private state dsg_state_targfilt;
	private state dsg_state_bookmarks;
	private state dsg_state_wfa;
	private state dsg_state_integrity;
	private state dsg_state_antixss;
	
	private java.util.ResourceBundle ds_res = null;

	private String str_file_path = "";

	private boolean bo_from_mmc = false;
	
	private boolean bo_started_as_satellite = true;

	// -------------------------------------------------------------------------------
	// constructor
	// -------------------------------------------------------------------------------
	public jf_conf_rdvpn(java.awt.Frame dsl_parent, HlSet dsl_hlset, String strl_id, boolean bStartedByConfig, boolean bApplet, boolean bo_started_from_mmc, FrameSat dsl_frmsat, String[] rstr_args) throws Exception
	{
		dsg_f_parent = dsl_parent;
		dsg_hlset = dsl_hlset;
		str_own_id = strl_id;
		jf_conf_rdvpn.bo_started_by_config = bStartedByConfig;
		bo_from_mmc = bo_started_from_mmc; /*
											 * activated from AD-MMC ? main
											 * reason: do not hide parent in case
											 * of _from_mmc_
											 */

		dsg_frmsat = dsl_frmsat;

		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		
		if (rstr_args != null)
		{
			CHM.setSysParam(rstr_args, null);
			
			bo_started_as_satellite = false;
		}

		
		dsg_opswat_win = m_load_opswat_file("opswat_win.xml");
		dsg_opswat_linux = m_load_opswat_file("opswat_linux.xml");
		dsg_opswat_mac = m_load_opswat_file("opswat_mac.xml");
		
		m_load_images();
		
		// load config either from file or from the user data
		
		// ----------------------------------------------------------------------------
		m_do_init();
		// ----------------------------------------------------------------------------
		String str_xml_file = null;
		
		if (bo_started_as_satellite == false)
		{
			if (rstr_args != null)
			{
				if (rstr_args.length > 0)
				{
					for (int i = 0; i < rstr_args.length; i++)
					{
						if (rstr_args[i].startsWith("-f"))
						{
							// check for filename
							if (rstr_args[i].length() >= 3)
								this.str_file_path = rstr_args[i].substring(2);
						}
					}
				}
			}
			
			if (str_file_path != null)
			{
				str_xml_file = m_load_file(str_file_path);
				Log.ds_log.m_log(null, 800, str_xml_file, new Integer(474100), null);
				m_process_dod(str_xml_file);
			}

		} else
		{
			userdata_ea dsl_userdata_tmp = null;
			
			ArrayList[] dsr_list_userdata = m_get_userdata_from_ea();	// <- must not return null !

			this.str_own_dn = ((userdata_ea) dsr_list_userdata[0].get(0)).m_get_dn();
			
			if (bo_inherit_and_multiple_dod == true)
			{
				// ---------------------------------------------------------------------------
				// inherited items are allowed to have a DoD too !
				// ---------------------------------------------------------------------------
				ArrayList<userdata_ea> lst_userdata; // instance, holds user(dod)-data
															
				// convert all data and store in the list
				lst_userdata = dsr_list_userdata[0]; // <- DoD's

				for (int i=0; i < lst_userdata.size(); i++)
				{
					dsl_userdata_tmp = lst_userdata.get(i); // user data

					byte[] rby_tmp = dsl_userdata_tmp.m_get_data();
					
					if (rby_tmp != null)
					{
						if (rby_tmp.length != 0)
						{
							String str_xml_file_hobj = new String(rby_tmp, 0, rby_tmp.length, "UTF8");
							byte[] byr_converted = m_convert_to_new_hobj(str_xml_file_hobj);

							if (byr_converted == null)
								throw new Exception("byr_converted == null");

							// now create a new instance
							userdata_ea dsl_converted = new userdata_ea(dsl_userdata_tmp.m_get_id(), dsl_userdata_tmp.m_get_dn(), byr_converted);

							// replace the entry in the list
							lst_userdata.set(i, dsl_converted);
						}
					}
				}
				
				m_read_in_dod(dsr_list_userdata[0]); // pass a list holding userdata_ea
			} 
			else
			{
				// --------------------------------------------------------------
				// old method: no DoD's allowed when used in a subchildnode
				// --------------------------------------------------------------
				ArrayList lst_userdata = dsr_list_userdata[0]; // <- DoD's

				for(int i=0; i < lst_userdata.size(); i++)
				{
					dsl_userdata_tmp = (userdata_ea) lst_userdata.get(i);

					byte[] rby_tmp = dsl_userdata_tmp.m_get_data();
					
					if (rby_tmp != null)
					{
						if (rby_tmp.length != 0)
						{
							String str_xml_file_dod = new String(rby_tmp, 0, rby_tmp.length, "UTF8");
							m_process_dod(str_xml_file_dod);
						}
					}
				}
			}
			

			dsg_state_props = m_read_in_properties(dsr_list_userdata[1]);

			dsg_state_targfilt = m_read_in_targetfilters(dsr_list_userdata[1]);

			dsg_state_bookmarks = m_read_in_bookmarks(dsr_list_userdata[1]);
			
			dsg_state_wfa = m_read_in_wfa(dsr_list_userdata[1]);
			
			dsg_state_antixss = m_read_in_antixss(dsr_list_userdata[1]);
			
			dsg_state_integrity = m_read_in_integrity(dsr_list_userdata[2]);
		}
		
		m_setup_rootpage();
		
		m_on_show();

		m_do_integrity_activation();
		
		m_do_antixss_activation();
	}

	private state m_read_in_dod(ArrayList dsl_list_userdata_ea) throws Exception
	{
		// ----------------------------------------------------------------------------------------------------
		// Target: Read in and process DoD's, create instances and add to tree
		// ----------------------------------------------------------------------------------------------------
		xstream_api35.m_get_xstream_object(dsl_list_userdata_ea, section_dod.class, null, false);
		
		
		section_dod dsl_hobj = null; // instance
		userdata_ea dsl_userdata_ea = null;
		
		state dsl_state_hobl = new state(); // instance, state, this is a DoD !
		
		int in_get_method_dod_own = 1;
		
		// everything has to be processed, irrespective of whether the DoD has selected items or not
		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);

			dsl_hobj = (section_dod) dsl_userdata_ea.get_ds_object(); // may be null !
			
			if (dsl_hobj != null)
			{
				boolean bo_deselect_own = false;
				
				int in_get_method_dod = dsl_hobj.m_get_method(); // 0=DIRECT, 1=DEFAULT, 2=DIRECT_FROM
				
				if (bo_curr_is_own)
				{
					in_get_method_dod_own = in_get_method_dod; // set only here !!
					
					if (in_get_method_dod_own != 0) // is not own ?
					{
						bo_deselect_own = true; // don't select own no matter if selected in config
						
						if (in_get_method_dod_own == 2)
						{
							dsl_hobj.m_get_direct_from().toLowerCase(Locale.ENGLISH);
						}
					}
				} else
				{
					if (in_get_method_dod != 0)
					{
						JOptionPane.showMessageDialog(this, "284752: The inheriting item '" + dsl_userdata_ea.m_get_dn() + "' does not use an own configuration (DoD).\nIt will be ignored.", getTitle(), JOptionPane.ERROR_MESSAGE);
						continue; // ignores this DoD !
					}
				}

				// --------------------------------------------------------------------------------
				// iterate DoD entries and create child-nodes
				// --------------------------------------------------------------------------------
				java.util.List dsl_list_dods = dsl_hobj.getContent();
				
				for (int a=0; a < dsl_list_dods.size(); a++)
				{
					entry_dod dsl_dod_tmp = (entry_dod) dsl_list_dods.get(a);
					
					sch_dod dsl_sch_dod_tmp = new sch_dod(dsl_dod_tmp);
				
					if (bo_curr_is_own)
					{
						dsl_state_hobl.m_set_own_existed_at_start(true);
						
						if (bo_deselect_own)
							dsl_sch_dod_tmp.bo_is_selected = false;
					}
					
					m_add_dod_scheme_v2(dsl_sch_dod_tmp, dsl_userdata_ea.m_get_dn(), bo_curr_is_own);
				}
				
			}
		}
		
		return dsl_state_hobl;
	}
	
	private javax.swing.tree.DefaultMutableTreeNode m_add_dod_scheme_v2(sch_dod ds_data, String str_dn_of_parent, boolean bo_can_be_deleted)
	{
		// will find node by name if already exists
		// will create new node if it does not exist
		
		DefaultMutableTreeNode dsl_node_parent = helper_rdvpn_gui.m_find_node_by_name(dsg_node_dod, str_dn_of_parent);
		
		if (dsl_node_parent == null)
		{
			dsl_node_parent = new DefaultMutableTreeNode(new scheme(26, str_dn_of_parent, false, str_dn_of_parent.equalsIgnoreCase(str_own_dn)));
			((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(dsl_node_parent, this.dsg_node_dod, ((ds_data == null) ? 0 : this.dsg_node_dod.getChildCount()));
		}

		if (ds_node_dod_own == null)
		{
			if (str_dn_of_parent.equalsIgnoreCase(str_own_dn))
				ds_node_dod_own = dsl_node_parent;
		}
		
		boolean bo_new = false;

		if (ds_data == null)
		{
			bo_new = true;

			ds_data = new sch_dod();

			ds_data.onDefault();

			ds_data.name = m_format_name("DoD", ds_node_dod_own); /* avoid "DoD" duplicates */
		}

		ds_data.bo_can_be_deleted = bo_can_be_deleted;

		tglbtn_node ds_new_dod = new tglbtn_node(ds_data, false /* node is not permanent */
		); /* create a TRE_ENTRY node */

		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_dod, dsl_node_parent, dsl_node_parent.getChildCount());

		if (bo_new)
			tglbtn_node_sel_listener.m_uncheck_other_nodes(dsg_node_dod, ds_new_dod, this.ds_tree);

		return ds_new_dod;
	}
	
	private state m_read_in_properties(ArrayList dsl_list_userdata_ea) throws Exception
	{
		int in_idx_selected = xstream_api35.m_get_xstream_object(dsl_list_userdata_ea, hobl.class, null, false);
		
		hobl dsl_hobl = null; // instance
		userdata_ea dsl_userdata_ea = null;
		
		state dsl_state_props = new state();
		
		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);
			dsl_hobl = (hobl) dsl_userdata_ea.get_ds_object();

			if (dsl_hobl != null)
			{
				// common to all, only for setting back later
				dsl_hobl.m_set_dn(dsl_userdata_ea.m_get_dn());
				dsl_hobl.m_set_id(dsl_userdata_ea.m_get_id());

				boolean bo_start_page_was_missing = false;

				if (dsl_hobl.m_get_start_page() == null)
				{
					dsl_hobl.m_set_start_page(new start_page());
					bo_start_page_was_missing = true;
				}

				// ------------------------------------------------------------------------------------------------
				// copy start-page URL to <initial_page>, common to all !
				// ------------------------------------------------------------------------------------------------
				dsl_hobl.m_set_initial_page(dsl_hobl.start_page.m_get_site_after_auth());

				boolean bo_add = true;

				if (bo_curr_is_own == true)
				{
					if (bo_start_page_was_missing == true)
					{
						bo_add = false; /* do not add own properties, something is missing */

						Log.ds_log.m_log(null, 800, "incomplete own properties will not be added!", new Integer(474102), null);
					} else
					{
						dsl_state_props.m_set_own_exist(true);
						dsl_state_props.m_set_own_existed_at_start(true);
					}
				} else
				{
					if (i == 1)
						dsl_state_props.m_set_dn_default_inherit(dsl_userdata_ea.m_get_dn()); // get DN of first inheriting item
				}

				if (in_idx_selected == i)
				{
					dsl_hobl.m_set_is_selected(true);
					dsl_state_props.m_set_got_selected(true);
				}

				if (bo_add)
				{
					sch_props dsl_sch_props_tmp = new sch_props(dsl_hobl);
					dsl_sch_props_tmp.name = dsl_userdata_ea.m_get_dn();
					dsl_sch_props_tmp.bo_own = bo_curr_is_own;

					m_add_props_scheme(dsl_sch_props_tmp, bo_curr_is_own);
				}
			}
		}

		if (dsl_list_userdata_ea.size() > 1)
			m_show_warning(in_idx_selected, "properties");

		return dsl_state_props;
	}
	
	private state m_read_in_antixss(ArrayList dsl_list_userdata_ea) throws Exception
	{
		
		int in_idx_selected = xstream_api35.m_get_xstream_object
				(
					dsl_list_userdata_ea,
					hobl.class,
					ast.class.getSimpleName(),
					false
				);	
		
		ast dsl_ast = null; 			// instance
		hobl dsl_hobl = null; 			// instance
		userdata_ea dsl_userdata_ea = null;		// instance
		
		// do we have own existed ?
		state dsl_state_ast = new state(); 

		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);
			dsl_hobl = (hobl) dsl_userdata_ea.get_ds_object();
			
			if (dsl_hobl != null)
			{
				dsl_ast = dsl_hobl.m_get_ast();
				
				if (dsl_ast != null)
				{
					boolean bo_add = true;
					
					if (bo_curr_is_own == true && dsl_ast.m_get_method() != 0 && dsl_ast.allow == null)
						bo_add = false; /* only the marker of the inheritance, written on save */
					else if (bo_curr_is_own == true)
					{
						dsl_state_ast.m_set_own_exist(true);
						dsl_state_ast.m_set_own_existed_at_start(true); 
					}			
					else
					{
						if (i==1)
							dsl_state_ast.m_set_dn_default_inherit(dsl_userdata_ea.m_get_dn()); // get DN of first inheriting item	
					}
					
					if (in_idx_selected==i)
					{
						dsl_ast.m_set_is_selected(true);
						dsl_state_ast.m_set_got_selected(true);
					}
					
					if (bo_add)
					{
						sch_antixss dsl_sch_antixss = new sch_antixss(dsl_ast);					
						dsl_sch_antixss.name = dsl_userdata_ea.m_get_dn();						
						dsl_sch_antixss.bo_own = bo_curr_is_own;
							
						m_add_antixss_scheme(dsl_sch_antixss, bo_curr_is_own);
					}			
				}	
			}
		}

		if (dsl_list_userdata_ea.size() > 1)	
			m_show_warning(in_idx_selected, "AntiSplitTunneling");

		return dsl_state_ast;
		
	}
	
	private state m_read_in_targetfilters(ArrayList dsl_list_userdata_ea) throws Exception
	{
		int in_idx_selected = xstream_api35.m_get_xstream_object
				(
					dsl_list_userdata_ea,
					hobl.class,
					targetfilters.class.getSimpleName(),
					false
				);
		
		targetfilters dsl_targetfilters = null; 			// instance
		hobl dsl_hobl = null; 			// instance
		userdata_ea dsl_userdata_ea = null;		// instance
		
		// do we have own existed ?
		state dsl_state_targfilt = new state(); 

		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);
			dsl_hobl = (hobl) dsl_userdata_ea.get_ds_object();
			
			if (dsl_hobl != null)
			{
				dsl_targetfilters = dsl_hobl.m_get_targetfilters();	// may be null !
				
				if (dsl_targetfilters != null)
				{
					boolean bo_add = true;
					
					if (bo_curr_is_own == true)			
					{
						if (dsl_targetfilters.m_get_filters().size() <= 0)
						{
							bo_add = false; /* do not add own targetfilter, is incomplete */

							Log.ds_log.m_log(null, 800, "incomplete own targetfilter will not be added!", new Integer(474103), null);
						} 
						else
						{
							dsl_state_targfilt.m_set_own_exist(true);
							dsl_state_targfilt.m_set_own_existed_at_start(true);
						}
					}			
					else
					{
						if (i==1)
							dsl_state_targfilt.m_set_dn_default_inherit(dsl_userdata_ea.m_get_dn()); // get DN of first inheriting item	
					}
					
					if (in_idx_selected==i)
					{
						dsl_targetfilters.m_set_is_selected(true);
						dsl_state_targfilt.m_set_got_selected(true);
					}
					
					if (bo_add)
					{
						sch_targetfilter dsl_sch_targfilt = new sch_targetfilter(dsl_targetfilters);					
						dsl_sch_targfilt.name = dsl_userdata_ea.m_get_dn();						
						dsl_sch_targfilt.bo_own = bo_curr_is_own;
							
						m_add_targfilt_scheme(dsl_sch_targfilt, bo_curr_is_own);
					}			
				}	
			}
		}

		if (dsl_list_userdata_ea.size() > 1)	
			m_show_warning(in_idx_selected, "target filters");

		return dsl_state_targfilt;
	}
	
	private state m_read_in_bookmarks(ArrayList dsl_list_userdata_ea) throws Exception
	{
		
		int in_idx_selected = xstream_api35.m_get_xstream_object
				(
					dsl_list_userdata_ea,
					hobl.class,
					bookmarks.class.getSimpleName(),
					false
				);
		
		bookmarks dsl_bookmarks = null; 			// instance
		hobl dsl_hobl = null; 			// instance
		userdata_ea dsl_userdata_ea = null;		// instance
		
		// do we have own existed ?
		state dsl_state_bookmarks = new state(); 

		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);
			dsl_hobl = (hobl) dsl_userdata_ea.get_ds_object();
			
			if (dsl_hobl != null)
			{
				dsl_bookmarks = dsl_hobl.m_get_bookmarks();	// may be null !
				
				if (dsl_bookmarks != null)
				{
					boolean bo_add = true;
					
					if (bo_curr_is_own == true)			
					{
						if (dsl_bookmarks.m_get_bookmarks().size() <= 0)
						{	
							if (in_idx_selected == i)
							{
								dsl_state_bookmarks.m_set_own_exist(true);
								dsl_state_bookmarks.m_set_own_existed_at_start(true);
							}
							else
							{
								bo_add = false; /* do not add own bookmarks, is incomplete */

								Log.ds_log.m_log(null, 800, "incomplete own bookmark will not be added!", new Integer(474104), null);
							}
						} 
						else
						{
							dsl_state_bookmarks.m_set_own_exist(true);
							dsl_state_bookmarks.m_set_own_existed_at_start(true);
						}
					}			
					else
					{
						if (i==1)
							dsl_state_bookmarks.m_set_dn_default_inherit(dsl_userdata_ea.m_get_dn()); // get DN of first inheriting item	
					}
					
					if (in_idx_selected==i)
					{
						dsl_bookmarks.m_set_is_selected(true);
						dsl_state_bookmarks.m_set_got_selected(true);
					}
					
					if (bo_add)
					{
						sch_bookmark dsl_sch_bookmark = new sch_bookmark(dsl_bookmarks);					
						dsl_sch_bookmark.name = dsl_userdata_ea.m_get_dn();						
						dsl_sch_bookmark.bo_own = bo_curr_is_own;
							
						m_add_bookmark_scheme(dsl_sch_bookmark, bo_curr_is_own);
					}			
				}	
			}	
		}

		if (dsl_list_userdata_ea.size() > 1)	
			m_show_warning(in_idx_selected, "bookmarks");

		return dsl_state_bookmarks;
	}
	
	private state m_read_in_wfa(ArrayList dsl_list_userdata_ea) throws Exception
	{		
		xstream_api35.m_get_xstream_object
				(
					dsl_list_userdata_ea,
					hobl.class,
					Webfile_access.class.getSimpleName(),
					false
				);	
		
		Webfile_access dsl_wfa = null; 			// instance
		hobl dsl_hobl = null; 			// instance
		userdata_ea dsl_userdata_ea = null;		// instance

		// do we have own existed ?
		state dsl_state_wfa = new state(); 

		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);
			dsl_hobl = (hobl) dsl_userdata_ea.get_ds_object();
			
			if (dsl_hobl != null)
			{
				dsl_wfa = dsl_hobl.m_get_wfa();	// may be null !
				
				if (dsl_wfa != null)
				{			
					boolean bo_add = true;
				
					if (bo_curr_is_own == true)			
					{					
						/* no complete-checks here */
						dsl_state_wfa.m_set_own_exist(true);
						dsl_state_wfa.m_set_own_existed_at_start(true);
					}			
				
					if (bo_add)
					{
						sch_wfa dsl_sch_wfa = new sch_wfa(dsl_wfa);					
						dsl_sch_wfa.name = dsl_userdata_ea.m_get_dn();						
						dsl_sch_wfa.bo_own = bo_curr_is_own;
							
						m_add_wfa_scheme(dsl_sch_wfa, bo_curr_is_own);
					}
				
				}	
			}
		}
		
		return dsl_state_wfa;
	}
	
	private state m_read_in_integrity(ArrayList dsl_list_userdata_ea) throws Exception
	{
		xstream_api35.m_get_xstream_object
		(
			dsl_list_userdata_ea,
			hobm_integrity.class,
			null,
			false
		);
				
		hobm_integrity dsl_entry_integri = null; // instance
		userdata_ea dsl_userdata_ea = null;
		
		state dsl_state_integrity = new state(); // instance
		
		int in_get_method_integri_own = 1;
		
		// everything has to be processed, irrespective of whether the integrity has selected items or not
				
		for (int i=0; i < dsl_list_userdata_ea.size(); i++)
		{
			boolean bo_curr_is_own = (i == 0);
			
			dsl_userdata_ea = (userdata_ea) dsl_list_userdata_ea.get(i);

			dsl_entry_integri = (hobm_integrity) dsl_userdata_ea.get_ds_object(); // may be null !
			
			if (dsl_entry_integri != null)
			{
				// if the entry is not own ... all enabled states will be ignored
				boolean bo_deselect_own = false;
				
				int in_get_method_integri = dsl_entry_integri.m_get_method(); // 0=DIRECT, 1=DEFAULT, 2=DIRECT_FROM
				
				if (bo_curr_is_own)
				{
					in_get_method_integri_own = in_get_method_integri; // set only here !!
					
					if (in_get_method_integri_own != 0) // is not own ?
					{
						bo_deselect_own = true; // don't select own no matter if selected in config
						
						if (in_get_method_integri_own == 2)
						{
							str_integrity_from = dsl_entry_integri.m_get_direct_from().toLowerCase(Locale.ENGLISH);
							str_integrity_from_name = dsl_entry_integri.m_get_direct_from_name();
						}
					}
				} else
				{
					if (in_get_method_integri != 0)
					{
						JOptionPane.showMessageDialog(this, "284122: The inheriting item '" + dsl_userdata_ea.m_get_dn() + "' does not use an own configuration (integrity).\nIt will be ignored.", getTitle(), JOptionPane.ERROR_MESSAGE);
						continue; // ignores this !
					}
				}

				// --------------------------------------------------------------------------------
				// iterate integrity-nodes and create child-nodes
				// --------------------------------------------------------------------------------
				java.util.List dsl_list_policies = dsl_entry_integri.m_get_policies();
				
				for (int a=0; a < dsl_list_policies.size(); a++)
				{
					policy dsl_pol_tmp = (policy) dsl_list_policies.get(a);
					
					sch_policy dsl_sch_pol_tmp = new sch_policy(dsl_pol_tmp);
					
					dsl_sch_pol_tmp.bo_own = bo_curr_is_own;

					if (bo_curr_is_own == false)
					{
						boolean bo_was_selected = dsl_sch_pol_tmp.bo_is_selected;

						if (i == 1 && bo_was_selected)
						{
							str_dn_default_inherit_integri = dsl_userdata_ea.m_get_dn();
							str_name_default_inherit_integri = dsl_sch_pol_tmp.name;
						}
						
						dsl_sch_pol_tmp.bo_is_selected = false;
						
						if (in_get_method_integri_own != 0)
						{
							// initialization of <str_integrity_from> and <str_integrity_from_name> is done before !!
							
							if (str_integrity_from != null && str_integrity_from_name != null)													
							{
								if (str_integrity_from.equalsIgnoreCase(dsl_userdata_ea.m_get_dn()) && str_integrity_from_name.equals(dsl_sch_pol_tmp.name))
									dsl_sch_pol_tmp.bo_is_selected = true;
							} else
							{
								if (i==1)
								{
									if (bo_was_selected)
										dsl_sch_pol_tmp.bo_is_selected = true;
								}
							}
							
						} 
					} else
					{
						dsl_state_integrity.m_set_own_existed_at_start(true);
						
						if (bo_deselect_own)
							dsl_sch_pol_tmp.bo_is_selected = false;
					}
					
					/* check each for selected */
					if (dsl_sch_pol_tmp.bo_is_selected)
						dsl_state_integrity.m_set_got_selected(true);
					
					// add policy as scheme below the node of its DN
					m_add_policy_scheme(dsl_sch_pol_tmp,  dsl_userdata_ea.m_get_dn(), bo_curr_is_own);					
				}
			}
		}
		
		return dsl_state_integrity;
	}

	// ------------------------------------------------------------------------------------------------------------------
	// helper for showing all error-messages, that can happen reading unique inherited items
	// ------------------------------------------------------------------------------------------------------------------
	private void m_show_warning(int in_idx_selected, String str_type)
	{
		if (in_idx_selected < 0)
		{
			String str_msg = "No " + str_type + " are selected for user '" + str_own_dn + "'.";

			if (in_idx_selected == -1)
				str_msg += "\nDirect inheritance failed: field 'direct_from' does not fit to an item in database.";

			if (in_idx_selected == -2)
				str_msg += "\nDirect inheritance failed: field 'direct_from' is not filled.";
			
			JOptionPane.showMessageDialog(this, str_msg, getTitle(), JOptionPane.WARNING_MESSAGE);
		}
	}

	// -------------------------------------------------------------------------------------------------
	// input: UTF8-coded String
	// -------------------------------------------------------------------------------------------------
	private byte[] m_convert_to_new_hobj(String str_xml_file_dod) throws Exception
	{
		// converts a XML string to a byte-array holding the XML-content
		// return NULL if an error occurs
		boolean[] rbo = { false }; // <- needed for <m_read_dod_settings>
		
		section_dod dsl_section_dod = m_read_dod_settings(str_xml_file_dod, rbo); 

		if (dsl_section_dod == null)
		{
			Log.ds_log.m_log(null, 1000, "dsl_section_dod == null", new Integer(474105), null);
			return null;
		}
			
		if (rbo[0] == true || dsl_section_dod.m_get_version() < 2)
			dsl_section_dod.m_set_method(0);

		String str_xml_dod = section_dod.m_get_xstream().toXML(dsl_section_dod); /* <- Java to XML */
		
		return str_xml_dod.getBytes();
	}

	private void m_process_dod(String str_xml_file_dod) throws Exception
	{
		boolean[] rbo = { false };	// <- for method to set flag, converted old DoD
		
		section_dod dsl_section_dod = m_read_dod_settings(str_xml_file_dod, rbo);
		
		if (dsl_section_dod == null)
			return;
		
		ArrayList dsl_list_back = (java.util.ArrayList) dsl_section_dod.getContent();
		
		if (dsl_list_back == null)
			return;
		
		int in_count = dsl_list_back.size();

		if (in_count > 0)
			this.bo_dod_existed_at_start = true; // at least one exist
		
		for (int i = 0; i < in_count; i++)
		{
			entry_dod dsl_entry = (entry_dod) dsl_list_back.get(i);
	
			if (rbo[0] == true)
			{
				// a single converted DoD gets its IP address as name
				if (in_count == 1)
					dsl_entry.setStr_name(dsl_entry.getStr_ip_addr());
			}
	
			this.m_add_dod_scheme(new sch_dod(dsl_entry));
		}	
	}
	
	// --------------------------------------------------------------------------------------------
	//		Is called to get userdata from ea (used only if started as satellite).
	//		Requests userdata for all files(hobj, hobl, hobm) in one step.
	//		Returns an ArrayList field of ArrayList instances.
	// --------------------------------------------------------------------------------------------
	private ArrayList[] m_get_userdata_from_ea() throws Exception
	{
		String[] rstr_files = new String[3];

		rstr_files[0] = "hobj";
		rstr_files[1] = "hobl";
		rstr_files[2] = "hobm";
		
		int[] ri_flags = new int[3];

		// the flag "2" requests inherited data too (see <bo_inherit_and_multiple_dod>)
		ri_flags[0] = (jf_conf_rdvpn.bo_inherit_and_multiple_dod == true) ? 2 : 0;
		ri_flags[1] = 2;
		ri_flags[2] = 2;

		ArrayList[] dsr_list_userdata = this.dsg_hlset.m_getfiles_ex
		(
			this.str_own_id, 
			rstr_files,
			ri_flags
		);
		
		if (dsr_list_userdata == null || dsr_list_userdata.length == 0)
			throw new Exception("284000: Invalid return data." );
		
		return dsr_list_userdata;
	}

	// --------------------------------------------------------------------------------------
	// perform initializing
	// --------------------------------------------------------------------------------------
	private void m_do_init() throws Exception
	{
		m_add_components();
		
		m_init_dyn_defaults();
		
		m_setup_display(false);
	}

	// ----------------------------------------------------------------------------------
	// Output: Exception
	// - read DoD setting and return result
	// - may convert from an other than the actual schema
	// ----------------------------------------------------------------------------------
	private section_dod m_read_dod_settings(String str_xml, boolean[] rbo) throws Exception
	{
		if (str_xml == null || str_xml.length() == 0)
		{
			return new section_dod();	// empty !
		}
		
		// <rbo[0]> indicates whether the format was another than the actual one
		
		int in_pos_start = str_xml.indexOf("__.");
		int in_pos_end = str_xml.indexOf("/__.");
		
		int in_pos_start_very_old = str_xml.indexOf("<root");
		int in_pos_end_very_old = str_xml.indexOf("</root>");
		
		if (in_pos_start != -1 && in_pos_end != -1)
		{
			Log.ds_log.m_log(null, 800, "DoD configuration must be converted to a new format.", new Integer(474107), null);
	
			int in_ret = JOptionPane.showConfirmDialog(this, m_load("\u0827"), this.getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			
			if (in_ret != 0)
				throw new Exception("Cancelled by user");
			
			// PRE: all replaces are performed before setting the instances
			str_xml = HelperAWT.replaceAll(str_xml, "/__.", "/DoD></dod-settings");
			str_xml = HelperAWT.replaceAll(str_xml, "__.", "dod-settings><DoD");
			
			rbo[0] = true;	// set converted flag !
		}
		
		if (in_pos_start_very_old != -1 && in_pos_end_very_old != -1)
		{
			Log.ds_log.m_log(null, 800, "DoD configuration must be converted to a new format.", new Integer(474108), null);
			
			int in_ret = JOptionPane.showConfirmDialog(this, m_load("\u0827"), this.getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			
			if (in_ret != 0)
				throw new Exception("Cancelled by user");

			// in this case, the complex conversion with add of items is used !
			
			String str_mac = HelperAWT.m_simple_parsing_invalid_dod(str_xml, "MACAddress=\"", "");
			
			String str_ip = HelperAWT.m_simple_parsing_invalid_dod(str_xml, "IPAddress=\"", "localhost");
			
			String str_give_kb = HelperAWT.m_simple_parsing_invalid_dod(str_xml, "giveKB=\"", "");
			
			String str_delay = HelperAWT.m_simple_parsing_invalid_dod(str_xml, "DelayTime=\"", "90");
			
			String str_port = HelperAWT.m_simple_parsing_invalid_dod(str_xml, "Port=\"", "3389");
			
			entry_dod dsl_entry = new entry_dod("", str_ip, str_mac, Integer.parseInt(str_port), Integer.parseInt(str_delay), str_give_kb, false);
			
			section_dod dsl_section_dod = new section_dod();	// empty !
			dsl_section_dod.add(dsl_entry);
			
			rbo[0] = true;	// set converted flag !
			
			return dsl_section_dod;
		}

		section_dod dsl_section_dod = (section_dod) section_dod.m_get_xstream().fromXML(str_xml); /* <- XML to Java */

		return dsl_section_dod;
	}

	private void m_setup_display(boolean bo_use_sel_set)
	{
		m_setup_rootpage();
		
		DefaultMutableTreeNode dsl_node_tmp = dsg_node_root;
		
		if (bo_use_sel_set)
			dsl_node_tmp = m_get_sel_node();
		
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).reload(dsg_node_root);
	
		m_expand_tree(dsl_node_tmp);
	}
	
	private void m_setup_rootpage()
	{
		scheme dsl_scheme = (scheme) dsg_node_root.getUserObject();
		jp_front ds_panel = (jp_front) dsg_card_layout.getComp(Integer.toString(dsl_scheme.type));

		this.setTitle(m_load("\u000e") + ((str_own_dn != null && str_own_dn.length() > 0) ? (": " + str_own_dn) : ("")));

		dsl_scheme.name = "HOB RD VPN";
		
		ds_panel.ds_lbl_description.setText(str_own_dn);		
	}
	
	private void m_on_show()
	{
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			
		this.addWindowListener(this);

		m_enable_btns();

		this.setVisible(true);

		int in_width = this.dsg_chbox_node_renderer.m_get_width_of_checkbox();

		if (in_width == 0)
			in_width = 21;

		dsg_chbox_node_sel_listener.m_set_width_of_checkbox(in_width);
	}
	
	private void m_add_components() throws Exception
	{
		java.awt.GridBagConstraints dsl_gbc = new java.awt.GridBagConstraints();
		
		try
		{
			ds_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
		} catch (java.util.MissingResourceException ds_exc)
		{
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(474114), ds_exc);
			System.err.println("RD VPN-configuration: " + ds_exc.getLocalizedMessage());
			throw new Exception(ds_exc.toString());
		}

		this.ds_jb_add = new javax.swing.JButton(m_load("\u0005"));
		this.ds_jb_add.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cb"));
		
		this.ds_jb_remove = new javax.swing.JButton(m_load("\u0006"));
		this.ds_jb_remove.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cc"));
		
		this.setBackground(java.awt.SystemColor.control);
		this.setSize(800, 540);
		AHM.centerComponent(this); /* at center of user's screen */
		
		this.setIconImage(CHM.getResourceImg(this.getClass(), "hob/img/RD_VPN_16.png"));

		java.awt.Container ds_content_pane = this.getContentPane();

		ds_content_pane.setLayout(new java.awt.GridBagLayout());

		// --------------------------------------------------------------------------------
		// add Components/Cards
		// --------------------------------------------------------------------------------
		this.dsg_node_root = new javax.swing.tree.DefaultMutableTreeNode(new scheme(0, ".", false, false));
		
		// --------------------------------------------------------------------------------------------
		// add all basic nodes
		// --------------------------------------------------------------------------------------------
		this.dsg_node_props = new DefaultMutableTreeNode(new scheme(2, m_load("\u0018"),false, false));
		this.dsg_node_root.add(dsg_node_props);
		
		this.dsg_node_dod = new DefaultMutableTreeNode(new scheme(4, m_load("\u0019"), false, false));
		this.dsg_node_root.add(dsg_node_dod);
		
		
		this.dsg_node_integri = new DefaultMutableTreeNode(new scheme(6, m_load("\u001a"), false, false));
		this.dsg_node_root.add(dsg_node_integri);

		// Target filter, not added to the tree
		this.dsg_node_tarfilt = new DefaultMutableTreeNode(new scheme(10, m_load("\u0500"), false, false));
		// Bookmarks, not added to the tree
		this.dsg_node_bookmarks = new DefaultMutableTreeNode(new scheme(14, m_load("\u0520"), false, false));
		
		// own webfile-access
		this.dsg_node_wfa = new DefaultMutableTreeNode(new scheme(22, m_load("\u0540"), false, false));
		this.dsg_node_root.add(dsg_node_wfa);
		
		
		this.dsg_node_antixss = new DefaultMutableTreeNode(new scheme(30, m_load("\u0503"), false, false)); 
		this.dsg_node_root.add(dsg_node_antixss);
		

		
		this.ds_tree = new javax.swing.JTree(new javax.swing.tree.DefaultTreeModel(dsg_node_root));

		this.ds_tree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);

		this.ds_tree.setRootVisible(true);
		this.ds_tree.setRowHeight(21);

		this.dsg_chbox_node_renderer = new tglbtn_node_renderer(this, 2);
		
		this.ds_tree.setCellRenderer(dsg_chbox_node_renderer);

		this.dsg_chbox_node_sel_listener = new tglbtn_node_sel_listener(this, this.ds_tree);
		
		this.ds_tree.addMouseListener(dsg_chbox_node_sel_listener);
		
		// - specific pages for tree
		javax.swing.JPanel ds_left_pnl = new javax.swing.JPanel(new java.awt.GridBagLayout());

		dsl_gbc.weightx = 1;
		dsl_gbc.weighty = 1;
		dsl_gbc.fill = java.awt.GridBagConstraints.BOTH; /*
														 * "tree"-viewer applies
														 * to maximum size but
														 * at least preferred
														 * size !
														 */
		dsl_gbc.gridheight = java.awt.GridBagConstraints.RELATIVE;
		dsl_gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		dsl_gbc.insets.bottom = 5;

		ds_left_pnl.add(new javax.swing.JScrollPane(this.ds_tree), dsl_gbc);

		dsl_gbc.weightx = 1;
		dsl_gbc.weighty = 0;
		dsl_gbc.fill = java.awt.GridBagConstraints.HORIZONTAL; /* buttons add/remove */

		dsl_gbc.gridheight = java.awt.GridBagConstraints.REMAINDER;
		dsl_gbc.gridwidth = java.awt.GridBagConstraints.RELATIVE;
		dsl_gbc.insets.left = 4;
		dsl_gbc.insets.right = 2;
		dsl_gbc.insets.bottom = 4;

		ds_left_pnl.add(ds_jb_add, dsl_gbc);

		dsl_gbc.insets.left = 2;
		dsl_gbc.insets.right = 4;
		dsl_gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;

		ds_left_pnl.add(ds_jb_remove, dsl_gbc);

		this.dsg_card_layout = new cardlayout_rdvpn();
		this.ds_pnl_main = new javax.swing.JPanel(this.dsg_card_layout);

		javax.swing.JSplitPane splitPane = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT,ds_left_pnl, ds_pnl_main);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(180);
		splitPane.setDividerSize(8);

		ds_left_pnl.setMinimumSize(new java.awt.Dimension(0, 0));
		ds_pnl_main.setMinimumSize(new java.awt.Dimension(0, 0));

		ds_content_pane.add(splitPane, new GridBagConstraintsHOBc(0, 0, 1, 1, 1, 1, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0)); /* grow in all directions */

		javax.swing.JPanel ds_jp_buttons = new javax.swing.JPanel();

		ds_jp_buttons.setLayout(new java.awt.GridBagLayout());

		this.ds_jb_close = new javax.swing.JButton(m_load("\u000b"));
		ds_jp_buttons.add(this.ds_jb_close, new GridBagConstraintsHOBc(0, 0, 1, 1, 1, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

		this.ds_jb_cancel = new javax.swing.JButton(m_load("\u0002"));
		ds_jp_buttons.add(this.ds_jb_cancel, new GridBagConstraintsHOBc(1, 0, 1, 1, 1, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

		this.ds_jb_help = new javax.swing.JButton(m_load("\u0003"));
		ds_jp_buttons.add(this.ds_jb_help, new GridBagConstraintsHOBc(2, 0, 1, 1, 1, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

		ds_content_pane.add(ds_jp_buttons, new GridBagConstraintsHOBc(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		
		
		// - init other cards, add to layout
		m_add_all_pages();
		
		this.ds_jb_add.addActionListener(this);
		this.ds_jb_remove.addActionListener(this);
		this.ds_jb_close.addActionListener(this);
		this.ds_jb_cancel.addActionListener(this);
		this.ds_jb_help.addActionListener(this);
		
		this.ds_tree.addTreeSelectionListener(this);
		this.ds_tree.addTreeWillExpandListener(this);
		this.ds_tree.addKeyListener(this);	// detect for key-input	
	}


	
	private void m_add_all_pages()
	{
		ds_pnl_main.add(new jp_front(m_load("\u000e"), ""), Integer.toString(0)); // root-page
	
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0018")), Integer.toString(2));
		this.dsd_tbpnl_props = new jp_props(this);
		this.ds_pnl_main.add(this.dsd_tbpnl_props, Integer.toString(3));
		
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0019")), Integer.toString(4)); // DoD - main-node
		this.dsd_tbpnl_dod = new jp_dod(this);
		this.ds_pnl_main.add(this.dsd_tbpnl_dod, Integer.toString(5)); // entry
		
		this.ds_pnl_main.add(new jp_front(this.m_load("\u001a")), Integer.toString(6)); // integrity - main-node
		this.ds_pnl_main.add(new jp_front(this.m_load("\u001a")), Integer.toString(9)); // integrity - main-node, disabled
		this.ds_pnl_main.add(new jp_front(this.m_load("\u001a")), Integer.toString(8)); // integrity - node per DN
	    
		this.dsd_tbpnl_integri = new jp_integri(this);
		this.ds_pnl_main.add(this.dsd_tbpnl_integri, Integer.toString(7)); // entry
		
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0500")), Integer.toString(10)); // target filter
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0500")), Integer.toString(13)); // target filter
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0500")), Integer.toString(12)); // target filter
		
		this.dsd_jp_targetfilter = new jp_targetfilter(this);
		this.ds_pnl_main.add(this.dsd_jp_targetfilter, Integer.toString(11)); // entry
		
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0520")), Integer.toString(14)); // own bookmarks
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0520")), Integer.toString(17)); // own bookmarks
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0520")), Integer.toString(16)); // own bookmarks
		
		this.dsd_jp_bookmark = new jp_bookmark(this);
		this.ds_pnl_main.add(this.dsd_jp_bookmark, Integer.toString(15)); // entry
				
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0540")), Integer.toString(22)); // own access	
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0540")), Integer.toString(25)); // own access	
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0540")), Integer.toString(24)); // own access	
	    this.dsd_jp_webfileaccess = new jp_webfileaccess(this);
		this.ds_pnl_main.add(this.dsd_jp_webfileaccess, Integer.toString(23)); // entry
		
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0503")), Integer.toString(30)); // anti split tunneling
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0503")), Integer.toString(33)); // anti split tunneling
		this.ds_pnl_main.add(new jp_front(this.m_load("\u0503")), Integer.toString(32)); // anti split tunneling
		
		this.dsd_jp_antixss = new jp_antixss(this);
		this.ds_pnl_main.add(this.dsd_jp_antixss, Integer.toString(31)); // entry
	}

	private void m_init_dyn_defaults()
	{
		jf_conf_rdvpn.I_D_CONN_LANG = helper_rdvpn_gui.m_get_obj_idx(jf_conf_rdvpn.A_V_CONN_LANG, m_load("\u0016"), jf_conf_rdvpn.I_D_CONN_LANG);
	}
	
	// --------------------------------------------------------------------------------------
	// Target: 
	//    Process buttons: add, remove, close, cancel, help
	// --------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent ds_evt)
	{
		Object ds_obj_src = ds_evt.getSource();

		DefaultMutableTreeNode ds_new_node = null;

		if (ds_obj_src.equals(this.ds_jb_add)) // Add
		{
			int in_type = this.m_get_sel_type();

			if (in_type != -1 && m_validate_page_and_carry()) /* move page to node and check data */
			{
				if (in_type == 2 || in_type == 3)
				{
					if (dsg_state_props.m_get_own_exist())
					{
						JOptionPane.showMessageDialog(this, MessageFormat.format(m_load("\u0811"), new String[]
						{ m_load("\u0005"), m_load("\u0018"), str_own_dn }),

						this.getTitle(), JOptionPane.ERROR_MESSAGE);
						return;
					}

					ds_new_node = m_add_props_scheme(null, true);
					dsg_state_props.m_set_own_exist(true);
				}
				else
				if (in_type == 4 || in_type == 5)
				{
					ds_new_node = m_add_dod_scheme(null);
				}
				else
				if (in_type == 6 || in_type == 7 || in_type == 9 || in_type == 8)
				{
					ds_new_node = m_add_policy_scheme(null, str_own_dn, true);
				} else
				if (in_type == 10 || in_type == 11 || in_type == 13 || in_type == 12)
				{		
					if (dsg_state_targfilt.m_get_own_exist())
					{
						JOptionPane.showMessageDialog(this, MessageFormat.format(m_load("\u0811"), new String[]
						{ m_load("\u0005"), m_load("\u0500"), str_own_dn }),this.getTitle(), JOptionPane.ERROR_MESSAGE);
						
						return;
					}
						
					ds_new_node = m_add_targfilt_scheme(null, true);
					dsg_state_targfilt.m_set_own_exist(true);
				}
				else
				if (in_type == 14 || in_type == 15 || in_type == 17 || in_type == 16)
				{		
					if (dsg_state_bookmarks.m_get_own_exist())
					{
						JOptionPane.showMessageDialog(this, MessageFormat.format(m_load("\u0811"), new String[]
						{ m_load("\u0005"), m_load("\u0520"), str_own_dn }),this.getTitle(), JOptionPane.ERROR_MESSAGE);
						
						return;
					}
						
					ds_new_node = m_add_bookmark_scheme(null, true);
					dsg_state_bookmarks.m_set_own_exist(true);
				}
				
				else
				if (in_type == 22 || in_type == 23 || in_type == 25 || in_type == 24)
				{		
					if (dsg_state_wfa.m_get_own_exist())
					{
						JOptionPane.showMessageDialog(this, MessageFormat.format(m_load("\u0811"), new String[]
						{ m_load("\u0005"), m_load("\u0540"), str_own_dn }),this.getTitle(), JOptionPane.ERROR_MESSAGE);
						
						return;
					}
						
					ds_new_node = m_add_wfa_scheme(null, true);
					dsg_state_wfa.m_set_own_exist(true);
				}

				else
				if (in_type == 30 || in_type == 31 || in_type == 33 || in_type == 32)
				{
					if (dsg_state_antixss.m_get_own_exist())
					{
						JOptionPane.showMessageDialog(this, MessageFormat.format(m_load("\u0811"), new String[] { m_load("\u0005"), m_load("\u0503"), str_own_dn }), this.getTitle(), JOptionPane.ERROR_MESSAGE);
						
						return;
					}
						
					ds_new_node = m_add_antixss_scheme(null, true);
					dsg_state_antixss.m_set_own_exist(true);
				}

				if (ds_new_node != null)
					m_sel_and_scroll_to_node(ds_new_node, false);
			}
			
		} else
		if (ds_obj_src.equals(this.ds_jb_remove))
		{
			m_delete_scheme(m_get_sel_node());
		} else	
		if (ds_obj_src.equals(this.ds_jb_close))
		{
			if (!m_validate_page_and_carry())
				return;

			if (!m_do_save())
				return;

			m_do_close();

		} else
		if (ds_obj_src.equals(this.ds_jb_cancel))
		{
			m_do_close(); /* no save ! */
		} else
		if (ds_obj_src.equals(this.ds_jb_help))
		{			m_on_help();
		}

		m_enable_btns(); /* is disabled at start */
	}
	

	
	// shows the help page fitting to the type of the selected node
	private void m_on_help()
	{
		int in_type = this.m_get_sel_type();

		if (in_type == -1)
			return;
	
		switch (in_type)
		{
			case 0:
			case 2:
			case 3:
				
				CHM.showDoc(this.ds_res, "DlgRDVPNStartpage.html");
				
				break;
				
			case 4:
			case 5:		

				CHM.showDoc(this.ds_res, "DlgDOD.html");	
				
				break;
				
				
			case 6:
			case 7:
			case 8:
			case 9:


                CHM.showDoc(this.ds_res, "DlgIntegrityPolicies.html");
                
                break;
			
			case 22:
				
			case 23:
				
			case 24:
		
			case 25:			
				
				CHM.showDoc(this.ds_res, "DlgWebFileAccess.html");

				break;
				
			case 30:
			case 31:
			case 32:
			case 33:
				
				CHM.showDoc(this.ds_res, "DlgAntiXss.html");
				break;
				
		}
	}
	
	private boolean m_validate_page_and_carry()
	{
		inf_pnl_listener ds_pa = this.dsg_card_layout.getVisibleComp();

		if (ds_pa == null)
		{
			Log.ds_log.m_log(null, 1000, "ds_pa == null", new Integer(474106), null);
			return false;
		}
		
		boolean bo_ret = ds_pa.m_prove(); /*
										 * + validate page, + put data into
										 * node
										 */

		if (bo_ret == true)
		{
			ds_pa.m_on_carry(false); /*
									 * + maybe other enable/disable of
									 * subcomponents
									 */

			m_enable_btns();
		}

		return bo_ret;
	}
	


	// ---------------------------------------------------------------------------------------
	// closing of application
	// <WindowListener> interface
	// ---------------------------------------------------------------------------------------
	public void windowClosing(WindowEvent ds_evt)
	{
		if (ds_evt.getSource() == this)
			this.m_do_close();
	}


	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}
	
	public void windowOpened(WindowEvent e)
	{
	}
	
	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}
	
	private void m_do_close()
	{
		try
		{
			int in_ret_val = 0;

			if (dsg_frmsat != null)
				in_ret_val = dsg_frmsat.removeFromSatHT(this); /*
																 * eliminate this
																 * from satellite
																 * hash-table
																 */

			if (in_ret_val < 0)
				Log.ds_log.m_log(null, 800, "'claFrmSat.removeFromSatHT(this)' returns " + in_ret_val + ".", new Integer(474109), null);

		} catch (Exception exc2)
		{
			Log.ds_log.m_log(null, 1000, "claFrmSat.removeFromSatHT(...) exception = " + exc2.toString() + ".", new Integer(474110), exc2);
		}

		try
		{
			if (dsg_f_parent != null)
			{
				if (bo_from_mmc == false)
				{
					dsg_f_parent.setVisible(true);
					dsg_f_parent.toFront();
				} else
				{
					dsg_f_parent.setVisible(false);
					dsg_f_parent.dispose();
				}
			}

		} catch (Exception e)
		{
		}

		this.dispose();
	}

	private void m_enable_btns()
	{
		boolean bo_enable_add_btn;
		boolean bo_enable_remove_btn;

		bo_enable_add_btn = bo_enable_remove_btn = this.m_can_sel_be_deleted();

		int in_type = this.m_get_sel_type();

		if (in_type != -1)
		{
			if (in_type == 2 || in_type == 4 || in_type == 6 || in_type == 9 || in_type == 10 || in_type == 13 || in_type == 14 || in_type == 17 || in_type == 22 || in_type == 25 || in_type == 18 || in_type == 21 || in_type == 30 || in_type == 33
					 )
			{
				bo_enable_add_btn = true; /* enable only */

				if (in_type == 2 && this.dsg_state_props.m_get_own_exist())
				{
					bo_enable_add_btn = false;
				}

				if (in_type == 4 && this.dsg_node_dod.getChildCount() == 1)
				{					
					bo_enable_add_btn = false;
				}
				
				
				if ((in_type == 10 || in_type == 13) && this.dsg_state_targfilt.m_get_own_exist())
				{
					bo_enable_add_btn = false;
				}
				
				if ((in_type == 14 || in_type == 17) && this.dsg_state_bookmarks.m_get_own_exist())
				{
					bo_enable_add_btn = false;
				}
				
				if ((in_type == 22 || in_type == 25) && this.dsg_state_wfa.m_get_own_exist())
				{
					bo_enable_add_btn = false;
				}
				
				if ((in_type == 30 || in_type == 33) && this.dsg_state_antixss.m_get_own_exist())
				{
					bo_enable_add_btn = false;
				}
			}
		

			if (in_type == 3 || in_type == 5 || in_type == 7 || in_type == 11 || in_type == 15 || in_type == 19 || 
				in_type == 23 || in_type == 31)
			{
				bo_enable_add_btn = false;
			}
		} /* type */

		this.ds_jb_remove.setEnabled(bo_enable_remove_btn);
		this.ds_jb_add.setEnabled(bo_enable_add_btn);
	}

	// ---------------------------------------------------------------------------------------
	// if data is "NULL": a new name "DoD" will be generated !
	// ---------------------------------------------------------------------------------------
	private javax.swing.tree.DefaultMutableTreeNode m_add_dod_scheme(sch_dod ds_data)
	{
		// if no data given: -> create new DoD
		if (ds_data == null)
		{
			ds_data = new sch_dod();

			ds_data.onDefault();

			ds_data.name = m_format_name("DoD", this.dsg_node_dod); /* avoid "DoD" duplicates */
		}
		
		ds_data.bo_can_be_deleted = true;

		javax.swing.tree.DefaultMutableTreeNode ds_new_dod = new javax.swing.tree.DefaultMutableTreeNode(ds_data); /* create a TRE_ENTRY node */
		
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_dod, this.dsg_node_dod, this.dsg_node_dod.getChildCount());

		return ds_new_dod;
	}

	private javax.swing.tree.DefaultMutableTreeNode m_add_props_scheme(sch_props ds_data, boolean bo_own_props)
	{
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_props();
			ds_data.onDefault();
			ds_data.name = str_own_dn;
			ds_data.bo_own = true;
		}
		
		ds_data.bo_can_be_deleted = bo_own_props;

		tglbtn_node ds_new_props = new tglbtn_node(ds_data, false ); /*  node is not permanent */

		// add "own" before "inherit" !
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_props, dsg_node_props, (bo_new ? 0 : dsg_node_props.getChildCount()));

		if (bo_new)	
		{
			tglbtn_node_sel_listener.m_uncheck_other_nodes(dsg_node_props, (javax.swing.tree.DefaultMutableTreeNode) dsg_node_props.getChildAt(0), this.ds_tree);
		}

		return ds_new_props;
	}
	
	private javax.swing.tree.DefaultMutableTreeNode m_add_wfa_scheme(sch_wfa ds_data, boolean bo_own)
	{
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_wfa();
			ds_data.name = str_own_dn;
			ds_data.bo_own = true;
		}
		
		ds_data.bo_can_be_deleted = bo_own;
		
		javax.swing.tree.DefaultMutableTreeNode ds_new_wfa = new javax.swing.tree.DefaultMutableTreeNode(ds_data);
		
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_wfa, dsg_node_wfa, (bo_new ? 0 : dsg_node_wfa.getChildCount()));		
		
		return ds_new_wfa;		
	}
	
	private javax.swing.tree.DefaultMutableTreeNode m_add_bookmark_scheme(sch_bookmark ds_data, boolean bo_own)
	{
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_bookmark();
			ds_data.name = str_own_dn;
			ds_data.bo_own = true;
		}
		
		ds_data.bo_can_be_deleted = bo_own;
		
		tglbtn_node ds_new_bookmarks = new tglbtn_node(ds_data, false ); /*  node is not permanent */
	
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_bookmarks, dsg_node_bookmarks, (bo_new ? 0 : dsg_node_bookmarks.getChildCount()));
		
		return ds_new_bookmarks;		
	}

	
	private javax.swing.tree.DefaultMutableTreeNode m_add_targfilt_scheme(sch_targetfilter ds_data, boolean bo_own)
	{
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_targetfilter();
			ds_data.name = str_own_dn;
			ds_data.bo_own = true;
		}
		
		ds_data.bo_can_be_deleted = bo_own;
		
		tglbtn_node ds_new_targfilt = new tglbtn_node(ds_data, false ); /*  node is not permanent */
	
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_targfilt, this.dsg_node_tarfilt, (bo_new ? 0 : this.dsg_node_tarfilt.getChildCount()));
		
		return ds_new_targfilt;		
	}

	private javax.swing.tree.DefaultMutableTreeNode m_add_antixss_scheme(sch_antixss ds_data, boolean bo_own)
	{
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_antixss ();
			ds_data.name = str_own_dn;
			ds_data.bo_own = true;
		}
		
		ds_data.bo_can_be_deleted = bo_own;
		
		tglbtn_node ds_new_antixss = new tglbtn_node(ds_data, false ); /*  node is not permanent */
	
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_antixss, this.dsg_node_antixss, (bo_new ? 0 : this.dsg_node_antixss.getChildCount()));
		
		return ds_new_antixss;
	}
	

	
	private javax.swing.tree.DefaultMutableTreeNode m_add_policy_scheme(sch_policy ds_data, String str_dn_of_parent, boolean bo_can_be_deleted)
	{
		// will also create the node of the DN if it does not exist yet

		DefaultMutableTreeNode dsl_node_parent = helper_rdvpn_gui.m_find_node_by_name(dsg_node_integri, str_dn_of_parent);
		
		if (dsl_node_parent == null)
		{
			dsl_node_parent = new DefaultMutableTreeNode(new scheme(8, str_dn_of_parent, false, str_dn_of_parent.equalsIgnoreCase(str_own_dn)));
			((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(dsl_node_parent, this.dsg_node_integri, (ds_data == null ? 0 : this.dsg_node_integri.getChildCount()));		
		}
			
		if (ds_node_integri_own == null)
		{
			if (str_dn_of_parent.equalsIgnoreCase(str_own_dn))
				ds_node_integri_own = dsl_node_parent;
		}
			
		boolean bo_new = false;
		
		if(ds_data == null)
		{
			bo_new = true;
			ds_data = new sch_policy();
			ds_data.onDefault();
			ds_data.name = m_format_name("Policy", ds_node_integri_own); /* avoid "Policy" duplicates */
			ds_data.bo_own = true;		// <- a new policy is always own
		}

		ds_data.bo_can_be_deleted = bo_can_be_deleted;

		tglbtn_node ds_new_integri = new tglbtn_node(ds_data, false /*
																	 * node is not
																	 * permanent
																	 */); /* create a TRE_ENTRY node */

		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).insertNodeInto(ds_new_integri, dsl_node_parent, dsl_node_parent.getChildCount());

		if (bo_new == true)
			tglbtn_node_sel_listener.m_uncheck_other_nodes(dsg_node_integri, ds_new_integri, this.ds_tree);

		return ds_new_integri;
	}
	
	/* may delete parent node */
	private void m_delete_scheme(DefaultMutableTreeNode ds_sel_node)
	{
		if (ds_sel_node == null)
			return;
		
		DefaultMutableTreeNode dsl_node_sel = ds_sel_node;

		scheme dsl_scheme = (scheme) dsl_node_sel.getUserObject();

		int in_ret = JOptionPane.showConfirmDialog(this, java.text.MessageFormat.format(m_load("\u0813"), new String[]
		{ dsl_scheme.name }), m_load("\u000e"), JOptionPane.YES_NO_OPTION);

		if (in_ret != 0)
			return;

		if (!dsl_scheme.verifyDelete(this, dsl_node_sel))
			return;
		
		if (dsl_scheme.type == 3)
			this.dsg_state_props.m_set_own_exist(false);
		
		if (dsl_scheme.type == 8)
			ds_node_integri_own = null;
		
		if (dsl_scheme.type == 11)
			this.dsg_state_targfilt.m_set_own_exist(false);
		
		if (dsl_scheme.type == 15)
			this.dsg_state_bookmarks.m_set_own_exist(false);
		
		if (dsl_scheme.type == 23)
			this.dsg_state_wfa.m_set_own_exist(false);
		
		if (dsl_scheme.type == 31)
			this.dsg_state_antixss.m_set_own_exist(false);	
		
		DefaultMutableTreeNode ds_node_parent = (DefaultMutableTreeNode) ds_sel_node.getParent();
		
		// remove the entry
		((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).removeNodeFromParent(ds_sel_node);

		// is parent a node with entries ?
		if (ds_node_parent.getChildCount() > 0)
			ds_sel_node = (DefaultMutableTreeNode) ds_node_parent.getChildAt(0);
		else
		{
			ds_sel_node = ds_node_parent;
			
			// last policy removed: remove the node of the DN too
			if (dsl_scheme.type == 7)
			{
				ds_node_parent = (DefaultMutableTreeNode) ds_sel_node.getParent();
				
				// remove the node !
				((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).removeNodeFromParent(ds_sel_node);
				
				ds_sel_node = ds_node_parent;
				
				this.ds_node_integri_own = null;
			}
		}
		
		if (dsl_scheme.type == 3)
			m_do_integrity_activation();	// recheck
		
		if (dsl_scheme.type == 3)
			m_do_antixss_activation();	// recheck
		
		m_move_nodedata_to_page(ds_sel_node);
		
		m_sel_and_scroll_to_node(ds_sel_node, false);
	}

	public boolean m_do_save()
	{
		boolean bRet = true;

		try
		{
			m_save(this.str_file_path);

		} catch (Exception ds_e)
		{
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(474111), ds_e);

			String str_msg = ds_e.getMessage();

			if (str_msg == null || str_msg.length() == 0)
				str_msg = ds_e.toString();

			JOptionPane.showMessageDialog(this, str_msg, getTitle(), JOptionPane.ERROR_MESSAGE);

			return false;
		}

		m_setup_display(true);

		return bRet;
	}
	
	private int m_investigate_props(int in_node_count) throws Exception
	{
		int in_idx_selected_props = -1; 
		int in_count_selected_props = 0;
		
		for (int i = 0; i < in_node_count; i++)
		{
			sch_props  dsl_sch_props = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(i)).getUserObject();
			
			if (dsl_sch_props.bo_is_selected)
			{
				in_count_selected_props++;
				
				in_idx_selected_props = i;
			}
		}
		
		if (in_count_selected_props > 1)
			throw new ProveException("284780: " + m_load("\u081a"), null);	
		
		if (in_idx_selected_props >= 0 && (in_count_selected_props != 0 || in_node_count <= 0))
			return in_idx_selected_props;

		// this occurs if entries exist and are deactivated !!
		if (in_node_count == 1)
		{
			// force selection !
			sch_props  dsl_sch_props = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(0)).getUserObject();
			dsl_sch_props.bo_is_selected = true;
			((tglbtn_node) this.dsg_node_props.getChildAt(0)).m_set_selected(true);
			return 0;
		}

		throw new ProveException("284781: " + m_load("\u081b"), null);	
	}
	
	private int m_investigate_targfilt(int in_node_count) throws Exception
	{
		int in_idx_selected_targfilt = -1; 
		int in_count_selected_targfilt = 0;
		
		for (int i = 0; i < in_node_count; i++)
		{
			sch_targetfilter  dsl_sch_targfilt = (sch_targetfilter) ((tglbtn_node) this.dsg_node_tarfilt.getChildAt(i)).getUserObject();
			
			if (dsl_sch_targfilt.bo_is_selected)
			{
				in_count_selected_targfilt++;
				
				in_idx_selected_targfilt = i;
			}
		}
		
		if (in_count_selected_targfilt > 1)
			throw new ProveException("284785: " + m_load("\u081c"), null);	
		
		if (in_idx_selected_targfilt >= 0 && (in_count_selected_targfilt != 0 || in_node_count <= 0))
			return in_idx_selected_targfilt;

		// this occurs if entries exist and are deactivated !!
		if (in_node_count == 1)
		{
			// force selection !
			sch_targetfilter  dsl_sch_targfilt = (sch_targetfilter) ((tglbtn_node) this.dsg_node_tarfilt.getChildAt(0)).getUserObject();
			dsl_sch_targfilt.bo_is_selected = true;
			((tglbtn_node) this.dsg_node_tarfilt.getChildAt(0)).m_set_selected(true);
			return 0;
		}

		throw new ProveException("284686: " + m_load("\u081d"), null);	
	}
	
	private int m_investigate_antixss(int in_node_count) throws Exception
	{
		int in_idx_selected_antixss = -1; 
		int in_count_selected_antixss  = 0;
		
		for (int i = 0; i < in_node_count; i++)
		{
			sch_antixss  dsl_sch_antixss = (sch_antixss) ((tglbtn_node) this.dsg_node_antixss.getChildAt(i)).getUserObject();
			
			if (dsl_sch_antixss.bo_is_selected)
			{
				in_count_selected_antixss++;
				
				in_idx_selected_antixss = i;
			}
		}
		
		if (in_count_selected_antixss > 1)
			throw new ProveException("284344: " + m_load("\u0825"), null);	
		
		if (in_idx_selected_antixss >= 0 && (in_count_selected_antixss != 0 || in_node_count <= 0))
			return in_idx_selected_antixss;

		// this occurs if entries exist and are deactivated !!
		if (in_node_count == 1)
		{
			// force selection !
			sch_antixss  dsl_sch_antixss = (sch_antixss) ((tglbtn_node) this.dsg_node_antixss.getChildAt(0)).getUserObject();
			dsl_sch_antixss .bo_is_selected = true;
			((tglbtn_node) this.dsg_node_antixss.getChildAt(0)).m_set_selected(true);
			return 0;
		}

		throw new ProveException("284345: " + m_load("\u0826"), null);	
	}
	
	private int m_investigate_bookmark(int in_node_count) throws Exception
	{
		int in_idx_selected_bookmark = -1; 
		int in_count_selected_bookmark  = 0;
		
		for (int i = 0; i < in_node_count; i++)
		{
			sch_bookmark  dsl_sch_bookmark = (sch_bookmark) ((tglbtn_node) this.dsg_node_bookmarks.getChildAt(i)).getUserObject();
			
			if (dsl_sch_bookmark.bo_is_selected)
			{
				in_count_selected_bookmark++;
				
				in_idx_selected_bookmark = i;
			}
		}
		
		if (in_count_selected_bookmark > 1)
			throw new ProveException("284775: " + m_load("\u081e"), null);	
		
		if (in_idx_selected_bookmark >= 0 && (in_count_selected_bookmark != 0 || in_node_count <= 0))
			return in_idx_selected_bookmark;

		// this occurs if entries exist and are deactivated !!
		if (in_node_count == 1)
		{
			// force selection !
			sch_bookmark  dsl_sch_bookmark = (sch_bookmark) ((tglbtn_node) this.dsg_node_bookmarks.getChildAt(0)).getUserObject();
			dsl_sch_bookmark.bo_is_selected = true;
			((tglbtn_node) this.dsg_node_bookmarks.getChildAt(0)).m_set_selected(true);
			return 0;
		}

		throw new ProveException("284676: " + m_load("\u081f"), null);	
	}
	
	private boolean m_is_integrity_activated_in_props()
	{
		boolean bo_activated = false;

		// refresh
		m_validate_page_and_carry();
		
		for (int i = 0; i < this.dsg_node_props.getChildCount(); i++)
		{
			sch_props dsl_sch_props = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(i)).getUserObject();

			if (dsl_sch_props.bo_is_selected)
			{
				if ((dsl_sch_props.in_user_profile & 8) == 8)
				{
					bo_activated = true;
					break;
				}
			}
		}
		
		return bo_activated;
	}
	
	private boolean m_is_antixss_activated_in_props()
	{
		boolean bo_activated = false;

		// refresh
		m_validate_page_and_carry();
		
		for (int i = 0; i < this.dsg_node_props.getChildCount(); i++)
		{
			sch_props dsl_sch_props = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(i)).getUserObject();

			if (dsl_sch_props.bo_is_selected)
			{
				if ((dsl_sch_props.in_user_profile & 0x20) == 32)
				{
					bo_activated = true;
					break;
				}
			}
		}
		
		return bo_activated;
	}
		
	public void m_do_integrity_activation()
	{
		boolean bo_set_enabled = m_is_integrity_activated_in_props();

		scheme dsl_scheme = (scheme) this.dsg_node_integri.getUserObject();
		dsl_scheme.type = bo_set_enabled ? 6 : 9;
		this.dsg_node_integri.setUserObject(dsl_scheme);

    	((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).reload(this.dsg_node_integri);
	}
	
	public void m_do_antixss_activation()
	{
		boolean bo_set_enabled = m_is_antixss_activated_in_props();

		scheme dsl_scheme = (scheme) this.dsg_node_antixss.getUserObject();
		dsl_scheme.type = bo_set_enabled ? 30 : 33;
		this.dsg_node_antixss.setUserObject(dsl_scheme);

    	((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).reload(this.dsg_node_antixss);
	}
	
	
	
	private save_data m_get_dod() throws Exception
	{
		int in_count_nodes_dod = this.dsg_node_dod.getChildCount();

		if (in_count_nodes_dod == 0)
		{
			if (this.bo_dod_existed_at_start)
				return new save_data(true, null); // delete own DoD
			
			return null;	// nothing to be saved
		}

		if (in_count_nodes_dod > 1)
			throw new ProveException("284410: " + m_load("\u0815"), null);

		section_dod dsl_section_dod = new section_dod();

		int in_default_found_dod = 0;

		// iterate over all nodes
		for (int i = 0; i < in_count_nodes_dod; i++)
		{
			sch_dod ds_a_dod_scheme = (sch_dod) ((javax.swing.tree.DefaultMutableTreeNode) this.dsg_node_dod.getChildAt(i)).getUserObject();

			ds_a_dod_scheme.m_create_give_KB();

			entry_dod dsd_entry_dod = ds_a_dod_scheme.m_get_as_entry();

			// count default-values
			if (dsd_entry_dod.isBo_is_selected())
				in_default_found_dod++;

			dsl_section_dod.add(dsd_entry_dod);
		}

		if (in_default_found_dod > 1)
			throw new ProveException("284411: " + m_load("\u0816"), null);

		// convert Java to XML
		String str_xml_dod = section_dod.m_get_xstream().toXML(dsl_section_dod);

		return new save_data(false, str_xml_dod); // return serialized instance as string
	}
	
	
	private hobm_integrity m_create_integri(hobm_integrity ds_in)
	{
		if (ds_in== null)
		{
			hobm_integrity ds_out = new hobm_integrity();
			ds_out.m_set_version(VERSION_HOBM);
			return ds_out;			
		}
		
		return ds_in;	
	}
	
	
	
	private hobl m_create_hobl(hobl ds_in)
	{
		if (ds_in== null)
		{
			hobl ds_out = new hobl();
			ds_out.m_set_version(VERSION_HOBL);
			return ds_out;			
		}
		
		return ds_in;	
	}
	
	private targetfilters m_create_dsd_targetfilters(targetfilters ds_in)
	{
		if (ds_in== null) 
			return new targetfilters(); 
		
		return ds_in;	
	}
	
	private ast m_create_dsd_ast(ast ds_in)
	{
		if (ds_in== null)
			return new ast();
		
		return ds_in;	
	}
	
	private bookmarks m_create_dsd_bookmarks(bookmarks ds_in)
	{
		if (ds_in== null) 
			return new bookmarks(); 
		
		return ds_in;	
	}
	
	private save_data m_get_integri() throws Exception
	{
		// ---------------------------------------------------------------------------------------
		//  get the own selected INTEGRITY
		// ---------------------------------------------------------------------------------------
		int in_count_nodes_integri;
		hobm_integrity dsl_integri = null;		
		boolean bo_own_policy_is_selected = false;  // set true if at least one own policy is selected

		boolean bo_delete_own_integri = false;
		boolean bo_omit_direct_from = true;

		in_count_nodes_integri = this.dsg_node_integri.getChildCount();
		
		this.in_count_selected_nodes = 0;
		this.str_integrity_from_save = null;
		this.str_integrity_from_name_save = null;
		
		m_visit_all_nodes(this.dsg_node_integri);
		
		// >1 selected ?
		if (in_count_selected_nodes > 1)
			throw new ProveException("284420: " + m_load("\u0817"), null);
						
		// 0 selected ?
		if (in_count_selected_nodes == 0)
		{
			if (m_is_integrity_activated_in_props())
				throw new ProveException("284220: " + MessageFormat.format(m_load("\u0828"), new String[] { m_load("\u0400"), m_load("\u0018"), str_own_dn }), null);
			
	    	if(in_count_nodes_integri > 0)
	    	JOptionPane.showMessageDialog(this,"284225: " + m_load("\u0818"), this.getTitle() ,JOptionPane.WARNING_MESSAGE);
		}
		
		// is own being deleted ?
		if ((in_count_nodes_integri == 0 || ds_node_integri_own == null) && dsg_state_integrity.m_get_own_existed_at_start())
			bo_delete_own_integri = true;
		
		if (this.ds_node_integri_own != null)
		{
			ArrayList ds_lst_policies = new ArrayList();	// may be only empty, but never NULL
			
			// link all own policies
			int in_count_own_pol = this.ds_node_integri_own.getChildCount();

			for (int i = 0; i < in_count_own_pol; i++)
			{
				sch_policy dsd_sch_policy = (sch_policy) ((tglbtn_node) ds_node_integri_own.getChildAt(i)).getUserObject();

				if (dsd_sch_policy.bo_is_selected)
					bo_own_policy_is_selected = true;
				
				policy dsl_policy = dsd_sch_policy.m_get_as_policy();	
				ds_lst_policies.add(dsl_policy);	
			}

			// put everything to main
			dsl_integri = m_create_integri(dsl_integri);
			dsl_integri.m_set_policies(ds_lst_policies);
		}
		
		if (bo_own_policy_is_selected)
		{	
			dsl_integri = m_create_integri(dsl_integri);					
			dsl_integri.m_set_method(0);
		}
		else
		{	
			if (this.str_integrity_from_save != null && str_integrity_from_name_save != null)
			{		
				// inherits from the default item ?
				if (this.str_integrity_from_save.equalsIgnoreCase(this.str_dn_default_inherit_integri) && str_integrity_from_name_save.equals(this.str_name_default_inherit_integri))
				{			
					dsl_integri = m_create_integri(dsl_integri);						
					dsl_integri.m_set_method(1);
							
					if (ds_node_integri_own == null)
						dsl_integri = null;						
				}
				else
				{			
					// direct from
					dsl_integri = m_create_integri(dsl_integri);						
					dsl_integri.m_set_method(2);
					dsl_integri.m_set_direct_from(str_integrity_from_save);
					dsl_integri.m_set_direct_from_name(str_integrity_from_name_save);				
					bo_omit_direct_from = false;			
				}
			}
			
			else
			{
				// none selected
				if (in_count_nodes_integri == 0)
				{
					// empty
					dsl_integri = null;
				}
				else
				{
					if (m_is_integrity_activated_in_props())
						throw new ProveException("284625:  " + m_load("\u0819"), null);	
				}		
			}
		}
	
		HOBXStream ds_xstream_save_integri = xstream_api35.m_get_xstream(hobm_integrity.class);
		
		if (bo_omit_direct_from)
			ds_xstream_save_integri.omitField(hobm_integrity.class, "direct_from");	
		
		if (dsl_integri == null)
		{
			if (bo_delete_own_integri)
				return new save_data(true, null); // own integrity existed, delete it

			// nothing selected, do not save !
			return null;
		}
		
		String str_xml_integri = ds_xstream_save_integri.toXML(dsl_integri);
		
		if (str_xml_integri != null)
			str_xml_integri = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + str_xml_integri;
		
		return new save_data(false, str_xml_integri);
	}


	
	private save_data m_get_hobl() throws Exception
	{
		
		// ---------------------------------------------------------------------------------------
		//  get the start page, own preferred user-settings and general configuration
		// ---------------------------------------------------------------------------------------
		hobl dsl_hobl = null;
		
	
		boolean bo_delete_own_props = false;
		boolean bo_omit_direct_from_props = true;
		boolean bo_omit_others_props = false;
		
		boolean bo_delete_own_targfilt = false;
		boolean bo_omit_direct_from_targfilt = true;
		
		boolean bo_delete_own_bookmark = false;
		boolean bo_omit_direct_from_bookmark = true;
		
		boolean bo_delete_own_wfa = false;
		boolean bo_omit_direct_from_wfa = true;
		
		boolean bo_delete_own_antixss = false;
		boolean bo_omit_direct_from_antixss = true;

		int in_idx_selected;
		int in_count_nodes;
		boolean bo_process_inherit_props, bo_process_inherit_targfilt, bo_process_inherit_bookmark, bo_process_inherit_antixss;
		boolean bo_ignore_own_props = false, bo_ignore_own_targfilt = false, bo_ignore_own_bookmark = false, bo_ignore_own_wfa = false, bo_ignore_own_antixss = false;
	
		// ========================================================================
		//   PROPERTIES, own or inherit
		// ========================================================================
		
		in_count_nodes = this.dsg_node_props.getChildCount();
		in_idx_selected = -1; // index, basic node, sorted 0...n * -1 = none selected * -2 = direct from does not exist
		
		if (in_count_nodes == 0)
		{
			// scheme/node is removed, delete own !
			if (this.dsg_state_props.m_get_own_existed_at_start())
				bo_delete_own_props = true;
			else
				bo_ignore_own_props = true;
		}
		else
		{
			in_idx_selected = m_investigate_props(in_count_nodes);

			bo_process_inherit_props = false; // indicates, if inherits, and when set: other than own
	
			if (this.dsg_state_props.m_get_own_exist())
			{
				sch_props  dsd_sch_props = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(0)).getUserObject();
				
				dsl_hobl = dsd_sch_props.m_get_as_entry();				
	
				if (dsd_sch_props.bo_is_selected)
					dsl_hobl.m_set_method(0);
				else
					bo_process_inherit_props = true;
			} else
				bo_process_inherit_props = true; /* when here -> properties-count > 0 always true */
	
			if (bo_process_inherit_props)
			{	
				if (dsl_hobl == null)
				{
					dsl_hobl = new hobl();
					bo_omit_others_props = true;
				}
					
				sch_props  dsd_sch_props_inherit = (sch_props) ((tglbtn_node) this.dsg_node_props.getChildAt(in_idx_selected)).getUserObject();
				String str_dn_inherit = dsd_sch_props_inherit.name.toLowerCase(Locale.ENGLISH);	/* selected item */
				
				if (str_dn_inherit.equalsIgnoreCase(this.dsg_state_props.m_get_dn_default_inherit()))
				{
						dsl_hobl.m_set_method(1);

						if (!this.dsg_state_props.m_get_own_exist() &&  this.dsg_state_props.m_get_own_existed_at_start())
							bo_delete_own_props = true;
				} 
				else
				{
					dsl_hobl.m_set_method(2);
					dsl_hobl.m_set_direct_from(str_dn_inherit);
					bo_omit_direct_from_props = false;
				}		
			}
		}

		// ========================================================================
		//  TARGETFILTERS, own or inherit
		// ========================================================================
		
		targetfilters dsl_targetfilters = null;
		
		in_idx_selected = -1; // index, basic node, sorted 0...n * -1 = none selected * -2 = direct from does not exist
		
		in_count_nodes = this.dsg_node_tarfilt.getChildCount();
		
		if (in_count_nodes == 0)
		{
			// scheme/node is removed, delete own !
			if (this.dsg_state_targfilt.m_get_own_existed_at_start())
				bo_delete_own_targfilt = true;
			else
			{
				bo_ignore_own_targfilt = true;
			}
		}
		else
		{
			in_idx_selected = m_investigate_targfilt(in_count_nodes);

			bo_process_inherit_targfilt = false; // indicates, if inherits, and when set: other than own
	
			if (this.dsg_state_targfilt.m_get_own_exist())
			{
				sch_targetfilter  dsl_sch_targfilt = (sch_targetfilter) ((tglbtn_node) this.dsg_node_tarfilt.getChildAt(0)).getUserObject();
				
				dsl_targetfilters = dsl_sch_targfilt.m_get_as_dsd_targetfilters();
				
				if (dsl_sch_targfilt.bo_is_selected)
					dsl_targetfilters.m_set_method(0);
				else
					bo_process_inherit_targfilt = true;
			} else
				bo_process_inherit_targfilt = true; /* when here -> count > 0 always true */
	
			if (bo_process_inherit_targfilt)
			{	
				dsl_targetfilters = m_create_dsd_targetfilters(dsl_targetfilters);					
				
				sch_targetfilter  dsl_sch_targfilt_inherit = (sch_targetfilter) ((tglbtn_node) this.dsg_node_tarfilt.getChildAt(in_idx_selected)).getUserObject();
				String str_dn_inherit = dsl_sch_targfilt_inherit.name.toLowerCase(Locale.ENGLISH);	/* selected item */
					
				if (str_dn_inherit.equalsIgnoreCase(this.dsg_state_targfilt.m_get_dn_default_inherit()))
				{
					dsl_targetfilters.m_set_method(1);

					if (!this.dsg_state_targfilt.m_get_own_exist() &&  this.dsg_state_targfilt.m_get_own_existed_at_start())
						bo_delete_own_targfilt = true;
				} 
				else
				{
					dsl_targetfilters.m_set_method(2);
					dsl_targetfilters.m_set_direct_from(str_dn_inherit);
					bo_omit_direct_from_targfilt = false;
				}				
			}
		}

		// ========================================================================
		//  BOOKMARKS, own or inherit
		// ========================================================================
		
		bookmarks dsl_bookmarks = null;
		
		in_idx_selected = -1; // index, basic node, sorted 0...n * -1 = none selected * -2 = direct from does not exist
		
		in_count_nodes = this.dsg_node_bookmarks.getChildCount();
		
		if (in_count_nodes == 0)
		{
			// scheme/node is removed, delete own !
			if (this.dsg_state_bookmarks.m_get_own_existed_at_start())
				bo_delete_own_bookmark = true;
			else
				bo_ignore_own_bookmark = true;
		}
		else
		{
			in_idx_selected = m_investigate_bookmark(in_count_nodes);

			bo_process_inherit_bookmark = false; // indicates, if inherits, and when set: other than own
	
			if (this.dsg_state_bookmarks.m_get_own_exist())
			{
				sch_bookmark  dsl_sch_bookmark = (sch_bookmark) ((tglbtn_node) this.dsg_node_bookmarks.getChildAt(0)).getUserObject();	
				
				dsl_bookmarks = dsl_sch_bookmark.m_get_as_dsd_bookmarks();				
	
				if (dsl_sch_bookmark.bo_is_selected)
					dsl_bookmarks.m_set_method(0);
				else
					bo_process_inherit_bookmark = true;
			} 
			else
				bo_process_inherit_bookmark = true; /* when here -> count > 0 always true */
	
			if (bo_process_inherit_bookmark)
			{	
				dsl_bookmarks = m_create_dsd_bookmarks(dsl_bookmarks);					
				
				sch_bookmark  dsl_sch_bookmark_inherit = (sch_bookmark) ((tglbtn_node) this.dsg_node_bookmarks.getChildAt(in_idx_selected)).getUserObject();
				String str_dn_inherit = dsl_sch_bookmark_inherit.name.toLowerCase(Locale.ENGLISH);	/* selected item */
				
				if (str_dn_inherit.equalsIgnoreCase(this.dsg_state_bookmarks.m_get_dn_default_inherit()))
				{
					dsl_bookmarks.m_set_method(1);

					if (!this.dsg_state_bookmarks.m_get_own_exist() &&  this.dsg_state_bookmarks.m_get_own_existed_at_start())
						bo_delete_own_bookmark = true;
				} 
				else
				{
					dsl_bookmarks.m_set_method(2);
					dsl_bookmarks.m_set_direct_from(str_dn_inherit);
					bo_omit_direct_from_bookmark = false;
				}				
			}
		}
		
		// ========================================================================
		//  WFA, only own
		// ========================================================================
		
		Webfile_access dsl_wfa = null;
		
		in_idx_selected = -1;
		
		in_count_nodes = this.dsg_node_wfa.getChildCount();
		
		if (in_count_nodes == 0)
		{
			// scheme/node is removed, delete own !
			if (this.dsg_state_wfa.m_get_own_existed_at_start())
				bo_delete_own_wfa = true;
			else
				bo_ignore_own_wfa = true;
		}
		else
		{
			if (this.dsg_state_wfa.m_get_own_exist())
			{
				sch_wfa  dsl_sch_wfa = (sch_wfa) ((DefaultMutableTreeNode) this.dsg_node_wfa.getChildAt(0)).getUserObject();		
				dsl_wfa = dsl_sch_wfa.m_get_as_dsd_wfa();		
			}
			else
			{
				if (this.dsg_state_wfa.m_get_own_existed_at_start())
					bo_delete_own_wfa = true;		
			}
		}
		
		// ========================================================================
		//  Anti SplitTunneling, own or inherit
		// ========================================================================
		ast dsl_antixss = null;
		
		in_idx_selected = -1; // index, basic node, sorted 0...n * -1 = none selected * -2 = direct from does not exist
		
		in_count_nodes = this.dsg_node_antixss.getChildCount();
		
		if (in_count_nodes == 0)
		{
			// CHECK: activated in the properties but nothing to use ?
			if (m_is_antixss_activated_in_props())
				throw new ProveException("284242: " + MessageFormat.format(m_load("\u0828"), new String[] { m_load("\u0503"), m_load("\u0018"), str_own_dn }), null);
			
			// scheme/node is removed, delete own !
			if (this.dsg_state_antixss.m_get_own_existed_at_start())
				bo_delete_own_antixss = true;
			else
				bo_ignore_own_antixss = true;
		}
		else
		{
			in_idx_selected = m_investigate_antixss(in_count_nodes);

			bo_process_inherit_antixss = false; // indicates, if inherits, and when set: other than own
	
			if (this.dsg_state_antixss.m_get_own_exist())
			{
				sch_antixss  dsl_sch_antixss = (sch_antixss) ((tglbtn_node) this.dsg_node_antixss.getChildAt(0)).getUserObject();
				
				dsl_antixss = dsl_sch_antixss.m_get_as_dsd_ast();
				
				if (dsl_sch_antixss.bo_is_selected)
					dsl_antixss.m_set_method(0);
				else
					bo_process_inherit_antixss = true;
			} 
			else
				bo_process_inherit_antixss = true; /* when here -> count > 0 always true */
	
			if (bo_process_inherit_antixss)
			{	
				dsl_antixss = m_create_dsd_ast(dsl_antixss);					
				
				sch_antixss  dsl_sch_antixss_inherit = (sch_antixss) ((tglbtn_node) this.dsg_node_antixss.getChildAt(in_idx_selected)).getUserObject();
				String str_dn_inherit = dsl_sch_antixss_inherit.name.toLowerCase(Locale.ENGLISH);	/* selected item */
					
				if (str_dn_inherit.equalsIgnoreCase(this.dsg_state_antixss.m_get_dn_default_inherit()))
				{
					dsl_antixss.m_set_method(1);

					if (!this.dsg_state_antixss.m_get_own_exist() &&  this.dsg_state_antixss.m_get_own_existed_at_start())
						bo_delete_own_antixss = true;
				} 
				else
				{
					dsl_antixss.m_set_method(2);
					dsl_antixss.m_set_direct_from(str_dn_inherit);
					bo_omit_direct_from_antixss = false;
				}				
			}
		}

		// ===================================================================================
		// ignore file, delete file  ?
		// ===================================================================================
		
		// nothing to do: ignore "hobl" ?
		if (bo_ignore_own_props && bo_ignore_own_targfilt && bo_ignore_own_bookmark && bo_ignore_own_wfa && bo_ignore_own_antixss)
			return null;
			
		boolean bo_delete_hobl = bo_delete_own_props && bo_delete_own_targfilt && bo_delete_own_bookmark && bo_delete_own_wfa && bo_delete_own_antixss;
		
		// delete files, but only if all items to be deleted !
		if (bo_delete_hobl)
			return new save_data(true, ""); //  data may be anything - will not be processed
			
		
		boolean bo_no_item_exists = 
				!this.dsg_state_props.m_get_own_exist() && 
				!this.dsg_state_targfilt.m_get_own_exist() &&
				!this.dsg_state_bookmarks.m_get_own_exist() &&
				!this.dsg_state_wfa.m_get_own_exist() &&
				!this.dsg_state_antixss.m_get_own_exist() &&
				bo_omit_direct_from_props && bo_omit_direct_from_targfilt &&	// a chosen "direct from" is saved too
				bo_omit_direct_from_bookmark && bo_omit_direct_from_antixss;
		
		// delete files, but only if an item had been at start, at least one !
		boolean bo_at_least_one_item_existed = 	this.dsg_state_props.m_get_own_existed_at_start() ||
				this.dsg_state_targfilt.m_get_own_existed_at_start() || 
				this.dsg_state_bookmarks.m_get_own_existed_at_start() ||
				this.dsg_state_wfa.m_get_own_existed_at_start() ||
				this.dsg_state_antixss.m_get_own_existed_at_start();
		
		if (bo_no_item_exists && bo_at_least_one_item_existed)
			return new save_data(true, ""); //  data may be anything - will not be processed
		
		// nothing to do: ignore "hobl"
		if (bo_no_item_exists && !bo_at_least_one_item_existed)	
			return null;
	
		// ------------------------------------------------------------------------------------------
		// one of the items has to be saved !
		// ------------------------------------------------------------------------------------------
		
		HOBXStream ds_xstream_hobl;

		dsl_hobl = m_create_hobl(dsl_hobl);
		
		
		if (dsl_targetfilters != null)
			dsl_hobl.m_set_targetfilters(dsl_targetfilters);
			
		if (dsl_bookmarks != null)
			dsl_hobl.m_set_bookmarks(dsl_bookmarks);
		
		if (dsl_wfa != null)
			dsl_hobl.m_set_wfa(dsl_wfa);
		
		if (dsl_antixss != null)
			dsl_hobl.m_set_ast(dsl_antixss);
		
		ds_xstream_hobl = xstream_api35.m_get_xstream(hobl.class);
		
		dsl_hobl.m_set_version(VERSION_HOBL);
		
		ds_xstream_hobl.omitField(Webfile_access.class, "get_method"); 	// not written	
		
		if (bo_omit_direct_from_props)
			ds_xstream_hobl.omitField(hobl.class, "direct_from"); 	// not written
			
		if (bo_omit_others_props)
		{
			ds_xstream_hobl.omitField(hobl.class, "user_profile"); 	// not written	
			ds_xstream_hobl.omitField(hobl.class, "start_page"); 	// not written	
		}
		
		if (bo_omit_direct_from_targfilt)
			ds_xstream_hobl.omitField(targetfilters.class, "direct_from");
		
		if (bo_omit_direct_from_bookmark)
			ds_xstream_hobl.omitField(bookmarks.class, "direct_from");
		
		if (bo_omit_direct_from_wfa)
			ds_xstream_hobl.omitField(Webfile_access.class, "direct_from");
		
		if (bo_omit_direct_from_antixss)
			ds_xstream_hobl.omitField(ast.class, "direct_from");
		
		String str_xml_props = ds_xstream_hobl.toXML(dsl_hobl);
		
		if (str_xml_props != null)
			str_xml_props = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + str_xml_props;

		return new save_data(false, str_xml_props);	
	}
	



	// ---------------------------------------------------------------------------------------
	// is called by:
	// - <m_do_save>
	//
	// not started as satellite:
	// - the DoD is written to <str_path>
	//
	// started as satellite:
	// - the files "hobj", "hobl" and "hobm" are saved via <dsg_hlset> for <str_own_id>
	// ---------------------------------------------------------------------------------------
	private void m_save(String str_path) throws Exception
	{
		if (this.bo_started_as_satellite)
		{
			java.util.Vector dsl_v_names = new Vector();
			java.util.Vector dsl_v_data = new Vector();
			
			save_data dsl_save_data_dod = m_get_dod();
			
			if (dsl_save_data_dod != null)
			{
				dsl_v_names.add ("hobj");
			
				if (dsl_save_data_dod.m_is_delete_own())
					dsl_v_data.add (null);		// delete file, receiving code must handle correctly !
				else
					dsl_v_data.add (dsl_save_data_dod.m_get_data().getBytes("UTF8"));
			}
			
			save_data dsl_save_data_props = m_get_hobl();

			if (dsl_save_data_props != null)
			{
				dsl_v_names.add ("hobl");
				
				if (dsl_save_data_props.m_is_delete_own())
					dsl_v_data.add (null);		// delete file, receiving code must handle correctly !
				else
					dsl_v_data.add (dsl_save_data_props.m_get_data().getBytes("UTF8"));
			}
			
			save_data dsl_save_data_integri = m_get_integri();

			if (dsl_save_data_integri != null)
			{
				dsl_v_names.add ("hobm");
				
				if (dsl_save_data_integri.m_is_delete_own())
					dsl_v_data.add (null);		// delete file, receiving code must handle correctly !
				else
					dsl_v_data.add (dsl_save_data_integri.m_get_data().getBytes("UTF8"));
			}
			
			int in_size = dsl_v_data.size();
			
			if (in_size > 0)
			{
				String[] rstr_save = new String[in_size];
				byte[][] rrby_save= new byte[in_size][];

				// gener. array
				rstr_save = (String[]) dsl_v_names.toArray(rstr_save);
				rrby_save = (byte[][]) dsl_v_data.toArray(rrby_save);
		
				this.dsg_hlset.putfiles(this.str_own_id, rstr_save, rrby_save);
			}			
		} else
		{
			java.io.FileOutputStream ds_fos = null;
	
			try
			{
				save_data dsl_save_data_dod = m_get_dod();

				if (dsl_save_data_dod == null)
					return;	// nothing to be saved

				ds_fos = new java.io.FileOutputStream(new java.io.File(str_path)); // not append !
				
				if (!dsl_save_data_dod.m_is_delete_own())	// a deleted DoD leaves the file empty
					ds_fos.write(dsl_save_data_dod.m_get_data().getBytes());

			} catch (Exception e)
			{
				Log.ds_log.m_log(null, 1000, "Exception", new Integer(474112), e);
				throw e;
			} finally
			{
				if (ds_fos != null)
					ds_fos.close();
			}
		}
	}

	// ----------------------------------------------------------------------------------------
	// used by <m_get_integri>: counts selected policies and remembers an inherited selection
	// ----------------------------------------------------------------------------------------
	private void m_visit_all_nodes(javax.swing.tree.DefaultMutableTreeNode ds_node_start)
	{
		if(ds_node_start instanceof tglbtn_node)
		{
			Object ds_user_obj = ds_node_start.getUserObject();
			
			if (ds_user_obj instanceof sch_policy)
			{
				sch_policy dsd_sch_policy = (sch_policy) ds_user_obj;		
				
				if (dsd_sch_policy.bo_is_selected)
				{
					this.in_count_selected_nodes++;	
					
					if (dsd_sch_policy.bo_own == false)
					{
						str_integrity_from_save = ds_node_start.getParent().toString().toLowerCase(Locale.ENGLISH); // <- do lowercase here !
						str_integrity_from_name_save = dsd_sch_policy.name;
					}
				}
			}	
		}
		
		if (ds_node_start.getChildCount() >= 0)
		{
			for (Enumeration e=ds_node_start.children(); e.hasMoreElements(); )
			{
				javax.swing.tree.DefaultMutableTreeNode ds_node = (javax.swing.tree.DefaultMutableTreeNode)e.nextElement();
				m_visit_all_nodes(ds_node);
			}
		}
	}




	
	private String m_load_file(String str_file_path)
	{
		if(str_file_path == null || str_file_path.length() == 0)
			return "";
		
		byte[] rby = CHM.getLFile(str_file_path, 0, -1);

		if (rby == null)
			return "";
		
		return new String(rby);	
	}
	
	private void m_expand_tree(javax.swing.tree.DefaultMutableTreeNode ds_node)
	{
		javax.swing.tree.TreePath tp = new javax.swing.tree.TreePath(ds_node.getPath());
		ds_tree.expandPath(tp);
		
		m_sel_and_scroll_to_node(ds_node, true); /* also scroll there ! */
	}
	
	private String m_format_name(String Name, javax.swing.tree.DefaultMutableTreeNode parent) /* parent: node to be extended */
	{
		String str_new_name;
		int in_idx = 0;

		do
		{
			in_idx++;
			str_new_name = Name + "(" + in_idx + ")";

		} while (helper_rdvpn_gui.m_get_name_instances(str_new_name, parent) != 0); /* until no duplicates */

		return str_new_name;
	}
	
	
	
	public String m_load(String ref)
	{
		return CHM.getResourceString(this.ds_res, ref);
	}
	
	// ----------------------------------------------------------------------------
	// change the name of the selected node
	// ----------------------------------------------------------------------------
	public void m_update_sel_node(String str_new_name)
	{
		javax.swing.tree.DefaultMutableTreeNode ds_node = m_get_sel_node();
		
		if (ds_node != null)
		{
			scheme dsl_scheme = (scheme) ds_node.getUserObject();
			dsl_scheme.name = str_new_name;
			((javax.swing.tree.DefaultTreeModel) this.ds_tree.getModel()).reload(ds_node); // update label
		}
	}
	
	public javax.swing.tree.DefaultMutableTreeNode m_get_sel_node()
	{
		try
		{
			return (javax.swing.tree.DefaultMutableTreeNode) this.ds_tree.getSelectionPath().getLastPathComponent();
		} catch (Exception e)
		{
			return null;
		}
	}
	
	public int m_get_sel_type()
	{
		try
		{
			return ((scheme) m_get_sel_node().getUserObject()).type;

		} catch (Exception e)
		{
			return -1;
		}
	}
	
	private boolean m_can_sel_be_deleted()
	{
		try
		{
			return ((scheme) m_get_sel_node().getUserObject()).bo_can_be_deleted;

		} catch (Exception e)
		{
			return false;
		}
	}

	private void m_move_nodedata_to_page(javax.swing.tree.DefaultMutableTreeNode node)
	{
		this.dsg_card_layout.show(this.ds_pnl_main, node);	/* panels are registered via "node"-key ! */

		/* visible panel */
		inf_pnl_listener ds_pa = this.dsg_card_layout.getVisibleComp(); // instance
	
		if (ds_pa == null)
			return;
		
		ds_pa.m_set_data(node);

		ds_pa.m_on_carry(true);
	}
	
	// ---------------------------------------------------------------------------------------------
	// interface <TreeSelectionListener> 
	// ---------------------------------------------------------------------------------------------
	public void valueChanged(TreeSelectionEvent e)
	{
		try
		{
			ds_tree.removeTreeSelectionListener(this);
			javax.swing.tree.TreePath ds_old_path = e.getOldLeadSelectionPath();
			javax.swing.tree.TreePath ds_new_path = e.getNewLeadSelectionPath();
			
			if (ds_new_path == null)
				return;
			
			if (this.bo_perform_validation == true && ds_old_path != null)	// not from intern selection !
			{
				DefaultMutableTreeNode ds_old_sel_node = (DefaultMutableTreeNode) ds_old_path.getLastPathComponent();
				
				// invalid page: go back to the old node
				if (!m_validate_page_and_carry())
				{
					m_sel_and_scroll_to_node(ds_old_sel_node, false);
					return;
				}
			}
			
			// - send selected node to the page
			m_move_nodedata_to_page((DefaultMutableTreeNode) ds_new_path.getLastPathComponent());
			
		} catch (Throwable t)
		{
			Log.ds_log.m_log(null, 1000, "Throwable", new Integer(474113), t);
			return;
		}
		
		finally 
         { 
			m_enable_btns();
			
			ds_tree.addTreeSelectionListener(this);
         } 
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// - select and scroll node in tree
	// - <bo_do_validation>: whether the current page is validated on the selection change
	// ---------------------------------------------------------------------------------------------------------------------
	private void m_sel_and_scroll_to_node(javax.swing.tree.DefaultMutableTreeNode dsl_node, boolean bo_do_validation)
	{
		if (dsl_node == null)
			return;
		
		boolean bo_tmp_valid_flag = this.bo_perform_validation;
		
		this.bo_perform_validation = bo_do_validation;
		
		this.ds_tree.getSelectionModel().setSelectionPath(new TreePath(dsl_node.getPath()));
		
		// to ensure, the node is visible ...
		this.ds_tree.scrollPathToVisible(new TreePath(dsl_node.getPath()));

		this.bo_perform_validation = bo_tmp_valid_flag;
	}







	private void m_load_images()
	{
		Image ds_img = CHM.getResourceImg(this.getClass(), "hob/img/RD_VPN_16.png");
		
		if (ds_img != null)
			ds_ico_rdvpn = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/pencil2.png");
		
		if (ds_img != null)
			ds_ico_props = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/dod16.png");
		
		if (ds_img != null)
			ds_ico_dod = new ImageIcon(ds_img);

		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/shield_ok.png");
		
		if (ds_img != null)
			ds_ico_integri = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/shield_ok_disabled.png");
		
		if (ds_img != null)
			ds_ico_integri_disabled = new ImageIcon(ds_img);		
	
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/target2.png");
		
		if (ds_img != null)
			ds_ico_targfilt = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/target2_disabled.png");
		
		if (ds_img != null)
			ds_ico_targfilt_disabled = new ImageIcon(ds_img);		
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/bookmark.png");
		
		if (ds_img != null)
			ds_ico_bookmark = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/bookmark_disabled.png");
		
		if (ds_img != null)
			ds_ico_bookmark_disabled = new ImageIcon(ds_img);	
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/webfileaccess.png");
		
		if (ds_img != null)
			ds_ico_sso = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/webfileaccess_disabl.png");
		
		if (ds_img != null)
			ds_ico_sso_disabled = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/ast.png");
		
		if (ds_img != null)
			ds_ico_antixss = new ImageIcon(ds_img);
		
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/ast_disabled.png");
		
		if (ds_img != null)
			ds_ico_antixss_disabled = new ImageIcon(ds_img);
		
	}
	
	// expands the parents of all selected policies
	private void m_expand_when_selected(javax.swing.tree.DefaultMutableTreeNode ds_node_start)
	{
		if(ds_node_start instanceof tglbtn_node)
		{
			Object ds_user_obj = ds_node_start.getUserObject();

			if (ds_user_obj instanceof sch_policy)
			{
				sch_policy dsd_sch_policy = (sch_policy) ds_user_obj;
				
				if (dsd_sch_policy.bo_is_selected)
				{
					
					javax.swing.tree.TreePath tp = new javax.swing.tree.TreePath(((javax.swing.tree.DefaultMutableTreeNode) ds_node_start.getParent()).getPath());
					ds_tree.expandPath(tp);
				}
			}
		}
		
		if (ds_node_start.getChildCount() >= 0)
		{
			for (Enumeration e=ds_node_start.children(); e.hasMoreElements(); )
			{
				javax.swing.tree.DefaultMutableTreeNode ds_node = (javax.swing.tree.DefaultMutableTreeNode)e.nextElement();
				m_expand_when_selected(ds_node);
			}
		}
	}
	
	private opswat_table m_load_opswat_file(String str_filename) throws Exception 
	{
				
		if (str_filename == null || str_filename.length() == 0)
			throw new Exception("Invalid filename " + str_filename);
		
		
		String str_filepath = "/hob/hlc/admin/rdvpn/" + str_filename;
		byte[] rby = CHM.getResourceAsByte(this.getClass(), str_filepath); // instance, holds opswat-settings
		
		if (rby == null)
			throw new Exception("Error reading file " + str_filepath);
		
		opswat_table dsl_schm_opswat = (opswat_table)  xstream_api35.m_get_xstream(opswat_table.class).fromXML(new String(rby, 0, rby.length, "UTF8"));
	
		
		return dsl_schm_opswat;
	}

	public void treeWillCollapse(TreeExpansionEvent ds_event) throws ExpandVetoException
	{
		TreePath ds_path = ds_event.getPath();
	
		if (ds_path == null)
			throw new ExpandVetoException(ds_event);
		
		javax.swing.tree.DefaultMutableTreeNode ds_new_sel_node = (javax.swing.tree.DefaultMutableTreeNode) ds_path.getLastPathComponent();
		
		if (((scheme) ds_new_sel_node.getUserObject()).type == 0)
		{
			// ROOT-Node always expanded
			throw new ExpandVetoException(ds_event);
		}
		
		inf_pnl_listener ds_pa = this.dsg_card_layout.getVisibleComp();

		if (!(ds_pa.m_prove()))
			throw new ExpandVetoException(ds_event);
	}
	
	public void treeWillExpand(TreeExpansionEvent ds_event) throws ExpandVetoException
	{

		TreePath ds_path = ds_event.getPath();
		
		javax.swing.tree.DefaultMutableTreeNode ds_node_exp = (javax.swing.tree.DefaultMutableTreeNode) ds_path.getLastPathComponent();

		if (((scheme) ds_node_exp.getUserObject()).type == 6)
		{
			// avoid endless looping
			this.ds_tree.removeTreeWillExpandListener(this);
						
			// expand selected when must
			m_expand_when_selected(ds_node_exp);

			this.ds_tree.addTreeWillExpandListener(this);
		}
	}
	
	
	// --------------------------------------------------------------------------------------
	// - suppress spacebar for expanding a node in the tree
	// --------------------------------------------------------------------------------------
	public void keyPressed(KeyEvent ds_evt)
	{
		if (ds_evt.getSource() == ds_tree && ds_evt.getKeyCode() == 32)
		{
			ds_evt.consume(); // <- deletes the processed event
		}
	}
	
	
	public void keyTyped(KeyEvent e)
	{
	}
	

	public void keyReleased(KeyEvent dsl_e)
	{
		// catch F1 key
		if (dsl_e.getKeyCode() == 112)
			this.m_on_help();
	}
}
