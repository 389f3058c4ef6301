/*
 * Shows a dialog that manages the certificate attributes of one directory item, chosen by an ID,
 * on three tabs. The first tab lists the item's userCertificate values, which can be imported from
 * a file, exported as .der, viewed or deleted. The second tab lists hobcert values, each a
 * subject/issuer DN pair, which can be added, edited or deleted through a sub-dialog, or built
 * from the item's userCertificates. The third tab converts userCertificates into hobcert values
 * for group members or for the users found below the item, and logs the run in a text area. All
 * server reads and writes go through m_send_hlgeneric_excp, and each change is followed by a
 * refresh that reloads a table model and sets the buttons from its row count.
 */
package hob.hlc.attredit;

import hob.hlc.HlSet;
import hob.hlc.IEntprAdmin;
import hob.hlc.util.Helpersrv;
import hob.hlc.util.JFileChooserHOB;
import hob.hlc.util.TableSorter;
import hob.hlc.util.TblMdlNoEdit;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.HelperExcep;
import hob.hlc.utilc.HlSetUtil;
import hob.hlc.utilc.Pair;
import hob.ssl.eaai.EpAcCertHdl;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.directory.AttributeInUseException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

/**
 * The dialog is its own listener for the buttons, tables, keys and window. Each handler picks the
 * action by comparing the event source with the component fields, so a new button needs a branch
 * in both actionPerformed and keyPressed.
 */
public class JDImpExpCert extends JDialog implements ActionListener, KeyListener, MouseListener, WindowListener
{
	/**
	 * Set by the first addNotify call, so the window insets are added to the size only once, even
	 * if the peer is created again.
	 */
	private boolean frameSizeAdjusted = false;


	//******************************************************************
	// Constants.
	//******************************************************************

	private final String str_indent = "        ";		// 8 blanks


	//******************************************************************
	// GUI objects.
	//******************************************************************

	private JTabbedPane dsg_jtp = new JTabbedPane();
	/**
	 * One panel per tab, added in this order, so tab index 0 is X.509, 1 is hobcert and 2 is
	 * convert; setEnabledAt and setSelectedIndex in the constructor rely on these indices.
	 */
	private JPanel dsg_p_x509 = new JPanel();
	private JPanel dsg_p_hobcert = new JPanel();
	private JPanel dsg_p_convert = new JPanel();

	/**
	 * Buttons of the X.509 tab; show, export and delete are enabled only while the X.509 table has
	 * rows.
	 */
	private JButton dsg_btn_import_x509 = new JButton();
	private JButton dsg_btn_export_x509 = new JButton();
	private JButton dsg_btn_show_x509 = new JButton();
	private JButton dsg_btn_del_x509 = new JButton();
	private JButton dsg_btn_help_x509 = new JButton();
	private JButton dsg_btn_close_x509 = new JButton();

	/**
	 * Buttons of the hobcert tab; edit and delete are enabled only while the hobcert table has
	 * rows, while add and import stay enabled.
	 */
	private JButton dsg_btn_add_hobcert = new JButton();
	private JButton dsg_btn_edit_hobcert = new JButton();
	private JButton dsg_btn_del_hobcert = new JButton();
	private JButton dsg_btn_import_hobcert = new JButton();
	private JButton dsg_btn_help_hobcert = new JButton();
	private JButton dsg_btn_close_hobcert = new JButton();

	/**
	 * Buttons of the convert tab, which is enabled only for items whose type is not 'u'.
	 */
	private JButton dsg_btn_convert = new JButton();
	private JButton dsg_btn_convert_help = new JButton();
	private JButton dsg_btn_convert_close = new JButton();

	/**
	 * Sent as the "rid" flag of the user search in m_collect_dns; for type 'g' it is locked on,
	 * and the group branch does not read it.
	 */
	private JCheckBox dsg_chk_sublevels = new JCheckBox();

	/**
	 * Each JTable is built on its TableSorter, so table.getModel() returns the sorter and not
	 * these models; row lookups by selected index therefore go through the sorter, while refreshes
	 * fill these models.
	 */
	private TblMdlNoEdit dsg_mod_x509;
	private TblMdlNoEdit dsg_mod_hobcert;
	private TableSorter dsg_sort_x509;
	private TableSorter dsg_sort_hobcert;
	private JTable dsg_tbl_x509;
	private JTable dsg_tbl_hobcert;
	/**
	 * Read-only output of the convert run, filled only through m_print_ta and cleared at the start
	 * of each m_convert.
	 */
	private JTextArea dsg_ta;


	//******************************************************************
	// Members.
	//******************************************************************

	private Frame dsg_parent;

	/**
	 * DN of the edited item, resolved from strg_id in the constructor; used in the title, as the
	 * convert start point and in messages.
	 */
	private String strg_dn = "";
	/**
	 * ID of the edited item; every single-item read and write on the first two tabs uses it.
	 */
	private String strg_id;
	/**
	 * Start directory for the file choosers. It is loaded from the "pathimpexpcert" setting,
	 * replaced after a file is chosen for import or export, and written back in m_exit.
	 */
	private File dsg_lastdir = null;
	/**
	 * Item type. 'u' enables the two attribute tabs and disables convert; any other value disables
	 * them and selects convert. Only 'g' makes m_collect_dns read group members instead of
	 * searching.
	 */
	private Character ch_type;
	/**
	 * May be null; each use checks it first, so without it there are no icons in message boxes and
	 * no stored directory.
	 */
	private IEntprAdmin dsg_entpradmin = null;

	/**
	 * Maps between IDs and DNs of dsg_hlset; getDN is used for the title and getID for file mode
	 * in m_collect_dns.
	 */
	private HlSetUtil dsg_hlsetutil;
	private HlSet dsg_hlset;

	/**
	 * False means the data are files and not LDAP: several writes then ask before overwriting, and
	 * the convert search uses the filter "*" and maps DNs back to IDs.
	 */
	private boolean bo_connected_to_ldap = true;


	//******************************************************************
	// Methods.
	//******************************************************************

	public JDImpExpCert(Frame dsl_parent, IEntprAdmin dsl_entpradmin, HlSet dsl_hlset, String strl_id, Character ch_type, String strl_typelabel_userorconfigobject, boolean bol_connected_to_ldap)
		throws Exception
	{
 
		// Builds the whole dialog in one pass: store the arguments, check them, read the last
		// directory, resolve the DN, lay out three tabs, fill both tables from the server, enable
		// tabs by type, register listeners, then pack and center. ch_type must not be null because
		// its charValue is read during layout. Any server failure while filling the tables leaves
		// the constructor with an exception.
		super(dsl_parent);
		dsg_parent = dsl_parent;
		dsg_entpradmin = dsl_entpradmin;
		strg_id = strl_id;
		this.ch_type = ch_type;
		this.bo_connected_to_ldap = bol_connected_to_ldap;
		Log.ds_log.m_log(null,800,SatImpExpCert.sTitle+", Version "+HelperAWT.getStrVersion(2004),new Integer(809000),null);

		// The fields are set and the log line is written before this check, but a null set or ID
		// still stops construction with an exception.
		if(dsl_hlset==null || strl_id==null) { throw new Exception("JDImpExpCert: Invalid parameters."); }
		this.dsg_hlset = dsl_hlset;

		if(this.dsg_entpradmin!=null) {
			// With no stored setting the default "" becomes new File(""), which is then the
			// chooser's start directory.
			this.dsg_lastdir = new File(this.dsg_entpradmin.pnPASett_MetLic().readString("pathimpexpcert",""));
		}

		this.dsg_hlsetutil = new HlSetUtil();
		this.dsg_hlsetutil.setReferenceEA(dsl_hlset);
		// getDN can work only after setReferenceEA has given the utility its set, so these two
		// calls must stay in this order.
		this.strg_dn = dsg_hlsetutil.getDN(strl_id);


		// Closing through the title bar does nothing by itself; windowClosing calls m_exit, so the
		// directory is saved and the dialog is hidden, not disposed.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle(SatImpExpCert.sTitle+" ("+strg_dn+")");

		//********************************************************
		// Layout.
		//********************************************************

		getContentPane().setLayout(new GridBagLayout());
		// Initial size only; pack() at the end recomputes the size from the preferred sizes of the
		// components.
		setSize(640,480);
		setVisible(false);

		// Preferred viewport width of both tables; each visible column gets half of it, 800/2 =
		// 400 pixels.
		int in_width_table = 800;

		// The tabbed pane fills the whole content pane, with weight 1.0 in both directions.
		getContentPane().add(dsg_jtp,      new GridBagConstraintsHOBc(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,  0,  0, 0),  0,  0));
		dsg_jtp.setOpaque(true);

		//                             X.509 certificates
		//********************************************************

		dsg_p_x509.setLayout(new GridBagLayout());
		dsg_jtp.add(dsg_p_x509,m_resource("\u3336"));

		dsg_mod_x509 = new TblMdlNoEdit();
		dsg_mod_x509.addColumn(m_resource("\u3337"));
		dsg_mod_x509.addColumn(m_resource("\u3338"));
		// Third column for the raw certificate bytes returned by m_load_x509; export, view and
		// delete read them from here.
		dsg_mod_x509.addColumn("Raw bytes");

