/*
 * Stand-in for the administration console's satellite contract (the console is not part of
 * this project): the console creates a satellite by class name and starts it through cfg.
 */
package hob.hlc;

import java.awt.Frame;
import java.util.Hashtable;

import hob.tools.PNode;

public interface Sat {

    /** starts the satellite for the item id of the given type; 1 ok, 0 or below for errors */
    int cfg(Frame parent, String id, Character type, HlSet hlSet, PNode transferNode, Hashtable params);
}
