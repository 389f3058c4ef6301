/*
 * Stand-in for the native network helper library netjni (a DLL on its home platform), in pure Java:
 * ping, the MAC address of a host and the local LAN adapters. It declares no native methods, so
 * CHM.loadNative counts it as available.
 */
package hob.comm;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class netjni {

    public netjni(String homeDir) {
    }

    /** 0 when the host answers within 3 s, else 11003 (unknown host), 11010 (timed out) or 11050 */
    public int Ping(String host) {
        try {
            return InetAddress.getByName(host).isReachable(3000) ? 0 : 11010;
        } catch (UnknownHostException e) {
            return 11003;
        } catch (IOException e) {
            return 11050;
        }
    }

    public static String m_resolve_retcode(int ret) {
        switch (ret) {
        case 0: return "Success.";
        case 11003: return "Destination host unreachable.";
        case 11010: return "Request timed out.";
        case 11050: return "General failure.";
        default: return "Error " + ret + ".";
        }
    }

    /** MAC of the host as xx-xx-xx-xx-xx-xx: of a local adapter, else from the ARP cache; null if unknown */
    public String getMACAddress(String ip) {
        try {
            InetAddress a = InetAddress.getByName(ip);
            NetworkInterface ni = NetworkInterface.getByInetAddress(a);
            if (ni != null)
                return format(ni.getHardwareAddress());
            if (Files.isReadable(Paths.get("/proc/net/arp"))) {
                List<String> lines = Files.readAllLines(Paths.get("/proc/net/arp"));
                for (int i = 0; i < lines.size(); i++) {
                    String[] f = lines.get(i).trim().split("\\s+");
                    if (f.length > 3 && f[0].equals(a.getHostAddress()) && !f[3].equals("00:00:00:00:00:00"))
                        return f[3].replace(':', '-').toUpperCase();
                }
            }
        } catch (IOException e) {
        }
        return null;
    }

    /** title, MAC and first IPv4 address of each local adapter that has both, as flat triples */
    public String[] getLanAdapters() {
        List<String> r = new ArrayList<String>();
        try {
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
                NetworkInterface ni = e.nextElement();
                String mac = format(ni.getHardwareAddress());
                for (Enumeration<InetAddress> ea = ni.getInetAddresses(); ea.hasMoreElements();) {
                    InetAddress a = ea.nextElement();
                    if (mac != null && a instanceof Inet4Address) {
                        Collections.addAll(r, ni.getDisplayName(), mac, a.getHostAddress());
                        break;
                    }
                }
            }
        } catch (IOException e) {
        }
        return r.toArray(new String[0]);
    }

    private static String format(byte[] mac) {
        if (mac == null || mac.length != 6)
            return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++)
            sb.append(sb.length() > 0 ? "-" : "").append(String.format("%02X", mac[i]));
        return sb.toString();
    }
}
