package hob.tools.jwtmigration;

import hob.hlc.HlSet;
import hob.jwt.conf.JWTSat;
import hob.lau.BundleSession;
import hob.lau.PaneLaunch;
import hob.lau.RSession;
import hob.lau.SchemeSess;
import hob.lau.Svc;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Bundle for sessions, schemes and groups stored in JWT.
 */

public class BundleJWT extends BundleSession {

    /**
     * Scheme types handled by the bundle.
     */
    static private final int[] schTypes = {
            -16384,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8
            };

    static public boolean confDelSess = true;

    static public boolean confDelSch = true;

    static public boolean bSchemeDirty = false;

    public BundleJWT(final PNode nodeConnect, final HlSet hlSch, final String smMID, final char smType)
            throws Exception {

        // The bundle reads the single file jwt.hxml and handles session type 2 only, the type that
        // createSession, editSession and canCreate accept.
        initBundle(new String[] {"jwt.hxml"}, new int[] {2}, "jwt.hxml", nodeConnect, hlSch,
                smMID, smType);

        this.sessionTypes = 2;

    }

    /**
     * Determines scheme types implemented by bundle.
     * 
     * @param maskSet bitmask of scheme types to include
     * @param maskClear bitmask of scheme types to exclude
     * @return scheme types
     */
    static public int[] getSchTypes(final short maskSet, final short maskClear) {

        int[] aTypes;
        int buffer[] = new int[schTypes.length];
        int n, size = 0;

        // Keeping every type returns the shared static array itself, not a copy, so callers must
        // not modify the result.
        if (maskSet == -1 && maskClear == 0) {
            return schTypes;
        }

        for (n = 0; n < schTypes.length; n++) {
            // A type is kept when it shares a bit with maskSet and none with maskClear. Example:
            // maskSet -1 and maskClear -32768 (0xFFFF8000 once widened) drop -16384 (0xFFFFC000)
            // and keep 1 to 8.
            if (((schTypes[n] & maskSet) != 0) && ((schTypes[n] & maskClear) == 0)) {
                buffer[size] = schTypes[n];
                size++;
            }
        }

        // Nothing was filtered out, so the shared array is returned here as well.
        if (size == schTypes.length) {
            return schTypes;
        }

        aTypes = new int[size];
        System.arraycopy(buffer, 0, aTypes, 0, size);
        return aTypes;
    }

    /**
     * Determines label for scheme type.
     * 
     * @param schTyp scheme type
     * @param lblTyp label type, 0 = symbol, 1 = localized, 2 = scheme class name, 3 = configuration class name
     * @return scheme type label
     */
    static public String getSchLbl(final int schTyp, final int lblTyp) {

        String buf;
        switch (lblTyp) {
            case 0:
                // Token positions follow the low byte of the type: 0 is SessJWT, 1 is Conn, 8 is
                // Keypad. The localized list from the resource is indexed the same way.
                buf = "SessJWT|Conn|Logon|Disp|Prn|Others|DrvMap|PrtRed|Keypad|OtherDev";
                break;
            case 1:
                ResourceBundle rc = Svc.getResourceBundle((byte) 0);
                buf = CHM.getResourceString(rc, "\u0400");
                break;
            case 2:
                String slbl = getSchLbl(schTyp, 0);
                // All scheme classes live in this package; type 1 gives
                // hob.tools.jwtmigration.SchConn, -16384 gives hob.tools.jwtmigration.SchSessJWT.
                return "hob.tools.jwtmigration.Sch" + slbl;
            case 3:
                return "hob.jwt.conf.Sh" + getSchLbl(schTyp, 0);
            default:
                throw new IllegalArgumentException("Unknown label type");
        }

        // Only the low byte selects the token, so -16384 and 32768 both map to index 0.
        buf = CHM.tokenize(buf, "|")[schTyp & 255];

        return buf;
    }

