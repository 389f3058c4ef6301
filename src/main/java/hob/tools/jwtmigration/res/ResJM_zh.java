package hob.tools.jwtmigration.res;

import hob.tools.HashtableResourceBundle;

/**
 * This resource bundle contains Chinese language strings for all controls.
 */


public class ResJM_zh extends HashtableResourceBundle
{
    /**
     * Keys are shared by all ResJM bundles; the title, buttons and login message here are English
     * text.
     */
    protected final void getContents()
    {
        // Labels
        put( "\u0100",  "JWT Migration Utility");                                        // Window title
        put( "\u0104",  "Import");                                                       // Migrate
        put( "\u0105",  "Close");                                                        // Close
        put( "\u0106",  "Help");                                                         // Help
        // The text is stored as Unicode escapes so the source stays ASCII; new entries should be
        // escaped the same way.
        put( "\u0107",  "\u8bfb\u53d6\u73b0\u6709\u7684\u6837\u672c...");                // reading existing schemes
        put( "\u0109",  "\u5f00\u59cb\u8f6c\u6362...");                                  // Conversion Starting
        put( "\u010a", "\u6210\u529f\u5730\u5b8c\u6210\u8f6c\u6362\u3002");              // Conversion Complete

        // Messages
        put( "\u0200",  "Login was cancelled.") ;                                        // Login Cancelled by user
        // These are the same help paths as in the English bundle.
        put("HELPBASE", "help/en/entpradmin/Content/") ;
        put("SHRHELPBASE", "help/en/entpradmin/Content/shared/") ;
    }


}
