/*
 * Implements a session scheme for SchemeSess that links to at most one scheme per referenced type
 * through the SchemeTagJWT entries kept in m_schemes. Each entry stores the target's type, ID and
 * owning member, and a null owner means this session's own member. load reads the links as
 * per-type attributes, the ID under the type's label and the owner under LO_ plus the label, and
 * save writes them back the same way. switchMember rewrites owners, and equals and hashCode
 * identify a session by type, ID and case-insensitive member ID.
 */
package hob.tools.jwtmigration;

import hob.lau.BundleSession;
import hob.lau.SchemeSess;
import hob.tools.CHM;
import hob.tools.PNode;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/** 
 * This is a complex scheme combining properties in several of the other scheme types.
 */
public final class SchSessJWT extends SchemeJWT implements SchemeSess {
    
    /**
     * Types -16384 and 32768 are the values MemberJWT.getClassName maps to this class. m_schemes is indexed by
     * type & 0xff, so a referenced type's low byte must be below 10.
     */
    public SchSessJWT() {
        // m_schemes is assigned only after super returns, and super has already run onDefault by
        // then. This works because onDefault here never touches m_schemes. Likewise, iSharedID's
        // -1 initializer is applied after onDefault has run.
        super((short) -16384);  
        this.m_schemes = new SchemeTagJWT[10];
    }
	
	public int getSessId() {
		return this.getID();
	}

	public String getMemberId() {
		return this.member;
	}

	public int getSessType() {
		return 2;
	}

	public String getSessName() {
		return this.getName();
	}
	
	public boolean	isAutoRun(){
		return this.autoRun;
	}
	
	public boolean isNewWindow(){
		return true;
	}
	
	public boolean isSessRep(){
		return this.m_bReplicable;
	}

	public boolean isSessHidden(){
		return this.m_bHidden;
	}
	
	public String getImageName(){
		return this.imageName;
	}
		
	public void setRepEdit(boolean replicaEdit) {	
		repEdit = replicaEdit;
	}
	
	public boolean isRepEdit() {
		return repEdit;
	}
	
	public int hashCode() {
		int memCode = -1;
		if(getMemberId() != null){
			// Lower-casing with a fixed English locale matches the case-insensitive member
			// comparison in equals. Example: ID 5 with no member gives 13*2 + 17*5 + 23*(-1) = 88.
			memCode = getMemberId().toLowerCase(java.util.Locale.ENGLISH).hashCode();
		}
		return 13 * getSessType() + 17 * getSessId() + 23 * memCode;
	}


	public boolean equals(Object obj) {
		if (!(obj instanceof SchSessJWT)) {
			return false;
		}

		SchSessJWT schData = (SchSessJWT) obj;
		return (getSessType() == schData.getSessType() &&
			getSessId() == schData.getSessId() &&
			(getMemberId() == null ? schData.getMemberId() == null : getMemberId().equalsIgnoreCase(schData.getMemberId())));
	}
	
	
	public void onDefault() { 
		super.onDefault();
		this.autoRun = false;
		this.imageName = "BIG_JWTICON.png";
		this.bPubApp = false;
		this.strPubExe = "";
		this.bShortDesk = false;
		this.bAutoCreate = false;
		this.bShortStart = false;
		this.strGrpName = "";
	}
	
	public void setSchTag(int typ, int schID, String member) { 
		// ID 0 means no linked scheme and clears the slot. Otherwise, an owner that CHM.equals
		// matches to this session's member is stored as null.
		if (schID == 0) { 
			this.m_schemes[(typ & 0xff)] = null;
		} else { 
			this.m_schemes[(typ & 0xff)] = new SchemeTagJWT(typ, schID, CHM.equals(member, this.member) ? null : member, null, null);
		}
	}

	
	public void setMem(MemberJWT mem) { 
		this.member = mem.getMID();
	}
	
	public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
		super.load(node);
		
        int[] types = BundleJWT.getSchTypes((short)-1, (short)0x8000);
        for (int n = 0; n < types.length; n++) { 
			String label = BundleJWT.getSchLbl(types[n], 0);
            // A missing ID attribute reads as 0 and clears that type's slot. When the scheme is
            // loaded through MemberJWT.getSchAsIs, setMem runs only after load, so member is not
            // yet set when setSchTag compares owners.
            this.setSchTag(types[n], node.readInt(label, 0), node.readString("LO_" + label, null));
		}
        
		this.lstExt = CHM.deserStrucVec(node.getNode("extList"), new Class[]{String.class}, new String[]{"ext"});
    }
	    
    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException { 
		super.save(node, new SchSessJWT(), bop_dsp_default);
		
        int[] types = BundleJWT.getSchTypes((short)-1, (short)0x8000);
        for (int n = 0; n < types.length; n++) { 
            SchemeTagJWT tag = this.m_schemes[(types[n] & 0xff)];
			String label = BundleJWT.getSchLbl(types[n], 0);
			
            if (tag == null) {
				// A type with no linked scheme has its ID attribute removed, so a later load reads
				// 0 for it.
				node.delAttr(label);
            } else { 
				node.writeInt(label, tag.schID, 0);
				node.writeString("LO_" + label, tag.schMID, null);
			}
        }
		
		if (this.lstExt != null) CHM.serStrucVec(node.getNode("extList"), this.lstExt, new Class[]{String.class}, new String[]{"ext"}, bop_dsp_default);
    }
    
	/**
	 * Tags without an owner get schMID_in as owner; tags owned by this session's
	 * member lose their owner.
	 */
	public void switchMember(String schMID_in) { 
		for (int i = 0; i < this.m_schemes.length; i++) {
            if (this.m_schemes[i] != null) {
                // The else-if changes each tag at most once per call. With member A,
                // switchMember("A") turns unowned tags into A-owned tags and A-owned tags into
                // unowned ones, so the two states swap instead of all ending up null.
                if (this.m_schemes[i].schMID == null) this.m_schemes[i].schMID = schMID_in;
                else if (this.m_schemes[i].schMID.equals(this.member)) this.m_schemes[i].schMID = null;
            }
        }
	} 
	
	public int getProtocol(BundleSession bs_in) {
		return 0x0f;
	}
	
	private String member; 
	private SchemeTagJWT[] m_schemes; 
	
	public boolean autoRun;
	public boolean m_bReplicable;
	public boolean m_bHidden;
	public String imageName;
	public boolean repEdit;//Replica editing
	public boolean bPubApp;
	public int iSharedID = -1;
	public String strPubExe;
	public Vector lstExt;
	public boolean bAutoCreate;
	public boolean bShortDesk;
	public boolean bShortStart;
	public String strGrpName;
}
