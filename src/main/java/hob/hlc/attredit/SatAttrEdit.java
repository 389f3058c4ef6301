/*
 * Launches the attribute editor as a Sat: cfg opens a JDAttrEdit on the given HlSet and ID and
 * returns 1, or logs and returns -1 if that throws.
 */
package hob.hlc.attredit;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;

//##################################################################################################
//###
//###         SatAttrEdit
//###
//##################################################################################################


public final class SatAttrEdit implements Sat {



public int cfg(Frame pf,String sID,Character cType,HlSet claHlSet,PNode pNdTransfer,Hashtable params)
{
	JDAttrEdit jDAttrEdit = null;
	try {
		jDAttrEdit = new JDAttrEdit(pf,claHlSet,sID);
		// The dialog is not modal, so cfg returns while it is still open.
		jDAttrEdit.setVisible(true);
	} catch(Exception excp) {
		Log.ds_log.m_log(null,1000,"Exception",new Integer(0),excp);
		return -1;
	}
	return 1;
}

}
