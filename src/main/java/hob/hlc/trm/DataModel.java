/*
 * Table model for the users below one structure element, showing each user's sessions and the
 * resources assigned to them, with resource cells that can be edited, checked for duplicates,
 * saved, exported and imported. Construction first fetches the users through a generic HlSet
 * command, then reads each user's r.hxml and hobte.hxml through HlSet.getfiles. vaSessions holds
 * one Vector of SessionCL per row, parallel to userDNs, so the user list must be loaded and sorted
 * before the sessions are read. Each row is a user, and every further column pair is one
 * SessionCL: session name first, then resource. Edits set bChanged, which saveResources clears
 * once every write succeeds.
 */
package hob.hlc.trm;

import hob.hlc.HlSet;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

class DataModel extends AbstractTableModel 
{
	/**
	 * Set when a resource cell is edited; saveResources leaves it set only when a write failed.
	 */
	boolean bChanged = false;
	String strElementID;
	String strElementDN;
	HlSet claHlSet;
	/**
	 * Rows of the table, sorted in User_item's natural order; the row index also indexes
	 * vaSessions.
	 */
	ArrayList<User_item> userDNs;
	/**
	 * One Vector of SessionCL per user, at the same index as userDNs; an entry stays null when
	 * that user's files could not be read, and such a row shows only the user.
	 */
	Vector[] vaSessions;
	/**
	 * Largest session count of any user; each session slot adds a session column and a resource
	 * column.
	 */
	int iMaxColumn = 0;
	
	/**
	 * getUserDNs must run before getSessions, which sizes vaSessions from userDNs. A failure to
	 * fetch the users is thrown out of the constructor, while read errors for single users are
	 * only logged.
	 */
	public DataModel(HlSet claHlSet, String strElementID,
			String strElementDN) throws Exception {
		this.strElementID = strElementID;
		this.strElementDN = strElementDN;
		this.claHlSet = claHlSet;
		
		Log.ds_log.m_log(null, 800, "read DN of all items", Integer.valueOf(816204),null);
		getUserDNs();
		
		Log.ds_log.m_log(null, 800, "read items' data sets", Integer.valueOf(816205),null);
		getSessions();
		Log.ds_log.m_log(null, 800, "DataModel ready", Integer.valueOf(816206),null);
	}
	
	/**
	 * Return the user DN for column 0, the session's DN as tool tip for session columns
	 */
	public String getToolTip(int row, int col)
	{
		
		if (col == 0)
			return userDNs.get(row).str_name; //Column 0 = user DN
		
		SessionCL sessionCl;
		if ((sessionCl = getSessionCL(row,col))==null)
			return "";
		
		String colName;
		// Odd columns are session columns: the tooltip is the DN the session came from, which is
		// the terminal element's DN or, for leftover r-file entries, the user's own DN. Resource
		// columns get no tooltip.
		if ((col & 1) == 1) 
			colName = sessionCl.strDN;
		else
			colName ="";
		
		return colName;
	}
	
	
	/**
	 * One user column plus a session/resource pair per slot; e.g. iMaxColumn 3 gives 7 columns.
	 * Users with fewer sessions get empty cells because getSessionCL returns null for them.
	 */
	public int getColumnCount() {
		//Column of userIDs
		int result = 1;
		
		//Columns for Sessions and Resources
		result += iMaxColumn * 2;
		
		return result;
	}

	public int getRowCount() {
		return userDNs.size();
	}

	/**
	 * Cells past a user's last session give the empty string. Otherwise odd columns give the
	 * session name and even columns the resource of the same SessionCL, e.g. columns 3 and 4 both
	 * read element 1.
	 */
	public Object getValueAt(int row, int col) {

		if (col == 0)
			return userDNs.get(row).str_name; //Column 0 = user DN
		
		SessionCL sessionCl;
		if ((sessionCl = getSessionCL(row,col))==null)
			return "";
		
		String colName;
		if ((col & 1) == 1) 
			colName = sessionCl.sessionName;
		else
			colName = sessionCl.resourceName;
		
		return colName;
	}
	
