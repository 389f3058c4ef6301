package hob.hlc.admin.rdvpn.res;

import hob.tools.HashtableResourceBundle;

public final class res_conf_rdvpn_de extends HashtableResourceBundle {
	protected final void getContents() {
		put ("\u0001", "OK");
		put ("\u0002", "Abbrechen");
		put ("\u0003", "Hilfe");
		put ("\u0004", "Standard");
        put ("\u0005", "Hinzuf\u00fcgen");
        put ("\u0006", "Entfernen");
		put ("\u0007", "Verf\u00fcgbare Produkte");
		put ("\u0008", "Ja");
		put ("\u0009", "Nein");
		put ("\u000b", "Schlie\u00dfen");
		put ("\u000c", "Datei \"{0}\" ist bereits vorhanden.\nDatei ersetzen?");
		put ("\u000e", "HOB RD VPN");
		put ("\u000f", "Hinzuf\u00fcgen");
		put ("\u0010", "<html><body>Verwenden Sie die Schaltfl\u00e4chen \"Hinzuf\u00fcgen\" und \"Entfernen\",<br>um Vorlagen zu verwalten.</body></html>");
		put ("\u0011", "Verzeichnis hinzuf\u00fcgen");
		put ("\u0012", "Einstellungen wurden ver\u00e4ndert. \u00c4nderungen speichern?");
		put ("\u0013", "Name");
		put ("\u0014", " (Sekunden)");
		put ("\u0015", "Host IP-Adresse");
		put ("\u0016", "de");
		put ("\u0017", "Port");
		put ("\u0018", "Eigenschaften");
		put ("\u0019", "Desktop On Demand");
		put ("\u001a", "Integrity Policies");
		put ("\u001b", "Dom\u00e4ne");
		put ("\u001c", "Server hinzuf\u00fcgen");
		put ("\u001d", "Server entfernen");
		put ("\u001e", "Dom\u00e4ne IP-Adresse");
        put ("\u001f", "Sicherheitswarnung");
        put (" ", "It is not recommended that you save your password.\nIt may be possible for other users to access the password file and so get unauthorized access to your password.");
        put ("!", "Format der MAC-Adresse ist ung\u00fcltig.\nM\u00f6gliche Formate (unabh\u00e4ngig von Gro\u00df-/Kleinschreibung): 01-23-45-67-89-AB oder 01:23:45:67:89:ab");
        put ("#", "Hostnamen hinzuf\u00fcgen");
        put ("$", "Bitte Hostname eingeben.");
        put ("\u0100","{0} \"{1}\" wird bereits verwendet.\n{0} bitte \u00e4ndern.");
        put ("\u01cb", new Integer(73));
        put ("\u01cc", new Integer(69));
        
        put ("\u0200", "MAC-Adresse");
        put ("\u0201", "Wartezeit");
        put ("\u0202", "Abrufen & \u00fcbernehmen");
        put ("\u0203", "Test der aktuellen Einstellungen");
        put ("\u0204", "Testverlauf");

		put ("\u0300", "Startseite");
        put ("\u0302", "HOB RD VPN aktivieren");
        put ("\u0303", "WSP Web-Server-Gate aktivieren");
        put ("\u0304", "Integrity Check aktivieren");
        put ("\u0305", "Zugriff auf Administrations-Verzeichnis aktivieren");
        put ("\u0306", "AntiSplitTunneling aktivieren");
        put ("\u0307", "Caching besuchter Webseiten durch den Webbrowser erlauben");
		
		put ("\u0400", "Integrity");
		put ("\u0401", "Ausgew\u00e4hlte Produkte");
		put ("\u0402", "H\u00f6chstalter der Virus-Definitionsdatei VDD (Stunden)");
		put ("\u0403", "H\u00f6chstalter der VDD wird unterst\u00fctzt");
		put ("\u0404", "H\u00f6chstalter der VDD wird nicht unterst\u00fctzt");
		put ("\u0405", "Einstellungen (werden nicht von allen AV-Produkten unterst\u00fctzt!)");
		put ("\u0406", "Maximum der verstrichenen Zeit seit dem letzten Scan (Stunden)");
		put ("\u0407", "Verstrichene Zeit seit letztem Scan wird unterst\u00fctzt");
		put ("\u0408", "Verstrichene Zeit seit letztem Scan wird nicht unterst\u00fctzt");
		put ("\u0409", "Klicken Sie mit der rechten Maustaste auf ein Produkt, um herauszufinden, ob die Einstellung unterst\u00fctzt wird.");
		
		put ("\u0500", "Verbindungszielfilter");
        put ("\u0501", "Name des Verbindungszielfilters");
        put ("\u0502", "Verbindungszielfilter aktivieren");
        put ("\u0503", "AntiSplitTunneling");
        put ("\u0504", "Lokales Netzwerk deaktivieren");
        put ("\u0505", "Lokalen DNS setzen");
        put ("\u0506", "Erlaubte Netzwerke");

        put ("\u0520", "Lesezeichen");
        put ("\u0521", "\u00d6ffnen im gleichen Fenster");
        put ("\u0522", "\u00d6ffnen in neuem Fenster");
        
		put ("\u0540", "Web File Access");
		put ("\u0541", "Benutzereingabe anfordern");
		put ("\u0542", "RD-VPN Anmeldedaten benutzen");
		put ("\u0543", "Spezielle Anmeldedaten benutzen");
		put ("\u0544", "Benutzername");
		put ("\u0545", "Passwort");
		put ("\u0546", "Benutzer kann Server hinzuf\u00fcgen");

		put ("\u0800", "Kommunikation mit Server schlug fehl");
		put ("\u0801", "MAC-Adresse konnte nicht ermittelt werden.\nM\u00f6gliche Ursachen:\n - Ger\u00e4t ist ausgeschaltet\n - falsche IP-Adresse\n - Host-Name konnte nicht aufgel\u00f6st werden (Versuchen Sie die numerische IP-Adresse)");
		put ("\u0802", "Dieser Computer verf\u00fcgt \u00fcber mehrere Netzwerkkarten.\nBitte w\u00e4hlen Sie eine aus.");
		put ("\u0803", "  - Es wird getestet, ob PC eingeschaltet ist ... \n");
		put ("\u0804", "  - Ergebnis: PC ist ausgeschaltet.\n");
		put ("\u0805", "  - Ergebnis: PC ist eingeschaltet.\n");
		put ("\u0806", "  - Es wird versucht, den PC mit 'Wake-on-LAN' einzuschalten...\n");
		put ("\u0807", "  - Ergebnis: 'Wake on LAN' erfolgreich.\n");
		put ("\u0808", "\n  - Ergebnis: PC konnte nicht mit 'Wake-on-LAN' eingeschaltet werden.\n");
		put ("\u0809", "  - Warten auf gestarteten Dienst ...\n    (Testen, ob die Remotedesktop-Funktion aktiviert ist.)\n");
		put ("\u080a", "  - Ergebnis: 'Remote Desktop'-Funktion ist deaktiviert!\n");
		put ("\u080b", "  - Ergebnis: 'Remote Desktop'-Funktion ist aktiviert!\n");
		put ("\u080c", "  - Ung\u00fcltiges Format der MAC-Adresse (keine 17 Zeichen)\n");
		put ("\u080d", "\n  Test erfolgreich abgeschlossen!\n");
		put ("\u080e", "\n  Test nicht erfolgreich abgeschlossen!\n");
		put ("\u080f", "  -----------------------------------------------------------------\n");
		put ("\u0810", "Die Komponente 'Desktop-on-Demand' ist nicht freigeschaltet.");
		put ("\u0811", "{0} von {1} schlug fehl f\u00fcr das Element \"{2}\", da bereits eigene {1} existieren.");
		put ("\u0812", "Das Element \"{0}\" kann nicht entfernt werden, da es geerbt wurde.");
		put ("\u0813", "Wollen Sie das Element \"{0}\" wirklich l\u00f6schen?");
		put ("\u0814", "Die Eingabe im Feld \"{0}\" muss mit \"/\" beginnen.");
		put ("\u0815", "Nur ein Schema kann f\u00fcr DesktopOnDemand konfiguriert werden.");
		put ("\u0816", "Nur ein Schema kann als Standart gesetzt werden f\u00fcr DesktopOnDemand.");
		put ("\u0817", "Nur eine Policy kann aktiv gesetzt werden f\u00fcr Integrity.");
		put ("\u0818", "Integrity Policys sind definiert, aber keine ist ausgew\u00e4hlt.");
		put ("\u0819", "Eine Integrity Policy muss gew\u00e4hlt werden.");
		put ("\u081a", "Nur eine Eigenschaft kann aktiviert werden.");
		put ("\u081b", "Eine Eigenschaft muss gew\u00e4hlt werden.");
		put ("\u081c", "Nur ein Verbindungszielfilter kann aktiviert werden.");
		put ("\u081d", "Ein Verbindungszielfilter muss gew\u00e4hlt werden.");
		put ("\u081e", "Nur ein Lesezeichen kann aktiviert werden.");
		put ("\u081f", "Ein Lesezeichen muss gew\u00e4hlt werden.");
		put ("\u0820", "Nur ein SingleSignOn kann aktiviert werden.");
		put ("\u0821", "Ein SingleSignOn muss gew\u00e4hlt werden.");
		put ("\u0822", "Bitte w\u00e4hlen Sie ein Produkt.");
		put ("\u0823", "Nur ein WebFileAccess kann aktiviert werden.");
		put ("\u0824", "Ein WebFileAccess muss gew\u00e4hlt werden.");
		put ("\u0825", "Nur ein AntiSplitTunneling kann aktiviert werden.");
		put ("\u0826", "Ein AntiSplitTunneling muss gew\u00e4hlt werden.");
		put ("\u0827", "Die aktuelle Konfiguration muss in ein neueres Format konvertiert werden. Soll sie konvertiert werden?");
		put ("\u0828", "{0} ist in den {1} des Elements \"{2}\" aktiviert, aber es existiert keine Konfiguration.");
		put ("\u0829", "Der Benutzereinstellungseditor kann den ausgew\u00e4hlten Typ 'Object' nicht bearbeiten.");

		put ("HELPBASE", "help/de/entpradmin/Content/");
	}
}
