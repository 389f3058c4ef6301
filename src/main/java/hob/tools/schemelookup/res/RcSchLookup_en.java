package hob.tools.schemelookup.res;

import hob.tools.HashtableResourceBundle;

/** Default localisation resources for the Enterprise Access Scheme Lookup Tool.
 */
public final class RcSchLookup_en extends HashtableResourceBundle {
    protected final void getContents() {
        put("\u0100"                   , "Enterprise Access Scheme Lookup Tool");
        put("\u0101"                   , " The scheme \"{0}\" is being used by:\n\n");
        // {0} is the user and {1} the session. The leading blanks indent each such line below the
        // heading line stored under the previous key.
        put("\u0102"                   , "    user  \"{0}\"  in session  \"{1}\"\n");
        put("\u0103"                   , "Close");
        put("\u0104"                   , " The scheme is not being used.\n");
        
        put("\u0200"                   , "File");
        put("\u0201"                   , "Exit");
        
        put("HELPBASE"                 , "help/en/entpradmin/Content/");
    }
}
