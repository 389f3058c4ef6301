package hob.tools.schemelookup;

import hob.hlc.HlSet;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Example: shows which users' sessions use a scheme (default 1) of the container 700
 * (cn=schemes,o=sample); the sessions are the child nodes of "Sessions" in their sessions.hxml,
 * naming the scheme by Conn and its owner by LO_Conn.
 *   java -cp target/classes hob.tools.schemelookup.SchLookupExample stubs/data/store [scheme id]
 */
public class SchLookupExample {

    public static DlgSchLookup open(File store, int schId) {
        SchemeInfo info = new SchemeInfo();
        info.str_schowner_id = "700";
        info.ch_schowner_type = 'c';
        info.im_sch_id = schId;
        info.str_sch_name = "Server " + schId;
        info.str_cfgfile_name = "sessions.hxml";
        info.str_srch_path = new String[] { "Sessions" };
        info.str_sch_attr_name = "Conn";
        info.str_sess_attr_name = "schNm";
        return new DlgSchLookup(null, new HlSet(store), info);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> open(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 1));
    }
}
