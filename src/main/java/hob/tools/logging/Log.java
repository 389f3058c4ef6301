package hob.tools.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The shared log: messages with a level (the int values of java.util.logging) and a message code. */
public class Log {

    public static Log ds_log = new Log();

    private static final Logger LOGGER = Logger.getLogger("hob");

    /** logs msg with its code; logger is a java.util.logging.Logger to use instead of the shared one */
    public void m_log(Object logger, int level, String msg, Object code, Throwable t) {
        Logger l = logger instanceof Logger ? (Logger) logger : LOGGER;
        l.log(Level.parse(String.valueOf(level)), code == null ? msg : msg + " (" + code + ")", t);
    }

    /** logs a hex dump of data */
    public void m_trace(Object logger, String label, byte[] data) {
        StringBuilder sb = new StringBuilder(label);
        for (int i = 0; data != null && i < data.length; i++)
            sb.append(i % 16 == 0 ? "\n" : " ").append(String.format("%02X", data[i] & 0xff));
        m_log(logger, 500, sb.toString(), null, null);
    }
}
