package hob.hlc.exp;

import hob.hlc.HlSet;
import hob.hlc.IEntprAdmin;
import hob.hlc.Sat;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.HlSetUtil;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.FileDialog;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SatExpTree implements Sat 	
{
	private IEntprAdmin claAdmin = null;
	private Frame fParent;
	private HlSet claHlSet;
	private ResourceBundle res;
	
	private static String sEOL = "\n";
	private static String sTitle = "HOB - Export Database";	
	private StringBuffer sbAll;
	
	
/**
 * the constructor
 */
public SatExpTree() {
}

/**
 * Exports the DNs of all entries starting with a knot in the tree
 * (the selected entry and all sub nodes) to a CSV file.
 * Uses member claAdmin.
 *
 * @param cFrameAWT
 *          parent frame for dialogs
 * @param sSelItemID
 *          representation (FN) of selected node
 * @param cType
 *          type of selected node
 * @param newSet
 *          ref. HlSet of application
 * @param pNd
 *          transfer node (not used here)
 * @param ht
 *	        parameters: "launcher", "adminclass", "dn", "ctype"
 * 
 * @return 1 finished successfully; -1 no admin class; -2 not launched by admin;
 *         -3 no resources; -4 no DN; -6 gathering the DNs failed
 */
public int cfg(final Frame cFrameAWT, String sSelItemID, Character cType, HlSet newSet, PNode pNd, Hashtable ht) {
	int iReturn = 1;				
	fParent = cFrameAWT;
	claHlSet = newSet;
	String sSelItemDN = null;
	
	boolean bStartViaAdmin = false; 
	
	// Notice: parameter ht should never == null but...
	boolean bLDAP = false;	   
	if(ht != null) {
		if(ht.get("launcher") != null && ((Integer)(ht.get("launcher"))).intValue() == 0)
			bStartViaAdmin = true;
			
		claAdmin = (IEntprAdmin) ht.get("adminclass");
		if(claAdmin == null) {
			MessageDialog.messageBox(cFrameAWT, sTitle, "137010: Important data were not passed", 196609);
			return -1;
		}
		
		sSelItemDN = (String) ht.get("dn");
		if(sSelItemDN == null) {
			MessageDialog.messageBox(cFrameAWT, sTitle, "137011: No DN specified.", 196609);
			return -4;
		}
		
		if(ht.get("ctype") != null  &&  ((Integer)(ht.get("ctype"))).intValue() == 3) bLDAP = true;
	}
	
	// With ht null the flag stays false, so a missing parameter table also ends here with -2.
	if(! bStartViaAdmin) {
		MessageDialog.messageBox(cFrameAWT, sTitle, "137012: This tool must be launched by HOB EA Administration", 196609);
		return -2;
	}
			
	// --- Get all needed resources
	try {	
		res = CHM.getResourceBundle("hob.hlc.admin.res.RcPA", null);
	} catch(MissingResourceException mResExcp) {		
		Log.ds_log.m_log(null,1000,"Exception: No resources (hob.hlc.admin.res.RcPA) found.",new Integer(137013),mResExcp);
		MessageDialog.messageBox(cFrameAWT, sTitle, "137013: No resources (hob.hlc.admin.res.RcPA) found.", 196609);
		return -3;
	}
			
	// --- ok, lets prepare the data	
	sbAll = new StringBuffer();
	// The header has three columns: DN, reversed DN and type label. Every row appended in
	// getAllDNs follows the same order.
	sbAll.append("DN").append(",").append(res.getString("\u320a")).append(",").append(res.getString("\u019f")).append(sEOL);

	String sSelItemParentDN = null;
	try {
		HlSetUtil claHlSetUtil = new HlSetUtil(claHlSet);
		String sSelItemParentID = claHlSetUtil.getParent(sSelItemID);
		sSelItemParentDN = claHlSetUtil.getDN(sSelItemParentID);
	} catch (Exception exc) {
		// A null parent DN only affects the top entry's DN when it is built from the name. Sub
		// nodes always get their parent's DN passed down.
		Log.ds_log.m_log(null, 1000, "Exception", new Integer(137121), exc);
		// if determining parent was not successful go on without parent anyway 
	}
	
	try {
		getAllDNs(sSelItemDN, sSelItemParentDN, String.valueOf(cType.charValue()), bLDAP);
	} catch (Exception exc) {
		Log.ds_log.m_log(null, 1000, "Exception", new Integer(137122), exc);
		MessageDialog.messageBox(cFrameAWT, sTitle, "137022: " + exc.getMessage(), 196609);
		return -6;
	}
		
			
	// --- ok, lets save everything 
	saveLocal(sbAll.toString());
	
	// Returns 1 even when the user cancelled the save dialog.
	return iReturn;
}

/**
 * Recursive gathering of DNs
 * @param sDN DN of the item to investigate
 * @param sParentDN DN of the parent item, may be null
 * @param sType type of the item
 * @param bLdap true if the DN is read from the entry itself
 */
private void getAllDNs(String sDN, String sParentDN, String sType, boolean bLdap) throws Exception {
	PNode pnToInvestigate = new PNode();
	pnToInvestigate.writeString("dnn", sDN, " " + sDN);
	pnToInvestigate.writeInt("cmd", 3,- 1);
				    		
	PNode pnList = sendHLGeneric(pnToInvestigate, null);
		
	// The reply lists the item itself as "own" and the items below it as dn1..dnN, each with
	// "id" (type character + ID) and "name" (its RDN).
	pnToInvestigate = pnList.getExistingChild("own");
	String sName = pnToInvestigate.readString("name", null);
	String sMyDN = null;
	if(bLdap) {
		sMyDN = pnToInvestigate.readString("id", null);
		if(sMyDN == null) throw new Exception("137140: Missing information (id)");
		// Drops the type character of the "id" value before using it as this entry's DN.
		sMyDN = sMyDN.substring(1);
	} else {
		// Without LDAP the DN is built as "name,parentDN". With no parent known, the bare name is
		// the DN.
		sMyDN = sName + (sParentDN == null ? "" : ("," + sParentDN));
	}
	
	// Now the node itself
	sbAll.append("\"" + sMyDN + "\"").append(",");
	sbAll.append("\"" + HelperAWT.getReversedDN(sMyDN, ',', '\\', false, null) + "\"").append(",");		
	sbAll.append(claAdmin.getTypeLabel(sType, 0, '0')).append(sEOL);
		
	// All sub nodes
	Enumeration enumSubs = pnList.enumNodes();
	String sSubnodeName = null;
	String sSubnodeType = null;
	while (enumSubs.hasMoreElements()) {
		sSubnodeName = (String) enumSubs.nextElement();
		if(sSubnodeName.equals("own")) continue;
		PNode pnSub = pnList.getExistingChild(sSubnodeName);
		sSubnodeType = pnSub.readString("id", " ").substring(0, 1);
		// All sub nodes => recursive call
		getAllDNs((pnSub.readString("name", null) + "," + sMyDN), sMyDN, sSubnodeType, bLdap);		
	}
}

/**
 * Save in local file system via java FileDialog
 */
private boolean saveLocal(String szSave)
{
	String szSaveDir = claAdmin.pnPASett_MetLic().readString("pathexporttree", ""); // Get the last settings.

	// After a write error the dialog is shown again. Only a cancel, meaning a null file or
	// directory, leaves the loop without saving.
	while (true) {
		FileDialog saveFDlg = new FileDialog(fParent);
		saveFDlg.setMode(FileDialog.SAVE);
		if(! szSaveDir.equals("")) saveFDlg.setDirectory(szSaveDir);
		saveFDlg.setVisible(true);

		szSaveDir = saveFDlg.getDirectory();
		String szSaveFileName = saveFDlg.getFile();
		if ((szSaveFileName == null) || (szSaveDir == null)) return false;

		String sExt = ".csv";
		if (! szSaveFileName.endsWith(sExt))
			szSaveFileName += sExt;

		try {
			// Characters that ISO-8859-1 cannot represent are written as '?'.
			HelperAWT.writeFile(szSaveDir + szSaveFileName, szSave.getBytes("8859_1"), 0, -1, false, 0);			
		} catch (Exception exc) {
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(137123), exc);
			MessageDialog.messageBox(fParent, sTitle, "137020: " + exc.getMessage(), 196609);
			continue;
		}

		break;
	} // while(true)

	// The directory is remembered only after a successful write, so it is reused next time.
	claAdmin.pnPASett_MetLic().writeString("pathexporttree", szSaveDir, "");
	return true;
}

private PNode sendHLGeneric(PNode pNdCmd, PNode newPNodeData) throws Exception
{
	pNdCmd.writeBool("xml", true, false);
	byte[] pByte = null;
	try {
		pByte = claHlSet.hlGeneric(pNdCmd, newPNodeData != null ? newPNodeData.toByteArray() : null);
	}
	catch (Exception exc)
	{
	    Log.ds_log.m_log(null, 1000, "Exception: pNdCmd " + pNdCmd.encode(), new Integer(137136), exc);
	    throw new Exception("137136: pNdCmd " + pNdCmd.encode() + "  " + exc);
	}

	// A null reply counts as a failure, just like an exception.
	if(pByte == null)
	{
	    throw new Exception("137138: pNdCmd " + pNdCmd.encode());
	}		
	
	return new PNode(pByte);
}
	
}
