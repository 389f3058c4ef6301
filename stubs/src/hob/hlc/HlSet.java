/*
 * Stand-in for the console's connection to its configuration server. The server is not part of
 * this project; this one keeps the items in a store folder on disk, one folder per item ID:
 *   <id>/item.properties  type (o, c, d, g, u), dn, members (IDs of a group, blank-separated)
 *   <id>/files/<name>      the item's configuration files
 *   <id>/attrs/<name>      a string attribute, one value per line (\\ and \n escaped)
 *   <id>/attrs/<name>.bin  a binary attribute, one Base64 value per line
 * The parent of an item is the item whose DN is its DN less the first RDN.
 */
package hob.hlc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.naming.directory.AttributeInUseException;

import hob.tools.PNode;

public class HlSet {

    private final File store;

    public HlSet(File store) {
        this.store = store;
    }

    public File getStore() {
        return store;
    }

    // ---------------------------------------------------------------- items

    /** one item of the store */
    public class Item {
        public final String id;
        public final char type;
        public final String dn;
        public final String[] members;

        Item(String id, Properties p) {
            this.id = id;
            this.type = p.getProperty("type").charAt(0);
            this.dn = p.getProperty("dn");
            String m = p.getProperty("members", "").trim();
            this.members = m.isEmpty() ? new String[0] : m.split("\\s+");
        }

        File file(String name) {
            return new File(new File(new File(store, id), "files"), name);
        }

        File attr(String name) {
            return new File(new File(new File(store, id), "attrs"), name);
        }

        /** the RDN of the item */
        public String rdn() {
            int i = sep(dn);
            return i < 0 ? dn : dn.substring(0, i);
        }

        /** the DN of the parent, null for a top item */
        public String parentDN() {
            int i = sep(dn);
            return i < 0 ? null : dn.substring(i + 1).trim();
        }
    }

    private static int sep(String dn) {
        for (int i = 0; i < dn.length(); i++) {
            if (dn.charAt(i) == '\\')
                i++;
            else if (dn.charAt(i) == ',')
                return i;
        }
        return -1;
    }

