/*
 * Stand-in for the launcher's bundle base (the launcher is not part of this project): it loads one
 * configuration file of an item and of the items above it through HlSet, one Member each (the
 * item's own first), and writes the item's file back on commit.
 */
package hob.lau;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.tools.Member;
import hob.tools.PNode;

public abstract class BundleSession {

    protected int sessionTypes;
    /** the member of the item itself */
    protected Member sm;

    private final Vector<Member> members = new Vector<Member>();
    private String mainFile, mid;
    private char type;
    private PNode nodeConnect;
    private HlSet hl;
    private boolean dirty;

    protected abstract Member createMember(String stLogon, String stLabel, byte[] data);

    /** reads the files of the item with the getfiles methods; mainFile is the one that commit writes */
    protected void initBundle(String[] files, int[] methods, String mainFile, PNode nodeConnect, HlSet hl,
            String mid, char type) throws Exception {
        this.mainFile = mainFile;
        this.nodeConnect = nodeConnect;
        this.hl = hl;
        this.mid = mid;
        this.type = type;
        Vector<?> v = hl.getfiles(mid, files, methods)[0];
        for (int i = 0; i + 2 < v.size(); i += 3) {
            Member m = createMember((String) v.get(i), (String) v.get(i + 1), (byte[]) v.get(i + 2));
            m.init();
            members.add(m);
        }
        sm = getMember(mid);
        dirty = false;
    }

    /** the member with this ID (case ignored); null gives the item's own */
    public Member getMember(String mid) {
        if (mid == null)
            return sm;
        for (int i = 0; i < members.size(); i++)
            if (members.get(i).getMID().equalsIgnoreCase(mid))
                return members.get(i);
        return null;
    }

    public Enumeration getMembers() {
        return members.elements();
    }

    /** the member whose groups apply: the nearest that does not inherit them, else the top one */
    public Member getOwnerOfGrp() {
        for (int i = 0; i < members.size(); i++)
            if (!members.get(i).bInherit)
                return members.get(i);
        return members.lastElement();
    }

    public PNode getGroups() {
        return getOwnerOfGrp().groups;
    }

    public void setDirty(boolean b) {
        dirty = b;
    }

    /** writes the item's file when something changed */
    public void commit() {
        if (!dirty)
            return;
        sm.save();
        try {
            hl.putfiles(sm.getMID(), new String[] {mainFile}, new byte[][] {sm.getNode().toByteArray()});
        } catch (Exception e) {
            throw new RuntimeException("cannot write " + mainFile + " of " + sm.getMID(), e);
        }
        dirty = false;
    }

    /** starts the satellite for the bundle's item */
    protected int cfg(Frame f, Sat sat, Hashtable params) {
        return sat.cfg(f, mid, Character.valueOf(type), hl, nodeConnect, params);
    }
}
