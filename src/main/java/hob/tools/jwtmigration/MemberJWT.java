package hob.tools.jwtmigration;

import hob.tools.CHM;
import hob.tools.ISerializablePNode;
import hob.tools.Member;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class MemberJWT extends Member {
	// Application's
	public long ts  =  0;
    public boolean bAllApps = true;
    public boolean bInheritTW = true;
    public int wtsPrt;
    public PNode nodeTWApps;
	public String[] appsList;
	
	public MemberJWT(String mID, String dispName, byte[] data, BundleJWT bundleJWT_in) {
		super(mID, dispName, data);
        bundle = bundleJWT_in;
    
		this.schTypes = new Hashtable[10];
		this.rights = new boolean[11];
		
		BundleJWT.bSchemeDirty = false;
	}
	
	protected void load() {
		super.load();
		
		PNode nodeUD = getNode().getNode("UserData");
		PNode nodeTmp = nodeUD.getNode("Rights");
		setRight(10, nodeTmp.readBool("CanCreateJWTSess", false));
		
        int[] schTypes = BundleJWT.getSchTypes((short)-1, (short)0x8000);
        for (int n = 0; n < schTypes.length; n++) 
            setRight(schTypes[n], nodeTmp.readBool(getSchAbbrev(schTypes[n]),false));

        groups = getNode().getNode("Groups");
        bInherit = groups.readBool("Inherit", true);

        nodeTWApps = getNode().getNode("TWApps");
        bAllApps = nodeTWApps.readBool("AllApps", true);
        bInheritTW = nodeTWApps.readBool("InheritApps", true);
        
        wtsPrt = nodeTWApps.readInt("WTSPrt", 4095);
        int count =  nodeTWApps.readInt("Count", 0);
        appsList = new String[count];
        for (int i = 0; i < count; ++i) {
        	appsList[i] = nodeTWApps.readString("APP_" + i, "");
        }
        
        ts = Long.parseLong(nodeUD.readString("ts", "0"));
	}
	
	public void save() {
		super.save();
		
		PNode nodeUD = getNode().getNode("UserData");
		PNode nodeTmp = nodeUD.getNode("Rights");
		
		nodeTmp.writeBool("CanCreateJWTSess", hasRightAsIs(10), false);
		
        int[] schTypes = BundleJWT.getSchTypes((short)-1, (short)0x8000);
        for (int n = 0; n < schTypes.length; n++) 
            nodeTmp.writeBool(getSchAbbrev(schTypes[n]), hasRightAsIs(schTypes[n]), false);

        PNode groups = getNode().getNode("Groups");
        groups.writeBool("Inherit", bInherit, true);
        
        PNode apps = getNode().getNode("TWApps");
        apps.writeBool("AllApps", bAllApps, true);
        apps.writeBool("InheritApps", bInheritTW, true);
        apps.writeInt("WTSPrt", wtsPrt, 4095);
        apps.writeInt("Count", appsList.length, 0);
        for (int i = 0; i < appsList.length; ++i) {
        	apps.writeString("APP_" + i, appsList[i], "");
        }
        
        nodeUD.writeString("ts", new Long(ts).toString(), "0");
	}
	
    public PNode getSchNode(int typ) { 
        PNode node = getNode();
        if ((typ & 0xff) == 0) node = node.getNode("Sessions").getNode("JWT");
        else node = node.getNode("Schemes").getNode(BundleJWT.getSchLbl(typ, 0));
        return node; 
    }
	    
    private String getSchAbbrev(int typ) {
        int idx = (typ & 0xff);
        switch (idx) {
            case 1: return "CN";
            case 2: return "LG";
            case 3: return "DP";
            case 4: return "PR";
            case 5: return "OT";
            case 6:  return "DM";
	     	case 7: return "PD";
            default: return "??";
        }
    }

	
    public SchemeJWT cacheGet(int typ, int id) {
        typ = (typ & 0xff);
        SchemeJWT sch = null;
        Hashtable schType = schTypes[typ];
        if (schType != null) sch = (SchemeJWT)schType.get(new Integer(id));
        return sch;
    }


    public void cachePut(int typ, int id, SchemeJWT sch) {
        typ = (typ & 0xff);
        if (schTypes[typ] == null) schTypes[typ] = new Hashtable();
        if (sch == null) schTypes[typ].remove(new Integer(id));
        else schTypes[typ].put(new Integer(id), sch);
    }

    
	public SchemeJWT getSchAsIs(int typ, int id) { 
		SchemeJWT sch = cacheGet(typ, id);
		
		if (sch == null) { 
			PNode node = getSchNode(typ).getExistingChild(Integer.toString(id));
			
			if (node != null) { 
				try { 
					String className = getClassName(typ);
					String name = node.readString(".","");
					
					if (!name.startsWith("hob.tools.jwtmigration.")) name = "hob.tools.jwtmigration." + name.substring(8);
					node.writeString(".", name, "");
					
					sch = (SchemeJWT)CHM.deserObj(node, (ISerializablePNode)Class.forName(className).newInstance());
					sch.setID(Integer.parseInt(node.getName()));
					sch.setMem(this);
                
					cachePut(typ, id, sch);
				} catch (Exception e) { 
					System.err.println("Error loading scheme typ=" + typ + " id=" + id + ": " + e);
				}
			}  
		} 
		
		return sch;
	}

	
	public void saveSch(SchemeJWT sch) { 
		if (bundle.getMember(null) != this) throw new RuntimeException("Only set member can save schemes");
		
		SchemeJWT schCached = cacheGet(sch.getType(), sch.getID());
		
		if (sch.getID() != 0 && !sch.isDirty() && sch == schCached) return;
		BundleJWT.bSchemeDirty = true;
		
		if (sch.getID() == 0) {
			cachePut(sch.getType(), 0, null);
			schCached = null;
			
			sch.setID(bundle.getNextSchID(sch.getType()));
			sch.setMem(this);
		}
		if (sch != schCached) cachePut(sch.getType(), sch.getID(), sch);
		
		PNode node = getSchNode(sch.getType()).getNode(Integer.toString(sch.getID()));
		try { 
			String className = this.getClassName(sch.getType());
			
			if(className.equals("hob.tools.jwtmigration.SchSessJWT")){
				className = "hob.jwt.SchSess";
			}
				
			node.writeString(".", className, null);
			CHM.serial(node, sch, false);
			
			sch.setDirty(false);
			bundle.setDirty(true);
		} catch (Exception e) {
			System.err.println("ERROR: Failed to save scheme: " + e);
			
			MessageDialog.messageBox(null, CHM.getResourceString(CHM.getResourceBundle("hob.jwt.res.RcJwt"), "\u0004"), 196608);
		}
	}

	
	public void delSch(SchemeJWT sch) { 
		if (bundle.getMember(null) != this) throw new RuntimeException("Only set member can delete schemes");
		
		PNode node = getSchNode(sch.getType());
		
		String nodeName = Integer.toString(sch.getID());
		
		if (node.getExistingChild(nodeName) != null) {
			node.delNode(nodeName);

			this.cachePut(sch.getType(), sch.getID(), null);
			bundle.setDirty(true);
		}
	}
		

    public void getSchTags(Vector list, int typ, boolean bLoad) {
        PNode node = getSchNode(typ);
        Enumeration enu = node.enumNodes();
        while (enu.hasMoreElements()) { 
            String sID = (String)enu.nextElement();
            int nID = Integer.parseInt(sID);
            SchemeJWT sch = (bLoad) ? getSchAsIs(typ, nID) : cacheGet(typ, nID);
            
			String name;
            if (sch == null) {
				try { 
                	name = (String)CHM.deserFld(node.getNode(sID), "schNm", String.class);
				} catch (Exception e) { 
					name = "?";
				}	
            } else {
				name = sch.getName();
            }
            
            SchemeTagJWT tag = new SchemeTagJWT(typ, nID, this.getMID(), name, sch);
            list.addElement(tag);
        }
    }

    
    public final boolean hasRightAsIs(int iTyp) {
        if (iTyp == 10) {
            if (!CHM.isCompAvail(32)) return false;
        }
        return rights[idxFromType(iTyp)];
    }
    
    
    public final void setRight(int iTyp, boolean bOn) {
        rights[idxFromType(iTyp)] = bOn;
        bundle.setDirty(true);
    }
    
   
    private final int idxFromType(int iTyp) {    
        return ((10 <= iTyp) && (iTyp <= 10)) ? iTyp : (iTyp & 0xff);
    }
    
    
    private String getClassName(int typ) {
		String className = "uknownClass";
		
        switch (typ) {
            case -16384:
            case 32768:
				className = "hob.tools.jwtmigration.SchSessJWT";
				break;
            case 1:
				className = "hob.tools.jwtmigration.SchConn";
				break;
            case 2:
				className = "hob.tools.jwtmigration.SchLogon";
				break;
            case 3:
				className = "hob.tools.jwtmigration.SchDisp";
				break;
            case 4:
				className = "hob.tools.jwtmigration.SchPrn";
				break;
            case 5:
				className = "hob.tools.jwtmigration.SchOthers";
				break;
	    	case 6:
				className = "hob.tools.jwtmigration.SchDrvMap";
				break;
	    	case 7:
				className = "hob.tools.jwtmigration.SchPrtRed";
				break;
	    	case 8:
				className = "hob.tools.jwtmigration.SchKeypad";
				break;
        }

		return className;
    }
    
    BundleJWT bundle;
}
