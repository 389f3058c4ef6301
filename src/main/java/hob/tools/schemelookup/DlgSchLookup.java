package hob.tools.schemelookup;

import hob.hlc.HlSet;
import hob.hlc.util.GetDNs;
import hob.hlc.utilc.HlSetUtil;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class will be used to see where this scheme is used
 */

public class DlgSchLookup extends JDialog implements ActionListener, WindowListener

{
    /**
     * One static logger is shared by every instance of this dialog.
     */
    public static Logger dsg_logger = Logger.getLogger( "hob.tools.schemelookup" );

    private HlSet ds_hlset = null;
    private SchemeInfo ds_schinfo = null;
    private HlSetUtil ds_hlsetutil = null;
    private ResourceBundle ds_rc = null;
    private String str_report = null;

    private JTextArea ds_txtarea = null;
    private JButton ds_btn_close = null;



    /**
     * Constructor
     *
     * @param ds_parent,   parent dialog
     * @param ds_hlset,   HLS
     * @param ds_schinfo,   scheme to look up
     */
    public DlgSchLookup( Dialog ds_parent, HlSet ds_hlset, SchemeInfo ds_schinfo )
    {
        // The dialog is non-modal, so the parent dialog stays usable while this one is open.
        super( ds_parent, false );

        // Store
        this.ds_hlset = ds_hlset;
        this.ds_schinfo = ds_schinfo;

        // Create helpers
        try
        {
            // On failure the helpers stay null; the error is only logged and the dialog is still
            // built and shown.
            ds_hlsetutil = new HlSetUtil( ds_hlset );
            ds_rc = CHM.getResourceBundle( "hob.tools.schemelookup.res.RcSchLookup");
        }
        catch( Exception ds_e )
        {
            Log.ds_log.m_log( dsg_logger, 1000, ds_e.toString(),
                              null, ds_e );
        }

        // Create GUI
        m_init();

        // The listener must be added before setVisible, or windowOpened would not reach this class
        // and no search would run.
        addWindowListener( this );
        setVisible( true );

    } // Constructor

    /**
     * Creates all GUI-controls of this dialog and adds these
     * controls to the dialog.
     *
     */
    private void m_init()
    {
        setSize( 600, 350 );
        setTitle( CHM.getResourceString( ds_rc, "\u0100" ) );


        // layout and constraints
        GridBagConstraints ds_gbc = new GridBagConstraints();
        getContentPane().setLayout( new GridBagLayout() );

        // Text Area
        ds_txtarea = new JTextArea();
        ds_gbc.weightx = 1.0;
        ds_gbc.weighty = 1.0;
        ds_gbc.gridwidth = GridBagConstraints.REMAINDER;
        // RELATIVE height gives the text area every row but the last; the button then takes the
        // last row with REMAINDER.
        ds_gbc.gridheight = GridBagConstraints.RELATIVE;
        ds_gbc.fill = GridBagConstraints.BOTH;
        ds_gbc.insets = new Insets( 10, 10, 10, 10 );

        getContentPane().add( new JScrollPane( ds_txtarea ), ds_gbc );
        ds_txtarea.setEditable( false );

        // "Close"-Button.
        ds_btn_close = new JButton( CHM.getResourceString(
                                        ds_rc,
                                        "\u0103" ) );
        // The constraints object is reused, so weight and fill must be reset; otherwise the button
        // would stretch like the text area.
        ds_gbc.weighty = 0.0;
        ds_gbc.gridheight = GridBagConstraints.REMAINDER;
        ds_gbc.fill = GridBagConstraints.NONE;
        getContentPane().add( ds_btn_close, ds_gbc );
        ds_btn_close.addActionListener( this );


        // This runs after setSize and all adds, so the dialog is centered at its final size.
        AHM.centerComponent( this );

    } // m_init();



    /**
     * Will be called when someone makes an action on some button ( here Close )
     *
     * @param    ds_ae -
     */

    public void actionPerformed( ActionEvent ds_ae )
    {
        // Close is the only button registered with this listener.
        if ( ds_ae.getSource() == ds_btn_close )
        {
            dispose();
        }
    }


    /**
     * Will be called when window is activated.
     *
     * @param    ds_we -
     */

    public void windowActivated( WindowEvent ds_we )
    {

    }


    /**
     * Will be called when window is closed.
     *
     * @param    ds_we -
     */

    public void windowClosed( WindowEvent ds_we )
    {

    }


    /**
     * Will be called when window is deactivated.
     *
     * @param    ds_we -
     */

