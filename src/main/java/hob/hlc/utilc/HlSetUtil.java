package hob.hlc.utilc;

import hob.hlc.HlSet;
import hob.tools.PNode;

/** Looks up DNs, IDs and parents of items through the configuration server. */
public class HlSetUtil {

    private HlSet hlSet;

    public HlSetUtil() {
    }

    public HlSetUtil(HlSet hlSet) {
        this.hlSet = hlSet;
    }

    public void setReferenceEA(HlSet hlSet) {
        this.hlSet = hlSet;
    }

    /** the DN of the item: the DN of its own entry in a getfiles reply */
    public String getDN(String id) throws Exception {
        return (String) hlSet.getfiles(id, new String[] { "" }, new int[] { 0 })[0].elementAt(1);
    }

    /** the ID of the item with this DN (command 11) */
    public String getID(String dn) throws Exception {
        PNode cmd = new PNode();
        cmd.writeInt("cmd", 11, 0);
        cmd.writeString("dn", dn, null);
        byte[] reply = hlSet.hlGeneric(cmd, null);
        String id = reply == null ? null : new PNode(reply).readString("id", null);
        if (id == null)
            throw new Exception("no item " + dn);
        return id;
    }

    /** the ID of the parent item: the one whose DN is the item's DN less its first RDN */
    public String getParent(String id) throws Exception {
        String dn = getDN(id);
        int i = dn.indexOf(',');
        while (i > 0 && dn.charAt(i - 1) == '\\')
            i = dn.indexOf(',', i + 1);
        if (i < 0)
            throw new Exception("no parent of " + dn);
        return getID(dn.substring(i + 1).trim());
    }
}
