/*
 * Stand-in for the terminal's configuration satellite (the terminal is not part of this project).
 * Editing sessions is the terminal's own work, so it refuses; the caller reports that.
 */
package hob.jwt.conf;

import java.awt.Frame;
import java.util.Hashtable;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.tools.PNode;

public class JWTSat implements Sat {

    public int cfg(Frame parent, String id, Character type, HlSet hlSet, PNode transfer, Hashtable params) {
        throw new UnsupportedOperationException("the terminal's configuration is not available here");
    }
}
