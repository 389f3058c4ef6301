/*
 * Checks PNode, a named tree of attributes and child nodes. The tests cover round trips through
 * both the text and XML encodings, and writes equal to the default, which remove the attribute.
 * They also cover lazy versus existing child lookup, deleting every listed attribute and child,
 * and deep cloning. sample() builds one node with awkward content that several tests reuse.
 */
package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class PNodeTest {

    /** a node with awkward names and values, a binary value and a nested child */
    private static PNode sample() {
        PNode p = new PNode();
        p.setName("cn=a b,o=x");
        // The value mixes ';', a newline, a backslash and non-ASCII characters, so both encodings
        // must escape them to round-trip.
        p.writeString("#", "u=1;2\n\\ä€", null);
        p.writeString("my session", " blank ", null);
        // The byte -1 checks that negative bytes survive both encodings.
        p.writeArray("0", new byte[] { 0, -1, 60 }, null, false);
        p.getNode("child.1").getNode("2").writeInt("n", 7, 0);
        return p;
    }

    @Test
    void bothEncodingsRoundTrip() {
        for (boolean xml : new boolean[] { false, true }) {
            PNode p = sample();
            // bXML selects the encoding on write; the byte-array constructor detects it again, as
            // the q.bXML assertion requires.
            p.bXML = xml;
            PNode q = new PNode(p.toByteArray());
            assertEquals(xml, q.bXML);
            // On failure the message shows p in its encoded form.
            assertTrue(p.m_is_equal(q), p.encode());
            assertEquals("cn=a b,o=x", q.getName());
            assertEquals(7, q.getExistingChild("child.1").getExistingChild("2").readInt("n", 0));
        }
    }

    @Test
    void xmlFormIsOneRootElementThatATransformerWritesBackReadably() throws Exception {
        PNode p = sample();
        p.bXML = true;
        org.w3c.dom.Document d = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(p.toByteArray()));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // An identity transformer rewrites the root element in its own style, and PNode must still
        // read the result as an equal node.
        javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
                new javax.xml.transform.dom.DOMSource(d.getDocumentElement()), new javax.xml.transform.stream.StreamResult(out));
        assertTrue(p.m_is_equal(new PNode(out.toByteArray())));
    }

    @Test
    void valueEqualToDefaultRemovesTheAttribute() {
        PNode p = new PNode();
        // Writing false with default true keeps the attribute; writing the default value
        // afterwards removes it.
        p.writeBool("Inherit", false, true);
        assertFalse(p.readBool("Inherit", true));
        p.writeBool("Inherit", true, true);
        assertEquals(0, p.getAttrCount());
        p.writeInt("next", 0, 0);
        p.writeString("id", null, null);
        // An int equal to its default and a null string with a null default both leave no
        // attribute.
        assertEquals(0, p.getAttrCount());
        assertEquals("d", p.readString("x", "d"));
        assertEquals(5, p.readInt("x", 5));
    }

    @Test
    void getNodeCreatesGetExistingChildDoesNot() {
        PNode p = new PNode();
        assertNull(p.getExistingChild("a"));
        PNode a = p.getNode("a");
        assertSame(a, p.getExistingChild("a"));
        assertSame(p, a.getParent());
        assertEquals(1, p.getNodeCount());
    }

    @Test
    void enumerationsAreSnapshots() {
        PNode p = sample();
        for (String s : Collections.list(p.enumAttrs()))
            p.delAttr(s);
        for (String s : Collections.list(p.enumNodes()))
            p.delNode(s);
        assertEquals(0, p.getAttrCount() + p.getNodeCount());
    }

    @Test
    void cloneIsDeep() {
        PNode p = sample();
        PNode c = (PNode) p.clone();
        p.getNode("child.1").getNode("2").writeInt("n", 8, 0);
        // Changes the array that p returns; the assertions below require that the clone does not
        // share it.
        p.readArray("0")[0] = 9;
        assertEquals(7, c.getNode("child.1").getNode("2").readInt("n", 0));
        assertEquals(0, c.readArray("0")[0]);
        assertFalse(p.m_is_equal(c));
    }
}