	/**
	 * The JTable calls this only for cells isCellEditable allows, that is resource cells of an
	 * existing session. The text is trimmed, and the color override is cleared so a cell that was
	 * loaded red or marked red by verify returns to the default coloring.
	 */
	public void setValueAt(Object val, int row, int col) {
		SessionCL sessionCl;
		if ((sessionCl = getSessionCL(row,col))==null)
			return;
		
		sessionCl.resourceName = ((String)val).trim();
		bChanged = true;
		sessionCl.color = null;
	}
	
	/**
	 * Only resource columns (even, from 2 up) of an existing session can be edited; the user
	 * column, session names and empty cells cannot.
	 */
	public boolean isCellEditable(int row, int col) {
		
		if (col == 0)
			return false;
		
		SessionCL sessionCl;
		if ((sessionCl = getSessionCL(row,col))==null)
			return false;
		
		if ((col & 1) == 1)
			return false;
		else
			return true;
	}
	
	/**
	 * Both columns of a pair share one number: column 3 gives "Session 2" (3/2+1) and column 4
	 * gives "Resource 2" ((4-1)/2+1).
	 */
	public String getColumnName(int col) {
	
		if (col == 0)
			return "User";
		
		
		if ((col & 1) == 1)
			return "Session " + Integer.toString(col/2 + 1);
		else
			return "Resource " + Integer.toString((col-1)/2 + 1);
	}
    
	
	/*-----------------------------------------------------------------
	 * Get the DN for all users in the structure element
	 *----------------------------------------------------------------*/
	void getUserDNs() throws Exception {
		
		// Builds an XML request with command 3 for the element's DN. A null reply is thrown,
		// because the model has nothing to show without users.
		PNode pUsers = new PNode();
		pUsers.bXML = true;
		pUsers.writeString("dnn", this.strElementDN, " " + this.strElementDN);
		pUsers.writeInt("cmd", 3, -1);
		pUsers.writeBool("xml", true,false);
		pUsers = sendHLGeneric(pUsers,null);

		if (pUsers==null) 
		{
			Log.ds_log.m_log(null, 800, "pUsers = null",  Integer.valueOf(816207),null);
			throw new Exception("Cannot get users' data. Connection was possibly interrupted");
		}
		
		// The "own" child is removed before counting, so the count below covers only the children
		// that are read as dn1..dnN.
		pUsers.delNode("own");
		
		int in_max = pUsers.getNodeCount();
		Log.ds_log.m_log(null, 800, "count items: "+in_max,null,null);
		userDNs = new ArrayList<User_item>(in_max);
		for (int userIndex = 0; userIndex < in_max; userIndex++) {
			// Children are fetched by the names dn1..dnN rather than by enumeration; N is the
			// child count after "own" was removed.
			PNode ds_sub_node = pUsers.getNode("dn"+(userIndex+1));
			
			System.out.println("DataModel.getUserDNs() "+ds_sub_node.getName());
			
			User_item ds_user_item = new User_item(
					ds_sub_node.readString("name",null),
					ds_sub_node.readString("id",null)
					);
			
			// Entries without a name or an id are dropped, so the list can be shorter than the
			// reply's count.
			if (ds_user_item.str_id != null && ds_user_item.str_name != null) {
				userDNs.add(ds_user_item);
			}
		}
		/*---------------------------------
		 * Sort User DNs
		 *---------------------------------*/
		Collections.sort(userDNs);
		Log.ds_log.m_log(null, 800, "sort user DNs",  Integer.valueOf(816210),null);
		Log.ds_log.m_log(null, 800, "sorting finished",  Integer.valueOf(816211),null);
	}

