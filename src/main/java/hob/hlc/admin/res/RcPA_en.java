/*
 * English display texts for the administration tools, filed under single-character keys.
 * getContents puts each text into the bundle's table, and the other language bundles must use the
 * same keys. Texts with {0} or {1} hold numbered placeholders for values supplied when the text is
 * shown. HELPBASE is a help path, not a display text.
 */
package hob.hlc.admin.res;

import hob.tools.HashtableResourceBundle;

/**
 * English resources of the administration tools (user certificates, export of the tree).
 */
public final class RcPA_en extends HashtableResourceBundle {

    /**
     * Initializes hash table with resources.
     */
    protected final void getContents() {

        put("\u0100", "OK");
        put("\u0101", "Cancel");
        // Some texts appear under more than one key (Help, Import), so changing one key's text
        // leaves the other unchanged.
        put("\u0102", "Help");
        put("\u010e", "Close");
        put("\u0122", "Show...");
        put("\u019f", "Type");
        put("\u01a3", "User");
        put("\u1010", "Add...");
        put("\u1011", "Delete");
        put("\u1027", "Edit...");
        put("\u102d", "Help");
        put("\u1038", "Import");
        put("\u1327", "Include sub-levels");
        put("\u168a", "Import...");
        put("\u168b", "Export...");
        put("\u300d", "Messages:");
        put("\u320a", "Reversed DN");
        put("\u3320", "X.509 certificate (*.cer, *.der, *.crt)");
        put("\u3321", "Base64-encoded certificate (*.b64, *.p7b)");
        put("\u3322", "PKCS #7 certificates (*.p7b, *.p7c)");
        put("\u3323", "PKCS #12 (*.pfx, *.p12)");
        put("\u3324", "DER-encoded certificate (*.der)");
        put("\u3330", "User Certificates");
        put("\u3336", "X.509 certificates");
        put("\u3337", "Subject DN");
        put("\u3338", "Issuer DN");
        // {0} is a placeholder for the user the certificate was imported for.
        put("\u3339", "The certificate has been imported for {0}.");
        put("\u333a", "hobcert entries");
        put("\u333b", "The certificate has been exported to \"{0}\".");
        put("\u333c", "From certificates");
        put("\u333d", "Convert certificates");
        put("\u333e", "Convert");
        put("\u333f", "All members of the group");
        // This entry and the next are two halves that enclose a field name in quotes, so each
        // keeps only its own quote mark.
        put("\ub500", "Please fill in the field \"");
        put("\ub501", "\".");
        put("\ub507", "Please select an entry first.");
        put("\ub693", "Cannot write file \"{0}\".");
        put("\ub6a1", "The certificate has been deleted.");
        // Two placeholders: {0} is inserted right after "data" without a blank, and {1} is the
        // file name. The text ends after "Error: " so the error can be appended.
        put("\ub6a2", "Cannot read certificate data{0} from file \"{1}\". Error: ");
        put("\ub6a3", "Cannot display the certificate. Error: ");
        put("\ub6a4", "PKCS #12 password");
        put("\ub702", "Do you really want to delete the selected certificate?");
        put("\ub703", "This subject/issuer pair already exists.");
        put("\ub704", "Do you really want to delete the selected entry?");
        put("\ub705", "The entry has been deleted.");

        // A relative path ending in a slash, so a page name can be appended directly.
        put("HELPBASE", "help/en/entpradmin/Content/");
    }
}
