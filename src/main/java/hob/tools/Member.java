package hob.tools;

import java.util.Hashtable;

/**
 * An item's configuration file as a bundle holds it: its ID, its DN and the file's node. The bundle
 * calls init() once after creating it; subclasses read their fields in load() and write them back
 * in save().
 */
public class Member {

    /** whether the member takes its groups from the level above */
    public boolean bInherit;
    /** the session groups of the member */
    public PNode groups;
    protected boolean[] rights;
    protected Hashtable[] schTypes;

    private final String mID;
    private final String name;
    private final byte[] data;
    private PNode node;

    public Member(String mID, String dispName, byte[] data) {
        this.mID = mID;
        this.name = dispName;
        this.data = data;
    }

    /** reads the file */
    public final void init() {
        load();
    }

    protected void load() {
        node = data == null ? new PNode() : new PNode(data);
    }

    /** the fields of the base member all live in its node */
    public void save() {
    }

    public PNode getNode() {
        return node;
    }

    public String getMID() {
        return mID;
    }

    /** the DN of the member */
    public String getName() {
        return name;
    }
}
