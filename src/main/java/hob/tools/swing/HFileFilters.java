/*
 * Filters a file chooser by extension: accept() passes directories and names that end in a dot
 * plus any extension, both lower-cased, and getDescription() lists the patterns.
 */
package hob.tools.swing;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/** A file chooser filter: directories and the files with one of the extensions (any case). */
public class HFileFilters extends FileFilter {

    private final String[] exts;

    public HFileFilters(String[] extensions) {
        exts = extensions;
    }

    public boolean accept(File f) {
        if (f.isDirectory())
            return true;
        String n = f.getName().toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < exts.length; i++)
            if (n.endsWith("." + exts[i].toLowerCase(Locale.ENGLISH)))
                return true;
        return false;
    }

    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        // For example, {"txt", "Log"} gives "*.txt, *.Log": only the first entry has no comma, and
        // the extensions keep their case.
        for (int i = 0; i < exts.length; i++)
            sb.append(sb.length() == 0 ? "*." : ", *.").append(exts[i]);
        return sb.toString();
    }
}