    /** every item, in the order of their IDs */
    public List<Item> items() throws IOException {
        List<Item> r = new ArrayList<Item>();
        String[] ids = store.list();
        Arrays.sort(ids);
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i];
            File f = new File(new File(store, id), "item.properties");
            if (!f.isFile())
                continue;
            Properties p = new Properties();
            InputStream in = new FileInputStream(f);
            try {
                p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            r.add(new Item(id, p));
        }
        return r;
    }

    /** the item with this ID or DN (DNs compared without case), or null */
    public Item item(String idOrDn) throws IOException {
        List<Item> all = items();
        for (int i = 0; i < all.size(); i++) {
            Item it = all.get(i);
            if (it.id.equals(idOrDn) || it.dn.equalsIgnoreCase(idOrDn))
                return it;
        }
        return null;
    }

    private Item need(String idOrDn) throws Exception {
        Item it = idOrDn == null ? null : item(idOrDn);
        if (it == null)
            throw new Exception("no such item: " + idOrDn);
        return it;
    }

    private List<Item> children(Item parent) throws IOException {
        List<Item> r = new ArrayList<Item>();
        List<Item> all = items();
        for (int i = 0; i < all.size(); i++) {
            Item it = all.get(i);
            if (it.parentDN() != null && it.parentDN().equalsIgnoreCase(parent.dn))
                r.add(it);
        }
        return r;
    }

    private void below(Item base, boolean subLevels, List<Item> out) throws IOException {
        List<Item> list = children(base);
        for (int i = 0; i < list.size(); i++) {
            Item it = list.get(i);
            out.add(it);
            if (subLevels)
                below(it, true, out);
        }
    }

    // ---------------------------------------------------------------- files

    /**
     * per name a flat list of triples (id, dn, data). Method 0: the own item only, data null when it
     * has no such file; method 2: the own triple, then each ancestor that has the file, nearest first.
     */
    public Vector[] getfiles(String id, String[] names, int[] methods) throws Exception {
        Item own = need(id);
        Vector[] r = new Vector[names.length];
        for (int i = 0; i < names.length; i++) {
            Vector<Object> v = new Vector<Object>();
            v.add(own.id);
            v.add(own.dn);
            v.add(read(own, names[i]));
            for (Item it = own; methods[i] == 2 && it.parentDN() != null && (it = item(it.parentDN())) != null;) {
                byte[] data = read(it, names[i]);
                if (data != null) {
                    v.add(it.id);
                    v.add(it.dn);
                    v.add(data);
                }
            }
            r[i] = v;
        }
        return r;
    }

    private static byte[] read(Item it, String name) throws IOException {
        File f = it.file(name);
        return name.isEmpty() || !f.isFile() ? null : Files.readAllBytes(f.toPath());
    }

    /** stores the files of the item; a null entry deletes that file */
    public void putfiles(String id, String[] names, byte[][] data) throws Exception {
        Item it = need(id);
        for (int i = 0; i < names.length; i++) {
            File f = it.file(names[i]);
            if (data[i] == null)
                f.delete();
            else {
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), data[i]);
            }
        }
    }

    // ---------------------------------------------------------------- attributes

    private static List<Object> values(Item it, String name) throws IOException {
        List<Object> r = new ArrayList<Object>();
        File bin = it.attr(name + ".bin"), str = it.attr(name);
        if (bin.isFile()) {
            List<String> lines = Files.readAllLines(bin.toPath());
            for (int i = 0; i < lines.size(); i++)
                r.add(Base64.getDecoder().decode(lines.get(i)));
        }
        if (str.isFile()) {
            List<String> lines = Files.readAllLines(str.toPath(), StandardCharsets.UTF_8);
            for (int i = 0; i < lines.size(); i++)
                r.add(lines.get(i).replace("\\n", "\n").replace("\\\\", "\\"));
        }
        return r;
    }

    private static void store(Item it, String name, boolean binary, List<Object> vals) throws IOException {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < vals.size(); i++) {
            Object v = vals.get(i);
            lines.add(v instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) v)
                    : ((String) v).replace("\\", "\\\\").replace("\n", "\\n"));
        }
        File f = it.attr(binary ? name + ".bin" : name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), lines, StandardCharsets.UTF_8);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof byte[] || b instanceof byte[])
            return a instanceof byte[] && b instanceof byte[] && Arrays.equals((byte[]) a, (byte[]) b);
        return ((String) a).replaceAll("\\s*([,=\n])\\s*", "$1")
                .equalsIgnoreCase(((String) b).replaceAll("\\s*([,=\n])\\s*", "$1"));
    }

    // ---------------------------------------------------------------- commands

    /** carries out the command node and answers with a PNode's bytes */
    public byte[] hlGeneric(PNode cmd, byte[] data) throws Exception {
        PNode reply = new PNode();
        reply.bXML = cmd.bXML || cmd.readBool("xml", false);
        switch (cmd.readInt("cmd", -1)) {
        case 3: { // the direct children of dnn
            Item base = need(cmd.readString("dnn", null));
            List<Item> list = children(base);
            list.add(0, base);
            for (int i = 0; i < list.size(); i++) {
                PNode n = reply.getNode(i == 0 ? "own" : "dn" + i);
                n.writeString("id", list.get(i).type + list.get(i).id, null);
                n.writeString("name", list.get(i).rdn(), null);
            }
            break;
        }
        case 4: { // the members of group dnn
            String[] members = need(cmd.readString("dnn", null)).members;
            for (int i = 0; i < members.length; i++) {
                PNode n = reply.getNode("m" + (i + 1));
                n.writeString("id", members[i], null);
                n.writeString("dn", need(members[i]).dn, null);
            }
            break;
        }
        case 8: { // the values of attribute "attributes" of item dnn
            Item it = need(cmd.readString("dnn", null));
            String name = cmd.readString("attributes", null);
            List<Object> vals = values(it, name);
            if (vals.isEmpty())
                break;
            PNode a = reply.getNode(name);
            a.writeBool("binary", it.attr(name + ".bin").isFile(), false);
            for (int i = 0; i < vals.size(); i++) {
                if (vals.get(i) instanceof byte[])
                    a.getNode("value").writeArray(Integer.toString(i), (byte[]) vals.get(i), null, false);
                else
                    a.getNode("value").writeString(Integer.toString(i), (String) vals.get(i), null);
            }
            break;
        }
        case 11: // the ID of DN dn
            reply.writeString("id", need(cmd.readString("dn", null)).id, null);
            break;
        case 34: { // the items below rcn that match the filter rnn
            List<Item> found = new ArrayList<Item>();
            below(need(cmd.readString("rcn", null)), cmd.readBool("rid", true), found);
            int n = 0;
            for (int i = 0; i < found.size(); i++) {
                Item it = found.get(i);
                if (matches(it, cmd.readString("rnn", "*")))
                    reply.writeString("r" + n++, it.type + it.dn, null);
            }
            break;
        }
        case 38: { // add (1), delete (2) or replace (3) a value of an attribute
            Item it = need(cmd.readString("id", null));
            String name = cmd.readString("name", null);
            boolean binary = cmd.readBool("binary", false);
            Object val = binary ? cmd.readArray("value") : cmd.readString("value", "");
            List<Object> vals = values(it, name);
            int mode = cmd.readInt("writemode", 0);
            if (mode == 2 || mode == 3) {
                Object old = mode == 2 ? val : cmd.readString("oldvalue", "");
                boolean found = false;
                for (int i = vals.size() - 1; i >= 0; i--)
                    if (same(vals.get(i), old)) {
                        vals.remove(i);
                        found = true;
                    }
                if (!found)
                    throw new javax.naming.directory.NoSuchAttributeException(name + ": no such value");
            }
            if (mode == 1 || mode == 3) {
                for (int i = 0; i < vals.size(); i++)
                    if (same(vals.get(i), val))
                        throw new AttributeInUseException(name + ": the value exists");
                vals.add(val);
            }
            store(it, name, binary, vals);
            break;
        }
        default:
            throw new Exception("unknown command " + cmd.readString("cmd", null));
        }
        return reply.toByteArray();
    }

    /** "*" matches every item; else every (name=value) part must match: objectclass={user} the users, value * presence */
    private static boolean matches(Item it, String filter) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(([^=()]+)=([^()]*)\\)").matcher(filter);
        while (m.find()) {
            String name = m.group(1).trim(), val = m.group(2).trim();
            if (name.equalsIgnoreCase("objectclass")) {
                if (val.equals("{user}") && it.type != 'u')
                    return false;
            } else {
                List<Object> vals = values(it, name);
                if (val.equals("*") ? vals.isEmpty() : !vals.contains(val))
                    return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- files as userdata_ea

    /** like getfiles, each triple as a userdata_ea */
    public ArrayList[] m_getfiles_ex(String id, String[] names, int[] methods) throws Exception {
        Vector[] v = getfiles(id, names, methods);
        ArrayList[] r = new ArrayList[v.length];
        for (int i = 0; i < v.length; i++) {
            r[i] = new ArrayList<userdata_ea>();
            for (int k = 0; k + 2 < v[i].size(); k += 3)
                r[i].add(new userdata_ea((String) v[i].get(k), (String) v[i].get(k + 1), (byte[]) v[i].get(k + 2)));
        }
        return r;
    }
}
