package hob.hlc.utilc;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Helpers for windows, files, DNs and IP addresses. */
public class HelperAWT {

    private HelperAWT() {
    }

    public static void centerCompToScreen(Component c) {
        c.setLocation(Math.max(0, (c.getToolkit().getScreenSize().width - c.getWidth()) / 2),
                Math.max(0, (c.getToolkit().getScreenSize().height - c.getHeight()) / 2));
    }

    /** the version number n as text: 2009 gives "2.009" */
    public static String getStrVersion(int n) {
        return String.format("%d.%03d", n / 1000, n % 1000);
    }

    /**
     * asks for a file: mode 0 open, 1 save. trans: [0] title, [1] start directory, [2] file name,
     * [3] receives the chosen directory, [4] extension, [5] file name when [2] is empty.
     * Returns the chosen path, or null.
     */
    public static String fileDialog(Frame parent, int mode, String[] trans) {
        JFileChooser fc = new JFileChooser(trans[1]);
        fc.setDialogTitle(trans[0]);
        String name = trans.length > 2 && trans[2] != null ? trans[2] : trans.length > 5 ? trans[5] : null;
        if (name != null)
            fc.setSelectedFile(new File(fc.getCurrentDirectory(), name));
        if (trans.length > 4 && trans[4] != null)
            fc.setFileFilter(new FileNameExtensionFilter("*." + trans[4], trans[4]));
        int r = mode == 0 ? fc.showOpenDialog(parent) : fc.showSaveDialog(parent);
        if (r != JFileChooser.APPROVE_OPTION)
            return null;
        File f = fc.getSelectedFile();
        if (trans.length > 3)
            trans[3] = f.getParent() + File.separator;
        return f.getPath();
    }

    /** writes len bytes of data from off on (len -1: to the end) to a local file */
    public static void writeFile(String path, byte[] data, int off, int len, boolean append, int flags)
            throws Exception {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(data, off, len < 0 ? data.length - off : len);
        }
    }

    /** replaces every occurrence of the literal text from */
    public static String replaceAll(String s, String from, String to) {
        return s.replace(from, to);
    }

    /** the text after key up to the next quote, or def */
    public static String m_simple_parsing_invalid_dod(String xml, String key, String def) {
        int i = xml.indexOf(key);
        if (i < 0)
            return def;
        i += key.length();
        int j = xml.indexOf('"', i);
        return j < 0 ? def : xml.substring(i, j);
    }

    /** the DN with its RDNs in reverse order; a separator after the escape character stays in its RDN */
    public static String getReversedDN(String dn, char sep, char esc, boolean bBlank, Object reserved) {
        List<String> rdns = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < dn.length(); i++) {
            if (dn.charAt(i) == esc)
                i++;
            else if (dn.charAt(i) == sep) {
                rdns.add(dn.substring(start, i).trim());
                start = i + 1;
            }
        }
        rdns.add(dn.substring(start).trim());
        Collections.reverse(rdns);
        StringBuilder sb = new StringBuilder();
        for (String r : rdns)
            sb.append(sb.length() > 0 ? String.valueOf(sep) + (bBlank ? " " : "") : "").append(r);
        return sb.toString();
    }

    // ---------------------------------------------------------------- IP addresses

    /** the dotted IPv4 address as a 32-bit number */
    public static int m_ip4_to_int(String ip) throws Exception {
        String[] p = ip.trim().split("\\.", -1);
        if (p.length != 4)
            throw new Exception("not an IPv4 address: " + ip);
        int r = 0;
        for (String s : p) {
            int b = Integer.parseInt(s);
            if (b < 0 || b > 255)
                throw new Exception("not an IPv4 address: " + ip);
            r = r << 8 | b;
        }
        return r;
    }

    /** the IPv4 mask of a prefix length: 24 gives 0xFFFFFF00 */
    public static int m_create_subnet_mask(int prefix) throws Exception {
        if (prefix < 0 || prefix > 32)
            throw new Exception("bad prefix length " + prefix);
        return prefix == 0 ? 0 : -1 << (32 - prefix);
    }

    /** the mask of a prefix length 0..64 over the upper 64 bits of an IPv6 address */
    public static long m_create_subnet_mask_ipv6(int prefix) throws Exception {
        if (prefix < 0 || prefix > 64)
            throw new Exception("bad prefix length " + prefix);
        return prefix == 0 ? 0 : -1L << (64 - prefix);
    }

    /** the upper 64 bits of a 16-byte IPv6 address */
    public static long m_ipv6_subnet_to_long(byte[] addr) throws Exception {
        if (addr == null || addr.length != 16)
            throw new Exception("not an IPv6 address");
        long r = 0;
        for (int i = 0; i < 8; i++)
            r = r << 8 | (addr[i] & 0xff);
        return r;
    }

    /** whether s is an IPv6 literal (hex groups with at most one "::", an IPv4 tail allowed) */
    public static boolean m_is_ipv6(String s) {
        if (s == null || !s.matches("[0-9A-Fa-f:.]+") || s.indexOf(':') < 0)
            return false;
        int dc = s.indexOf("::");
        if (dc >= 0 && s.indexOf("::", dc + 1) >= 0)
            return false;
        String body = s;
        int groups = 0;
        int lastColon = s.lastIndexOf(':');
        if (s.indexOf('.') >= 0) {
            try {
                m_ip4_to_int(s.substring(lastColon + 1));
            } catch (Exception e) {
                return false;
            }
            body = s.substring(0, lastColon + 1) + "0";
            groups = 1;
        }
        String[] parts = body.split(":", -1);
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.isEmpty()) {
                int k = dc < 0 ? -9 : s.substring(0, dc).replaceAll("[^:]", "").length(); // parts before "::"
                boolean inDouble = i == k + 1 || i == 0 && k == 0 || i == k + 2 && i == parts.length - 1;
                if (!inDouble)
                    return false;
            } else if (p.length() > 4)
                return false;
            else
                groups++;
        }
        return dc >= 0 ? groups <= 7 : groups == 8;
    }
}