    public SchemeJWT newSch(final int type, final int nSchID, final MemberJWT mem) {
        // Matching on the low byte lets 32768 resolve to the same session class as -16384. Returns
        // null for an unknown low byte or when the class cannot be instantiated.
        int typ = type & 255;
        String className = null;

        for (int n = 0; n < schTypes.length; n++) {
            if ((schTypes[n] & 255) == typ) {
                className = getSchLbl(typ, 2);
                break;
            }
        }
        if (className == null) {
            return null;
        }
        try {
            SchemeJWT sch = (SchemeJWT) Class.forName(className).newInstance();
            sch.setID(nSchID);
            sch.setMem(mem);
            return sch;
        }
        catch (Exception e) {
            System.err.println("Bundle: Error creating scheme: " + e);
            return null;
        }
    }

    /**
     * Gives a new name to the scheme. The name is generated from the base key or the scheme type and a serial
     * number.
     */
    public final void giveName(final SchemeJWT sch) {
        // Only the local member's schemes of this type are checked for name clashes.
        SchemeTagJWT[] tags = getSchemes(sch.getType(), (short) 0, false);
        ResourceBundle rc = Svc.getResourceBundle((byte) 0);
        String pattern = CHM.getResourceString(rc, " ");
        String newName;
        Object[] args = new Object[2];
        boolean duplicate;

        // put description as a base key
        args[0] = sch.getBaseKey();

        // use the localized scheme type label if there is no base key
        args[0] = (args[0] == null) ? getSchLbl(sch.getType(), 1) : CHM.getResourceString(rc, (String) args[0]);

        // find the first unused integer name
        int idx = 0;
        // Tries indexes from 1 upward; the first formatted name not already used, compared
        // case-insensitively, wins, e.g. index 3 when the names for 1 and 2 are taken.
        do {
            idx++;
            args[1] = new Integer(idx);
            newName = CHM.msgFormat(pattern, args);

            duplicate = false;
            for (int idxTag = 0; idxTag < tags.length; idxTag++) {
                if (newName.equalsIgnoreCase(tags[idxTag].schName)) {
                    duplicate = true;
                    break;
                }
            }
        }
        while (duplicate);

        sch.setName(newName);
    }

    public SchemeJWT createSch(final int type) {
        SchemeJWT s = newSch(type, 0, (MemberJWT)getMember(null));
        giveName(s);
        s.setDirty(true);
        // A new session is linked to one scheme of every other type: the one named <default>, else
        // the first found. Types without schemes are left unlinked.
        if (type == -16384) {
            int[] schTypes = getSchTypes((short) -1, (short) -32768);
            for (int i = 0; i < schTypes.length; i++) {
                SchemeTagJWT[] schTags = getSchemes(schTypes[i], (byte) 2, false);
                int select = 0;
                for (int x = 0; x < schTags.length; x++) {
                    if (schTags[x].schName.equals("<default>")) {
                        select = x;
                        break;
                    }
                }
                if (schTags == null || schTags.length == 0) {
                    continue;
                } else {
                    ((SchSessJWT) s).setSchTag(schTypes[i], schTags[select].schID, schTags[select].schMID);
                }
            }
        }
        return s;
    }

    /**
     * Retrieves identification data for the selected scheme type.
     *
     * @param method : 0 (local member) | 1 (all other
     * members) | 2 (all members)
     */
    public SchemeTagJWT[] getSchemes(final int typ, final int method, final boolean load) {
        Vector tags = new Vector();

        // Local schemes come first, then those of every other member; the local member is skipped
        // by a case-insensitive MID match.
        if (method == 0 || method == 2) {
            ((MemberJWT) sm).getSchTags(tags, typ, load);
        }
        if (method == 1 || method == 2) {
                Enumeration members = getMembers();
                while (members.hasMoreElements()) {
                    MemberJWT mem = (MemberJWT) members.nextElement();
                    if (mem.getMID().equalsIgnoreCase(sm.getMID())) {
                        continue;
                    }
                    mem.getSchTags(tags, typ, load);
                }
            }
        SchemeTagJWT[] tagsArray = new SchemeTagJWT[tags.size()];
        tags.copyInto(tagsArray);
        return tagsArray;
    }

