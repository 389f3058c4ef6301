package hob.tools.eifile;

import hob.tools.XmlHlp;

import java.util.Locale;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Project name and configuration files read from a project element.
 */
public final class SchConfs {

    /** The project name. */
    public String projName;

    /** Vector to store file names. */
    public Vector vecProjFiles;

    /**
     * Reads the project name and the file_ child elements.
     *
     * @param elProj The project element, may be null.
     */
    public SchConfs(final Element elProj) {

        super();

        NodeList nodeList;
        Node temp;
        Element child;
        String childName;
        int inc;

        projName = null;

        vecProjFiles = null;

        // A null element leaves both fields null.
        if (elProj == null) {
            return;
        }

        nodeList = elProj.getChildNodes();
        for (inc = 0; inc < nodeList.getLength(); inc++) {
            temp = nodeList.item(inc);
            if (temp.getNodeType() == Node.ELEMENT_NODE) {
                child = (Element) temp;
                // Lower-casing with a fixed locale keeps the "file_" prefix test independent of
                // the default locale, so "FILE_1" matches too.
                childName = child.getNodeName().toLowerCase(Locale.ENGLISH);
                // With several name children, the last one wins.
                if (childName.equalsIgnoreCase("name")) {
                    projName = XmlHlp.getTextValue(temp);
                }
                else if (childName.startsWith("file_")) {
                    // Created lazily, so the vector stays null, not empty, when no file_ child
                    // exists.
                    if (vecProjFiles == null) {
                        vecProjFiles = new Vector();
                    }
                    vecProjFiles.addElement(XmlHlp.getTextValue(temp));
                }
            }
        }
    }
}
