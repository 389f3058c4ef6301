package hob.hlc.trm;

import java.awt.Color;

/** This class is used for holding information about a session: its name, its resource, whether the resource is a printer, its DN, ID and color.
 */
class SessionCL
{
	String sessionName;
	String resourceName;
	boolean bPrinter = false;
	String strDN;
	String strID;
	/**
	 * Stays null until a color is assigned to the session.
	 */
	Color color = null;
}
