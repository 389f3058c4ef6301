/*
 * Stand-in for the native network library netjni (not part of this project). Minimal: only the
 * members the code calls, so that the package compiles; the Desktop-on-Demand work (issue 8)
 * gives them their behaviour.
 */
package hob.comm;

public class netjni {

    public netjni(String home) {
    }

    public int Ping(String host) {
        throw new UnsupportedOperationException("netjni stand-in: Ping");
    }

    public static String m_resolve_retcode(int code) {
        return "error " + code;
    }

    public String getMACAddress(String ip) {
        throw new UnsupportedOperationException("netjni stand-in: getMACAddress");
    }

    public String[] getLanAdapters() {
        throw new UnsupportedOperationException("netjni stand-in: getLanAdapters");
    }
}
