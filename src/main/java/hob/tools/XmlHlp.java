package hob.tools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Helpers for DOM elements. */
public class XmlHlp {

    private XmlHlp() {
    }

    /** the text content of the node, trimmed; null when it has none */
    public static String getTextValue(Node n) {
        String s = n.getTextContent();
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    /** appends the element &lt;name&gt;value&lt;/name&gt; to the parent */
    public static Element processElem(String name, String value, Element parent) {
        Element e = parent.getOwnerDocument().createElement(name);
        if (value != null)
            e.appendChild(parent.getOwnerDocument().createTextNode(value));
        parent.appendChild(e);
        return e;
    }
}
