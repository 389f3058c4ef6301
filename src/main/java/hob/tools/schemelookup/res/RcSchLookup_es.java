/*
 * Spanish strings for the scheme lookup tool, under the same escaped keys as the other locale
 * bundles. Accented letters are written as Unicode escapes.
 */
package hob.tools.schemelookup.res;

import hob.tools.HashtableResourceBundle;

/** Localisation spanish resources for the Enterprise Access Scheme Lookup Tool.
 */
public final class RcSchLookup_es extends HashtableResourceBundle {
   protected final void getContents() {
		put( "\u0100"           ,"Herramienta de b\u00fasqueda de esquema de Enterprise Access");
		put( "\u0101"           ," El esquema \"{0}\" est\u00e1 siendo ultilizado por:\n\n");
		// Carries two placeholders: {0} for the user and {1} for the session, matching the English
		// entry under this key.
		put( "\u0102"           ," usuario \"{0}\" en la sesi\u00f3n \"{1}\"\n");
		put( "\u0103"           ,"Cerrar");
		put( "\u0104"           ," El esquema no esta siendo utilizado.\n");  
		put( "\u0200"           ,"Archivo");
		put( "\u0201"           ,"Salir");
	    // Same help base path as in the other bundles.
	    put( "HELPBASE"         ,"help/en/entpradmin/Content/");
	}
}
