/*
 * German strings for the scheme lookup tool, stored under the same escaped single-character keys
 * as the other locale bundles. Each key therefore yields the German variant of one dialog or menu
 * text.
 */
package hob.tools.schemelookup.res;

import hob.tools.HashtableResourceBundle;

/** Deutsche Lokalisierungsressourcen für das Enterprise Access Scheme Lookup Tool.
 */
public final class RcSchLookup_de extends HashtableResourceBundle {
    protected final void getContents() {
        put("\u0100"                   , "Suchwerkzeug f\u00FCr Enterprise Access Vorlagen");
        // {0} is the scheme name in quotes. The value ends in two newlines, as the entry under
        // this key does in every locale bundle here.
        put("\u0101"                   , " Die Vorlage \"{0}\" wird gerade verwendet von:\n\n");
        put("\u0102"                   , "     Benutzer \"{0}\" in Sitzung \"{1}\"\n");
        put("\u0103"                   , "Schlie\u00DFen");
        put("\u0104"                   , " Das Schema wird nicht verwendet.\n");
        
        put("\u0200"                   , "Datei");
        put("\u0201"                   , "Beenden");
        
        // The help base path is identical in every locale bundle shown.
        put("HELPBASE"                 , "help/en/entpradmin/Content/");
    }
}