    protected int getNextSchID(final int typ) {
        PNode node = ((MemberJWT)getMember(null)).getSchNode(typ);
        // Continues from the stored counter, skipping 0 and IDs already present. Example: next is
        // 5 and child 5 exists, so 6 is returned and next becomes 7.
        int id = node.readInt("next",1);
        while((node.getExistingChild(Integer.toString(id)) != null) || (id == 0))
            id ++;
        node.writeInt("next", id+1,1);
        return id;
    }

    
 
    /**
     * Loads a scheme as it exists.
     * @param typ scheme type
     * @param id scheme id
     * @param mid member id
     * @return scheme
     */
    public SchemeJWT getSchAsIs(final int typ, final int id, final String mid) {
        SchemeJWT sch = null;

        MemberJWT mem = (MemberJWT) getMember(mid);
        if (mem != null) {
            sch = mem.getSchAsIs(typ, id);
        }
        return sch;
    }

    /**
     * Loads a scheme, falling back to a scheme named &lt;default&gt; or to factory defaults.
     * @param typ scheme type
     * @param id scheme id
     * @param mid memebr id
     * @return scheme
     */
    public SchemeJWT getSch(final int typ, final int id, final String mid) {
        SchemeJWT sch = null;

        MemberJWT mem = (MemberJWT) getMember(mid);
        if (mem != null) {
            sch = mem.getSchAsIs(typ, id);
        }
        // check whether a scheme named <default> exsits which should be considered as defaults
        if (sch == null) {
            // The <default> tag is searched among all members, and the scheme is loaded from the
            // tag's member with that tag's ID.
            SchemeTagJWT[] tags = getSchemes(typ, (byte) 2, false);

            for (int nScheme = 0; nScheme < tags.length; nScheme++) {
                if (tags[nScheme].schName.equals("<default>") && mem != null) {
                    sch = getSchAsIs(typ, tags[nScheme].schID, tags[nScheme].schMID);

                    if (sch != null) {
                        return sch;
                    }
                }
            }
        }
        // if the <default> scheme does not existing, return a scheme with factory defaults
        if (sch == null) {
            // Factory-default scheme: it gets the requested ID and a name such as _Default_3_7 for
            // type 3, ID 7, and is put in the member's cache but not saved.
            sch = createSch(typ);
            sch.setID(id);
            sch.setMem((mem == null) ? (MemberJWT)getMember(null) : mem);
            sch.setName("_Default_" + typ + "_" + sch.getID());

            if (mem != null) {
                mem.cachePut(typ, id, sch);
            }
        }

        return sch;
    }

    public SchemeSess getLaunchSess(final int id, final String mid) {
        // 32768 has low byte 0, so this yields the session scheme class.
        return (SchemeSess) getSch(32768, id, mid);
    }

    public void saveSch(final SchemeJWT sch) {
        ((MemberJWT) sm).saveSch(sch);
    }

    public void delSch(final SchemeJWT sch) {
        ((MemberJWT) sm).delSch(sch);
    }

    public SchemeSess createSession(final int schTyp) {
        SchSessJWT sess = null;

        // Only type 2 is created, then saved and committed at once; any other type yields null.
        if (schTyp == 2) {
            sess = (SchSessJWT) createSch(-16384);
            saveSch(sess);
            commit();
        }

        return sess;
    }

    public void delSession(final SchemeSess sData) {
        SchSessJWT sess = (SchSessJWT) sData;

        if (sess != null) {
            delSch(sess);
            setDirty(true);
            commit();
        }
    }

