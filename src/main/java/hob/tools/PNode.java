package hob.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A named tree node holding named attributes (strings or byte arrays) and named child nodes.
 * <p>
 * Two byte encodings exist, chosen by {@link #bXML} for {@link #toByteArray()}; {@link #PNode(byte[])}
 * reads both:
 * <ul>
 * <li>the native one: lines {@code {name}, {@code }}, {@code =name=value} (string) and
 * {@code #name=base64} (array); the characters {@code \}, {@code =} and everything outside
 * printable ASCII are escaped, so names and values may hold any text;</li>
 * <li>XML: the element {@code <PNode n="name">} with {@code <a n="name">value</a>} (string),
 * {@code <b n="name">base64</b>} (array) and nested {@code PNode} elements.</li>
 * </ul>
 * The third argument of the write methods is a default: a value equal to it is not stored and
 * removes an attribute that is there.
 */
public class PNode implements Cloneable {

    /** selects the encoding that {@link #toByteArray()} produces */
    public boolean bXML;

    private String name;
    private PNode parent;
    private LinkedHashMap<String, Object> attrs = new LinkedHashMap<String, Object>();
    private LinkedHashMap<String, PNode> nodes = new LinkedHashMap<String, PNode>();

    public PNode() {
    }

    /** parses either encoding; bXML tells which one was found */
    public PNode(byte[] data) {
        int i = 0;
        while (i < data.length && data[i] <= ' ')
            i++;
        bXML = i < data.length && data[i] == '<';
        if (bXML)
            parseXml(data);
        else
            parseNative(new String(data, StandardCharsets.ISO_8859_1));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PNode getParent() {
        return parent;
    }

    // ---------------------------------------------------------------- attributes

    public String readString(String key, String def) {
        Object v = attrs.get(key);
        if (v == null)
            return def;
        return v instanceof byte[] ? new String((byte[]) v) : (String) v;
    }

    public void writeString(String key, String val, String def) {
        if (val == null || val.equals(def))
            attrs.remove(key);
        else
            attrs.put(key, val);
    }

    public int readInt(String key, int def) {
        try {
            return Integer.parseInt(readString(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void writeInt(String key, int val, int def) {
        writeString(key, Integer.toString(val), Integer.toString(def));
    }

    public boolean readBool(String key, boolean def) {
        String v = readString(key, null);
        return v == null ? def : v.equals("1") || v.equalsIgnoreCase("true");
    }

    public void writeBool(String key, boolean val, boolean def) {
        writeString(key, val ? "1" : "0", def ? "1" : "0");
    }

    /** the binary value of an attribute, or null */
    public byte[] readArray(String key) {
        Object v = attrs.get(key);
        if (v instanceof String)
            return ((String) v).getBytes();
        return (byte[]) v;
    }

    /** stores a binary value; bCopy keeps a copy of the array instead of the array itself */
    public void writeArray(String key, byte[] val, byte[] def, boolean bCopy) {
        if (val == null || Arrays.equals(val, def))
            attrs.remove(key);
        else
            attrs.put(key, bCopy ? val.clone() : val);
    }

    public void delAttr(String key) {
        attrs.remove(key);
    }

    public int getAttrCount() {
        return attrs.size();
    }

    /** the attribute names, a snapshot: attributes may be deleted while enumerating */
    public Enumeration<String> enumAttrs() {
        return Collections.enumeration(new ArrayList<String>(attrs.keySet()));
    }

    // ---------------------------------------------------------------- child nodes

    /** the child of this name; it is created when it is missing */
    public PNode getNode(String key) {
        PNode n = nodes.get(key);
        if (n == null) {
            n = new PNode();
            n.name = key;
            n.bXML = bXML;
            addNode(n);
        }
        return n;
    }

    /** the child of this name, or null */
    public PNode getExistingChild(String key) {
        return nodes.get(key);
    }

    /** attaches the node under its own name, replacing a child of the same name */
    public void addNode(PNode child) {
        child.parent = this;
        nodes.put(child.name, child);
    }

    public void delNode(String key) {
        PNode n = nodes.remove(key);
        if (n != null)
            n.parent = null;
    }

    public int getNodeCount() {
        return nodes.size();
    }

    /** the names of the children, a snapshot in insertion order */
    public Enumeration<String> enumNodes() {
        return Collections.enumeration(new ArrayList<String>(nodes.keySet()));
    }

    // ---------------------------------------------------------------- copy and compare

    /** a deep copy without a parent */
    public Object clone() {
        PNode c = new PNode();
        c.name = name;
        c.bXML = bXML;
        for (Iterator<Map.Entry<String, Object>> it = attrs.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            c.attrs.put(e.getKey(), e.getValue() instanceof byte[] ? ((byte[]) e.getValue()).clone() : e.getValue());
        }
        for (Iterator<PNode> it = nodes.values().iterator(); it.hasNext();)
            c.addNode((PNode) it.next().clone());
        return c;
    }

    /** deep equality of attributes and children */
    public boolean m_is_equal(PNode o) {
        if (o == null || !attrs.keySet().equals(o.attrs.keySet()) || !nodes.keySet().equals(o.nodes.keySet()))
            return false;
        for (Iterator<Map.Entry<String, Object>> it = attrs.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            Object v = e.getValue(), w = o.attrs.get(e.getKey());
            if (v instanceof byte[] ? !(w instanceof byte[] && Arrays.equals((byte[]) v, (byte[]) w)) : !v.equals(w))
                return false;
        }
        for (Iterator<Map.Entry<String, PNode>> it = nodes.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, PNode> e = it.next();
            if (!e.getValue().m_is_equal(o.nodes.get(e.getKey())))
                return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- encodings

    /** the node as text in the encoding chosen by bXML */
    public String encode() {
        return new String(toByteArray(), bXML ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
    }

    /** the node as bytes in the encoding chosen by bXML */
    public byte[] toByteArray() {
        if (!bXML) {
            StringBuilder sb = new StringBuilder();
            writeNative(sb);
            return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(toElement(doc));
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            t.transform(new DOMSource(doc), new StreamResult(out));
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeNative(StringBuilder sb) {
        sb.append('{').append(esc(name == null ? "" : name)).append('\n');
        for (Iterator<Map.Entry<String, Object>> it = attrs.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getValue() instanceof byte[])
                sb.append('#').append(esc(e.getKey())).append('=')
                        .append(Base64.getEncoder().encodeToString((byte[]) e.getValue()));
            else
                sb.append('=').append(esc(e.getKey())).append('=').append(esc((String) e.getValue()));
            sb.append('\n');
        }
        for (Iterator<PNode> it = nodes.values().iterator(); it.hasNext();)
            it.next().writeNative(sb);
        sb.append("}\n");
    }

    private static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '=')
                sb.append('\\').append(c);
            else if (c < ' ' || c > '~')
                sb.append(String.format("\\u%04x", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    private static String unesc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\')
                sb.append(c);
            else if (s.charAt(++i) == 'u') {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else
                sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    /** the position of the first unescaped '=' from index 1 on */
    private static int sep(String line) {
        for (int i = 1; i < line.length(); i++) {
            if (line.charAt(i) == '\\')
                i++;
            else if (line.charAt(i) == '=')
                return i;
        }
        throw new IllegalArgumentException("no value in line: " + line);
    }

    private void parseNative(String text) {
        String[] lines = text.trim().split("\n");
        if (lines.length < 2 || !lines[0].startsWith("{") || !lines[lines.length - 1].equals("}"))
            throw new IllegalArgumentException("not a PNode");
        PNode cur = null;
        for (int k = 0; k < lines.length; k++) {
            String line = lines[k];
            if (line.startsWith("{")) {
                PNode n = cur == null ? this : new PNode();
                n.name = unesc(line.substring(1));
                if (cur != null)
                    cur.addNode(n);
                cur = n;
            } else if (line.equals("}")) {
                if (cur == null)
                    throw new IllegalArgumentException("unbalanced PNode");
                cur = cur.parent == null || cur == this ? null : cur.parent;
            } else if (cur != null && (line.startsWith("=") || line.startsWith("#"))) {
                int i = sep(line);
                String key = unesc(line.substring(1, i)), val = line.substring(i + 1);
                cur.attrs.put(key, line.startsWith("#") ? Base64.getDecoder().decode(val) : unesc(val));
            } else
                throw new IllegalArgumentException("bad PNode line: " + line);
        }
        if (name != null && name.isEmpty())
            name = null;
    }

    private Element toElement(Document doc) {
        Element el = doc.createElement("PNode");
        if (name != null)
            el.setAttribute("n", name);
        for (Iterator<Map.Entry<String, Object>> it = attrs.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            boolean bin = e.getValue() instanceof byte[];
            Element a = doc.createElement(bin ? "b" : "a");
            a.setAttribute("n", e.getKey());
            a.setTextContent(bin ? Base64.getEncoder().encodeToString((byte[]) e.getValue()) : (String) e.getValue());
            el.appendChild(a);
        }
        for (Iterator<PNode> it = nodes.values().iterator(); it.hasNext();)
            el.appendChild(it.next().toElement(doc));
        return el;
    }

    private void parseXml(byte[] data) {
        try {
            fromElement(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(data)).getDocumentElement());
        } catch (Exception e) {
            throw new IllegalArgumentException("not a PNode: " + e.getMessage(), e);
        }
    }

    private void fromElement(Element el) {
        name = el.hasAttribute("n") ? el.getAttribute("n") : null;
        for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element e = (Element) c;
            if (e.getTagName().equals("a"))
                attrs.put(e.getAttribute("n"), e.getTextContent());
            else if (e.getTagName().equals("b"))
                attrs.put(e.getAttribute("n"), Base64.getDecoder().decode(e.getTextContent().trim()));
            else {
                PNode n = new PNode();
                n.bXML = true;
                n.fromElement(e);
                addNode(n);
            }
        }
    }
}