		dsg_sort_x509 = new TableSorter(dsg_mod_x509);
		dsg_tbl_x509 = new JTable(dsg_sort_x509);
		// Lets a click on a column header sort the table through the sorter.
		dsg_sort_x509.addMouseListenerToHeaderInTable(dsg_tbl_x509);

		dsg_tbl_x509.setPreferredScrollableViewportSize(new Dimension(in_width_table,300));
		// With automatic resizing off the 400-pixel widths are kept, and a wider table scrolls
		// horizontally.
		dsg_tbl_x509.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Single selection, because every row action reads exactly one row through
		// m_get_selected_row.
		dsg_tbl_x509.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dsg_tbl_x509.getTableHeader().setReorderingAllowed(false);		// User may not reorder the columns
		dsg_tbl_x509.getColumnModel().getColumn(0).setPreferredWidth(in_width_table/2);
        dsg_tbl_x509.getColumnModel().getColumn(1).setPreferredWidth(in_width_table/2);
		// The raw bytes column stays in the model but is not shown.
		dsg_tbl_x509.getColumnModel().removeColumn(dsg_tbl_x509.getColumnModel().getColumn(2));

		// Weight 100 for the table against 1.0 for the button column, so nearly all extra width
		// goes to the table.
		dsg_p_x509.add(new JScrollPane(dsg_tbl_x509),  new GridBagConstraintsHOBc(0,0,1,1,100.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(20, 20, 20,  0),  0, 0));

		//needed here, as it fills the table
		m_refresh_x509();

		// Buttons stacked in one column to the right of the table, at grid rows 0 to 5.
		JPanel dsl_jp_btn_x509 = new JPanel();
		dsl_jp_btn_x509.setLayout(new GridBagLayout());
		dsg_p_x509.add(dsl_jp_btn_x509,  new GridBagConstraintsHOBc(1,0,1,1,1.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(20, 10, 0, 20),  0, 0));

		// All buttons share raised bevel borders and internal padding of 30 by 10 pixels; only the
		// texts, taken from the resource bundle, differ.
		dsg_btn_import_x509.setText(m_resource("\u168a"));
		dsg_btn_import_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_import_x509, new GridBagConstraintsHOBc(0,0,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_export_x509.setText(m_resource("\u168b"));
		dsg_btn_export_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_export_x509, new GridBagConstraintsHOBc(0,1,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_show_x509.setText(m_resource("\u0122"));
		dsg_btn_show_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_show_x509, new GridBagConstraintsHOBc(0,2,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_del_x509.setText(m_resource("\u1011"));
		dsg_btn_del_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_del_x509, new GridBagConstraintsHOBc(0,3,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_help_x509.setText(m_resource("\u102d"));
		dsg_btn_help_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_help_x509, new GridBagConstraintsHOBc(0,4,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_close_x509.setText(m_resource("\u010e"));
		dsg_btn_close_x509.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_x509.add(dsg_btn_close_x509, new GridBagConstraintsHOBc(0,5,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		//                             hobcert entries
		//********************************************************

		dsg_p_hobcert.setLayout(new GridBagLayout());
		dsg_jtp.add(dsg_p_hobcert,m_resource("\u333a"));

		// Only two columns, because a hobcert value is just a subject and issuer string pair and
		// has no raw form to keep.
		dsg_mod_hobcert = new TblMdlNoEdit();
		dsg_mod_hobcert.addColumn(m_resource("\u3337"));
		dsg_mod_hobcert.addColumn(m_resource("\u3338"));

		dsg_sort_hobcert = new TableSorter(dsg_mod_hobcert);
		dsg_tbl_hobcert = new JTable(dsg_sort_hobcert);
		dsg_sort_hobcert.addMouseListenerToHeaderInTable(dsg_tbl_hobcert);

		dsg_tbl_hobcert.setPreferredScrollableViewportSize(new Dimension(in_width_table,300));
		dsg_tbl_hobcert.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dsg_tbl_hobcert.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dsg_tbl_hobcert.getTableHeader().setReorderingAllowed(false);		// User may not reorder the columns
		dsg_tbl_hobcert.getColumnModel().getColumn(0).setPreferredWidth(in_width_table/2);
        dsg_tbl_hobcert.getColumnModel().getColumn(1).setPreferredWidth(in_width_table/2);

		// Same weight split as on the X.509 tab: the table takes almost all extra width.
		dsg_p_hobcert.add(new JScrollPane(dsg_tbl_hobcert),  new GridBagConstraintsHOBc(0,0,1,1,100.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(20, 20, 20,  0),  0,  0));

		//needed here, as it fills the table
		m_refresh_hobcert();


		// Button column of the hobcert tab; the first button has no top inset and the last none at
		// the bottom.
		JPanel dsl_jp_btn_hobcert = new JPanel();
		dsl_jp_btn_hobcert.setLayout(new GridBagLayout());
		dsg_p_hobcert.add(dsl_jp_btn_hobcert,  new GridBagConstraintsHOBc(1,0,1,1,1.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(20, 10, 0, 20),  0, 0));

		dsg_btn_add_hobcert.setText(m_resource("\u1010"));
		dsg_btn_add_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_add_hobcert, new GridBagConstraintsHOBc(0,0,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0, 20, 20, 0),30,10));

		dsg_btn_edit_hobcert.setText(m_resource("\u1027"));
		dsg_btn_edit_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_edit_hobcert, new GridBagConstraintsHOBc(0,1,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_del_hobcert.setText(m_resource("\u1011"));
		dsg_btn_del_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_del_hobcert, new GridBagConstraintsHOBc(0,2,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_import_hobcert.setText(m_resource("\u333c"));
		dsg_btn_import_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_import_hobcert, new GridBagConstraintsHOBc(0,3,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_help_hobcert.setText(m_resource("\u102d"));
		dsg_btn_help_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_help_hobcert, new GridBagConstraintsHOBc(0,4,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 0),30,10));

		dsg_btn_close_hobcert.setText(m_resource("\u010e"));
		dsg_btn_close_hobcert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_hobcert.add(dsg_btn_close_hobcert, new GridBagConstraintsHOBc(0,5,1,1,0.1,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(20, 20,  0, 0),30,10));

		//                             Convert certificates
		//********************************************************

		dsg_p_convert.setLayout(new GridBagLayout());
		// Third tab, which holds the option, the buttons and the log area of the convert run.
		dsg_jtp.add(dsg_p_convert,m_resource("\u333d"));

		dsg_chk_sublevels.setText(m_resource("\u1327"));
		dsg_chk_sublevels.setSelected(true);
		// Selected by default, so a user search includes sublevels unless this is cleared.
		dsg_p_convert.add(dsg_chk_sublevels,  new GridBagConstraintsHOBc(0,0,2,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,20,0,0),30,10));

		// For groups the option is forced on, disabled and relabeled; m_collect_dns reads group
		// members and ignores it in that case.
		if(ch_type.charValue()=='g') {
			dsg_chk_sublevels.setSelected(true);
			dsg_chk_sublevels.setEnabled(false);
			dsg_chk_sublevels.setText(m_resource("\u333f"));
		}

		// Convert buttons sit in the left column under the checkbox, and the log area takes the
		// right column.
		JPanel dsl_jp_btn_convert = new JPanel();
		dsl_jp_btn_convert.setLayout(new GridBagLayout());
		dsg_p_convert.add(dsl_jp_btn_convert,  new GridBagConstraintsHOBc(0,1,1,1,1.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,  10,  0,  20),  0,  0));

	    dsg_btn_convert.setText(m_resource("\u333e"));
		dsg_btn_convert.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_convert.add(dsg_btn_convert, new GridBagConstraintsHOBc(0,0,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 20),30,10));

		dsg_btn_convert_help.setText(m_resource("\u0102"));
		dsg_btn_convert_help.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_convert.add(dsg_btn_convert_help, new GridBagConstraintsHOBc(0,1,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 20),30,10));

		dsg_btn_convert_close.setText(m_resource("\u010e"));
		dsg_btn_convert_close.setBorder(new BevelBorder(BevelBorder.RAISED));
		dsl_jp_btn_convert.add(dsg_btn_convert_close, new GridBagConstraintsHOBc(0,2,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(20, 20, 20, 20),30,10));

		JPanel dsl_p = new JPanel();
		dsl_p.setLayout(new GridBagLayout());
		dsl_p.add(new JLabel(m_resource("\u300d")),  new GridBagConstraintsHOBc(0,0,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 20),30,10));

		// Line wrapping is off and both scrollbars are always shown, so long DNs stay on one line
		// and scroll horizontally.
		dsg_ta = new JTextArea("",5,10);
		dsg_ta.setLineWrap(false);
		dsg_ta.setEditable(false);
		JScrollPane dsl_scp_ta = new JScrollPane(dsg_ta,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			dsl_p.add(dsl_scp_ta, new GridBagConstraintsHOBc(0,1,1,1,10.0,10.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0, 0, 20, 20),30,10));

		// The log panel gets weight 100 in x and 10 in y, so it takes nearly all free space on the
		// tab.
		dsg_p_convert.add(dsl_p, new GridBagConstraintsHOBc(1,1,1,1,100.0,10.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(20,  0, 20, 20),30,10));


		// Only 'u' keeps the attribute tabs; every other type keeps only the convert tab and opens
		// on it.
		if(ch_type.charValue()=='u') {
			dsg_jtp.setEnabledAt(2,false);				// Disable 'convert' for users
		}
		else {							// For groups:
			dsg_jtp.setEnabledAt(0,false);				// Disable userCertificates
			dsg_jtp.setEnabledAt(1,false);				// Disable hobcert entries
			dsg_jtp.setSelectedIndex(2);				// Set selected tab to 'convert'
		}

		// Listeners are registered after every component exists, so no field is null when they are
		// added.
		m_register_listeners();

		// pack() sizes the window from the preferred sizes, then the dialog is centered; it stays
		// hidden until the caller shows it.
		pack();
		HelperAWT.centerCompToScreen(this);


	}