    public void editSession(final SchemeSess sData, final Frame f) {
        if ((sData != null) && (sData.getSessType() == 2)) {
            // Failures are shown in a message box and printed, never rethrown.
            try {
                Hashtable params = new Hashtable();
                params.put("SessTag", new SchemeTagJWT((SchemeJWT) sData, sData.getMemberId()));
                cfg(f, new JWTSat(), params);

            }
            catch (Throwable e) {
                MessageDialog.messageBox(f, CHM.getResourceString(Svc
                        .getResourceBundle((byte) 2), "\u1000"),
                        196608);

                System.out.println(e);
                e.printStackTrace();

                return;
            }
        }
    }

    public void editAllSessions(final Frame f) {

        try {
            cfg(f, new JWTSat(), null);

        }
        catch (Throwable e) {
            MessageDialog.messageBox(f, CHM.getResourceString(Svc
                    .getResourceBundle((byte) 2), "\u1000"),
                    196608);

            System.out.println(e);
            e.printStackTrace();

            return;
        }
    }

    public RSession runSession(final SchemeSess sData, final PaneLaunch launcher) {
        throw new UnsupportedOperationException("not supported in migration mode");
    }

    /**
     * Retrieves a vector with session schemes stored in this bundle.
     */
    public void getSessions(final Vector sData, final int method) {
        // load is true, so each tag carries its loaded scheme, which is added as is.
        SchemeTagJWT[] tags = getSchemes(-16384, method, true);

        for (int n = 0; n < tags.length; n++) {
            sData.addElement((SchemeSess) tags[n].sch);
        }
    }

    public boolean canCreate(final int sessTyp) {
        if (sessTyp == 2) {
            return hasRight(10);
        } else {
            return false;
        }
    }
    
     /**
     * Checks allowed actions for JWT.
     * @return true if no satellite is active or if any member has the right
     */
    public boolean hasRight(final int right) {
        // With SatMode "0" every right is granted; otherwise one member holding the right
        // suffices.
        if (HobContext.getFeature("SatMode").equals("0")) {
        	return true;
        }
        else
        {
        	Enumeration enu = getMembers();
            while (enu.hasMoreElements()) {
                MemberJWT mem = (MemberJWT) enu.nextElement();
                if(mem.hasRightAsIs(right))
                	return true;
            }
        }
        return false;
    }
    

    protected Member createMember(final String stLogon, final String stLabel, final byte[] data) {
        return new MemberJWT(stLogon, stLabel, data, this);
    }
    
     /**
      * The copy is built from the stored data of the source session, then moved to the source
      * member, marked non-replicable and saved but not committed. Returns null for other session
      * types or when loading fails.
      */
     public SchemeSess repSession(final SchemeSess sch, final String nameNewScheme) {
        SchSessJWT sess= null;
        if (sch.getSessType() == 2) {
            PNode repPNode = ((MemberJWT)getMember(sch.getMemberId())).getSchNode(32768);
            repPNode = repPNode.getNode(Integer.toString(sch.getSessId())); 
            sess=(SchSessJWT)newSch(-16384, 0, (MemberJWT)getMember(null));
            
            try {
                sess.load(repPNode);  //load scheme data
            } catch (Exception e) {
                System.out.println("Error in loading jwt session " + e);
                return null;        
            }
            sess.switchMember(sch.getMemberId());
            sess.setName(nameNewScheme); //set new scheme name
            sess.m_bReplicable = false;
            sess.setDirty(true);  
            saveSch(sess); //save this scheme
        }
        return sess;
    } 
     
    public boolean isSessReplica(final int sessId, final String memberId) {
        SchemeTagJWT[] sTags;

        // Returns false for any member but the local one; a match needs the same name and type and
        // the replicable flag on the found scheme.
        if (memberId.equalsIgnoreCase(sm.getMID())) {
        	SchemeJWT schData = getSch(-16384, sessId, memberId);
        	if (schData == null)
        		return false;
            sTags = getSchemes(-16384, (byte) 2, true);
            for (int i = 0; i < sTags.length; i++)
                if (sTags[i].schName.equals(schData.getName())
                        && sTags[i].schTyp == schData.getType()
                        && ((SchSessJWT)sTags[i].sch).m_bReplicable) {
                    return true;
                }
        }
        return false;
    }
	    
