/*
 * Entry point called through the Sat interface. It accepts only item types 'o', 'd' and 'c', opens
 * a JFTrm for the given ID and the "dn" parameter, and returns 1. It returns -1 after showing a
 * message when the type is rejected or the frame cannot be built.
 */
package hob.hlc.trm;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * SatTrm is the launcher of the TRM (HOB Telnet Resource Manager).
 */
public class SatTrm implements Sat
{
	public int cfg(Frame parent, String sID, Character cType, HlSet hlSet, PNode pNdTransfer, Hashtable params)
	{
		// A null hlSet is only logged, and execution continues with it.
		if (hlSet == null)
		{
			Log.ds_log.m_log(null, 800, "hlSet == null", new Integer(818000), null);
		}
        String sTitle="HOB - Telnet Resource Manager";
        
        if(cType.charValue() != 'o' && 
           cType.charValue() != 'd' && 
           cType.charValue() != 'c')
        {
            MessageDialog.messageBox(parent, sTitle, "HOB Telnet Resource Manager cannot configure this item type. Only 'company', 'container' or organizationunit' (LDAP) items can be selected.", 196609);

        	return -1;
        }

        JFTrm jFTrm = null;
        try
		{
        	// If params holds no "dn" entry, null is passed to the frame as the DN.
        	String strDN = (String)params.get("dn");
			jFTrm = new JFTrm(parent, hlSet, sID, strDN);
			// pack makes the frame displayable, which triggers JFTrm.addNotify and its one-time
			// size adjustment before the frame is shown.
			jFTrm.pack();
			jFTrm.setVisible(true);
		}
		catch(Exception excp)
		{
			Log.ds_log.m_log(null,1000,"Exception", new Integer(818200),excp);
			MessageDialog.messageBox(parent, sTitle, "HOB Telnet Resource Manager cannot be launched: "+excp, 196609);
			return -1;
		}

		return 1;
	}
}
