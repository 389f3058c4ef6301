/*
 * Stand-in for the console's licence reader. No licence can be had here: it always refuses.
 */
package hob.hlc;

public class JTrelRead {

    private JTrelRead() {
    }

    /** the licence data of the product, or null when there is no valid licence: always null here */
    public static String[] isExpired(int product, Object a, Object b, Object c) {
        return null;
    }
}