	    public void getSessionsGroup(final Vector sData, final String grpName) {
			PNode group = getGroupNode(grpName, getGroups());
			// "\\" is the main folder; any other unknown group yields nothing.
			if (group == null && !grpName.equals("\\"))
				return;
			// Entries are stored as CountSess plus ID_n and LO_n pairs, LO_n being the owner
			// member ID; entries whose scheme does not load are skipped.
			if((group != null) && !grpName.equals("\\")) {
			      int sessID,countsess;
				  countsess = group.readInt("CountSess",0);
			      String owner;
			      for (int s = 0; s < countsess;s++) {
			            sessID = group.readInt("ID_" + Integer.toString(s), 0); //get sess ID
			            owner = group.readString("LO_" + Integer.toString(s),  getOwnerOfGrp().getMID()); //get LO
			            SchemeSess schSess = (SchemeSess)getSchAsIs(-16384, sessID, owner); //get data and append to sData
			            if(schSess != null)
			            	sData.addElement(schSess);     
			      }
			}
	        else {
	           // The main folder lists every member's sessions that no group at any depth refers
	           // to.
	           SchemeTagJWT[] tags = getSchemes(32768, (byte) 2, false);
	           for (int n = 0; n < tags.length; n++) {
	               if(!isSessInGrp(group, tags[n].schID, tags[n].schMID)) //check if this session exists in a folder
	            	   sData.addElement((SchemeSess) getSchAsIs(-16384,tags[n].schID, tags[n].schMID));
	           }
			}
		}   

		private boolean isSessInGrp(final PNode node, final int sessID, final String owner)
		{
			int schemeID, countsess;
		    if (node == null)
		        return false;
		    // Searches every subgroup recursively; owner IDs compare case-insensitively.
		    Enumeration e = node.enumNodes();
		    while(e.hasMoreElements()) {
		        String nStr = (String)e.nextElement();
		        PNode data = node.getNode(nStr);
		        if (data != null) {
		          countsess = data.readInt("CountSess",0);
		          String member;
		          for (int s = 0; s < countsess;s++) {
		                schemeID = data.readInt("ID_" + Integer.toString(s), 0);
		                member = data.readString("LO_" + Integer.toString(s),  getOwnerOfGrp().getMID());
		                if (schemeID == sessID && owner.equalsIgnoreCase(member))
		                	return true;
		          }
		        }
		        boolean bFound = false;
		        Enumeration e2 = null;
		        if (data != null)
		           e2 = data.enumNodes();
		        if(e2 != null && e2.hasMoreElements()) {
		           bFound = isSessInGrp(data, sessID, owner);
		           if (bFound) return true;
		       }
		    }
		    return false;
		}

/**
 * Helper method to return the group node for the requested group name
 * @param grpName - Name of the group
 * @param node - Group node having childs
 * @return - Group PNode or else null
 */
   private static PNode getGrpNode(final String grpName, final PNode node)
   {
     Enumeration e = node.enumNodes();
      while(e.hasMoreElements())
      {
          String nStr = (String) e.nextElement();
          PNode data = node.getNode(nStr);
          // Matches GrpName exactly among direct children only; the first match wins.
          if(data.readString("GrpName", "").equals(grpName))
              return data;
      }
      return null;
   }

	public PNode getGroupNode(final String grpName, final PNode node)
   {
     // A path such as A\B resolves A among the root children, then B inside it. StringTokenizer
     // skips empty segments, so \A equals A; "\\" alone returns the root.
     if(!grpName.equals("\\") && node!= null)
     {
         PNode tmp = node;
         StringTokenizer st = new StringTokenizer(grpName, "\\");
         while(st.hasMoreTokens())
         {
             String name = st.nextToken();
             tmp = getGrpNode(name, tmp);
             if(tmp == null)
              return null;
         }
         return tmp;
     }
     else
        return node;
   }

