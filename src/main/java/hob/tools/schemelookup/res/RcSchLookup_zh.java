/*
 * Chinese strings for the scheme lookup tool, under the same escaped keys as the other locale
 * bundles. Every non-ASCII character is written as a Unicode escape, so the source file stays
 * plain ASCII.
 */
package hob.tools.schemelookup.res;

import hob.tools.HashtableResourceBundle;

/** Chinese localisation resources for the Enterprise Access Scheme Lookup Tool.
 */
public final class RcSchLookup_zh extends HashtableResourceBundle {
   protected final void getContents() {
		put( "\u0100"           ,"Enterprise Access \u6837\u672C\u7684\u67E5\u627E\u5DE5\u5177");
		// Only the {0} placeholder and the two trailing newlines are shared with the other
		// locales' entry under this key.
		put( "\u0101"           ," \u6837\u672C \"{0}\" \u6B63\u5728\u4F7F\u7528\u4E2D\uFF1A \n\n");
		put( "\u0102"           ,"     \u7528\u6237 \"{0}\" \u4F1A\u8BDD \"{1}\"\n");
		put( "\u0103"           ,"\u5173\u95ED");
		put( "\u0104"           ," \u6B64\u6837\u672C\u4E0D\u88AB\u4F7F\u7528.\n");  
		put( "\u0200"           ,"\u6587\u4EF6");
		put( "\u0201"           ,"\u5173\u95ED");
	    put( "HELPBASE"         ,"help/en/entpradmin/Content/");
	}
}
