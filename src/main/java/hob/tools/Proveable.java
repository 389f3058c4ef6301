package hob.tools;

/** Input that is checked (onProve) before it is taken over (onCarry). */
public interface Proveable {

    boolean isDirty();

    void setDirty(boolean dirty);

    /** checks the input; the exception names the faulty field */
    void onProve() throws ProveException;

    /** takes the input over (load false) or loads it into the fields (load true) */
    void onCarry(boolean load);
}
