/*
 * French strings for the scheme lookup tool, under the same escaped keys as the other locale
 * bundles. Accented letters appear as Unicode escapes.
 */
package hob.tools.schemelookup.res;

import hob.tools.HashtableResourceBundle;

/** French localisation resources for the Enterprise Access Scheme Lookup Tool.
 */
public final class RcSchLookup_fr extends HashtableResourceBundle {
   protected final void getContents() {
		put( "\u0100"           ,"Enterprise Access Scheme Lookup Tool");
		// {0} receives the scheme name. The two trailing newlines match the entry under this key
		// in the other bundles.
		put( "\u0101"           ," Le schema \"{0}\" est utilis\u00e9 par:\n\n");
		put( "\u0102"           ," utilisateur \"{0}\" dans la session \"{1}\"\n");
		put( "\u0103"           ,"Fermer");
		put( "\u0104"           ," Le sch\u00e9ma n'est pas utilis\u00e9.\n");  
		put( "\u0200"           ,"Fichier");
		put( "\u0201"           ,"Exit");
	    // Same help base path as every other bundle.
	    put( "HELPBASE"         ,"help/en/entpradmin/Content/");
	}
}
