package hob.tools.jwtmigration;

import hob.tools.DefaultSerializablePNode;
import hob.tools.PNode;

import java.lang.reflect.InvocationTargetException;

/** 
 * Represents a scheme.
 */
public abstract class SchemeJWT extends DefaultSerializablePNode {
    /** 
     * Sets the scheme type and applies the defaults; the new scheme is not dirty. 
     */
    public SchemeJWT(short iTyp) { 
        this.type = iTyp;
		// onDefault is virtual and runs before subclass constructors and field initializers.
		// Overrides must not depend on subclass state. The dirty flag that onDefault sets is
		// cleared here.
		this.onDefault();
		this.setDirty(false);
    }
    
    public final String getName() { 
        return this.schNm;
    }

    public final void setName(String newName) { 
        this.schNm = newName;
    }
	
	public String getBaseKey() { 
		return null;
	}
    
    public final short getType() { 
        return this.type;
    }

    /** When setting scheme internals, scheme MUST be set dirty. There is no dependable way to automatically track these changes. */
    public final boolean isDirty() {
        return this.dirty;
    }
    
    public final void setDirty(boolean bDirty) { 
        this.dirty = bDirty;
    }
    
    public final int getID() {
        return this.schID;
    }
    
    public final void setID(int schemeID) {
        this.schID = schemeID;
    }
	
	public void setMem(MemberJWT mem) {
	}
	
	/** 
	 * Updates timeStamp.
	 */
	public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
		// Load and save both take a new stamp before the node is read or written.
		this.updateTimeStamp();
		super.load(node);
	}

	/**
	 * Updates timestamp.
	 */
	public void save(PNode node, DefaultSerializablePNode dsp_default, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException {
		this.updateTimeStamp();
		super.save(node, dsp_default, bop_dsp_default);
	}

	/** 
	 * Subclasses should override this to set a default state. 
	 */
	public void onDefault() { 
		this.setDirty(true);
	}
    
	/**
	 * Assigns the next value of the shared counter to timeStamp.
	 */
	protected void updateTimeStamp() {
		// The seed is static and shared by all schemes, so it is locked on the class. It starts at
		// Integer.MIN_VALUE and wraps back there after Integer.MAX_VALUE.
		synchronized (SchemeJWT.class) {
			this.timeStamp = timeStampSeed++;
		}
	}
	
	
	/** This scheme's name. */
	public String schNm;
	/** True if this scheme is modified since the last time it had been saved or loaded. */
	protected transient boolean dirty;
	/** The scheme type. */
	protected short type;	
	/** The ID of this scheme. */
	protected int schID;
	/** Stamp taken from timeStampSeed on load and save. */ 
	protected int timeStamp;
	/** Source of the next timeStamp value, incremented by 1 on each use. */
	protected static int timeStampSeed = Integer.MIN_VALUE;
}
