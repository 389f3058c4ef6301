package hob.tools;

/** An input check failed; the source is the faulty field, or null. */
public class ProveException extends Exception {

    private static final long serialVersionUID = 1L;

    private final transient Object src;

    public ProveException(String msg, Object src) {
        super(msg);
        this.src = src;
    }

    public Object getSrc() {
        return src;
    }
}