    public void windowDeactivated( WindowEvent ds_we )
    {

    }


    /**
     * Will be called when window is deiconified.
     *
     * @param    ds_we -
     */

    public void windowDeiconified( WindowEvent ds_we )
    {

    }



    /**
     * Will be called when window is iconified.
     *
     * @param    ds_we -
     */

    public void windowIconified( WindowEvent ds_we )
    {

    }


    /**
     * Will be called when window is opened.
     *
     * @param    ds_we -
     */

    public void windowOpened( WindowEvent ds_we )
    {

        // The search runs on the event thread after the dialog is shown, so the dialog does not
        // respond until the search finishes.
        try
        {
            // The search starts at the scheme owner itself, using its stored type; the owner's own
            // configuration is checked first, like each entry the search reaches.
            String str_owner_dn = ds_hlsetutil.getDN( ds_schinfo.str_schowner_id );
            m_is_scheme_used( ds_schinfo.str_schowner_id, str_owner_dn );
            m_srch_for_scheme( ds_schinfo.str_schowner_id,
                               str_owner_dn,
                               ds_schinfo.ch_schowner_type );


            // str_report is only set when a match is found, so null means no entry uses the
            // scheme.
            if ( str_report == null )
            {
                str_report = CHM.getResourceString( ds_rc, "\u0104" );
            }

            // Insert the string into the text area
            ds_txtarea.append( str_report );

            // Log report
            Log.ds_log.m_log( dsg_logger, 800, str_report , null, null );
        }
        catch( Exception ds_e )
        {
            Log.ds_log.m_log( dsg_logger, 1000, ds_e.toString(),
                              null, ds_e );
        }

        // Any exception is logged, and the dialog is still validated, with whatever text has been
        // appended so far.
        validate();
    }




    /**
     * Will be called when someone makes an clicks on window's close button
     *
     * @param    e -
     */
    public void windowClosing( WindowEvent e )
    {
        dispose();
    }






    /**
     * Searches recursively for scheme usage
     *
     * @param    str_parent_id -   parent ID
     * @param    str_parent_dn -   parent DN
     * @param    ch_parent_type -   parent type
     */
    private void m_srch_for_scheme( String str_parent_id,
                                    String str_parent_dn, char ch_parent_type )
    {
        try
        {
            // Get parent's member list
            if ( ch_parent_type == 'g' )
            {
                PNode ds_n_cmd = new PNode();
                ds_n_cmd.writeBool( "xml", true, false );
                ds_n_cmd.writeInt( "cmd", 4, -1 );
                ds_n_cmd.writeString( "dnn", str_parent_dn, null );

                // Query the list
                byte[] byr_members = ds_hlset.hlGeneric( ds_n_cmd, null );

                PNode ds_n_members = new PNode( byr_members );

                // Iterate through the list and check if each member has this scheme assigned.
                Enumeration ds_enum = ds_n_members.enumNodes();
                while ( ds_enum.hasMoreElements() )
                {
                    String str_node_name = ( String ) ds_enum.nextElement();
                    if ( str_node_name == null )
                    {
                        continue;
                    }

                    if ( str_node_name.equals( "own" ) )
                    {
                        continue;
                    }

                    PNode dsl_sub_node = ds_n_members.getNode( str_node_name );
                    String str_mem_id = dsl_sub_node.readString( "id", null );
                    String str_mem_dn = dsl_sub_node.readString( "dn", null );

                    // Members that lack an id or a DN are skipped.
                    if ( str_mem_id != null && str_mem_dn != null )
                    {
                        m_is_scheme_used( str_mem_id, str_mem_dn );
                    }

                } // while ( ds_enum.hasMoreElements() )

            } // if ( ch_parent_type == 'g' )

            // Get all parents of this entry.
            // Entries of type 'u' and 'b' are not queried for parents.
            PNode ds_dnlist = null;

            // For every type except 'u' and 'b', the parents are walked upward.
            if ( ch_parent_type != 'u' && ch_parent_type != 'b' )
            {
                ds_dnlist = GetDNs.getUserDNs( ds_hlset, str_parent_dn );

            }

            if ( ds_dnlist != null )
            {
                Enumeration ds_enum_dnlist = ds_dnlist.enumNodes();
                while ( ds_enum_dnlist.hasMoreElements() )
                {
                    String ds_sub_dn = ( String ) ds_enum_dnlist.nextElement();
                    if ( ds_sub_dn == null )
                    {
                        continue;
                    }

                    if ( ds_sub_dn.equals( "own" ) )
                    {
                        continue;
                    }

                    // Get id and name of parent
                    PNode dsl_sub_node = ds_dnlist.getNode( ds_sub_dn );
                    String str_id = dsl_sub_node.readString( "id", null );
                    String str_dn = dsl_sub_node.readString( "name", null );
                    // First character of the id is the entry type
                    char ch_type = str_id.charAt( 0 );
                    str_id = str_id.substring( 1, str_id.length() );
                    // The DN comes from the stripped id and replaces the value read from "name".
                    str_dn = ds_hlsetutil.getDN( str_id );

                    // Check if parent has something
                    m_is_scheme_used( str_id, str_dn );

                    // Do a recursion
                    m_srch_for_scheme( str_id, str_dn, ch_type );
                }
            }

        }
        catch( Exception ds_e )
        {
            // A failure ends the search at this level only; the caller's loop continues with its
            // next entry.
            Log.ds_log.m_log( dsg_logger, 1000, ds_e.toString(),
                              null, ds_e );
        }
    }

