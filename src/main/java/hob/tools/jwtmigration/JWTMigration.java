package hob.tools.jwtmigration;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.hlc.util.GetDNs;
import hob.jwt.SchDisp;
import hob.jwt.SchKeypad;
import hob.jwt.SchOtherDev;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Configuration panel that walks a member tree from the starting member and converts each member's
 * connection schemes into display, keypad and other-device schemes, listing its progress in
 * lstFiles.
 */
public class JWTMigration extends Panel implements Sat, ActionListener {
	private static String[] args = null;
	private String smMID;
	private Character smType;
	private HlSet hlSet = null;
	private PNode nodeConn = null;
	private ResourceBundle rc = null;
	
	protected List lstFiles;
	protected Button btnMigrate;
	protected Button btnHelp;
	
	//counts the new schemes created for migrating purpose
	private int iNewSchCount = 1;

	public JWTMigration() {
	}

	/**
	 * Only the member ID, type, settings and connection node are kept. Without init() the controls
	 * stay null.
	 */
	public JWTMigration(Frame parent, String smMID, Character smType, 
			HlSet hlSet, PNode nodeConn, Hashtable params) 
	{
		this.smMID = smMID;
		this.smType = smType;
		this.hlSet = hlSet;
		this.nodeConn = nodeConn;
	}
	
