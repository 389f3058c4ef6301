package hob.hlc.admin.rdvpn.res;

import hob.tools.HashtableResourceBundle;

public final class res_conf_rdvpn_en extends HashtableResourceBundle {
	protected final void getContents() {
		put ("\u0001", "OK");
		put ("\u0002", "Cancel");
		put ("\u0003", "Help");
		put ("\u0004", "Default");
        put ("\u0005", "Add");
        put ("\u0006", "Remove");
		put ("\u0007", "Available Products");
		put ("\u0008", "Yes");
		put ("\u0009", "No");
		put ("\u000b", "Close");
		put ("\u000c", "The file \"{0}\" already exists.\nWould you like to replace the existing file?");
		put ("\u000e", "HOB RD VPN");
		put ("\u000f", "Add");
		put ("\u0010", "Use the Add and Remove buttons to manage the schemes.");
        put ("\u0011", "Add directory");
        put ("\u0012", "The data has changed. Do you want to save the changes?");
        put ("\u0013", "Name");
        put ("\u0014", " (sec)");
        put ("\u0015", "Host IP Address");
        put ("\u0016", "en");
        put ("\u0017", "Port");
        put ("\u0018", "Properties");
		put ("\u0019", "Desktop On Demand");
		put ("\u001a", "Integrity Policies");
		put ("\u001b", "Domain");
		put ("\u001c", "Add server");
		put ("\u001d", "Remove server");
		put ("\u001e", "Domain IP Address");
        put ("\u001f", "Security Warning");
        put (" ", "It is recommended not to save the password.\nOther users might get access to your password.");
        put ("!", "Format of the MAC address is invalid.\nPossible formats (case-insensitive): 01-23-45-67-89-AB or 01:23:45:67:89:ab");
        put ("#", "Add hostname");
        put ("$", "Enter hostname.");
        put ("\u0100","The {0}, \"{1}\" is already in use.\nPlease specify a different {0}.");
        put ("\u01cb", new Integer(65));
        put ("\u01cc", new Integer(82));
        
        put ("\u0200", "MAC address");
        put ("\u0201", "Delay");
        put ("\u0202", "Retrieve & apply");
        put ("\u0203", "Test the current settings");
        put ("\u0204", "Testing history");

        put ("\u0300", "Initial page");
        put ("\u0302", "Enable HOB RD VPN");
        put ("\u0303", "Enable WSP Web-Server-Gate");
        put ("\u0304", "Enable Integrity Check");
        put ("\u0305", "Allow access to administration directory");
        put ("\u0306", "Enable AntiSplitTunneling");
        put ("\u0307", "Allow caching of web pages by the web browser");
		
        put ("\u0400", "Integrity");
        put ("\u0401", "Selected Products");
        put ("\u0402", "Maximum age of the virus definition file VDF (hours)");
        put ("\u0403", "Maximum age of the VDF is supported");
        put ("\u0404", "Maximum age of the VDF is not supported");
        put ("\u0405", "Settings (not supported by all AV products!)");
        put ("\u0406", "Maximum elapsed time since last scan (hours)");
        put ("\u0407", "Elapsed time since last scan is supported");
        put ("\u0408", "Elapsed time since last scan is not supported");
        put ("\u0409", "Right click on a product to find out, whether the setting is supported.");
        
        put ("\u0500", "Target filter");
        put ("\u0501", "Name of the target filter");
        put ("\u0502", "Enable target filter");
        put ("\u0503", "AntiSplitTunneling");
        put ("\u0504", "Disable local network");
        put ("\u0505", "Set local DNS");
        put ("\u0506", "Allowed Networks");
        
        put ("\u0520", "Bookmarks");
        put ("\u0521", "Open in same window");
        put ("\u0522", "Open in new window");

        put ("\u0540", "Web File Access");
        put ("\u0541", "Prompt user");
        put ("\u0542", "Use RD-VPN credentials");
        put ("\u0543", "Use specific credentials");
        put ("\u0544", "User name");
        put ("\u0545", "Password");
        put ("\u0546", "User can add servers");
        
        put ("\u0800", "Communication with server failed");
		put ("\u0801", "MAC address could not be retrieved.\nPossible causes:\n - maybe the device is switched off.\n - maybe a wrong IP address was specified.\n - IP address couldn't be resolved. (Try the numerical version of the IP address)."); 
		put ("\u0802", "This machine has more than one network adapter.\nPlease select one.");
		put ("\u0803", "  - Testing if PC is switched on ...\n");
		put ("\u0804", "  - Result: PC is not running.\n");
		put ("\u0805", "  - Result: PC is running.\n");
		put ("\u0806", "  - Attempting to switch on PC using 'Wake-on-LAN'...\n");
		put ("\u0807", "  - Result: 'Wake-on-LAN' was successful.\n");
		put ("\u0808", "\n  - Result: PC could not be run using 'Wake-on-LAN'.\n");
		put ("\u0809", "  - Waiting for services ...\n    (testing if 'Remote Desktop' is enabled.)\n");
		put ("\u080a", "  - 'Remote Desktop' is disabled!\n");
		put ("\u080b", "  - 'Remote Desktop' is enabled!\n");
		put ("\u080c", "  - Invalid format of MAC address. (not 17 characters)\n");
		put ("\u080d", "\n  Test successfully complete!\n");
		put ("\u080e", "\n  Test failed!\n");
		put ("\u080f", "  ----------------------\n");
		put ("\u0810", "The component 'Desktop-on-Demand' is not enabled.");
		put ("\u0811", "{0} of {1} failed for the item \"{2}\", because own {1} already exist.");
		put ("\u0812", "The item \"{0}\" cannot be removed, because it was inherited.");
		put ("\u0813", "Do you really want to remove the item \"{0}\" ?");
		put ("\u0814", "Field \"{0}\" must start with \"/\".");
		put ("\u0815", "Only one scheme can be configured for DesktopOnDemand.");
		put ("\u0816", "Only one scheme can be set as the default for DesktopOnDemand.");
		put ("\u0817", "Only one policy can be activated for Integrity.");
		put ("\u0818", "Integrity Policies are defined, but none of it is selected.");
		put ("\u0819", "One integrity policy must be selected.");
		put ("\u081a", "Only one property can be activated.");
		put ("\u081b", "One property must be selected.");
		put ("\u081c", "Only one target filter can be activated.");
		put ("\u081d", "One target filter must be selected.");
		put ("\u081e", "Only one bookmark can be activated.");
		put ("\u081f", "One bookmark must be selected.");
		put ("\u0820", "Only one SingleSignOn can be activated.");
		put ("\u0821", "One SingleSignOn must be selected.");
		put ("\u0822", "You must select a product.");
		put ("\u0823", "Only one WebFileAccess can be activated.");
		put ("\u0824", "One WebFileAccess must be selected.");
		put ("\u0825", "Only one AntiSplitTunneling can be activated.");
		put ("\u0826", "One AntiSplitTunneling must be selected.");
		put ("\u0827", "Current configuration must be converted to a new format. Shall it be converted?");
		put ("\u0828", "{0} is enabled in {1} of item \"{2}\" but no configuration exists.");
		put ("\u0829", "The user settings editor cannot configure the selected item of type 'object'.");
		
		put ("HELPBASE", "help/en/entpradmin/Content/");
	}
}
