package hob.hlc.util;

import hob.hlc.HlSet;
import hob.tools.PNode;

/** The items directly below an item. */
public class GetDNs {

    private GetDNs() {
    }

    /**
     * the reply of command 3 for the DN: child nodes own (the item) and dn1..dnN, each with
     * id (type character + ID) and name (its RDN); null on failure
     */
    public static PNode getUserDNs(HlSet hlSet, String dn) throws Exception {
        PNode cmd = new PNode();
        cmd.bXML = true;
        cmd.writeInt("cmd", 3, 0);
        cmd.writeString("dnn", dn, null);
        cmd.writeBool("xml", true, false);
        byte[] reply = hlSet.hlGeneric(cmd, null);
        return reply == null ? null : new PNode(reply);
    }
}
