/*
 * Stand-in for the launcher's JWT bundle (the launcher is not part of this project): the terminal's
 * schemes (hob.jwt.Sch<label>) in jwt.hxml under Schemes/<label>/<id>, loaded, created, saved and
 * committed through HlSet. It reuses the project's scheme base, labels and member.
 */
package hob.lau;

import java.util.Enumeration;
import java.util.Vector;

import hob.hlc.HlSet;
import hob.tools.CHM;
import hob.tools.Member;
import hob.tools.PNode;
import hob.tools.jwtmigration.SchemeJWT;

public class BundleJWT extends BundleSession {

    public BundleJWT(PNode nodeConnect, HlSet hl, String mid, char type) throws Exception {
        initBundle(new String[] {"jwt.hxml"}, new int[] {2}, "jwt.hxml", nodeConnect, hl, mid, type);
        sessionTypes = 2;
    }

    protected Member createMember(String stLogon, String stLabel, byte[] data) {
        return new Member(stLogon, stLabel, data);
    }

    /** the ID of the item's own member */
    public String getLUMID() {
        return sm.getMID();
    }

    private static PNode schNode(Member m, int typ) {
        return m.getNode().getNode("Schemes").getNode(hob.tools.jwtmigration.BundleJWT.getSchLbl(typ, 0));
    }

    /** the member's node of the type's schemes, or null when there is none; nothing is created */
    private static PNode existingSchNode(Member m, int typ) {
        PNode node = m.getNode().getExistingChild("Schemes");
        return node == null ? null : node.getExistingChild(hob.tools.jwtmigration.BundleJWT.getSchLbl(typ, 0));
    }

    private static SchemeJWT newSch(int typ) throws Exception {
        return (SchemeJWT) Class.forName("hob.jwt.Sch" + hob.tools.jwtmigration.BundleJWT.getSchLbl(typ, 0)).newInstance();
    }

    /** the schemes of the type; method 0: the own member's, 1: the others', 2: all, own first */
    public SchemeTagJWT[] getSchemes(int typ, int method, boolean load) {
        Vector<SchemeTagJWT> tags = new Vector<SchemeTagJWT>();
        for (Enumeration e = getMembers(); e.hasMoreElements();) {
            Member m = (Member) e.nextElement();
            if (m == sm ? method == 1 : method == 0)
                continue;
            PNode node = existingSchNode(m, typ);
            if (node == null)
                continue; // no schemes of the type
            for (Enumeration ids = node.enumNodes(); ids.hasMoreElements();) {
                PNode n = node.getExistingChild((String) ids.nextElement());
                SchemeJWT sch = null;
                try {
                    if (load) {
                        sch = (SchemeJWT) CHM.deserObj(n, newSch(typ));
                        sch.setID(Integer.parseInt(n.getName()));
                    }
                } catch (Exception ex) {
                    System.err.println("Error loading scheme typ=" + typ + " id=" + n.getName() + ": " + ex);
                }
                tags.add(new SchemeTagJWT(sch, m.getMID()));
            }
        }
        return tags.toArray(new SchemeTagJWT[0]);
    }

    /** a new scheme of the type with its defaults, not saved yet (ID 0) */
    public SchemeJWT createSch(int typ) {
        try {
            SchemeJWT sch = newSch(typ);
            sch.setDirty(true);
            return sch;
        } catch (Exception e) {
            throw new IllegalArgumentException("no scheme class for type " + typ, e);
        }
    }

    /** stores the scheme in the own member's file; a new one gets the next free ID */
    public void saveSch(SchemeJWT sch) {
        PNode node = schNode(sm, sch.getType());
        if (sch.getID() == 0) {
            int id = node.readInt("next", 1);
            while (id == 0 || node.getExistingChild(Integer.toString(id)) != null)
                id++;
            node.writeInt("next", id + 1, 1);
            sch.setID(id);
        }
        PNode n = node.getNode(Integer.toString(sch.getID()));
        n.writeString(".", sch.getClass().getName(), null);
        try {
            CHM.serial(n, sch, false);
        } catch (Exception e) {
            throw new RuntimeException("cannot save scheme " + sch.getName(), e);
        }
        sch.setDirty(false);
        setDirty(true);
    }
}
