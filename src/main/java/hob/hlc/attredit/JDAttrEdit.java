/*
 * Provides a dialog that fetches one named attribute for a fixed ID through HlSet and saves it to
 * a file. The user types a name and picks own or inherited lookup. Get calls getFile, which turns
 * the HlSet result vectors into one PNode with a named child per found entry, and keeps it in
 * pNAttr. Save is enabled only while that node is non-null; it asks for a path, adds the .hxml
 * ending and writes the node's bytes with CHM. Closing by window button or Escape asks for
 * confirmation and only hides the dialog.
 */
package hob.hlc.attredit;

import hob.hlc.HlSet;
import hob.hlc.utilc.HelperAWT;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

//##################################################################################################
//###
//###      JDAttrEdit
//###
//##################################################################################################


public class JDAttrEdit extends JDialog implements ActionListener,KeyListener,WindowListener
{
	private Frame      parent       ;
	private HlSet      claHlSet     ;
	/**
	 * Last node fetched by Get; it is reset to null by a failed Get, and Save is enabled only
	 * while it is non-null.
	 */
	private PNode      pNAttr    = null;
	private String     sID          ;

	/**
	 * Directory returned by the last save dialog, offered as the start directory next time; null
	 * until a dialog has returned one.
	 */
	private String     sLastDir  = null;
	private String     sMyName   = "Attribute Editor";


public JDAttrEdit(Frame pf,HlSet claHlSet_i,String sID_i)
{
	super( pf );													// Call the dialog's constructor

	parent        = pf                  ;							// Get the parent, HlSet and ID.
	claHlSet      = claHlSet_i          ;
	sID           = sID_i               ;

	// Without an HlSet or ID the constructor returns here, so no window setup, components or
	// listeners are added.
	if( (claHlSet == null) || (sID == null) )
	{
		Log.ds_log.m_log(null,800,"(claHlSet == null) || (sID == null)",new Integer(808102),null);
		return;
	}

    // Closing is left to windowClosing, which routes through onExit and its confirmation.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);			// Do Nothing on WindowClosing....
    setTitle(sMyName);												// Set the title,
    // With a null layout every component is placed by its setBounds call, in pixels of the content
    // pane.
    getContentPane().setLayout(null);								// Set the layout handling mode,
    // This size is widened by the frame insets once in addNotify.
    setSize(405,262);												// Set the window size,
    setVisible(false);

	// ----------------------------------------------------------------------------------------
	// ---                                                                                  ---
	// ---  Add the components to the window.                                               ---
	// ---                                                                                  ---
	// ----------------------------------------------------------------------------------------

		getContentPane().add(TAttr  );										// Add the attribute name field
			TAttr  .setBounds(168,48,174,22);

		BGet.setLabel("Get");												// Set the label
		getContentPane().add(BGet  );										// Add 'Get'
		BGet.setBackground        (Color.lightGray);
		BGet.setBounds(48, 200, 100, 35);

		BSave.setLabel("Save");												// Set the label
		// Save stays disabled until Get has produced a node, because onSave writes pNAttr.
		BSave.setEnabled(false);
		getContentPane().add(BSave  );										// Add 'Save'
		BSave.setBackground        (Color.lightGray);
		BSave.setBounds(228, 200, 100, 35);

		LName.setText         ("Attribute Name:"    );						// Label for the attribute name
		getContentPane().add(LName);
		LName.setBounds(30,48,135,22);

		RBOwn.setCheckboxGroup(Group1);
		// Own attributes is the default; the group keeps the two boxes exclusive, and getFile
		// reads only RBOwn's state.
		RBOwn.setState(true);
		RBOwn.setLabel("Own Attributes");
		getContentPane().add(RBOwn);
		RBOwn.setBounds(30, 100, 258, 31);

		RBAll.setCheckboxGroup(Group1);
		RBAll.setLabel("With inherits");
		getContentPane().add(RBAll);
		RBAll.setBounds(30,140,210,30);

	// ---  --------------------------------------------------------------------------------------

	//***********************************************************************************************
	//**                                                                                           **
	//**  Add 'WindowListener', 'ActionListener' and 'KeyListener' to all the elements             **
	//**                                                                                           **
	//***********************************************************************************************

		addWindowListener(this);

		BGet  .addActionListener (this);
		BSave  .addActionListener(this);

		// Key events go to the focused component, so each focusable one gets the listener for
		// Enter and Escape handling.
		TAttr  .addKeyListener(this);
		RBOwn  .addKeyListener(this);
		RBAll  .addKeyListener(this);
		BGet  .addKeyListener(this);
		BSave  .addKeyListener(this);

		Log.ds_log.m_log(null,800,sMyName+", Version "+HelperAWT.getStrVersion(1003),new Integer(808002),null);

		HelperAWT.centerCompToScreen(this);
}

// ========================================================================================================================
// === START : INITIAL SIZE ===
// ========================================================================================================================
    public void addNotify()  															// Overriden so we can adjust the size
	{																					// of our dialog to take into account
		// Record the size of the window prior to calling parents addNotify. 			// the insets !
        Dimension size = getSize();														// Get our size
        // The size must be read before this call; the insets are only known once the native peer
        // exists.
        super.addNotify();																// Call parents addNotify
        if( frameSizeAdjusted )	return;													// Get out if already been called
		// ----------------- Adjust the frame size ----------------------
        frameSizeAdjusted = true;
        Insets insets = getInsets();													// Get the insets of the frame,
        // Adds the insets to the requested size, so the content area keeps that size: insets of 4,
        // 4, 30 and 4 turn 405 by 262 into 413 by 296.
        setSize(insets.left + insets.right  + size.width,
		        insets.top  + insets.bottom + size.height  );							// Adjust the size to placed all
	}
    /**
     * addNotify can run again after the dialog is disposed and shown anew; this flag stops the
     * size from growing a second time.
     */
    boolean frameSizeAdjusted = false;													// Prevent multiple additions
// ==================================================================================================================
// === END : INITIAL SIZE ===
// ==================================================================================================================

