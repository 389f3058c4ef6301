package hob.tools.jwtmigration.res;

import hob.tools.HashtableResourceBundle;

/**
 * This resource bundle contains English language strings for all controls.
 */


public class ResJM_en extends HashtableResourceBundle
{
    /**
     * Keys are shared by all ResJM bundles, so a key added here should be added to every locale
     * with the same meaning.
     */
    protected final void getContents()
    {
        // Labels
        put( "\u0100",  "JWT Migration Tool");                   // Window title
        put( "\u0104",  "Migrate");                              // Migrate
        put( "\u0105",  "Close");                                // Close
        put( "\u0106",  "Help");                                 // Help
        put( "\u0107",  "Reading existing schemes...");          // reading existing schemes
        put( "\u0109",  "Conversion starting...");               // Conversion Starting
        put( "\u010a", "Conversion successfully completed.");    // Conversion Complete

        // Messages
        put( "\u0200",  "Login was cancelled.") ;                // Login Cancelled by user
        // Both help paths end with a slash; SHRHELPBASE is a subfolder of HELPBASE.
        put("HELPBASE", "help/en/entpradmin/Content/") ;
        put("SHRHELPBASE", "help/en/entpradmin/Content/shared/") ;
    }
}