	/*-----------------------------------------------------------------
	 * Send a generic command through HlSet
	 *----------------------------------------------------------------*/
	protected PNode sendHLGeneric(PNode pNdCmd, PNode pNdData) {
		// Returns the parsed reply or null. A null reply and any exception are both logged with
		// the encoded command and turned into null, so callers check for null instead of catching.
		byte[] pByte = null;

		try {
			if (pNdData != null) {
				// The optional payload is sent as the ISO-8859-1 bytes of its encoded form.
				pByte = claHlSet.hlGeneric(pNdCmd, pNdData.encode().getBytes("8859_1"));
			} else {
				pByte = claHlSet.hlGeneric(pNdCmd, null);
			}

			if (pByte == null) {
				Log.ds_log.m_log(null, 800, "pNdCmd "+pNdCmd.encode(), Integer.valueOf(816200),null);
				return null;
			}
		} catch (Exception exc) {
			Log.ds_log.m_log(null, 1000, "sendHLGeneric: pNdCmd "+pNdCmd.encode(), Integer.valueOf(816000),exc);
			return null;
		}

		return new PNode(pByte);
	}
	
	/*-----------------------------------------------------------------
	 * read data sets of all user items
	 *----------------------------------------------------------------*/
	protected void getSessions() {
		
		// Rebuilds vaSessions and iMaxColumn from scratch, one user at a time, in the row order of
		// userDNs.
		int maxUsers = userDNs.size();
		iMaxColumn = 0;
		String strID = null;
		vaSessions = new Vector[maxUsers];
		
		PNode pNdHobTE = null;
		String strResource = "";
		PNode pResource = new PNode();
		Vector vSession = null;
		for (int i=0; i!=maxUsers;i++)
		{
			if (i%50 == 0)
				Log.ds_log.m_log(null, 800, "received data sets: "+i,  Integer.valueOf(816201),null);
			
			try
			{
				/*-----------------------------------------------------------
				 * get item's ID
				 *----------------------------------------------------------*/
				strID = userDNs.get(i).str_id;
				// getfiles is given the stored id without its first character, e.g. "a17" becomes
				// "17".
				strID = strID.substring(1);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			/*-----------------------------------------------------------
			 * get item's data set.
			 *----------------------------------------------------------*/
			String[] strFilesNames = {"r.hxml", "hobte.hxml"};
			// Both files are read in one call; the code uses the first Vector of the result as the
			// r.hxml data and the second as the hobte.hxml data, in the order of strFilesNames.
			int[] iMet = {0, 2};
			Vector[] VecR = null;
			try {
				VecR = claHlSet.getfiles(strID, strFilesNames, iMet);
			} catch (Exception exc) {
				Log.ds_log.m_log(null, 1000, "Cannot read sessions", Integer.valueOf(816001),exc);
				// This user's vaSessions entry stays null and shows as an empty row; the read goes
				// on with the next user.
				continue;
			}
			
			if (VecR!=null && VecR.length>0)
			{
				try {
					// Element 2 of the r.hxml Vector holds the file's bytes. When they are missing
					// or cannot be parsed, an empty PNode is used, which means no resources are
					// assigned.
					if (VecR[0].elementAt(2) == null)
						pResource = new PNode();
					else
						pResource = new PNode((byte[])(VecR[0].elementAt(2)));
				} 
				catch (Exception e) {
					Log.ds_log.m_log(null, 1000, "Exception", Integer.valueOf(816002),e);
					pResource = new PNode();
				}
			}
			
			/*-------------------------------------------------------
			 * get Terminal Element data
			 *-------------------------------------------------------*/
			vSession = new Vector();
			// The hobte.hxml Vector is a flat list of triples (id, DN, file bytes). k advances by
			// three per terminal element, and a triple with no bytes is skipped.
			if (VecR!=null && VecR.length>1)
			{
				int k= 0;
		        while (k<VecR[1].size())
			    {
		        	String sID = (String) VecR[1].elementAt(k++);
		        	String sDN = (String) VecR[1].elementAt(k++);
		        	byte[] hobte = (byte[])(VecR[1].elementAt(k++));
					if (hobte != null) 
					{
						pNdHobTE = new PNode(hobte);
				        // getHOBTESessions removes every matched session name from pResource, so
				        // the loop below sees only r-file entries that have no session in any
				        // terminal element.
				        getHOBTESessions(sDN, sID, pNdHobTE, pResource, vSession);
					}
			    }
			}
	        
	        /*-------------------------------------------------------
			 * get rest of r-file
			 *-------------------------------------------------------*/
			Enumeration eD = pResource.enumAttrs();
			while (eD.hasMoreElements()) {
				SessionCL sessionCl = null;
				String strSessionName = (String) eD.nextElement();
				strResource = pResource.readString(strSessionName,"");
				// Leftover entries with an empty resource are not shown.
				if (strResource == null || strResource.equals(""))
					continue;
				
				sessionCl = new SessionCL();
				sessionCl.sessionName = strSessionName;
				sessionCl.resourceName = strResource;
				pResource.delAttr(strSessionName);
				sessionCl.strDN = userDNs.get(i).str_name;
				sessionCl.strID = strID;

				/*-------------------------------------------------------
				 * Resources from r-file are assumed to be unconfigured
				 *-------------------------------------------------------*/
				sessionCl.color = Color.red;
				addToSession(vSession, sessionCl);
			}
			
			/*-------------------------------------------------------
			 * remember sessions for current user
			 *-------------------------------------------------------*/
	        if (iMaxColumn < vSession.size()) 
	        	iMaxColumn = vSession.size();
	        
			vaSessions[i] = vSession;
		}
	}
	
	/*-----------------------------------------------------------------
	 * extract session data from the HOBTE file
	 *----------------------------------------------------------------*/
	private void getHOBTESessions(String strDN, String strID, PNode pTE, PNode pResource, Vector vSession) {

		// Only the Sessions child is read; a terminal element without it adds nothing. Display
		// sessions are added before printer sessions, and addToSession keeps the first entry of a
		// name, so a printer session named like a display session is dropped.
		pTE = pTE.getExistingChild("Sessions");
		if(pTE == null)
			return;
		
		// Get sessions of display console
		PNode pDisplay = null;
		
		pDisplay = pTE.getExistingChild("Display");
		if(pDisplay != null) {
			Enumeration	eD = pDisplay.enumNodes();
			while (eD.hasMoreElements()) {
				SessionCL sessionCl = new SessionCL();
				String  szSessionNode = (String)eD.nextElement();
				PNode pNSess = pDisplay.getExistingChild(szSessionNode);
				// A session node without SSName gets the empty name, and its resource is then
				// looked up under the empty key.
				String szSessionName = pNSess.readString("SSName","");
				
				sessionCl.sessionName = szSessionName;
				sessionCl.resourceName = pResource.readString(szSessionName,"");
				pResource.delAttr(szSessionName); // No need for this attribute, as this is not an unassigned resource
 
				sessionCl.bPrinter = false;
				sessionCl.strDN = strDN;
				sessionCl.strID = strID;
				addToSession(vSession, sessionCl);
			}
		}
		
		// Get sessions of adapter printer
		pDisplay = pTE.getExistingChild("Printer");
		if(pDisplay != null) {
			Enumeration	eD = pDisplay.enumNodes();
			while (eD.hasMoreElements()) {
				SessionCL sessionCl = new SessionCL();
				String  szSessionNode = (String)eD.nextElement();
				PNode pNSess = pDisplay.getExistingChild(szSessionNode);
				String szSessionName = pNSess.readString("SSName","");
				
				sessionCl.sessionName = szSessionName;
				sessionCl.resourceName = pResource.readString(szSessionName,"");
				// Printer resources are trimmed here; display resources keep the spacing stored in
				// the file.
				sessionCl.resourceName = sessionCl.resourceName.trim();
				pResource.delAttr(szSessionName); // No need for this attribute, as this is not an unassigned resource
				sessionCl.bPrinter = true;
				sessionCl.strDN = strDN;
				sessionCl.strID = strID;
				addToSession(vSession, sessionCl);
			}
		}
	}

	/*----------------------------------------------------------------------
	 * returns the class SessionCL for a cell;
	 * each session/resource column pair maps to one position
	 * in the user's vector of sessions
	 *---------------------------------------------------------------------*/
	protected SessionCL getSessionCL(int row, int col) {
		// Both columns of a pair map to the same slot: columns 1 and 2 give 0, columns 3 and 4
		// give 1. Column 0 also yields 0 through integer division, so callers handle column 0
		// before calling this.
		int ourCol = (col-1)/2;
		Vector vSession = vaSessions[row];
		if (vSession != null && ourCol < vSession.size()) {
			return (SessionCL)vSession.elementAt(ourCol);
		} else {
			return null;
		}
	}

	/*-----------------------------------------------------------------
	 * add a listener to the column header
	 *----------------------------------------------------------------*/
	public void addMouseListenerToHeaderInTable(JTable table) { 
		final JTable tableView = table;
		MouseAdapter listMouseListener = new MouseAdapter() 
		{ 
			public void mouseClicked(MouseEvent e) {
			} 
		}; 

		JTableHeader th = tableView.getTableHeader(); 
		th.addMouseListener(listMouseListener); 
	}	
	
	/*-----------------------------------------------------------------
	 * return the background color for a cell
	 *----------------------------------------------------------------*/
	 Color getBackgroundColor(int row, int col) {
		
		// Light grey marks the user column and empty cells.
		if (col == 0)
				return new Color(230,230,230);

		SessionCL sessionCl;
		if ((sessionCl = getSessionCL(row,col))==null)
			return new Color(230,230,230);
		 
		// An explicit color, red from loading or from verify, overrides the defaults below;
		// setValueAt clears it.
		if (sessionCl.color != null) 
			return sessionCl.color;

		// else paint resource columns white, session columns by session type
		if ((col & 1) == 0) 
			return Color.white;
		
		// Session cells are teal for printer sessions and cyan for display sessions.
		if (sessionCl.bPrinter)
			return new Color(20,180,180);
		else 
			return Color.cyan;
	}
	
	 /**
	  * Writes one r.hxml per loaded user, rebuilt only from that user's current SessionCL list, in
	  * non-XML form. Users whose sessions were not loaded are skipped.
	  */
	 void saveResources() {
		 
		PNode pResource = new PNode();
		byte[][] byFileContents = new byte[1][];
		
		String strID=null;

		int maxUsers = userDNs.size();
		boolean bSaved = true;

		bChanged = true;
		for (int userIndex=0; userIndex < maxUsers; userIndex++) {
			Vector vUser = vaSessions[userIndex];
			if (vUser != null) {
				pResource = new PNode();
				Enumeration eD = vUser.elements();
				while (eD.hasMoreElements()) {
					SessionCL sessionCl = (SessionCL) eD.nextElement();
					// Sessions with a null resource are left out of the file.
					if (sessionCl == null || sessionCl.resourceName == null)
						continue;
					pResource.writeString(sessionCl.sessionName,
							sessionCl.resourceName,"");
				}
			}
			else continue; // sessions not loaded: the user's r.hxml stays as it is

			strID = userDNs.get(userIndex).str_id;
			// Uses the same first-character strip as getSessions to turn the stored id into the
			// putfiles id.
			strID = strID.substring(1);
			
			String[] strFilesNames = {"r.hxml"};

			try {
				pResource.bXML =false;
				byFileContents[0] = pResource.toByteArray();
				
				claHlSet.putfiles(strID, strFilesNames, byFileContents);
			} catch (Exception e) {
				Log.ds_log.m_log(null, 1000, "Write Resource failed", Integer.valueOf(816004),e);
				bSaved = false;
			}
		}
		// The changed flag stays set if some writes were logged as failed.
		setChanged(!bSaved);
	}

	/*-----------------------------------------------------------------
	 * Export mapping to a local file
	 *----------------------------------------------------------------*/
	 void exportResources(String strFile) {
		
		// Writes one line per user in table order: user name, a comma, the element DN, a
		// semicolon, then "session=resource;" for each session, e.g. "u1,o=x;S1=R1;S2=;". A user
		// without loaded sessions gets only the prefix. Errors are logged rather than thrown, so a
		// partial file can remain.
		Properties resProp = new Properties();
		int maxUsers = userDNs.size();
		BufferedWriter oStream = null;
		
		try {

				oStream = new BufferedWriter(new FileWriter(strFile));
				for (int userIndex=0; userIndex < maxUsers; userIndex++)
				{
					String strLine = userDNs.get(userIndex).str_name+","+ strElementDN+";";
					Vector vUser = vaSessions[userIndex];
					if (vUser != null) {
						resProp.clear();
						Enumeration eD = vUser.elements();
						while (eD.hasMoreElements()) {
							SessionCL sessionCl = (SessionCL) eD.nextElement();
							if (sessionCl == null)
								continue;
							String strResName;
							if (sessionCl.resourceName == null)
								strResName = "";
							else 
								strResName = sessionCl.resourceName;
							strLine += sessionCl.sessionName + "=" +strResName+";";
						}
					}
					
					oStream.write(strLine, 0, strLine.length());
					oStream.newLine();
				}
				oStream.close();
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000, "Error writing",  Integer.valueOf(816005),e);
		} finally {
			try {
				// The finally block closes the writer after a failure; closing it a second time
				// after the normal close has no effect for a BufferedWriter.
				if (oStream != null)
					oStream.close();
			} catch (Exception e) {
			}
		}
	}
	
