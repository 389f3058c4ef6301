/*
 * German text table for the tool helpers: getContents fills the bundle through put, keyed by
 * one-character strings whose high byte groups the entries into menu labels, input field hints and
 * shortcut key codes.
 */
package hob.tools.swing.res;

import hob.tools.HashtableResourceBundle;
import java.awt.event.KeyEvent;

/**
 * Deutsche Ressourcen für Programmhilfen. */
public class ResTools_de extends HashtableResourceBundle {
    protected final void getContents() {
		 // Menü
		this.put("\000","Alle markieren");
		this.put("\001","Markierung löschen");
		this.put("\002","OK");
		this.put("\003","Abbrechen");
		 // Bemerkungen für Eingabefelder
		this.put("\u0100","Zahl zwischen {0} und {1} angeben.");
		this.put("\u0101","Positive Zahl angeben.");
		this.put("\u0102","Angabe ist zwingend vorgeschrieben.");
		this.put("\u0103","Angabe zwischen {0} und {1} Zeichen erforderlich.");
		this.put("\u0104","Ungültige Angabe");
		this.put("\u0105","Ungültige E-Mail-Adresse");
		this.put("\u0106","Ungültige IP-Adresse");
		this.put("\u0107","Ungültige Adresse der URL");
		this.put("\u0108","Ungültige Host-Adresse");
		this.put("\u0109","Ungültiges XML-Format");
		this.put("\u010A","Ungültige MAC-Adresse");
		 // Tastenkürzel
		this.put("\u0200",new Integer(KeyEvent.VK_R));
		this.put("\u0201",new Integer(KeyEvent.VK_M));
   }
} // class