	/**
	 * Every button gets both an action listener and a key listener; the tables get a mouse
	 * listener for double-clicks, and the checkbox only a key listener, so Escape also closes from
	 * it.
	 */
	private void m_register_listeners()
		throws Exception
	{
		addWindowListener(this);
		dsg_tbl_x509.addMouseListener(this);
		dsg_tbl_hobcert.addMouseListener(this);

		dsg_btn_import_x509.addActionListener(this);
		dsg_btn_export_x509.addActionListener(this);
		dsg_btn_show_x509.addActionListener(this);
		dsg_btn_del_x509.addActionListener(this);
		dsg_btn_help_x509.addActionListener(this);
		dsg_btn_close_x509.addActionListener(this);

		dsg_btn_add_hobcert.addActionListener(this);
		dsg_btn_edit_hobcert.addActionListener(this);
		dsg_btn_del_hobcert.addActionListener(this);
		dsg_btn_import_hobcert.addActionListener(this);
		dsg_btn_help_hobcert.addActionListener(this);
		dsg_btn_close_hobcert.addActionListener(this);

		dsg_btn_convert.addActionListener(this);
		dsg_btn_convert_help.addActionListener(this);
		dsg_btn_convert_close.addActionListener(this);


		// The key listeners make Enter on a focused button run the same action as a click, and
		// Escape close the dialog.
		dsg_btn_import_x509.addKeyListener(this);
		dsg_btn_export_x509.addKeyListener(this);
		dsg_btn_show_x509.addKeyListener(this);
		dsg_btn_del_x509.addKeyListener(this);
		dsg_btn_help_x509.addKeyListener(this);
		dsg_btn_close_x509.addKeyListener(this);

		dsg_btn_add_hobcert.addKeyListener(this);
		dsg_btn_edit_hobcert.addKeyListener(this);
		dsg_btn_del_hobcert.addKeyListener(this);
		dsg_btn_import_hobcert.addKeyListener(this);
		dsg_btn_help_hobcert.addKeyListener(this);
		dsg_btn_close_hobcert.addKeyListener(this);

		dsg_btn_convert.addKeyListener(this);
		dsg_btn_convert_help.addKeyListener(this);
		dsg_btn_convert_close.addKeyListener(this);

		dsg_chk_sublevels.addKeyListener(this);

	}


	//*****************************************************************
	// Set up table models.
	//*****************************************************************

	private void m_setup_mdl_x509(String str_id)
		throws Exception
	{
		// Remove rows in table.
		for(int i=dsg_mod_x509.getRowCount()-1;i>-1;i--) {
			// Rows are removed from the highest index down, so the indices still to be removed
			// stay valid while the table shrinks.
			dsg_mod_x509.removeRow(i);
		}

		// An item without a userCertificate attribute gives an empty vector, and the table then
		// stays empty.
		Vector<byte[]> dsl_v_certs = m_load_x509(str_id);

		Iterator<byte[]> dsl_it = dsl_v_certs.iterator();
		while(dsl_it.hasNext()) {
			byte[] pby_cert = dsl_it.next();
			// Entries 0 and 1 of the parsed data go to the two visible columns; m_extract_hobcert
			// prints them as subject DN and issuer DN.
			String[] str_cert_data = Helpersrv.m_read_cert_data(pby_cert);
			Object[] dsl_obj = new Object[3];
			dsl_obj[0] = str_cert_data[0];
			dsl_obj[1] = str_cert_data[1];
			// The raw bytes go into the hidden third column, so later actions can use the exact
			// value without loading it again.
			dsl_obj[2] = pby_cert;

			dsg_mod_x509.addRow(dsl_obj);
		}
	}

	private void m_setup_mdl_hobcert(String str_id)
		throws Exception
	{
		// Remove rows in table.
		for(int i=dsg_mod_hobcert.getRowCount()-1;i>-1;i--) {
			// Same highest-index-first removal as for the X.509 table.
			dsg_mod_hobcert.removeRow(i);
		}

		Vector<Pair> dsl_v_hobcerts = m_load_hobcert(str_id);

		Iterator<Pair> dsl_it = dsl_v_hobcerts.iterator();
		while(dsl_it.hasNext()) {
			Pair dsl_pair = dsl_it.next();
			Object[] dsl_obj = new Object[2];
			// First and second come from splitting a hobcert value at the line feed, so they are
			// the subject and issuer strings.
			dsl_obj[0] = dsl_pair.m_get_first();
			dsl_obj[1] = dsl_pair.m_get_second();

			dsg_mod_hobcert.addRow(dsl_obj);
		}
	}

	private void m_refresh_hobcert()
		throws Exception
	{
		// Reload and button state always go together; every change to hobcert values calls this,
		// so the table never shows stale rows after a write.
		m_setup_mdl_hobcert(strg_id);
		m_enable_buttons_hobcert();
	}

	private void m_refresh_x509()
		throws Exception
	{
		m_setup_mdl_x509(strg_id);
		m_enable_buttons_x509();
	}


	private void m_enable_buttons_x509()
	{
		// An enabled button does not mean a row is selected; with no selection m_get_selected_row
		// throws, and the handler shows its message.
		boolean bo_x509_exists = dsg_mod_x509.getRowCount()>0;
		dsg_btn_show_x509.setEnabled(bo_x509_exists);
		dsg_btn_export_x509.setEnabled(bo_x509_exists);
		dsg_btn_del_x509.setEnabled(bo_x509_exists);
	}

	private void m_enable_buttons_hobcert()
	{
		// Add and import do not need an existing row and are never changed here.
		boolean bo_hobcert_exists = dsg_mod_hobcert.getRowCount()>0;
		dsg_btn_edit_hobcert.setEnabled(bo_hobcert_exists);
		dsg_btn_del_hobcert.setEnabled(bo_hobcert_exists);
	}


	//******************************************************************
	// Overridden methods.
	//******************************************************************