	/*-----------------------------------------------------------------
	 * Import Mapping from local file
	 * each line holds the user DN and the session map:
	 * username,DN;session0=resource0;session1=resource1;...
	 *----------------------------------------------------------------*/
	 void importResources(String strFile) throws Exception {

		// Each line's first token is resolved to a user id through generic command 11, and the
		// other tokens become the attributes of a new r.hxml for that id. vaSessions is not
		// reloaded, so the table keeps showing the previous mapping.
		byte[][] byFileContents = new byte[1][];
		String strID=null;
		String strLine=null;
		BufferedReader inStream = null;

		try {
			
			inStream = new BufferedReader(new FileReader(strFile));

			while ((strLine = inStream.readLine()) != null) {
				String[] strTokens = CHM.tokenize(strLine, ";");
				/*-----------------------------------------------------------------
				 * Get id for user dn defined in first section of line
				 *----------------------------------------------------------------*/
				PNode pnGeneric = new PNode();
				pnGeneric.writeInt("cmd", 11, -1); /* GEN_CMD_IDFROMDN */
				// The whole first token is sent as the DN; as export writes it, that token is the
				// user name, a comma and the element DN.
				pnGeneric.writeString("dn", strTokens[0], null);
				pnGeneric = sendHLGeneric(pnGeneric,null);
				
				/*-----------------------------------------------------------------
				 * Check connection here
				 *----------------------------------------------------------------*/
				if (pnGeneric==null) 
				{
					Log.ds_log.m_log(null, 800, "pnGeneric = null", Integer.valueOf(816203),null);
					// The outer handler logs it and passes it on, so the import stops at this line.
					throw new Exception("Command GEN_CMD_IDFROMDN failed. Connection was possibly interrupted");
				}
				
				// The id is passed to putfiles as returned, without the first-character strip that
				// getSessions and saveResources apply.
				strID = pnGeneric.readString("id",null);
				
				/*-----------------------------------------------------------------
				 * add resources for given user ID
				 *----------------------------------------------------------------*/
				pnGeneric = new PNode();
				for (int tokenIndex = 1; tokenIndex < strTokens.length; tokenIndex++) {
					// A token without '=' becomes a session with an empty resource. Otherwise it
					// is split at the first '=' and both sides are trimmed, e.g. " S1 = R1" gives
					// S1 and R1.
					int eqIndex = strTokens[tokenIndex].indexOf("=");
					String strResName;
					if (eqIndex == -1)
						strResName = "";
					else 
						strResName = strTokens[tokenIndex].substring(eqIndex+1);
					
					String strSession = (eqIndex == -1) ? strTokens[tokenIndex]
							: strTokens[tokenIndex].substring(0, eqIndex);
					pnGeneric.writeString(strSession.trim(), strResName.trim(), "");
				}
				
				try {
					byFileContents[0] = pnGeneric.toByteArray();
					claHlSet.putfiles(strID, new String[]{"r.hxml"}, byFileContents);
				} catch (Exception e) {
					// A failed write is only logged, and the import goes on with the next line.
					Log.ds_log.m_log(null, 1000, "Import: Write Resource failed", Integer.valueOf(816006),e);
				}
			}
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000, "Error writing", Integer.valueOf(816007),e);
			// Read errors and connection failures are logged and then rethrown to the caller.
			throw e;
		} finally {
			try {
				if (inStream != null)
					inStream.close();
			} catch (Exception e) {
			}
		}
	}
	
	boolean getChanged() {
		return bChanged;
	}

	boolean setChanged(boolean changed) {
		bChanged = changed;
		return bChanged;
	}

	/*-----------------------------------------------------------------
	 * check for already existing resources
	 * returns true if no duplicates
	 *----------------------------------------------------------------*/
	boolean verify() {
		// For each non-empty resource, searches all later positions case-insensitively: first the
		// rest of the same user, then the later users. On a hit both cells are painted red.
		// Example: user 0 slot 1 holds LU1 and user 2 slot 0 holds lu1; the search starting at
		// user 0 slot 2 returns {2,0}. Red marks are only added here, never cleared.
		int maxUsers = userDNs.size();

		boolean bNoDuplicates = true;

		for (int userIndex = 0; userIndex < maxUsers; userIndex++) {
			Vector vUser = vaSessions[userIndex];
			if (vUser != null) {
				for (int vecIndex = 0; vecIndex < vUser.size(); vecIndex++) {
					SessionCL sessionCl = (SessionCL) vUser.elementAt(vecIndex);
					if (sessionCl == null || sessionCl.resourceName == null)
						continue;
					if (sessionCl.resourceName.equals(""))
						continue;
					int[] loc = findResource(sessionCl.resourceName, userIndex,
							vecIndex + 1);
					if (loc != null) {
						sessionCl.color = Color.red;
						bNoDuplicates = false;
					}
				}
			}
		}
		return bNoDuplicates;
	}
	
    /*-----------------------------------------------------------------
     * returns the user index and session index where we have a match
     *----------------------------------------------------------------*/
	int[] findResource(String resourceName, int userIndex, int vecIndex) {
		
		// Scans from (userIndex, vecIndex) onward and returns the first case-insensitive match as
		// {user, slot}, or null; as a side effect the match is painted red.
		int maxUsers = userDNs.size();		
		for (; userIndex < maxUsers; userIndex++) {
			Vector vUser = vaSessions[userIndex];
			if (vUser != null) {	
		        for (; vecIndex < vUser.size(); vecIndex++) {
		        	SessionCL sessionCl = (SessionCL)vUser.elementAt(vecIndex);
			        if (sessionCl != null &&
			        	sessionCl.resourceName != null && 
			        	resourceName.equalsIgnoreCase(sessionCl.resourceName)) {
			        	sessionCl.color = Color.red;
			        	int[] result = {userIndex, vecIndex};
			        	return result;
			        }
		        }
		        // After a loaded user has been scanned, later users are scanned from slot 0, so
		        // only the starting user begins at the given offset.
		        vecIndex = 0;
			}
        }
        return null;
	}
	
    /**
     * add a session-record, but don't allow doubles with the same name
     */
	void addToSession(Vector vSession, SessionCL sessionCl) 
	{
		// Names are compared exactly, so two spellings that differ only in case are both kept. The
		// first entry with a name wins, and later ones are dropped without notice.
		String sessionName = sessionCl.sessionName;
		for (int index = 0; index < vSession.size(); index++) {
			if (((SessionCL)vSession.get(index)).sessionName.equals(sessionName))
				return;
		}
		vSession.add(sessionCl);
	}
}
