package hob.hlc.attredit;

import hob.hlc.HlSet;
import hob.hlc.IEntprAdmin;
import hob.hlc.Sat;
import hob.hlc.utilc.HelperExcep;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

//##################################################################################################
//###
//###      Satellite for certificate import / export
//###
//##################################################################################################

public final class SatImpExpCert implements Sat
{
	// Properties - holds the resource bundle.
	public static ResourceBundle res = null;
	// Title to use for the dialogbox.
	public static String sTitle = "User Certificates";
	/**
	 * These statics are shared by all instances. Every cfg call reloads res and overwrites sTitle.
	 */
	protected static String sInstDir; // Holds the install dir.

public int cfg(Frame pfDummy,String szID,Character chType,HlSet claHlSet,PNode pNdTrstr,Hashtable htParams)
{
	// Initialize resource bundle.
	try
	{
		// If the bundle cannot be loaded, -10 is returned before any dialog is built.
		res = CHM.getResourceBundle("hob.hlc.admin.res.RcPA", null);
	}
	catch (MissingResourceException mResExcp)
	{
		JOptionPane.showMessageDialog(
			pfDummy,
			"No resources (hob.hlc.admin.res.RcPA) found.\nExecution is not possible.",
			sTitle,
			JOptionPane.ERROR_MESSAGE
			);
		return -10;
	}
	// From here on, the localized title is also used for the error box below.
	sTitle = res.getString("\u3330");

	// Get needed entpradmin parameters.
	IEntprAdmin claAdmin = null;
	if (htParams != null)
	{
		// htParams is optional. Its "adminclass" and "installdir" entries are read only when it is
		// present.
		claAdmin = (IEntprAdmin)htParams.get("adminclass");
		sInstDir = (String)htParams.get("installdir");
	}

	// Get needed dialog parameters.
	String sTypeLabel_UserOrConfigobject = res.getString("\u01a3");
	boolean bo_connected_to_ldap = false;
    if(claAdmin != null)
    {
		sTypeLabel_UserOrConfigobject = claAdmin.getTypeLabel("u", 1, '0');
		bo_connected_to_ldap = claAdmin.m_connected_to_ldap();
    }
    else
    {
		// Without an admin object, the LDAP state comes from the transfer node: either "ldap" is
		// true or "ctype" is 3. pNdTrstr must not be null on this path.
		bo_connected_to_ldap = (pNdTrstr.readBool("ldap", false)) || (pNdTrstr.readInt("ctype", 0) == 3);
    }

	// Display dialogbox.
	boolean bo_own_frame = pfDummy==null;
	if( pfDummy==null ) pfDummy = new Frame();
	// When no parent is given, an unshown Frame becomes the owner, because the dialog requires
	// one. It is disposed when cfg returns.
	try
	{

		JDImpExpCert claJDImpExpCert = new JDImpExpCert(
			pfDummy, claAdmin, claHlSet, szID, chType, sTypeLabel_UserOrConfigobject,
			bo_connected_to_ldap
			);

		// Being modal, setVisible blocks until the dialog closes, so returning 1 means the user
		// has finished with it.
		claJDImpExpCert.setModal(true);
		claJDImpExpCert.setVisible(true);
	}
	catch (Exception excp)
	{
		Log.ds_log.m_log(null, 1000, "Exception", new Integer(0), excp);
		JOptionPane.showMessageDialog(
			pfDummy,
			HelperExcep.m_get_exception_msg(excp),
			sTitle,
			JOptionPane.ERROR_MESSAGE
			);
		// A failure in construction or display is logged and shown, then reported as -1.
		return -1;
	}
	finally
	{
		if (bo_own_frame) pfDummy.dispose();
	}

	// Dialog has been shown and closed.
	return 1;
}


} // Satellite