	/**
	 * Method that returns all the groups in the level specified by "level"
	 * @param grpData - Vector which stores the groups passed back.
	 * @param level - The level from which we need to obtain the groups.
	 */
	public void getGroupsAtLevel(final Vector grpData, final String level)
	{
		PNode group = getGroupNode(level, getGroups());
		Member mem = getOwnerOfGrp();
		if (group == null)
		return;
		Enumeration e = group.enumNodes();
		while(e.hasMoreElements())
		{
			PNode subnode;
			String grpID = (String)e.nextElement(); //get the group ID
			subnode = group.getNode(grpID);
			String grpName = subnode.readString("GrpName", "");
			//get the name of the group with 'grpID' folder ID
			if(!grpData.contains(grpName)) {
				grpData.addElement(grpName);
				grpData.addElement(mem);
			}
		}
	}

		/**
		* Deletes the group 'grpName' including all sessions in the group.
		* @param grpName - Name of the group to be deleted
		*/
		public void delGroup(final String grpName) {
			//Get the folder node
			PNode group = getGroupNode(grpName, getGroups());
			if(group == null)
				return;

			// Removes the node together with its subgroups and its ID_ and LO_ entries, then
			// commits.
			PNode parent = group.getParent();
				parent.delNode(group.getName());
			setDirty(true);
			commit();
	}

		/**
		* Creates a copy of the session and puts it in the specified group.
		* If the group is "\\", main folder, the copy is not added to any group.
		* @param sch - SchemeSession to replicate.
		* @param nameNewScheme - Name of the scheme to be replicated.
		* @param grpName - Group to which session is to be replicated.
		*/
	    public SchemeSess repSessionInGrp(final SchemeSess sch, final String nameNewScheme, final String grpName) {
	    	SchemeSess sData = repSession(sch, nameNewScheme);
	    	int countsess,index;
	    	PNode nodeGrp = getGroupNode(grpName, getGroups());
	    	// The replica is created even when the group is missing or is the main folder.
	    	if( sData == null || nodeGrp == null || grpName == null || grpName.equals("\\"))
	    		return sData;
	    	// The new entry goes at index CountSess: with 3 entries it becomes ID_3 and LO_3, and
	    	// CountSess becomes 4.
	    	countsess = nodeGrp.readInt("CountSess",0);
	    	index = countsess;
	    	//add the sess Id to the specified group
	    	nodeGrp.writeInt("ID_" + Integer.toString(index), sData.getSessId(),0);
	        nodeGrp.writeString("LO_" + Integer.toString(index), sData.getMemberId(),getMember(null).getMID());
	    	nodeGrp.writeInt("CountSess",index+1,0);
	    	setDirty(true);
			commit();
	    	return sData;
	    }

	    /**
	     * Creates sessions of sessType in the group specified by grpName
	     * @param sessType - Type of session to be created
	     * @param grpName - Name of the group with complete path.
	     * @param level - Path of the group node; its parent is used if the group has to be created.
	     * @return - SchemeSession that is created.
	     */
	    public SchemeSess createSessInGrp(final int sessType, final String grpName, String level) {
	    	SchemeSess sData= createSession(sessType);
	    	int countsess, index, idx;

	    	PNode nodeGrp = getGroupNode(level, getGroups());
	    	if(grpName == null || grpName.equals("\\"))
	    		return sData;
	    	// A missing group is created under the parent of level, e.g. level A\B creates it
	    	// under A; a level without a backslash creates it under the root.
	    	if( nodeGrp == null)
	    	{
	    		idx = level.lastIndexOf('\\');
		        if(idx == -1)
		        	level = "\\";
		        else
		        	level = level.substring(0, idx);
	    		nodeGrp = createGroup(level, grpName);
	    	}
	    	countsess = nodeGrp.readInt("CountSess",0);
	    	index = countsess;
	    	//add the sess Id to the group
	    	nodeGrp.writeInt("ID_" + Integer.toString(index), sData.getSessId(),0);
	        nodeGrp.writeString("LO_" + Integer.toString(index), sData.getMemberId(),getMember(null).getMID());
	    	nodeGrp.writeInt("CountSess",index+1,0);
	    	setDirty(true);
			commit();
	    	return sData;
	    }

