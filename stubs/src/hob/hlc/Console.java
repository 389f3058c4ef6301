/*
 * Stand-in for the administration console (not part of this project), as far as it starts a
 * satellite: it opens a store of the configuration server stand-in, finds the item, builds the
 * parameters and the transfer node, creates the satellite by class name and calls cfg.
 *   java -cp ... hob.hlc.Console <store folder> <satellite class> <item id>
 * Its settings node (pnPASett_MetLic) is kept in <store>/console.hxml.
 */
package hob.hlc;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.UIManager;

import hob.tools.CHM;
import hob.tools.PNode;

public class Console implements IEntprAdmin {

    private final HlSet hlSet;
    private final File settingsFile;
    private final PNode settings;

    public Console(File store) throws Exception {
        hlSet = new HlSet(store);
        settingsFile = new File(store, "console.hxml");
        settings = settingsFile.isFile() ? new PNode(Files.readAllBytes(settingsFile.toPath())) : new PNode();
    }

    public HlSet getHlSet() {
        return hlSet;
    }

    /** the parameters the console hands to a satellite for the item */
    public Hashtable<String, Object> params(HlSet.Item it) {
        Hashtable<String, Object> p = new Hashtable<String, Object>();
        p.put("adminclass", this);
        p.put("dn", it.dn);
        p.put("ctype", 0);
        p.put("launcher", 0);
        p.put("installdir", CHM.m_OurHome);
        return p;
    }

    /** creates the satellite and starts it for the item; keeps the settings afterwards */
    public int start(Frame parent, String satClass, String id) throws Exception {
        HlSet.Item it = hlSet.item(id);
        if (it == null)
            throw new IllegalArgumentException("no item " + id);
        PNode transfer = new PNode();
        transfer.writeBool("ldap", false, false);
        Sat sat = (Sat) Class.forName(satClass).getConstructor().newInstance();
        int r = sat.cfg(parent, it.id, it.type, hlSet, transfer, params(it));
        Files.write(settingsFile.toPath(), settings.toByteArray());
        return r;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: hob.hlc.Console <store folder> <satellite class> <item id>");
            System.exit(2);
        }
        System.out.println("cfg returned " + new Console(new File(args[0])).start(null, args[1], args[2]));
    }

    // ---------------------------------------------------------------- IEntprAdmin

    public String getTypeLabel(String type, int form, char c) {
        switch (type.isEmpty() ? ' ' : type.charAt(0)) {
        case 'o': return "Organization";
        case 'c': return "Container";
        case 'd': return "Organizational Unit";
        case 'g': return "Group";
        case 'u': return "User";
        default: return type;
        }
    }

    public boolean m_connected_to_ldap() {
        return false;
    }

    public PNode pnPASett_MetLic() {
        return settings;
    }

    public Icon m_get_image_icon_error() {
        return UIManager.getIcon("OptionPane.errorIcon");
    }

    public Icon m_get_image_icon_info() {
        return UIManager.getIcon("OptionPane.informationIcon");
    }

    public Icon m_get_image_icon_question() {
        return UIManager.getIcon("OptionPane.questionIcon");
    }

    public ResourceBundle m_res() {
        return CHM.getResourceBundle("hob.hlc.admin.res.RcPA", null);
    }
}
