/*
 * Holds a connection scheme of type 1, the type MemberJWT.getClassName maps to this class, with
 * server, gateway, proxy, cache, smart application, audio and recording settings kept as public
 * fields. The SchemeJWT constructor calls onDefault, which sets the fields below to their defaults
 * and creates or empties the three host/port lists. load and save exchange the fields with a PNode
 * and handle those three lists separately, each as a child node of host and port records.
 */
package hob.tools.jwtmigration;

import hob.tools.CHM;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public final class SchConn extends SchemeJWT implements Serializable {

	public boolean wtsEnable;

    public int connType;
    public boolean useSOCKS; 
    public boolean bRuntime;
    public String srvAddr;
    public int srvPort;
	public boolean ssl;
	public int iProxyType;

    public int brSrvChoice;
    public int wtsPort;    
    public transient Vector srvList;
    public int lsSrvChoice;

	public transient Vector wspList;
    public int wspSrvChoice;
    public boolean wspInherit;
    public boolean wspPromptGate;
    //http properties
	public String httpHostName;
	public String httpPort;
	public int proxySet;

	//next batch for WTS only
	public boolean opCompress;
	public boolean opQEvt;
	public boolean opclpbShr;
	public boolean bFullClpbShr;
    public String diskCache;
    public String memCache;
    
	//Smart App
	public int stType;
	public String stApp;
	public String stStartIn;
	
	public int iSrvLoad;
	
	public boolean bShowTrayIcons;
	public boolean bEnableAppMgr;
	public boolean bAllowEndApp;
	public boolean bAllowStartApp;
	public boolean bUseClientSet;

	public boolean  bDrawWindowFrame;
	
	public boolean useAudio;
	public int  audio;
	public int  soundQuality;
	public int  soundTransmission;
	
	public boolean  bEnableRec;
	public int play;
	public int playQual;
	
	public int rec;
	public int recQual;
	
	public boolean boc_vmwhv_runtime;
	public Vector dsc_rdg_list;
	
	/**
	 * None of the fields has an initializer, and that matters: super runs onDefault before this
	 * class's field initializers would execute, so any initializer added here would overwrite the
	 * defaults just set.
	 */
	public SchConn() { 
		super((short) 1);
	}
	
	public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
		super.load(node);
        // After the generic field load, each list is rebuilt from its own child node as records of
        // a String host and an Integer port. wspList is stored under the node name gateList and
        // dsc_rdg_list under rdgList, and save must use the same names.
        this.srvList = CHM.deserStrucVec(node.getNode("srvList"), new Class[]{String.class, Integer.class}, new String[]{"host", "port"});
        this.wspList = CHM.deserStrucVec(node.getNode("gateList"), new Class[]{String.class, Integer.class}, new String[]{"host", "port"});
        this.dsc_rdg_list = CHM.deserStrucVec(node.getNode("rdgList"), new Class[]{String.class, Integer.class}, new String[]{"host", "port"});
    }
	    
    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException { 
		// A freshly constructed SchConn, holding only the onDefault values, is passed as the
		// default reference together with bop_dsp_default for the generic field save.
		super.save(node, new SchConn(), bop_dsp_default);
		CHM.serStrucVec(node.getNode("srvList"), this.srvList, new Class[]{String.class, Integer.class}, new String[]{"host", "port"}, bop_dsp_default);
		CHM.serStrucVec(node.getNode("gateList"), this.wspList, new Class[]{String.class, Integer.class}, new String[]{"host", "port"}, bop_dsp_default);
		CHM.serStrucVec(node.getNode("rdgList"), this.dsc_rdg_list, new Class[]{String.class, Integer.class}, new String[]{"host", "port"}, bop_dsp_default);
    }
    
    public void onDefault() { 
		// Existing lists are emptied in place rather than replaced, so a Vector that is already
		// referenced keeps its identity. On the first call, made from the constructor, all three
		// lists are still null and are created here.
		if (this.srvList == null) { 
	        this.srvList = new Vector();
		} else { 
	        this.srvList.removeAllElements();
		}
		
    	if (this.wspList == null) {
			this.wspList = new Vector();
    	}
    	else {
    		this.wspList.removeAllElements();
    	}   

		if (this.dsc_rdg_list == null) {
    		this.dsc_rdg_list = new Vector();
    	} else {
    		this.dsc_rdg_list.removeAllElements();
    	}
		
		//next is the WTS
	   
    	this.wtsEnable = true;
		// 4095 is the same default that MemberJWT uses for wtsPrt.
		this.wtsPort = 4095;

		this.connType = 0;
		this.useSOCKS = false;
		this.bRuntime = false;


		this.srvAddr = "";
		this.srvPort = 3389;

		this.ssl = false;

		this.iProxyType= 1;
		this.brSrvChoice = 0;

		this.lsSrvChoice = 0;

		this.opCompress = true;
		this.opQEvt = false;
		this.opclpbShr = true;
		this.bFullClpbShr = true;

		this.diskCache = "0";
		this.memCache = "8000";

		//next for the gateway
		this.wspSrvChoice = 0;
		this.wspInherit = true;
		this.wspPromptGate = true;
		this.httpHostName = "";
		this.httpPort = "8080";
		this.proxySet = 0;

		//defaults for smart applet
		this.stType = 0;
		this.stApp = "";
		this.stStartIn = "";
		//Default value for iSrvLoad
		this.iSrvLoad = 0;

		this.bShowTrayIcons = true;
		this.bEnableAppMgr = true;
		this.bAllowEndApp = true;
		this.bAllowStartApp = true;
		this.bUseClientSet = true;

	    this.bDrawWindowFrame = true;
			
		this.audio = 0;
		this.soundQuality = 0;
		this.soundTransmission = 0;			
		this.bEnableRec = true;
		this.play = 0;
		this.playQual = 0;;
		this.rec = 0;
		this.recQual = 0;	
		
		this.boc_vmwhv_runtime = true;
	}
   
}
