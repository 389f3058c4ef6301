package hob.tools.jwtmigration;

/** 
 * Points to a scheme of a given type and ID, with its owning member, name and, if loaded, the scheme itself. 
 */
public final class SchemeTagJWT  {
    /**
     * midOwner may be null, and SchSessJWT uses null for its own member. sch is null when the
     * scheme is not loaded.
     */
    public SchemeTagJWT(int schTyp, int schID, String midOwner, String schName, SchemeJWT sch) {
        this.schTyp = schTyp;
        this.schID = schID;
		this.schMID = midOwner;
        this.schName = schName;
		this.sch = sch;
    }
	
	public SchemeTagJWT(SchemeJWT sch, String member) {
		this.schTyp = sch.getType();
		this.schID = sch.getID();
		this.schMID = member;
		this.schName = sch.getName();
		this.sch = sch;
	}
	
    public int schTyp;
    public int schID;
    public String schMID;
    public String schName;
	public SchemeJWT sch;
}
