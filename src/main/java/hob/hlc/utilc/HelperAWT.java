package hob.hlc.utilc;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Helpers for windows, files, DNs and IP addresses. */
public class HelperAWT {

    private HelperAWT() {
    }

    public static void centerCompToScreen(Component dsl_comp) {
        dsl_comp.setLocation(Math.max(0, (dsl_comp.getToolkit().getScreenSize().width - dsl_comp.getWidth()) / 2),
                Math.max(0, (dsl_comp.getToolkit().getScreenSize().height - dsl_comp.getHeight()) / 2));
    }

    /** the version number in_version as text: 2009 gives "2.009" */
    public static String getStrVersion(int in_version) {
        return String.format("%d.%03d", in_version / 1000, in_version % 1000);
    }

    /**
     * asks for a file: in_mode 0 open, 1 save. strr_trans: [0] title, [1] start directory, [2] file name,
     * [3] receives the chosen directory, [4] extension, [5] file name when [2] is empty.
     * Returns the chosen path, or null.
     */
    public static String fileDialog(Frame dsl_parent, int in_mode, String[] strr_trans) {
        JFileChooser dsl_fc = new JFileChooser(strr_trans[1]);
        dsl_fc.setDialogTitle(strr_trans[0]);
        String str_name = strr_trans.length > 2 && strr_trans[2] != null ? strr_trans[2]
                : strr_trans.length > 5 ? strr_trans[5] : null;
        if (str_name != null)
            dsl_fc.setSelectedFile(new File(dsl_fc.getCurrentDirectory(), str_name));
        if (strr_trans.length > 4 && strr_trans[4] != null)
            dsl_fc.setFileFilter(new FileNameExtensionFilter("*." + strr_trans[4], strr_trans[4]));
        int in_ret = in_mode == 0 ? dsl_fc.showOpenDialog(dsl_parent) : dsl_fc.showSaveDialog(dsl_parent);
        if (in_ret != JFileChooser.APPROVE_OPTION)
            return null;
        File dsl_file = dsl_fc.getSelectedFile();
        if (strr_trans.length > 3)
            strr_trans[3] = dsl_file.getParent() + File.separator;
        return dsl_file.getPath();
    }

    /** writes in_len bytes of byr_data from in_off on (in_len -1: to the end) to a local file */
    public static void writeFile(String str_path, byte[] byr_data, int in_off, int in_len, boolean bo_append,
            int in_flags) throws Exception {
        FileOutputStream dsl_out = new FileOutputStream(str_path, bo_append);
        try {
            dsl_out.write(byr_data, in_off, in_len < 0 ? byr_data.length - in_off : in_len);
        } finally {
            try {
                dsl_out.close();
            } catch (IOException dsl_e) {
            }
        }
    }

    /** replaces every occurrence of the literal text str_from */
    public static String replaceAll(String str_text, String str_from, String str_to) {
        return str_text.replace(str_from, str_to);
    }

    /** the text after str_key up to the next quote, or str_def */
    public static String m_simple_parsing_invalid_dod(String str_xml, String str_key, String str_def) {
        int in_start = str_xml.indexOf(str_key);
        if (in_start < 0)
            return str_def;
        in_start += str_key.length();
        int in_end = str_xml.indexOf('"', in_start);
        return in_end < 0 ? str_def : str_xml.substring(in_start, in_end);
    }

    /** the DN with its RDNs in reverse order; a separator after the escape character stays in its RDN */
    public static String getReversedDN(String str_dn, char ch_sep, char ch_esc, boolean bo_blank, Object dsl_reserved) {
        List<String> dsl_rdns = new ArrayList<String>();
        int in_start = 0;
        for (int i = 0; i < str_dn.length(); i++) {
            if (str_dn.charAt(i) == ch_esc)
                i++;
            else if (str_dn.charAt(i) == ch_sep) {
                dsl_rdns.add(str_dn.substring(in_start, i).trim());
                in_start = i + 1;
            }
        }
        dsl_rdns.add(str_dn.substring(in_start).trim());
        Collections.reverse(dsl_rdns);
        StringBuilder dsl_sb = new StringBuilder();
        for (int i = 0; i < dsl_rdns.size(); i++)
            dsl_sb.append(dsl_sb.length() > 0 ? String.valueOf(ch_sep) + (bo_blank ? " " : "") : "")
                    .append(dsl_rdns.get(i));
        return dsl_sb.toString();
    }