	public void addNotify()
	{
		// The size is read before the peer exists, then the insets are added to it once. Example:
		// 640x480 with insets of 30 at the top and 8 on the other sides becomes 656x518.
		Dimension size = getSize();
		super.addNotify();
		if(frameSizeAdjusted) return;
		frameSizeAdjusted = true;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width,insets.top + insets.bottom + size.height);
	}


	//******************************************************************
	// Interface: WindowListener
	//******************************************************************

	public void windowActivated(WindowEvent dsl_event) {}
	public void windowClosed(WindowEvent dsl_event) {}
	public void windowDeactivated(WindowEvent dsl_event) {}
	public void windowDeiconified(WindowEvent dsl_event) {}
	public void windowIconified(WindowEvent dsl_event) {}
	public void windowOpened(WindowEvent dsl_event) {}

	/**
	 * Only a closing event from this dialog goes to m_exit; the dialog's close operation does
	 * nothing on its own.
	 */
	public void windowClosing(WindowEvent dsl_event)
	{
		if(dsl_event.getSource()==JDImpExpCert.this) { m_exit(); }
	}


	//******************************************************************
	// Interface: MouseListener.
	//******************************************************************

	public void mouseClicked(MouseEvent dsl_event) {}
	public void mousePressed(MouseEvent dsl_event) {}
	public void mouseEntered(MouseEvent dsl_event) {}
	public void mouseExited(MouseEvent dsl_event) {}

	public void mouseReleased(MouseEvent dsl_event)
	{
		try
		{
			Object dsl_obj = dsl_event.getSource();
			// The click count is checked on release: a double-click on an X.509 row opens the
			// certificate viewer, and one on a hobcert row opens the edit dialog (mode 1) for that
			// row.
			if(dsl_obj==dsg_tbl_x509 && dsl_event.getClickCount()==2) {
				m_view_x509();
			}
			else if(dsl_obj==dsg_tbl_hobcert && dsl_event.getClickCount()==2) {
				m_add_edit_del_hobcert(1);
			}
		}
		catch(Exception dsl_e) {
			// Failures are logged and shown in a message box, so no exception leaves the event
			// thread; the error icon is used only when the admin object exists.
			Log.ds_log.m_log(null,1000,"Exception",new Integer(809234),dsl_e);
			JOptionPane.showMessageDialog(dsg_parent,HelperExcep.m_get_exception_msg(dsl_e),getTitle(),JOptionPane.ERROR_MESSAGE,(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
		}
	}


	//******************************************************************
	// Interface: ActionListener
	//******************************************************************

	public void actionPerformed(ActionEvent dsl_event)
	{
		try
		{
			Object dsl_obj = dsl_event.getSource();
			// Each source maps to one action; the hobcert import runs m_extract_hobcert
			// interactively (no continue on error, no processed flag) for the dialog's own item.
			// The same mapping is repeated in keyPressed.
			if(dsl_obj==dsg_btn_import_x509) { m_import_x509(strg_id); }
			else if(dsl_obj==dsg_btn_export_x509) { m_export_x509(); }
			else if(dsl_obj==dsg_btn_show_x509) { m_view_x509(); }
			else if(dsl_obj==dsg_btn_del_x509) { m_delete_x509(strg_id); }
			else if(dsl_obj==dsg_btn_help_x509) { m_help_x509(); }
			else if(dsl_obj==dsg_btn_close_x509) { m_exit(); }
			else if(dsl_obj==dsg_btn_add_hobcert) { m_add_edit_del_hobcert(0); }
			else if(dsl_obj==dsg_btn_edit_hobcert) { m_add_edit_del_hobcert(1); }
			else if(dsl_obj==dsg_btn_del_hobcert) { m_add_edit_del_hobcert(2); }
			else if(dsl_obj==dsg_btn_import_hobcert) { m_extract_hobcert(strg_id,strg_dn,false,null); }
			else if(dsl_obj==dsg_btn_help_hobcert) { m_help_hobcert(); }
			else if(dsl_obj==dsg_btn_close_hobcert) { m_exit(); }
			else if(dsl_obj==dsg_btn_convert) { m_convert(strg_dn); }
			else if(dsl_obj==dsg_btn_convert_help) { m_help_convert(); }
			else if(dsl_obj==dsg_btn_convert_close) { m_exit(); }
		}
		catch(Exception dsl_e) {
			Log.ds_log.m_log(null,1000,"Exception",new Integer(809204),dsl_e);
			JOptionPane.showMessageDialog(dsg_parent,HelperExcep.m_get_exception_msg(dsl_e),getTitle(),JOptionPane.ERROR_MESSAGE,(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
		}
	}


	//******************************************************************
	// Interface: KeyListener
	//******************************************************************

	public void keyReleased(KeyEvent dsl_event)
	{
		// Escape on any component with this key listener consumes the event and closes the dialog.
		if(dsl_event.getKeyCode()==KeyEvent.VK_ESCAPE) {
			dsl_event.consume();
			m_exit();
		}
	}

	public void keyTyped(KeyEvent dsl_event) {}

	public void keyPressed(KeyEvent dsl_event)
	{
		// Other keys are ignored here; Escape is handled on release in keyReleased.
		if(dsl_event.getKeyCode()!=KeyEvent.VK_ENTER) { return; }
		try
		{
			Object dsl_obj = dsl_event.getSource();
			// The event is consumed before the action runs, so it is consumed even when the action
			// throws.
			if(dsl_obj==dsg_btn_import_x509) { dsl_event.consume(); m_import_x509(strg_id); }
			else if(dsl_obj==dsg_btn_export_x509) { dsl_event.consume(); m_export_x509(); }
			else if(dsl_obj==dsg_btn_show_x509) { dsl_event.consume(); m_view_x509(); }
			else if(dsl_obj==dsg_btn_del_x509) { dsl_event.consume(); m_delete_x509(strg_id); }
			else if(dsl_obj==dsg_btn_help_x509) { dsl_event.consume(); m_help_x509(); }
			else if(dsl_obj==dsg_btn_close_x509) { dsl_event.consume(); m_exit(); }
			else if(dsl_obj==dsg_btn_add_hobcert) { dsl_event.consume(); m_add_edit_del_hobcert(0); }
			else if(dsl_obj==dsg_btn_edit_hobcert) { dsl_event.consume(); m_add_edit_del_hobcert(1); }
			else if(dsl_obj==dsg_btn_del_hobcert) { dsl_event.consume(); m_add_edit_del_hobcert(2); }
			else if(dsl_obj==dsg_btn_import_hobcert) { dsl_event.consume(); m_extract_hobcert(strg_id,strg_dn,false,null); }
			else if(dsl_obj==dsg_btn_help_hobcert) { dsl_event.consume(); m_help_hobcert(); }
			else if(dsl_obj==dsg_btn_close_hobcert) { dsl_event.consume(); m_exit(); }
			else if(dsl_obj==dsg_btn_convert) { dsl_event.consume(); m_convert(strg_dn); }
			else if(dsl_obj==dsg_btn_convert_help) { dsl_event.consume(); m_help_convert(); }
			else if(dsl_obj==dsg_btn_convert_close) { dsl_event.consume(); m_exit(); }
		}
		catch(Exception dsl_e) {
				Log.ds_log.m_log(null,1000,"Exception",new Integer(809205),dsl_e);
				JOptionPane.showMessageDialog(dsg_parent,HelperExcep.m_get_exception_msg(dsl_e),getTitle(),JOptionPane.ERROR_MESSAGE,(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
		}
	}


	//******************************************************************
	// Actions.
	//******************************************************************

	private void m_exit()
	{
		// The directory is saved only with an admin object and a known directory.
		// setVisible(false) hides the dialog but does not dispose it.
		if(dsg_entpradmin!=null && dsg_lastdir!=null) {
			dsg_entpradmin.pnPASett_MetLic().writeString("pathimpexpcert",dsg_lastdir.getPath(),"");
		}
		setVisible(false);
	}

	private void m_help_x509()
	{
		// Each tab opens its own help page from the shared resource source.
		CHM.showDoc(SatImpExpCert.res,"DlgAuthUserCert.html");
	}

	private void m_help_hobcert()
	{
		CHM.showDoc(SatImpExpCert.res,"DlgAuthHOBCert.html");
	}

	private void m_help_convert()
	{
		CHM.showDoc(SatImpExpCert.res,"DlgAuthExtract.html");
	}

	private void m_convert(String strl_dn)
		throws Exception
	{
		// The header line names the start DN; it is logged and, after the log area is cleared,
		// printed as its first line.
		String str = String.format("%s: %s.",m_resource("\u333d"),strl_dn);
		Log.ds_log.m_log(null,500,str,new Integer(809314),null);
		dsg_ta.setText("");
		m_print_ta(str,0,true);

		// In file mode one confirmation covers the whole batch; m_extract_hobcert runs with
		// continue on error, so it asks no further questions per item.
		if(!bo_connected_to_ldap) { // User must confirm to proceed when working on files.
			int in_action = JOptionPane.showConfirmDialog(dsg_parent,
				"Existing files 'hobcert' will be overwritten.\nDo you want to go on?",
				getTitle(),JOptionPane.OK_CANCEL_OPTION);

			if(in_action!=JOptionPane.OK_OPTION) { return; }
		}

		// Collect all items to be processed.
		Vector<Pair> dsl_v = m_collect_dns(strl_dn);


		// Example: 5 collected items, 3 with certificates, one of which has a failed write, gives
		// "5 items over all. 3 items extracted. 1 problems."; a failing item still counts as
		// extracted because its flag is set before writing.
		int in_total_count = dsl_v.size();
		int in_processed = 0;
		int in_problems = 0;

		for(int i=0;i<in_total_count;i++) {
			Pair dsl_pair = dsl_v.elementAt(i);
			String strl_dn_item = (String)dsl_pair.m_get_first();
			String strl_id_item = (String)dsl_pair.m_get_second();

			// bor_processed[0] is set to true, if the item had certificates to process.
			boolean[] bor_processed = {false};

			// m_extract_hobcert() returns true if problems occurred and prints messages to the ta.
			if(m_extract_hobcert(strl_id_item,strl_dn_item,true,bor_processed)) {
				in_problems+=1;
				str = String.format("Problems occured when saving to %s.",strl_dn_item);
				Log.ds_log.m_log(null,800,str,new Integer(809354),null);
				m_print_ta(str,0,true);
			}
			// The separator line follows only items that had certificates, so items without any
			// leave no trace in the log area.
			if(bor_processed[0]) {
				in_processed+=1;
				m_print_ta("---------------------------------",0,true);
			}
		}
		// The summary is printed even when nothing was collected, then with three zeros.
		str = String.format("%s %s: %d items over all. %d items extracted. %d problems.",
			m_resource("\u333d"),strl_dn,new Integer(in_total_count),new Integer(in_processed),new Integer(in_problems));
		Log.ds_log.m_log(null,800,str,new Integer(809344),null);

		m_print_ta(str,0,true);
	}

	private void m_print_ta(String str_text, int in_add_indent, boolean bo_add_newline)
	{
		// Each indent level adds the eight-blank string; level 1 gives "        Subject DN: ...".
		// Moving the caret to the end keeps the newest line in view.
		String str_msg = "";
		for(int i=0;i<in_add_indent;i++) { str_msg+=this.str_indent; }
		dsg_ta.append(str_msg+str_text+(bo_add_newline ? "\n" : ""));
		dsg_ta.setCaretPosition(dsg_ta.getText().length());
	}

	// Collects (DN, ID) pairs of the items to be processed:
	// for a group its members, otherwise the users found below the selected item.
	private Vector<Pair> m_collect_dns(String str_dn)
		throws Exception
	{
		Vector<Pair> dsl_v = new Vector<Pair>();

		Log.ds_log.m_log(null,800,"Search items to be processed.",new Integer(809445),null);

		if(ch_type.charValue()=='g') {								// A group is selected.
			Log.ds_log.m_log(null,800,"Selected item is a group. Search for group members.",new Integer(809444),null);

			// A group is read through one command with the group DN as "dnn"; each child node of
			// the reply is one member, which must carry both "id" and "dn".
			PNode dsl_pn_memb_cmd = new PNode();
			dsl_pn_memb_cmd.writeInt("cmd",4,-1);
			dsl_pn_memb_cmd.writeString("dnn",str_dn,null);

			PNode dsl_pn_memb = m_send_hlgeneric_excp(dsl_pn_memb_cmd,null);

			Log.ds_log.m_log(null,800,"Detected group members:",new Integer(809443),null);

			Enumeration<String> dsl_enum = dsl_pn_memb.enumNodes();
			while(dsl_enum.hasMoreElements()) {
				String str_tag_name = dsl_enum.nextElement();
				PNode dsl_pn_item = dsl_pn_memb.getNode(str_tag_name);
				String strl_id = dsl_pn_item.readString("id",null);
				String strl_dn = dsl_pn_item.readString("dn",null);
				// One member without id or dn stops the whole collection with an exception, so no
				// item of the group is processed.
				if(strl_id==null || strl_dn==null) { throw new Exception("809400: Invalid data received."); }
				dsl_v.add(new Pair(strl_dn,strl_id));
				Log.ds_log.m_log(null,800,strl_dn,new Integer(809442),null);
			}
		}
		else {
			// The non-group case sends a search with the start DN as "rcn", the filter as "rnn"
			// and the checkbox state as "rid".
			PNode dsl_pn = new PNode();
			dsl_pn.writeString("rcn",str_dn,"");
			// In LDAP mode the filter becomes "&(objectclass={user})(userCertificate=*)", so only
			// entries that hold a userCertificate are returned.
			String str_filter = String.format("&(objectclass=%s)(%s=*)","{user}","userCertificate");
			if(!bo_connected_to_ldap) {
				// Working on files: search all items.
				str_filter = "*";
			}
			dsl_pn.writeString("rnn",str_filter,"");
			dsl_pn.writeBool("rid",dsg_chk_sublevels.isSelected(),true);
			dsl_pn.writeInt("cmd",34,-1);

			PNode dsl_pn_ret = m_send_hlgeneric_excp(dsl_pn,null);

			Log.ds_log.m_log(null,800,"Detected items:",new Integer(809440),null);

			// Each reply attribute holds one hit whose first character is the item type and whose
			// rest is the DN. Example: "uCN=A,O=B" gives type 'u' and DN "CN=A,O=B"; an empty
			// value throws in charAt and ends the run.
			Enumeration<String> dsl_enum = dsl_pn_ret.enumAttrs();
			while(dsl_enum.hasMoreElements()) {
				String str_tag_name = dsl_enum.nextElement();
				if(str_tag_name.equalsIgnoreCase("xml")) { continue; } // Ignore: appears, if xml transfer is negotiated.
				String str_type_dn = dsl_pn_ret.readString(str_tag_name,null);
				if(str_type_dn==null) { throw new Exception("809401: Invalid data received."); }
				// The first character of the result is the item type.
				char ch = str_type_dn.charAt(0);
				// Only type 'u' is kept; other types are logged and skipped, which matters in file
				// mode, where the filter "*" returns every item.
				if(ch!='u') {
					Log.ds_log.m_log(null,500,"809402: Item is ignored, because it is no user: "+str_type_dn,new Integer(809402),null);
					continue;
				}
				String strl_dn = str_type_dn.substring(1);
				// In LDAP mode the DN also serves as the ID, because the load and store commands
				// accept it; in file mode getID maps it to the real ID.
				String strl_id = strl_dn;
				if(!bo_connected_to_ldap) {
					// Working on files: map the DN to its ID.
					strl_id = dsg_hlsetutil.getID(strl_dn);
				}
				dsl_v.add(new Pair(strl_dn,strl_id));
				Log.ds_log.m_log(null,800,strl_dn,new Integer(809441),null);
			}
		}
		return dsl_v;
	}

	private boolean m_extract_hobcert(String strl_id_dn, String strl_dn, boolean bo_continue_on_error, boolean[] bor_processed)
		throws Exception
	{
		// strl_id_dn is used for loading and storing, strl_dn only in messages. With
		// bo_continue_on_error false the method asks the user, shows an info box when no
		// certificates exist and throws on the first failed write. With true it stays silent,
		// skips write failures and returns true if any occurred. bor_processed[0] is set when
		// certificates exist and the run goes on.
		String str = String.format("DN: %s",strl_id_dn);
		if(!bo_connected_to_ldap) { str = String.format("ID: %s   DN: %s",strl_id_dn, strl_dn); }
		Log.ds_log.m_log(null,800,str,new Integer(809213),null);
		Log.ds_log.m_log(null,800,String.format("Read all %s.","userCertificate"),new Integer(809233),null);

		Vector<byte[]> dsl_v_certs = m_load_x509(strl_id_dn);
		String str_no_usercerts = String.format("%d userCertificates detected.",new Integer(dsl_v_certs.size()));
		Log.ds_log.m_log(null,800,str_no_usercerts,new Integer(809433),null);

		// No certificate found: This is OK here.
		if(dsl_v_certs.size()==0) {
			// In interactive mode no certificates is only information, not an error; the box uses
			// the error icon of the admin object.
			if(!bo_continue_on_error) {
			JOptionPane.showMessageDialog(dsg_parent,"809433: "+str_no_usercerts,
				getTitle(),JOptionPane.INFORMATION_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			}
			return false; // no error
		}

		if(!bo_connected_to_ldap) { // User must confirm to proceed when working on files.
			// The overwrite question depends on the row count of the shown hobcert table, which
			// belongs to the dialog's own item, and is asked only in interactive mode.
			if(dsg_mod_hobcert.getRowCount()>0 && !bo_continue_on_error) {
				int in_action = JOptionPane.showConfirmDialog(dsg_parent,
					"A file 'hobcert' already exists at the user. This file will be overwritten.\nDo you want to go on?",
					getTitle(),JOptionPane.OK_CANCEL_OPTION);

				if(in_action!=JOptionPane.OK_OPTION) { return false; }
			}
		}

		// The flag is set only for a one-element array; callers passing null, as the import button
		// does, get no flag.
		if(bor_processed!=null && bor_processed.length==1) { bor_processed[0] = true; }

		// The item header appears in the log area only after the checks above, so cancelled or
		// empty items leave nothing.
		m_print_ta(str,0,true);
		boolean bo_error = false;

		Iterator<byte[]> dsl_it = dsl_v_certs.iterator();
		while(dsl_it.hasNext()) {
			byte[] byr_cert = dsl_it.next();
			String[] str_cert_data = Helpersrv.m_read_cert_data(byr_cert);

			m_print_ta("Subject DN: "+str_cert_data[0],1,true);
			m_print_ta("Issuer DN: "+str_cert_data[1],1,true);

			try {
				// Each certificate is written as an add (mode 0) of its subject and issuer, with
				// empty old values.
				m_store_hobcert(0,strl_id_dn,str_cert_data[0],str_cert_data[1],"","");
				str = String.format("Stored %s '%s----%s'.","hobcert",str_cert_data[0],str_cert_data[1]);
				Log.ds_log.m_log(null,800,str,new Integer(809225),null);
			}
			catch(javax.naming.directory.AttributeInUseException dsl_exist) {
				str = String.format("Attribute %s '%s----%s' already existed at %s.",
					"hobcert",str_cert_data[0],str_cert_data[1],strl_id_dn);
				Log.ds_log.m_log(null,500,str,new Integer(809224),dsl_exist);
			}
			catch(Exception dsl_e) {
					// m_send_hlgeneric_excp wraps every failure in a new Exception, so a value
					// already present is usually recognized here through the cause or the message.
					if(m_is_attributeinuseexception(dsl_e)) {
						str = String.format("Attribute %s '%s----%s' already existed at %s.",
							"hobcert",str_cert_data[0],str_cert_data[1],strl_id_dn);
						Log.ds_log.m_log(null,500,str,new Integer(809777),dsl_e);
					}
					else {
						// Any other failure is printed below the item. In interactive mode it ends
						// the method with an exception; in batch mode it is recorded and the next
						// certificate is still tried.
						str = String.format("Cannot store %s '%s----%s' to %s: %s",
							"hobcert",str_cert_data[0],str_cert_data[1],strl_id_dn,
							HelperExcep.m_get_exception_msg(dsl_e));
						Log.ds_log.m_log(null,1000,str,new Integer(809228),dsl_e);
						m_print_ta(str,1,true);
						if(!bo_continue_on_error) {
							throw new Exception(str+" "+HelperExcep.m_get_exception_msg(dsl_e));
						}
						else {
							bo_error = true;
						}
					}
			}
		}

		// The reload always reads the dialog's own item, so in a batch run the hobcert tab shows
		// strg_id's values, not those of the last processed item.
		m_refresh_hobcert();

		return bo_error;
	}

	private boolean m_is_attributeinuseexception(Exception dsl_e)
	{
		// 1. The exception itself is an AttributeInUseException.
		if(dsl_e instanceof javax.naming.directory.AttributeInUseException) { return true; }
		// 2. The cause of the exception is an AttributeInUseException.
		Throwable dsl_thr = dsl_e.getCause();
		if(dsl_thr!=null && dsl_thr instanceof javax.naming.directory.AttributeInUseException) { return true; }
		// 3. The message of the exception contains 'AttributeInUseException'.
		String str_msg = dsl_e.getMessage();
		// The message check also covers an exception that keeps only the text of the original, for
		// example one created from "...AttributeInUseException: ...".
		if(str_msg!=null && str_msg.indexOf("AttributeInUseException")!=-1) { return true; }
		return false;
	}

	private void m_import_x509(String str_id)
		throws Exception
	{
		// The import runs in this order: choose the file, read it, find the format, decrypt
		// PKCS#12 if needed, let the user confirm the certificate, confirm the overwrite in file
		// mode, write, then reload the table.
		Log.ds_log.m_log(null,500,"Import a certificate to "+str_id,new Integer(809013),null);

		// Each extension group pairs with the description of the same index; the third group, pfx
		// and p12, leads to the password step below.
		String[][] strr_extensions = {
			{"b64", "p7b"},
			{"p7b", "p7c"},
			{"pfx", "p12"},
			{"cer", "der", "crt"}
		};

		String[] strr_descriptions = {
			m_resource("\u3321"),
			m_resource("\u3322"),
			m_resource("\u3323"),
			m_resource("\u3320")
		};

		JFileChooser dsl_fc = JFileChooserHOB.m_setup_jfilechooser(m_resource("\u168a"),dsg_lastdir,strr_extensions,strr_descriptions,true,false,true);

		// A chooser that cannot be built is an error and goes to the handler's message box.
		if(dsl_fc==null) { throw new Exception("809305: Construction of JFileChooserHOB failed."); }

		int inl_ret = dsl_fc.showOpenDialog(this);
		// Cancel ends the import without a message; it is only logged.
		if(inl_ret!=JFileChooser.APPROVE_OPTION) { Log.ds_log.m_log(null,800,"Cancel was pressed",new Integer(809001),null); return; }

		String str_fullpath = dsl_fc.getSelectedFile().getPath();

		if(str_fullpath==null) {
			Log.ds_log.m_log(null,900,"sFullPath == null",new Integer(809306),null);
			JOptionPane.showMessageDialog(dsg_parent,"809306: sFullPath == null",
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}

		// The directory is remembered before the file is read, so it is kept even when reading or
		// parsing fails.
		dsg_lastdir = dsl_fc.getCurrentDirectory();

		// On systems whose separator is a backslash, forward slashes are turned into backslashes
		// before the file is read.
		if(File.separatorChar=='\\') { str_fullpath = str_fullpath.replace('/','\\'); }
		byte[] byr_cert = CHM.getLFile(str_fullpath,0,-1);
		if(byr_cert==null) {
			Log.ds_log.m_log(null,900,"File content returns null: "+str_fullpath,new Integer(809307),null);
			JOptionPane.showMessageDialog(dsg_parent,"809307: File content returns null: "+str_fullpath,
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}
		// If import data is PKCS#12, a password is needed.
		int[] inr_add_info = { 0 };
		// Single-element arrays act as out parameters: inr_add_info gets extra error detail, and
		// byrr_bin_cert_data[0] with inr_bin_cert_len gets the extracted data.
		byte[][] byrr_bin_cert_data = new byte[1][];
		int[] inr_bin_cert_len = { 0 };

		inl_ret = EpAcCertHdl.getSingleCertImpDataInfo(byr_cert,0,byr_cert.length,inr_add_info,byrr_bin_cert_data,inr_bin_cert_len);

		// A negative result is shown with the code and the extra detail appended to the resource
		// text, and the import stops.
		if(inl_ret<0) {
			String str = MessageFormat.format(m_resource("\ub6a2"),(Object[])new String[]{"",str_fullpath}) + String.valueOf(inl_ret) + " " + String.valueOf(inr_add_info[0]);
			Log.ds_log.m_log(null,900,str,new Integer(809308),null);
			JOptionPane.showMessageDialog(dsg_parent,str,
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}
		// Result 2 means PKCS#12: the password is asked in a confirm dialog holding a password
		// field, and the extracted data are decoded again with it into the same out arrays.
		if(inl_ret==2) { // PKCS#12
			// Prompt for PKCS#12 password
			JPasswordField dsl_jpwd = new JPasswordField(10);
			int in_action = JOptionPane.showConfirmDialog(dsg_parent,dsl_jpwd,m_resource("\ub6a4"),JOptionPane.OK_CANCEL_OPTION);
			if(in_action!=JOptionPane.OK_OPTION) { return; }

			char[] chr_pw_char = new String(dsl_jpwd.getPassword()).toCharArray();

			// Import PKCS#12
			int in_ret_pkcs12 = EpAcCertHdl.getSinglePKCS12CertData(byrr_bin_cert_data[0],byrr_bin_cert_data[0].length,
				chr_pw_char,chr_pw_char.length,inr_add_info,byrr_bin_cert_data,inr_bin_cert_len);

			if(in_ret_pkcs12<0) {
				String str = MessageFormat.format(m_resource("\ub6a2"),(Object[])new String[]{" (PKCS #12)",str_fullpath}) + String.valueOf(in_ret_pkcs12) + " " + String.valueOf(inr_add_info[0]);
				Log.ds_log.m_log(null,900,str,new Integer(809309),null);
				JOptionPane.showMessageDialog(dsg_parent,str,
					getTitle(),JOptionPane.ERROR_MESSAGE,
					(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
				return;
			}
		// End of inl_ret==2: PKCS#12
		} else if (inl_ret!=1) {
			String str = "Unsupported return code "+String.valueOf(inl_ret);
			Log.ds_log.m_log(null, 900, str, new Integer(809310), null);
			JOptionPane.showMessageDialog(dsg_parent, str,
				getTitle(), JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}
		// From here on the bytes to store are the extracted certificate, not the raw file content.
		byr_cert = byrr_bin_cert_data[0];

		// Mode 1 shows the certificate with two buttons; only a confirmation (1) goes on, since -1
		// has already shown its error and 0 means cancel.
		inl_ret = m_display_cert(byr_cert,1,str_fullpath);
		if(inl_ret<=0) {
			Log.ds_log.m_log(null,900,"m_display_cert() returned " + inl_ret,new Integer(809311),null);
			return;
		}

		if(!bo_connected_to_ldap) { // User must confirm to proceed when working on files.
			// In file mode the question appears only when the item already has a certificate in
			// the table.
			if(dsg_mod_x509.getRowCount()>0) {
				int in_action = JOptionPane.showConfirmDialog(dsg_parent,"A file 'userCertificate' already exists at the user. This file will be overwritten.\nDo you want to go on?",
					getTitle(),JOptionPane.OK_CANCEL_OPTION);

				if(in_action!=JOptionPane.OK_OPTION) { return; }
			}
		}

		// The write uses command 38 with writemode 1 and the binary certificate as value, on the
		// "hoboc" object class of the item.
		PNode dsl_pn = new PNode();
		dsl_pn.writeInt("cmd",38,-1);
		dsl_pn.writeString("id",str_id,"");
		dsl_pn.writeString("objectclass","hoboc","");
		dsl_pn.writeInt("writemode",1,0);
		dsl_pn.writeString("name","userCertificate",null);
		dsl_pn.writeBool("binary",true,false);
		dsl_pn.writeArray("value",byr_cert,null,false);

		m_send_hlgeneric_excp(dsl_pn,null);

		// The table is reloaded before the success box, so the new row is already shown while it
		// is open.
		m_refresh_x509();

		String str = MessageFormat.format(m_resource("\u3339"),(Object[])new String[]{strg_dn});
		Log.ds_log.m_log(null,800,str,new Integer(809312),null);
		JOptionPane.showMessageDialog(dsg_parent,str,
			getTitle(),JOptionPane.INFORMATION_MESSAGE,
			(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_info()));
	}

	private void m_export_x509()
		throws Exception
	{
		Log.ds_log.m_log(null,500,"Export a certificate.",new Integer(809012),null);
		// The selected view row is read through the sorter model, so column 2 yields the raw bytes
		// of the row the user sees selected.
		int in_row = m_get_selected_row(dsg_tbl_x509);
		byte[] byr_to_save = (byte[])dsg_tbl_x509.getModel().getValueAt(in_row,2);

		String[][] strr_extensions = {{"der"}};

		String[] strr_descriptions = {
			m_resource("\u3324")
		};

		// Only the .der filter is offered, and filter 0 starts selected.
		JFileChooser dsl_fc = JFileChooserHOB.m_setup_jfilechooser(m_resource("\u168b"),			// title
				dsg_lastdir,									// dir
				strr_extensions,								// extensions
				0,												// initial filter
				strr_descriptions,								// descriptions
				true,
				true,
				false);

		if(dsl_fc==null) { Log.ds_log.m_log(null,900,"dsl_fc == null",new Integer(809302),null); return; }
		int inl_ret = dsl_fc.showSaveDialog(this);
		if(inl_ret!=JFileChooser.APPROVE_OPTION) { Log.ds_log.m_log(null,800,"Cancel was pressed",new Integer(809002),null); return; }
		File dsl_file = dsl_fc.getSelectedFile();

		String str_fullpath = dsl_file.getPath();
		if(str_fullpath==null) {
			Log.ds_log.m_log(null,900,"sFullPath == null",new Integer(809301),null);
			JOptionPane.showMessageDialog(dsg_parent,"809301: sFullPath == null",
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}

		// The check is case-sensitive: "cert" becomes "cert.der", "cert.der" stays as is, and
		// "cert.DER" becomes "cert.DER.der".
		if(!str_fullpath.endsWith(".der")) { str_fullpath = str_fullpath.concat(".der"); }

		// The directory is remembered before saving, so it is kept even when the write fails.
		dsg_lastdir = dsl_fc.getCurrentDirectory();
		if(File.separatorChar=='\\') { str_fullpath = str_fullpath.replace('/','\\'); }

		// A failed save shows the resource message with the path and ends without the success box.
		if(!CHM.saveLFile(byr_to_save,str_fullpath,0,-1)) {
			String str = MessageFormat.format(m_resource("\ub693"),(Object[])new String[]{str_fullpath});
			Log.ds_log.m_log(null,900,"sFullPath == null",new Integer(809300),null);
			JOptionPane.showMessageDialog(dsg_parent,str,
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return;
		}

		String str = MessageFormat.format(m_resource("\u333b"),(Object[])new String[]{str_fullpath});
		Log.ds_log.m_log(null,800,str,new Integer(809304),null);
		JOptionPane.showMessageDialog(dsg_parent,str,
			getTitle(),JOptionPane.INFORMATION_MESSAGE,
			(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_info()));

	}

	private void m_delete_x509(String str_id)
		throws Exception
	{
		Log.ds_log.m_log(null,500,"Delete a certificate for ."+str_id,new Integer(809014),null);
		// The exact bytes of the selected row are sent as the value to remove, so only that
		// certificate is deleted, not the whole attribute.
		int in_row = m_get_selected_row(dsg_tbl_x509);
		byte[] byr_to_del = (byte[])dsg_tbl_x509.getModel().getValueAt(in_row,2);

		int in_result = JOptionPane.showConfirmDialog(dsg_parent,m_resource("\ub702"),
			getTitle(),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
			(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_question()));

		if(in_result!=JOptionPane.YES_OPTION) { return; }

		PNode dsl_pn = new PNode();
		dsl_pn.writeInt("cmd",38,-1);
		dsl_pn.writeString("id",str_id,"");
		dsl_pn.writeString("objectclass","hoboc","");
		// Writemode 2 together with the value removes that one value.
		dsl_pn.writeInt("writemode",2,0);
		dsl_pn.writeString("name","userCertificate",null);
		dsl_pn.writeBool("binary",true,false);
		dsl_pn.writeArray("value",byr_to_del,null,false);

		m_send_hlgeneric_excp(dsl_pn,null);

		m_refresh_x509();

		Log.ds_log.m_log(null,800,m_resource("\ub6a1"),new Integer(809020),null);

		// After the reload the first row is selected if any remain, so show, export and delete can
		// be used again at once.
		if(dsg_mod_x509.getRowCount()>0) { dsg_tbl_x509.setRowSelectionInterval(0,0); }
	}

	private void m_view_x509()
		throws Exception
	{

		// View uses display mode 2 with a single button and ignores the result; the DN is passed
		// as extra text.
		int in_row = m_get_selected_row(dsg_tbl_x509);
		byte[] byr_cert_data = (byte[])dsg_tbl_x509.getModel().getValueAt(in_row,2);
        m_display_cert(byr_cert_data,2,strg_dn);
	}

	private void m_add_edit_del_hobcert(int in_mode)
		throws Exception
	{
		Log.ds_log.m_log(null,500,String.format("Process %s with mode %d.","hobcert",new Integer(in_mode)),new Integer(809114),null);

		//=================================================================================
		// Modes: 0=add, 1=edit, 2=delete.
		// A hobcert value holds the subject DN and the issuer DN, separated by "\n".
		//=================================================================================

		String str_subject = "";
		String str_issuer = "";
		String str_subject_new = "";
		String str_issuer_new = "";


		// Edit and delete both need a selected row, whose strings become the old subject and
		// issuer.
		if(in_mode!=0) {
			int in_row = m_get_selected_row(dsg_tbl_hobcert);
			str_subject = (String)dsg_tbl_hobcert.getModel().getValueAt(in_row,0);
			str_issuer = (String)dsg_tbl_hobcert.getModel().getValueAt(in_row,1);
		}

		if(in_mode==2) {
			int in_result = JOptionPane.showConfirmDialog(dsg_parent,m_resource("\ub704"),
				getTitle(),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_question()));

			if(in_result!=JOptionPane.YES_OPTION) { return; }
		}
		else {									// Mode is 0 or 1.
			// The sub-dialog edits "name" (subject) and "value" (issuer) in this node in place;
			// for add both start empty.
			PNode dsl_pn_trans = new PNode();
			dsl_pn_trans.writeString("name",str_subject,"");
			dsl_pn_trans.writeString("value",str_issuer,"");

			// The clone keeps the state before the dialog, so a comparison afterwards shows
			// whether anything changed.
			PNode dsl_pn_clone = (PNode)dsl_pn_trans.clone();

			//=0=========================================================================
			// Information jd -> main.
			//===========================================================================

			JdHobcert dsl_dialog = new JdHobcert(dsg_parent,
												 this,
												 dsg_entpradmin,
												 dsl_pn_trans,
												 dsg_tbl_hobcert.getModel());

			// Modal, so setVisible blocks until the sub-dialog closes and the node can be read
			// afterwards.
			dsl_dialog.setModal(true);
			dsl_dialog.setVisible(true);

			//=0=========================================================================
			// Information main <- jd.
			//===========================================================================

			if(dsl_pn_clone.m_is_equal(dsl_pn_trans)) {
				return;
			}

			str_subject_new = dsl_pn_trans.readString("name","");
			str_issuer_new = dsl_pn_trans.readString("value","");
		}

		if(!bo_connected_to_ldap) { // User must confirm to proceed when working on files.
			// In file mode only an add to an item that already has hobcert values asks before
			// overwriting; edit and delete do not ask.
			if(dsg_mod_hobcert.getRowCount()>0 && in_mode==0) {
				int in_action = JOptionPane.showConfirmDialog(dsg_parent,"A file 'hobcert' already exists at the user. This file will be overwritten.\nDo you want to go on?",
					getTitle(),JOptionPane.OK_CANCEL_OPTION);

				if(in_action!=JOptionPane.OK_OPTION) { return; }
			}
		}

		// For delete the new values stay empty and only the old pair is used; for add the old pair
		// is empty.
		m_store_hobcert(in_mode,strg_id,
						str_subject_new, str_issuer_new,
						str_subject, str_issuer);

		m_refresh_hobcert();

		if(in_mode==2) {
			Log.ds_log.m_log(null,800,m_resource("\ub705"),new Integer(809120),null);

			// After a delete the first remaining row is selected, so edit and delete work without
			// a click.
			if(dsg_mod_hobcert.getRowCount()>0) { dsg_tbl_hobcert.setRowSelectionInterval(0,0); }
		}
	}

	private void m_store_hobcert(int in_mode, String str_id,
		String strl_subject_new, String strl_issuer_new,
		String strl_subject_old, String strl_issuer_old)
		throws Exception
	{


		// Ensure, that DNs are cleaned up before storing.
		String str_subject_new = "";
		// Each of the four DNs is cleaned only when it is not null and not empty; otherwise it
		// stays "". A change other than in letter case is logged.
		if(strl_subject_new!=null && strl_subject_new.length()>0) {
			str_subject_new = Helpersrv.m_clean_ldap_dn(strl_subject_new,true);
			if(!str_subject_new.equalsIgnoreCase(strl_subject_new)) {
				Log.ds_log.m_log(null,800,String.format("Storing 'hobcert': DN '%s' was cleaned to '%s'.",strl_subject_new,str_subject_new),new Integer(809820),null);
			}
		}

		String str_issuer_new = "";
		if(strl_issuer_new!=null && strl_issuer_new.length()>0) {
			str_issuer_new = Helpersrv.m_clean_ldap_dn(strl_issuer_new,true);
			if(!str_issuer_new.equalsIgnoreCase(strl_issuer_new)) {
				Log.ds_log.m_log(null,800,String.format("Storing 'hobcert': DN '%s' was cleaned to '%s'.",strl_issuer_new,str_issuer_new),new Integer(809821),null);
			}
		}

		String str_subject_old = "";
		if(strl_subject_old!=null && strl_subject_old.length()>0) {
			str_subject_old = Helpersrv.m_clean_ldap_dn(strl_subject_old,true);
			if(!str_subject_old.equalsIgnoreCase(strl_subject_old)) {
				Log.ds_log.m_log(null,800,String.format("Storing 'hobcert': DN '%s' was cleaned to '%s'.",strl_subject_old,str_subject_old),new Integer(809822),null);
			}
		}

		String str_issuer_old = "";
		if(strl_issuer_old!=null && strl_issuer_old.length()>0) {
			str_issuer_old = Helpersrv.m_clean_ldap_dn(strl_issuer_old,true);
			if(!str_issuer_old.equalsIgnoreCase(strl_issuer_old)) {
				Log.ds_log.m_log(null,800,String.format("Storing 'hobcert': DN '%s' was cleaned to '%s'.",strl_issuer_old,str_issuer_old),new Integer(809823),null);
			}
		}

		// All three modes write the "hobcert" attribute of the item through command 38; the mode
		// sets writemode and value.
		PNode dsl_pn = new PNode();
		dsl_pn.writeInt("cmd",38,-1);
		dsl_pn.writeString("id",str_id,"");
		dsl_pn.writeString("objectclass","hoboc","");
		dsl_pn.writeString("name","hobcert","");

		switch(in_mode) {
			case 0:
				dsl_pn.writeInt("writemode",1,0);
				// Add writes "subject\nissuer"; for example "CN=A" and "CN=CA" give the value
				// "CN=A\nCN=CA".
				dsl_pn.writeString("value",String.format("%s\n%s",str_subject_new,str_issuer_new),"");
				break;
			case 1:
				// Edit sends writemode 3 with the new pair as "value" and the cleaned old pair as
				// "oldvalue", so the old value is replaced by the new one.
				dsl_pn.writeInt("writemode",3,0);
                String str_val_new = String.format("%s\n%s",str_subject_new,str_issuer_new);
                String str_val_old = String.format("%s\n%s",str_subject_old,str_issuer_old);
				dsl_pn.writeString("value",str_val_new,"");
				dsl_pn.writeString("oldvalue",str_val_old,"");
				break;
			case 2:
				dsl_pn.writeInt("writemode",2,0);
				dsl_pn.writeString("value",String.format("%s\n%s",str_subject_old,str_issuer_old),"");
				break;
			default:
				// Any other mode throws before a command is sent.
				throw new Exception(String.format("809121: Invalid mode %d.",new Integer(in_mode)));
		}

		m_send_hlgeneric_excp(dsl_pn,null);
	}


	private int m_get_selected_row(JTable dsl_jtable)
		throws Exception
	{
		int in_sel = dsl_jtable.getSelectedRow();
		// With no selection the resource message becomes an exception, and the caller's handler
		// shows it.
		if(in_sel==-1) { throw new Exception(m_resource("\ub507")); }

		return in_sel;
	}

	// Returns -1 on error, 0 if cancelled, 1 if confirmed.
	private int m_display_cert(byte[] byr_cert_data, int in_mode, String str_add_text)
	{
		// A new certificate handler is made for each display, from the parent frame and the
		// install directory.
		EpAcCertHdl dsl_EpAcCertHdl = new EpAcCertHdl(dsg_parent,SatImpExpCert.sInstDir);

		String[] strr_btn_texts = null;

		// Mode 1 gets two button texts and mode 2 one; other modes pass null texts.
		if(in_mode==1) {
			strr_btn_texts = new String[2];
			strr_btn_texts[0] = m_resource("\u1038");
			strr_btn_texts[1] = m_resource("\u0101");
		}
		else if(in_mode==2) {
			strr_btn_texts = new String[1];
			strr_btn_texts[0] = m_resource("\u0100");
		}

		int[] inr_add_info = { 0 };

		// Show full info on user-certificate
		int in_ret = dsl_EpAcCertHdl.displaySingleCertificateData(byr_cert_data,0,byr_cert_data.length,SatImpExpCert.sTitle,
			null,in_mode,str_add_text,strr_btn_texts,inr_add_info);

		if(in_ret<0) {
			JOptionPane.showMessageDialog(dsg_parent,m_resource("\ub6a3")+String.valueOf(in_ret)+" "+String.valueOf(inr_add_info[0]),
				getTitle(),JOptionPane.ERROR_MESSAGE,
				(dsg_entpradmin==null ? null : dsg_entpradmin.m_get_image_icon_error()));
			return -1;
		}
		// Cancel?
		if(in_ret==0 || in_ret==2) {
			return 0;
		}
		return 1;
	}

	private Vector<byte[]> m_load_x509(String str_id)
		throws Exception
	{
		// Command 8 reads one named attribute of the item given as "dnn".
		PNode dsl_pn = new PNode();
		dsl_pn.writeString("dnn",str_id,null);
		String str_attr_to_fetch = "userCertificate";
		dsl_pn.writeString("attributes",str_attr_to_fetch,null);
		dsl_pn.writeInt("cmd",8,-1);

		PNode dsl_pn_certs = m_send_hlgeneric_excp(dsl_pn,null);
		Log.ds_log.m_trace(null,"dsl_pn_certs",dsl_pn_certs.toByteArray());

		Vector<byte[]> dsl_v_certs = new Vector<byte[]>();

		PNode dsl_pn_sub = dsl_pn_certs.getExistingChild(str_attr_to_fetch);
		// No child for the attribute means the item has no certificates, and the result is empty
		// rather than an error.
		if(dsl_pn_sub==null) { return dsl_v_certs; }


		// Is attribute binary?
		boolean bo_binary = dsl_pn_sub.readBool("binary",false);
		// Certificates must come back as binary; text values stop the load with an exception.
		if(!bo_binary) {
			throw new Exception("809214: Cannot read certificates: Format of certificates is not binary. Item: "+str_id);
		}

		PNode dsl_pn_values = dsl_pn_sub.getExistingChild("value");
		if(dsl_pn_values==null) {
			throw new Exception("809215: Cannot read certificates: No node found: value. Item: "+str_id);
		}

		// Values are stored under attribute names "0", "1", …, so they are read by index up to the
		// attribute count.
		for(int in_index=0;in_index<dsl_pn_values.getAttrCount();in_index++) {
			dsl_v_certs.add(dsl_pn_values.readArray(String.valueOf(in_index)));
		}
		return dsl_v_certs;
	}

	/** Reads values of hobcert and pre-parses them into a vector of pairs.
	Pre-parsing does only consider that strings delimited with LF (Pair parser).
	The strings are not checked or converted to some name format.
	*/
	private Vector<Pair> m_load_hobcert(String str_id)
		throws Exception
	{
		PNode dsl_pn = new PNode();
		dsl_pn.writeString("dnn",str_id,null);
		String str_attr_to_fetch = "hobcert";
		dsl_pn.writeString("attributes",str_attr_to_fetch,null);
		dsl_pn.writeInt("cmd",8,-1);

		PNode dsl_pn_certs = m_send_hlgeneric_excp(dsl_pn,null);
		Log.ds_log.m_trace(null,"dsl_pn_certs",dsl_pn_certs.toByteArray());

		Vector<Pair> dsl_v_hobcerts = new Vector<Pair>();

		PNode dsl_pn_sub = dsl_pn_certs.getExistingChild(str_attr_to_fetch);
		if(dsl_pn_sub==null) { return dsl_v_hobcerts; }

		// Unlike certificates, hobcert values may be binary or text, and both are handled.
		boolean bo_binary = dsl_pn_sub.readBool("binary",false);

		PNode dsl_pn_values = dsl_pn_sub.getExistingChild("value");
		if(dsl_pn_values==null) {
			throw new Exception("809814: Cannot read attribute hobcert: No node found: value. Item: "+str_id);
		}

		String str = "";
		for(int in_index=0;in_index<dsl_pn_values.getAttrCount();in_index++) {
			if(bo_binary) {
				// Binary values become a String with the platform's default charset.
				str = new String(dsl_pn_values.readArray(String.valueOf(in_index)));
			}
			else {
				str = dsl_pn_values.readString(String.valueOf(in_index),"");
			}
			// Subject and issuer DN are separated by a line feed.
			String strr[] = str.split("[\n]");
			if(strr.length!=2) { throw new Exception("809815: Invalid attribute hobcert detected: "+str+". Item: "+str_id); }
			dsl_v_hobcerts.add(new Pair(strr[0],strr[1]));
		}
		return dsl_v_hobcerts;
	}


	/**
	 * Every visible text of the dialog comes from the shared resource source of the tool by key.
	 */
	public String m_resource(String str) { return SatImpExpCert.res.getString(str);	}

	private PNode m_send_hlgeneric_excp(PNode dsl_pn_cmd, PNode dsl_pn_data)
		throws Exception
	{
		dsl_pn_cmd.writeBool("xml",true,false);		// We want xml transfer, if allowed.

		// All callers pass no data, so the command goes out with a null payload; the command node
		// itself is changed by the "xml" flag.
		byte[] byr_send = (dsl_pn_data==null ? null : dsl_pn_data.toByteArray());
		byte[] byr_recv = null;
		try {
			byr_recv = this.dsg_hlset.hlGeneric(dsl_pn_cmd,byr_send);
			// A null reply counts as failure, and the message includes the encoded command.
			if(byr_recv==null) { throw new Exception("809715: m_send_hlgeneric_excp: byr_recv == null for "+dsl_pn_cmd.encode()); }
		}
		catch(Exception dsl_e) {
			Log.ds_log.m_log(null,1000,dsl_e.getMessage(),new Integer(10414),dsl_e);
			// Every failure is logged and rethrown wrapped, with the original as the cause;
			// m_is_attributeinuseexception depends on that cause.
			throw new Exception(dsl_e);
		}
		// The reply bytes are parsed into a PNode, which callers read by attribute and child
		// names.
		return new PNode(byr_recv);
	}

}