		public void delSessFromGrp(final SchemeSess sch, final String grpName) {
		    int sessID,countsess,nCount;
		    String owner;
		    if(grpName == null)
		    	return;
		    //if the session is on the main folder, delete the session
		    if(grpName.equals("\\"))
		    {
		    	delSession(sch);
		    	return;
		    }
		    PNode nodeGrp = getGroupNode(grpName,getGroups());
		    if(nodeGrp == null)
		        return;
		    // The clone keeps the old entries readable while the originals are cleared and
		    // rewritten without gaps. Example: IDs 5, 9, 12, removing 9, give ID_0 5, ID_1 12 and
		    // CountSess 2. Every matching entry is removed.
		    PNode copyGroup = (PNode)nodeGrp.clone();
		    //Remove all the sess IDs from the Group
		    countsess = nodeGrp.readInt("CountSess",0);
		    for (int n = 0; n < countsess; n++)
		    {
		    	nodeGrp.delAttr("ID_" + Integer.toString(n));
		    	nodeGrp.delAttr("LO_" + Integer.toString(n));
		    }
		    nCount = 0;
		    for (int m = 0; m < countsess; m++)
		    {

		    	sessID = copyGroup.readInt("ID_" + Integer.toString(m),0);
		    	owner =  copyGroup.readString("LO_" + Integer.toString(m), getMember(null).getMID());
		    	if(!(sch.getSessId() == sessID && sch.getMemberId().equalsIgnoreCase(owner)))
		    	{
		    		//Put all the sess IDs except the one to be removed
		    		nodeGrp.writeInt("ID_" + Integer.toString(nCount), sessID,0);
		            nodeGrp.writeString("LO_" + Integer.toString(nCount), owner,getMember(null).getMID());
		    		nCount++;
		    	}
		    }
		    nodeGrp.writeInt("CountSess",nCount,0);
		    // The session scheme itself is then deleted, which also commits.
		    delSession(sch);
		}

		/**
		 * Creates group with the specified name at the specified level.
		 * @param level - Level at which group is to be created.
		 * @param grpName - Name of the group.
		 */
		public PNode createGroup(final String level,final String grpName) {
			String curlevel;
			int idx = level.lastIndexOf('\\');
		    if(idx != -1)
		    {
		        curlevel = level.substring(idx+1, level.length());
		    }
		    else
		    	curlevel = level;
		    // Missing parents are created first, recursively, along the path of level; a parent
		    // without a backslash is created under the root.
		    PNode group = getGroupNode(level, getGroups());
		    if(group == null)     	
		    {
		        group = createGroup((idx == -1) ? "\\" : level.substring(0,idx),curlevel);
		    }
	   	    PNode newGrp = new PNode();
		    // The child's node name is the parent's "next" counter, which is then incremented;
		    // next 4 names the group 4 and leaves next 5. A new group's own counter starts at 0.
		    newGrp.setName(new Integer(group.readInt("next",0)).toString());
		    newGrp.writeInt("next", 0,0);
	   	    newGrp.writeString("GrpName",grpName,"");
		    group.addNode(newGrp);
		    group.writeInt("next", group.readInt("next", 0)+1,0);
		    setDirty(true);
		    commit();
		    return newGrp;
		}

	    public boolean canCreateInGrp() {
	    	// When the local member has bInherit set, nothing may be created in groups.
	    	if(getMember(null).bInherit)
	    		return false;
	    	return true;
	    }
}
