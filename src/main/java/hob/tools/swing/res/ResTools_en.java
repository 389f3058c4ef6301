/*
 * English table with the same keys as the German one, so each key yields the matching text in
 * either language.
 */
package hob.tools.swing.res;

import hob.tools.HashtableResourceBundle;
import java.awt.event.KeyEvent;

/**
 * Default Ressourcen für Programmhilfen. */
public class ResTools_en extends HashtableResourceBundle {
    protected final void getContents() {
		 // menu
		this.put("\000","Check All");
		this.put("\001","Clear All");
		this.put("\002","OK");
		this.put("\003","Cancel");
		 // field entry comments:
		this.put("\u0100","Enter a number between {0} and {1}.");
		this.put("\u0101","Enter a positive number.");
		this.put("\u0102","Field must not be empty.");
		this.put("\u0103","This entry must be between {0} and {1} characters long.");
		this.put("\u0104","Invalid information");
		this.put("\u0105","Invalid E-Mail address");
		this.put("\u0106","Invalid IP address");
		this.put("\u0107","Invalid URL address");
		this.put("\u0108","Invalid Host address");
		this.put("\u0109","Invalid XML format");
		this.put("\u010A","Invalid MAC address");
		 // key codes
		this.put("\u0200",new Integer(KeyEvent.VK_K));
		this.put("\u0201",new Integer(KeyEvent.VK_E));
   }
} // class
