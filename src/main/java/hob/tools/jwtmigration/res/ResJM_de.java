package hob.tools.jwtmigration.res;

import hob.tools.HashtableResourceBundle;

/**
 * This resource bundle contains German language strings for all controls.
 */


public class ResJM_de extends HashtableResourceBundle
{
    /**
     * Keys are shared by all ResJM bundles, so a key added here should be added to every locale
     * with the same meaning.
     */
    protected final void getContents()
    {
        // Labels
        put( "\u0100",  "JWT Migrations-Tool");                  // Window title
        put( "\u0104",  "Migrieren");                            // Migrate
        put( "\u0105",  "Schlie\u00dfen");                       // Close
        put( "\u0106",  "Hilfe");                                // Help
        put( "\u0107",  "Lesen vorhandener Vorlagen...");        // reading existing schemes
        put( "\u0109",  "Konvertierungsvorgang beginnt...");     // Conversion Starting
        put( "\u010a", "Konvertierung erfolgreich beendet.");    // Conversion Complete

        // Messages
        put( "\u0200",  "Anmeldung abgebrochen.") ;              // Login Cancelled by user
        // Both help paths end with a slash; SHRHELPBASE is a subfolder of HELPBASE.
        put("HELPBASE", "help/de/entpradmin/Content/") ;
        put("SHRHELPBASE", "help/de/entpradmin/Content/shared/") ;
    }


}
