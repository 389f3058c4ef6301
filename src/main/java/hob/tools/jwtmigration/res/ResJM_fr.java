package hob.tools.jwtmigration.res;

import hob.tools.HashtableResourceBundle;

/**
 * This resource bundle contains French language strings for all controls.
 */


public class ResJM_fr extends HashtableResourceBundle
{
    /**
     * Keys are shared by all ResJM bundles, so a key added here should be added to every locale
     * with the same meaning.
     */
    protected final void getContents()
    {
        // Labels
        put( "\u0100",  "JWT Migration Utility");                        // Window title
        put( "\u0104",  "Importer");                                     // Migrate
        put( "\u0105",  "Fermer");                                       // Close
        put( "\u0106",  "Aide");                                         // Help
        put( "\u0107",  "Lecture de sch\u00e9mas existants...");         // reading existing schemes
        put( "\u0109",  "D\u00e9marrage de conversion...");              // Conversion Starting
        put( "\u010a", "Conversion achev\u00e9e avec succ\u00e8s.");     // Conversion Complete

        // Messages
        put( "\u0200",  "Login a \u00e9t\u00e9 abandonn\u00e9.") ;       // Login Cancelled by user
        // These are the same help paths as in the English bundle; only the labels are translated.
        put("HELPBASE", "help/en/entpradmin/Content/") ;
        put("SHRHELPBASE", "help/en/entpradmin/Content/shared/") ;
    }


}
