/*
 * Holds two objects fixed at construction and hands them back through two getters; either may be
 * null.
 */
package hob.hlc.utilc;

/** Two values kept together. */
public class Pair {

    private final Object first;
    private final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object m_get_first() {
        return first;
    }

    public Object m_get_second() {
        return second;
    }
}