    // ---------------------------------------------------------------- IP addresses

    /** the dotted IPv4 address as a 32-bit number */
    public static int m_ip4_to_int(String str_ip) throws Exception {
        String[] strr_parts = str_ip.trim().split("\\.", -1);
        if (strr_parts.length != 4)
            throw new Exception("not an IPv4 address: " + str_ip);
        int in_ret = 0;
        for (int i = 0; i < strr_parts.length; i++) {
            int in_byte = Integer.parseInt(strr_parts[i]);
            if (in_byte < 0 || in_byte > 255)
                throw new Exception("not an IPv4 address: " + str_ip);
            in_ret = in_ret << 8 | in_byte;
        }
        return in_ret;
    }

    /** the IPv4 mask of a prefix length: 24 gives 0xFFFFFF00 */
    public static int m_create_subnet_mask(int in_prefix) throws Exception {
        if (in_prefix < 0 || in_prefix > 32)
            throw new Exception("bad prefix length " + in_prefix);
        return in_prefix == 0 ? 0 : -1 << (32 - in_prefix);
    }

    /** the mask of a prefix length 0..64 over the upper 64 bits of an IPv6 address */
    public static long m_create_subnet_mask_ipv6(int in_prefix) throws Exception {
        if (in_prefix < 0 || in_prefix > 64)
            throw new Exception("bad prefix length " + in_prefix);
        return in_prefix == 0 ? 0 : -1L << (64 - in_prefix);
    }

    /** the upper 64 bits of a 16-byte IPv6 address */
    public static long m_ipv6_subnet_to_long(byte[] byr_addr) throws Exception {
        if (byr_addr == null || byr_addr.length != 16)
            throw new Exception("not an IPv6 address");
        long lo_ret = 0;
        for (int i = 0; i < 8; i++)
            lo_ret = lo_ret << 8 | (byr_addr[i] & 0xff);
        return lo_ret;
    }

    /** whether str_ip is an IPv6 literal (hex groups with at most one "::", an IPv4 tail allowed) */
    public static boolean m_is_ipv6(String str_ip) {
        if (str_ip == null || !str_ip.matches("[0-9A-Fa-f:.]+") || str_ip.indexOf(':') < 0)
            return false;
        int in_dc = str_ip.indexOf("::");
        if (in_dc >= 0 && str_ip.indexOf("::", in_dc + 1) >= 0)
            return false;
        String str_body = str_ip;
        int in_groups = 0;
        int in_last_colon = str_ip.lastIndexOf(':');
        if (str_ip.indexOf('.') >= 0) {
            try {
                m_ip4_to_int(str_ip.substring(in_last_colon + 1));
            } catch (Exception dsl_e) {
                return false;
            }
            str_body = str_ip.substring(0, in_last_colon + 1) + "0";
            in_groups = 1;
        }
        String[] strr_parts = str_body.split(":", -1);
        for (int i = 0; i < strr_parts.length; i++) {
            String str_part = strr_parts[i];
            if (str_part.isEmpty()) {
                // parts before "::"
                int in_before = in_dc < 0 ? -9 : str_ip.substring(0, in_dc).replaceAll("[^:]", "").length();
                boolean bo_in_double = i == in_before + 1 || i == 0 && in_before == 0
                        || i == in_before + 2 && i == strr_parts.length - 1;
                if (!bo_in_double)
                    return false;
            } else if (str_part.length() > 4)
                return false;
            else
                in_groups++;
        }
        return in_dc >= 0 ? in_groups <= 7 : in_groups == 8;
    }
}
