package hob.tools.eifile.res;

import hob.tools.HashtableResourceBundle;

/**
 * English resources for the XML Configuration Export Tool.
 */
public final class RcEifile_en extends HashtableResourceBundle {

    /**
     * Initializes hash table with resources.
     */
    protected final void getContents() {

        put("\0", "XML Configuration Export Tool");

        put("\u0001", "EA Export-Import to File tool error");
        put("\u0002", "Cannot load projects script file: ");
        put("\u0003", "XML file is not identified as an EA Export-Import to File tool script file");
        put("\u0004", "XML file does not specify any projects");
        put("\u0005", "{0} is not a valid Enterprise Access project element");
        put("\u0006", "{0} element does not specify a project name");
        put("\u0007", "{0} element does not specify any project configuration file");
        put("\b", "Message\tAttribute\tElement\tCause");
        put("\t", "OK:\t{0}\t{1}\t{2}");
        put("\u000b", "ERROR:\t{0}\t{1}\t{2}");
        put("\f", "WARNING:\t{0}\t{1}\t{2}");
        put("\u000f", "Project file not found");
        put("\u0010", "Project file settings exported");
        put("\u0011", "Project file settings imported");
        put("\u0012", "Project file settings saved to {0}");
        put("\u0013", "Export");
        put("\u0014", "Product:");
        put("\u0015", "Configurations");
        put("\u0100", "File");
        put("\u0101", "Import");
        put("\u0102", "Exit");
        put("\u0103", "Settings");
        put("\u0104", "Export current element only");
        put("\u0105", "Help");
        put("\u0106", "XML Configuration Export Tool Help");

        put("HELPBASE", "help/en/entpradmin/Content/");
    }
}
