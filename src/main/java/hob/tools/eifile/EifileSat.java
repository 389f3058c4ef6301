package hob.tools.eifile;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.tools.PNode;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * XML Configuration Export Tool satellite.
 */
public final class EifileSat implements Sat {

    /**
     * Displays the XML Configuration Export Tool.
     * @param parent Parent frame.
     * @param smMID Parent member identifier.
     * @param smType Parent member type.
     * @param hlSet Help set.
     * @param nodeConn Connection node.
     * @param params Application parameters.
     * @return Status code.
     */
    public int cfg(final Frame parent, final String smMID, final Character smType, final HlSet hlSet,
            final PNode nodeConn, final Hashtable params) {
    	
    	// The dialog does its work from its constructor; the status returned is always 0, whatever
    	// happens in it.
    	new DlgEifile(parent, smMID, smType, hlSet, nodeConn, params);
        return 0;
    }
}