	public void init() {
		try {
			initEx();
			
			// Any exception here, including from initEx, is only printed, so every control after
			// the failing step is never created.
			setLayout(new GridBagLayout());
			setSize(400, 200);
			GridBagConstraints gbc = new GridBagConstraints();
	
			//Init UI Controls
			lstFiles = new List(5, true);	//multiple select enable list
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.gridheight = 1;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.BOTH;
			add(lstFiles, gbc);
			
			// GridBagLayout copies the constraints on add, so changing gbc for the button row
			// leaves the list's layout unchanged.
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.gridheight = 1;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets.right = 5;
			
			Panel panelBtn = new Panel();
			panelBtn.setLayout(new FlowLayout());
			add(panelBtn, gbc);
			
			btnMigrate = new Button(rc.getString("\u0104"));
			panelBtn.add(btnMigrate);

			btnHelp = new Button(rc.getString("\u0106"));
			panelBtn.add(btnHelp);
	
			//Set Actions for Events
			btnMigrate.addActionListener(this);
			btnHelp.addActionListener(this);
		} catch (Exception e) {
			System.out.println("Failed to load JWT Migration Utility - " + e);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Buttons are told apart by object identity, so the fields must still refer to the buttons
		// that received this listener.
		Object obj = event.getSource();

		if (obj == btnMigrate) {
			onMigrate();
		}
		else if (obj == btnHelp) {
			CHM.showDoc(rc,"JWTMig.html");
		}
	}
	
	//Recursive function for the JWT Connection sessions to migrate to different jwt schemes
	private void recurseEAElement(String currentMID, char currentMType)
	{
		BundleJWT bundleOld = null;
		hob.lau.BundleJWT bundleNew = null;
		
		// Any failure for this member is listed and its children are not visited. The walk goes on
		// with the caller's next sibling.
		try {
			//Open connection bundle
			bundleOld = new BundleJWT(nodeConn, hlSet, currentMID, currentMType);
			//Open launch bundle
			bundleNew = new hob.lau.BundleJWT(nodeConn, hlSet, currentMID, currentMType);
			
			//Migrate the connection scheme to other schemes
			migrate(bundleOld, bundleNew, currentMID);
			
			// Drill down if it is a GMF, User, or Computer
			if (currentMType == 'd' || currentMType == 'o' || currentMType == 'c') {
				try {
					PNode pNode = GetDNs.getUserDNs(hlSet, bundleOld.getMember(currentMID).getName());
					// Returning here only skips the children, because this member has already been
					// migrated.
					if (pNode == null)
						return;

					// Iterate through D#'s
					Enumeration enumer = pNode.enumAttrs();
					while (enumer.hasMoreElements()) {
						String strDN = (String) enumer.nextElement();
						// The "#" attribute is the node's own entry, not a child reference.
						if (strDN == null || strDN.equals("#"))
							continue; // Not valid

						// Recursively Go through D#'s
						String memID = pNode.readString(strDN, "XXXX");
						if (memID.length() == 0)
							continue; // Not valid
						// Entries hold a one-letter type followed by the ID. The default "XXXX"
						// splits into type 'X' and ID "XXX", which the next check skips.
						char cType = memID.charAt(0);
						memID = memID.substring(1, memID.length());

						if (memID.equals("XXX"))
							continue;

						recurseEAElement(memID, cType);
					}

					// Go through all the sub-nodes
					enumer = pNode.enumNodes();
					while (enumer.hasMoreElements()) {
						String subNodeName = (String) enumer.nextElement();
						PNode pnSub = pNode.getExistingChild(subNodeName);

						// Recursively Go through D#'s
						String memID = subNodeName.equals("own") ? "XXXX" : pnSub.readString("id", "XXXX");
						if (memID.length() == 0)
							continue; // Not valid
						char cType = memID.charAt(0);
						memID = memID.substring(1, memID.length());

						if (memID.equals("XXX"))
							continue;

						recurseEAElement(memID, cType);
					}
				} catch (Exception e) {
					lstFiles.add("Error in conversion - " + currentMID + ": " + e);
				}
			}			
		} catch (Exception e) {
			lstFiles.add("Error in conversion - " + currentMID + ": " + e);
		}
	}
	
	//Call this function to perform the migration
	private void onMigrate() 
	{
		// The counter is reset for each run, so created schemes are named from "New (1)" again.
		// Within a run it keeps counting across all members and all three scheme kinds.
		iNewSchCount = 1;
		recurseEAElement(smMID, smType);
	}

	//Do the migration from Connection Schemes of an older version to other jwt schemes of a newer version
	private void migrate(BundleJWT bundleOld, hob.lau.BundleJWT bundleNew, String id) 
	{
		try {
			//Display the object to be migrated
			lstFiles.add(bundleNew.getMember(id).getName() + "-->");
			
			lstFiles.add(rc.getString("\u0107"));
			SchemeTagJWT[] connSch_old = bundleOld.getSchemes(1, 0, true);
			bundleOld.getSchemes(4, 0, true);
			bundleOld.getSchemes(6, 0, true);
			
			lstFiles.add(rc.getString("\u0109"));
			hob.lau.SchemeTagJWT[] dispSch_new = bundleNew.getSchemes(3, 0, true);
			hob.lau.SchemeTagJWT[] keySch_new = bundleNew.getSchemes(8, 0, true);
			hob.lau.SchemeTagJWT[] otherDevSch_new = bundleNew.getSchemes(9, 0, true);
			bundleNew.getSchemes(4, 0, true);
			bundleNew.getSchemes(6, 0, true);
			
			//Conn scheme will be converted to display, keypad and other dev schemes
			convertConnToOtherDev(connSch_old, otherDevSch_new, bundleNew);
			convertConnToKeypad(connSch_old, keySch_new, bundleNew);
			convertConnToDisplay(connSch_old, dispSch_new, bundleNew);
			lstFiles.add(rc.getString("\u010a"));
		} catch (Exception e) {
			System.out.println("Error in conversion - " + e);
			e.printStackTrace();
		}
	}
	
	private void convertConnToDisplay(SchemeTagJWT[] connSch_old, hob.lau.SchemeTagJWT[] dispSch_new, hob.lau.BundleJWT bundleNew)
	{
		//Simply join all the common attributes from conn to display and then save the scheme
		if(connSch_old.length == dispSch_new.length) {
			//No new schemes but just old schemes so simply migrate them into converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				SchDisp schemeNew = (SchDisp)(dispSch_new[i].sch);
				schemeNew.iSrvLoad = schemeOld.iSrvLoad;
				schemeNew.bShowTrayIcons = schemeOld.bShowTrayIcons;
				schemeNew.bEnableAppMgr = schemeOld.bEnableAppMgr;
				schemeNew.bAllowEndApp = schemeOld.bAllowEndApp;
				schemeNew.bAllowStartApp = schemeOld.bAllowStartApp;
				schemeNew.bUseClientSet = schemeOld.bUseClientSet;
				schemeNew.bDrawWindowFrame = schemeOld.bDrawWindowFrame;
				// Each converted scheme is marked dirty and saved one at a time. Nothing becomes
				// final until commit at the end.
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else if(connSch_old.length <= dispSch_new.length) {
			//Some new schemes not related to old schemes
			//just the old schemes are migrated into the first converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				//copy the old schemes to part of the converted new schemes
				SchDisp schemeNew = (SchDisp)(dispSch_new[i].sch);
				// A null old scheme ends the conversion. Schemes saved before it are committed and
				// the later ones are skipped.
				if(schemeOld == null) {
					bundleNew.commit();
					return;
				}
				schemeNew.iSrvLoad = schemeOld.iSrvLoad;
				schemeNew.bShowTrayIcons = schemeOld.bShowTrayIcons;
				schemeNew.bEnableAppMgr = schemeOld.bEnableAppMgr;
				schemeNew.bAllowEndApp = schemeOld.bAllowEndApp;
				schemeNew.bAllowStartApp = schemeOld.bAllowStartApp;
				schemeNew.bUseClientSet = schemeOld.bUseClientSet;
				schemeNew.bDrawWindowFrame = schemeOld.bDrawWindowFrame;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else {
			// With more old than new schemes, the missing ones are created. For example, 5 old and
			// 3 display schemes give 2 new schemes at tmp[3] and tmp[4].
			int noOfNewDisp = connSch_old.length - dispSch_new.length;	//find out the number of new display scheme to be created
			//Create a set of new display scheme to be copied to the dispSch_new
			hob.lau.SchemeTagJWT[] tmp = new hob.lau.SchemeTagJWT[dispSch_new.length + noOfNewDisp];
			System.arraycopy(dispSch_new, 0, tmp, 0, dispSch_new.length);	//copy the original display scheme
			for(int i = 0; i < noOfNewDisp; i++) {
				SchDisp sch = (SchDisp)bundleNew.createSch(3);
				sch.setName("New (" + iNewSchCount++ + ")");
				// The created scheme is tagged with this bundle's LU MID so that it belongs to the
				// member being migrated.
				hob.lau.SchemeTagJWT tag = new hob.lau.SchemeTagJWT(sch, bundleNew.getLUMID());
				tmp[dispSch_new.length + i] = tag;
			}
			//Now that we have all the old and new display scheme, just copy all the necessary attributes to join old and new display scheme
			for(int j = 0; j < connSch_old.length; j++) {
				SchConn schemeOld = (SchConn)(connSch_old[j].sch);
				SchDisp schemeNew = (SchDisp)(tmp[j].sch);
				schemeNew.iSrvLoad = schemeOld.iSrvLoad;
				schemeNew.bShowTrayIcons = schemeOld.bShowTrayIcons;
				schemeNew.bEnableAppMgr = schemeOld.bEnableAppMgr;
				schemeNew.bAllowEndApp = schemeOld.bAllowEndApp;
				schemeNew.bAllowStartApp = schemeOld.bAllowStartApp;
				schemeNew.bUseClientSet = schemeOld.bUseClientSet;
				schemeNew.bDrawWindowFrame = schemeOld.bDrawWindowFrame;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		bundleNew.commit();
	}
	
	private void convertConnToKeypad(SchemeTagJWT[] connSch_old, hob.lau.SchemeTagJWT[] keySch_new, hob.lau.BundleJWT bundleNew)
	{
		//Simply join all the common attributes from conn to keypad and then save the scheme
		if(connSch_old.length == keySch_new.length) {
			//No new schemes but just old schemes so simply migrate them into converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				SchKeypad schemeNew = (SchKeypad)(keySch_new[i].sch);
				schemeNew.bFullClpbShr = schemeOld.bFullClpbShr;
				schemeNew.opclpbShr = schemeOld.opclpbShr;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else if(connSch_old.length <= keySch_new.length) {
			//Some new schemes not related to old schemes
			//just the old schemes are migrated into the first converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				//copy the old schemes to part of the converted new schemes
				SchKeypad schemeNew = (SchKeypad)(keySch_new[i].sch);
				if(schemeOld == null) {
					bundleNew.commit();
					return;
				}
				schemeNew.bFullClpbShr = schemeOld.bFullClpbShr;
				schemeNew.opclpbShr = schemeOld.opclpbShr;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else {
			// Keypad schemes are short by this many, and each one created also advances the shared
			// naming counter.
			int noOfNewKey = connSch_old.length - keySch_new.length;	//find out the number of new keypad scheme to be created
			//Create a set of new keypad scheme to be copied to the keySch_new
			hob.lau.SchemeTagJWT[] tmp = new hob.lau.SchemeTagJWT[keySch_new.length + noOfNewKey];
			System.arraycopy(keySch_new, 0, tmp, 0, keySch_new.length);	//copy the original keypad scheme
			for(int i = 0; i < noOfNewKey; i++) {
				SchKeypad sch = (SchKeypad)bundleNew.createSch(8);
				sch.setName("New (" + iNewSchCount++ + ")");
				hob.lau.SchemeTagJWT tag = new hob.lau.SchemeTagJWT(sch, bundleNew.getLUMID());
				tmp[keySch_new.length + i] = tag;
			}
			//Now that we have all the old and new keypad scheme, just copy all the necessary attributes to join old and new keypad scheme
			for(int j = 0; j < connSch_old.length; j++) {
				SchConn schemeOld = (SchConn)(connSch_old[j].sch);
				SchKeypad schemeNew = (SchKeypad)(tmp[j].sch);
				schemeNew.bFullClpbShr = schemeOld.bFullClpbShr;
				schemeNew.opclpbShr = schemeOld.opclpbShr;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		bundleNew.commit();
	}
	
	private void convertConnToOtherDev(SchemeTagJWT[] connSch_old, hob.lau.SchemeTagJWT[] otherDevSch_new, hob.lau.BundleJWT bundleNew)
	{
		//Simply join all the common attributes from conn to other dev and then save the scheme
		if(connSch_old.length == otherDevSch_new.length) {
			//No new schemes but just old schemes so simply migrate them into converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				SchOtherDev schemeNew = (SchOtherDev)(otherDevSch_new[i].sch);
				schemeNew.audio = schemeOld.audio;
				schemeNew.bEnableRec = schemeOld.bEnableRec;
				schemeNew.play = schemeOld.play;
				schemeNew.playQual = schemeOld.playQual;
				schemeNew.rec = schemeOld.rec;
				schemeNew.recQual = schemeOld.recQual;
				schemeNew.soundQuality = schemeOld.soundQuality;
				schemeNew.soundTransmission = schemeOld.soundTransmission;
				schemeNew.useAudio = schemeOld.useAudio;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else if(connSch_old.length <= otherDevSch_new.length) {
			//Some new schemes not related to old schemes
			//just the old schemes are migrated into the first converted new schemes
			for (int i = 0; i < connSch_old.length; i++) {
				SchConn schemeOld = (SchConn)(connSch_old[i].sch);
				//copy the old schemes to part of the converted new schemes
				SchOtherDev schemeNew = (SchOtherDev)(otherDevSch_new[i].sch);
				if(schemeOld == null) {
					bundleNew.commit();
					return;
				}
				schemeNew.audio = schemeOld.audio;
				schemeNew.bEnableRec = schemeOld.bEnableRec;
				schemeNew.play = schemeOld.play;
				schemeNew.playQual = schemeOld.playQual;
				schemeNew.rec = schemeOld.rec;
				schemeNew.recQual = schemeOld.recQual;
				schemeNew.soundQuality = schemeOld.soundQuality;
				schemeNew.soundTransmission = schemeOld.soundTransmission;
				schemeNew.useAudio = schemeOld.useAudio;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		else {
			// Other-device schemes run first in migrate, so any schemes created here take the
			// lowest "New (n)" numbers of the member.
			int noOfNewDev = connSch_old.length - otherDevSch_new.length;	//find out the number of new other dev scheme to be created
			//Create a set of new other dev scheme to be copied to the otherDevSch_new
			hob.lau.SchemeTagJWT[] tmp = new hob.lau.SchemeTagJWT[otherDevSch_new.length + noOfNewDev];
			System.arraycopy(otherDevSch_new, 0, tmp, 0, otherDevSch_new.length);	//copy the original other devices scheme
			for(int i = 0; i < noOfNewDev; i++) {
				SchOtherDev sch = (SchOtherDev)bundleNew.createSch(9);
				sch.setName("New (" + iNewSchCount++ + ")");
				hob.lau.SchemeTagJWT tag = new hob.lau.SchemeTagJWT(sch, bundleNew.getLUMID());
				tmp[otherDevSch_new.length + i] = tag;
			}
			//Now that we have all the old and new other dev scheme, just copy all the necessary attributes to join old and new other dev scheme
			for(int j = 0; j < connSch_old.length; j++) {
				SchConn schemeOld = (SchConn)(connSch_old[j].sch);
				SchOtherDev schemeNew = (SchOtherDev)(tmp[j].sch);
				schemeNew.audio = schemeOld.audio;
				schemeNew.bEnableRec = schemeOld.bEnableRec;
				schemeNew.play = schemeOld.play;
				schemeNew.playQual = schemeOld.playQual;
				schemeNew.rec = schemeOld.rec;
				schemeNew.recQual = schemeOld.recQual;
				schemeNew.soundQuality = schemeOld.soundQuality;
				schemeNew.soundTransmission = schemeOld.soundTransmission;
				schemeNew.useAudio = schemeOld.useAudio;
				schemeNew.setDirty(true);
				bundleNew.saveSch(schemeNew);
			}
		}
		bundleNew.commit();
	}
	
	/**
	 * Initializes system parameters and the resource bundle.  Exceptions cancel initialization.
	 */
	protected void initEx() throws Exception {
		// args is never assigned in this class, so null is passed here.
		CHM.setSysParam(args, null);
		rc = CHM.getResourceBundle("hob.tools.jwtmigration.res.ResJM");
	}

    public int cfg(Frame parent, String smMID, Character smType, HlSet hlSet,
			PNode nodeConn, Hashtable params) 
	{
		// This only opens the frame and returns 0 at once. Migration starts later, when the import
		// button is pressed.
		new JWTMigrationFrame(new JWTMigration(parent, smMID, smType, hlSet, nodeConn, params));
		return 0;
	}
}
