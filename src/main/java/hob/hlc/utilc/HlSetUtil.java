package hob.hlc.utilc;

import hob.hlc.HlSet;
import hob.tools.PNode;

/** Looks up DNs, IDs and parents of items through the configuration server. */
public class HlSetUtil {

    private HlSet hlSet;

    public HlSetUtil() {
    }

    public HlSetUtil(HlSet dsl_hlset) {
        this.hlSet = dsl_hlset;
    }

    public void setReferenceEA(HlSet dsl_hlset) {
        this.hlSet = dsl_hlset;
    }

    /** the DN of the item: the DN of its own entry in a getfiles reply */
    public String getDN(String str_id) throws Exception {
        return (String) hlSet.getfiles(str_id, new String[] { "" }, new int[] { 0 })[0].elementAt(1);
    }

    /** the ID of the item with this DN (command 11) */
    public String getID(String str_dn) throws Exception {
        PNode dsl_pn_cmd = new PNode();
        dsl_pn_cmd.writeInt("cmd", 11, 0);
        dsl_pn_cmd.writeString("dn", str_dn, null);
        byte[] byr_recv = hlSet.hlGeneric(dsl_pn_cmd, null);
        String str_id = byr_recv == null ? null : new PNode(byr_recv).readString("id", null);
        if (str_id == null)
            throw new Exception("no item " + str_dn);
        return str_id;
    }

    /** the ID of the parent item: the one whose DN is the item's DN less its first RDN */
    public String getParent(String str_id) throws Exception {
        String str_dn = getDN(str_id);
        int in_sep = str_dn.indexOf(',');
        while (in_sep > 0 && str_dn.charAt(in_sep - 1) == '\\')
            in_sep = str_dn.indexOf(',', in_sep + 1);
        if (in_sep < 0)
            throw new Exception("no parent of " + str_dn);
        return getID(str_dn.substring(in_sep + 1).trim());
    }
}
