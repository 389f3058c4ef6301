package hob.hlc.utilc;

/** Texts of exceptions for message boxes. */
public class HelperExcep {

    private HelperExcep() {
    }

    /** the class and message of the exception and of each cause */
    public static String m_get_exception_msg(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (sb.length() > 0)
                sb.append("\n");
            sb.append(t.getClass().getSimpleName());
            if (t.getMessage() != null)
                sb.append(": ").append(t.getMessage());
        }
        return sb.toString();
    }
}