    /**
     * Checks whether the given entry uses the scheme and adds
     * matches to the report
     *
     * @param    str_id -   cfg FID
     * @param    str_dn -   catalog DN
     */
    private void m_is_scheme_used( String str_id, String str_dn )
    {
        try
        {
            // Get own configuration file
            Vector ds_vec_own_cfginfo = null;
            // Only the configuration file named in SchemeInfo is requested for this entry.
            Vector[] ds_vec_cfginfo = ds_hlset.getfiles( str_id,
                                      ( new String[]{ ds_schinfo.str_cfgfile_name } ),
                                      ( new int[]{ 0 } ) );

            if ( ds_vec_cfginfo.length == 0 )
            {
                return;
            }

            ds_vec_own_cfginfo = ds_vec_cfginfo[0];
            // The file data is element 2, so entries with fewer than three elements have nothing
            // to check.
            if ( ds_vec_own_cfginfo.size() <= 2 )
            {
                return;
            }

            byte[] byr_data = ( byte[] ) ds_vec_own_cfginfo.elementAt( 2 );
            if ( byr_data == null )
            {
                return;
            }

            PNode ds_own_cfgnode = new PNode( byr_data );

            // Look through every configured search path
            for ( int im_i = 0; im_i < ds_schinfo.str_srch_path.length; im_i++ )
            {
                // Get scheme list of this search path
                PNode ds_schemes_node = ds_own_cfgnode.getNode( ds_schinfo.str_srch_path[im_i] );

                Enumeration ds_enum = ds_schemes_node.enumNodes();
                while ( ds_enum.hasMoreElements() )
                {
                    String str_node_schid = ( String ) ds_enum.nextElement();
                    PNode ds_node_sch = ds_schemes_node.getNode( str_node_schid );

                    // Now get General info of the scheme
                    int im_cfg_sch_id = ds_node_sch.readInt( ds_schinfo.str_sch_attr_name, -1 );
                    // The owner id is stored under the attribute name prefixed with "LO_"; for
                    // example, the attribute "x" gives "LO_x".
                    String str_cfg_schowner_id = ds_node_sch.readString( "LO_" + ds_schinfo.str_sch_attr_name, "" );

                    // Session name under which the scheme is used
                    String str_sess_name = ds_node_sch.readString( ds_schinfo.str_sess_attr_name, "" );

                    // Now see if that is our scheme
                    if ( im_cfg_sch_id == ds_schinfo.im_sch_id &&
                            str_cfg_schowner_id.equalsIgnoreCase( ds_schinfo.str_schowner_id ) )
                    {
                        // We have a match
                        if ( str_report == null )
                        {
                            // The header line is written only once, on the first match; each match
                            // then appends its DN and session name.
                            str_report = CHM.msgFormat( CHM.getResourceString( ds_rc,
                                                        "\u0101" ),
                                                        new Object[] {ds_schinfo.str_sch_name} );
                        }

                        str_report += CHM.msgFormat( CHM.getResourceString( ds_rc,
                                                     "\u0102" ),
                                                     new Object[] { str_dn, str_sess_name } );
                    }

                } // while ( ds_enum.hasMoreElements() )
            } // for ( int im_i = 0; im_i < ds_schinfo.str_srch_path.length; im_i++ )

        } // try
        catch( Exception ds_e )
        {
            // A failure for one entry is logged, and the search continues with the next entry.
            Log.ds_log.m_log( dsg_logger, 1000, ds_e.toString(),
                              null, ds_e );

        }
        return;
    }



} // public class DlgSchLookup extends JDialog implements ActionListener,  WindowListener