	Button          BGet       = new Button        ();
	/**
	 * These field initializers run right after super(pf) and before the constructor body, so the
	 * constructor can use them although they are declared further down.
	 */
	Button          BSave      = new Button        ();
	Label           LName      = new Label         ();
	Checkbox        RBOwn      = new Checkbox      ();
	CheckboxGroup   Group1     = new CheckboxGroup ();
	Checkbox        RBAll      = new Checkbox      ();
	TextField       TAttr      = new TextField     ();



		// ======================================================================================================================
		// === Windows and Action Listeners                                                                                   ===
		// ======================================================================================================================

	// -------------------------------------------------------------------------------------------
	// --- Window Listeners
	// -------------------------------------------------------------------------------------------
	public void windowClosing (WindowEvent e){ Object of= e.getSource();if (of  == this  ) this.onExit();}					// If called by 'this' then onExit()
	public void windowActivated      (WindowEvent e){}
	public void windowClosed         (WindowEvent e){}
	public void windowDeactivated    (WindowEvent e){}
	public void windowDeiconified    (WindowEvent e){}
	public void windowIconified      (WindowEvent e){}
	public void windowOpened         (WindowEvent e){}
	// -------------------------------------------------------------------------------------------
	// --- Action Listener.
	// -------------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e)  					// Action Listener for all buttons !
	{
		Object of= e.getSource();											// create an object for subsequent tests
		if (of  == BSave   ) this.onSave  ();								// then handle button pression
		else if (of  == BGet  ) this.onGet    ();								// then handle button pression
	}
	// -------------------------------------------------------------------------------------------
	// --- KEY Listener.
	// -------------------------------------------------------------------------------------------
	public void keyTyped   (KeyEvent e) {}
	/**
	 * Escape is handled on release from any listened component and leads to the same confirmation
	 * as the close button.
	 */
	public void keyReleased(KeyEvent e) {if(e.getKeyCode()==KeyEvent.VK_ESCAPE){e.consume();this.onExit();return;}}
	public void keyPressed (KeyEvent e)
	{
		Object	of = e.getSource();
		// Enter on Get or Save runs that button; on the text field or the check boxes it only
		// moves focus to Get.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
				 if(of == BGet  ) {e.consume();this.onGet  ();return;}
			else if(of == BSave ) {e.consume();this.onSave ();return;}
			else                    {e.consume();BGet  .requestFocus();return;}
		}
	}
		// ============================================================================================================================
		// ===  Class specific ACTIONS ...                                                                                           ===
		// ============================================================================================================================
	private void onExit()															// Exit from this dialogbox
	{
		// Yes only hides the dialog, so it keeps its state and can be shown again; No returns
		// focus to it.
		if( JOptionPane.showConfirmDialog(parent,"Are you sure you want to exit?",sMyName,JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
		{
			this.setVisible( false );											// Hide it and back to the program
		}
		else this.requestFocus();
	}

	// ----------------------------------------------------------------------------------------
	private void onSave()															// Saves the read attributes to a file
	{
		// A null path means the file dialog was cancelled.
		String sFullPath = getFilePath();
		if( sFullPath == null ) return;

		// On systems whose separator is a backslash, forward slashes in the chosen path are
		// converted.
		if ( File.separatorChar == '\\' ) {
			sFullPath = sFullPath.replace('/','\\');
		}

		// saveLFile is given the whole byte array of the fetched node; false means the write
		// failed.
		if (   CHM.saveLFile( pNAttr.toByteArray() ,sFullPath,0,-1 ) == false   ) {
			JOptionPane.showMessageDialog(null,"JDAttrEdit: Saving to file failed:\n\""+sFullPath+"\".\nFor further informations see console output.",getTitle(),JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

	// ----------------------------------------------------------------------------------------
	private void onGet()															// Reads the named attribute
	{
		// Disabled first so that any failed Get below leaves Save off.
		BSave.setEnabled(false);

		String sAttrName = TAttr.getText();
		if( (sAttrName == null) || (sAttrName.equals("") ) ) {
			JOptionPane.showMessageDialog(null,"Specify an attribute name.",getTitle(),JOptionPane.ERROR_MESSAGE);
			return;
		}

		// A failed fetch stores null here, which keeps Save disabled.
		pNAttr = getFile( sID,sAttrName );

		if( pNAttr != null ) {
			// The encoded node is logged before Save is enabled.
			Log.ds_log.m_log(null,800,"pNAttr "+pNAttr.encode(),new Integer(808003),null);
			BSave.setEnabled(true);
		}
	}

	// ----------------------------------------------------------------------------------------
	private PNode getFile(String szID,String sAttrName)								// Get the attribute via the HlSet
	{
		PNode pNdRet = null;
		// getfiles takes parallel arrays of names and lookup methods; here each holds one entry.
		String [] sFilesNames = new String[1];
			sFilesNames[0] = sAttrName;

		int [] iMet = new int[1];
			// 0 requests own attributes and 2 the inherited ones, following the check box choice.
			iMet[0] = RBOwn.getState() ? 0 : 2;

    	Vector[] VecR = null;

		try 	{
				VecR = claHlSet.getfiles(szID ,sFilesNames,iMet                          );
			} catch (Exception exc) {
					// Any exception from HlSet is logged and ends the fetch with null.
					Log.ds_log.m_log(null,1000,"Exception",new Integer(808000),exc);
			return null;
		}

		PNode pNdTmp = null;
		// An empty or null result is treated as an error; a result with vectors but no found entry
		// still yields an empty node.
		if( (VecR != null) && (VecR.length > 0) )
		{
			pNdRet = new PNode();

			// One slot per result vector, overwritten by each entry read from that vector.
			byte [][] by = new byte[VecR.length][];

			for(int j=0;j<VecR.length;j++)
			{
				if(VecR[j] != null)
				{
					// Each entry takes three elements: one skipped, then the name string, then the
					// bytes, and k advances in the body. A vector of size 6 reads indices 1 and 2,
					// then 4 and 5.
					for(int k=0;k<VecR[j].size();)
					{
						k++;
						String sDN = (String)VecR[j].elementAt(k++);
						by[j] = (byte[])VecR[j].elementAt(k++);

						// Found entries become child nodes named after the entry's name string.
						if( by[j] != null ) {
							pNdTmp = new PNode(by[j]);
							pNdTmp.setName(sDN);
							pNdRet.addNode(pNdTmp);
						}
						else {
							// With own attributes a missing entry aborts the whole fetch; with
							// inherits it is only logged and the loop goes on.
							if( iMet[0] == 0 ) {
								JOptionPane.showMessageDialog(null,"Attribute not found: "+sAttrName,getTitle(),JOptionPane.ERROR_MESSAGE);
								return null;
							}
							Log.ds_log.m_log(null,800,"Attribute not found: "+sAttrName+"("+sDN+")",new Integer(808004),null);
						}
					}
				}
			}
		}
		else
		{
			Log.ds_log.m_log(null,800,"Error 2",new Integer(808001),null);
			return (null);	//Error
		}

		return pNdRet;
	}

	// ----------------------------------------------------------------------------------------
	private String getFilePath()
    {

        String szFuPath;

                           String [] pszTrans = new String[6];	// 0 : title
										// 1 : start dir
										// 3 : resulting dir

			pszTrans[0] = "Save";
			// On the first save no start directory is given.
			if( sLastDir != null ) pszTrans[1] = sLastDir;

		// A null return means the user cancelled.
		szFuPath = HelperAWT.fileDialog(parent,1,pszTrans);
		if( szFuPath == null ) {
			return null;
		}
		// Keeps the directory the dialog reports in slot 3 for the next save.
		if( pszTrans[3] != null ) sLastDir = pszTrans[3];

		// The check is case-sensitive: "attrs" becomes "attrs.hxml", "a.hxml" stays, "a.HXML"
		// becomes "a.HXML.hxml".
		szFuPath = szFuPath.endsWith(".hxml") ? szFuPath : szFuPath+".hxml";

		return( szFuPath );}

}
