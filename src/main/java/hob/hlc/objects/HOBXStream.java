package hob.hlc.objects;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;
import com.thoughtworks.xstream.io.xml.XppDriver;

/**
 * XStream for the configuration files: element names as the fields are named (plain underscores),
 * the model classes by their simple names, only the project's own classes are read.
 */
public class HOBXStream extends XStream
{
	private static final Class[] MODEL = { hobl.class, start_page.class, targetfilters.class, target_filter.class,
			bookmarks.class, dsd_book_mark.class, Webfile_access.class, Wfaserver.class, ast.class,
			ast_parameters.class, allow_entry.class, hobm_integrity.class, policy.class, antivirus.class,
			Vendor.class, Support.class };

	public HOBXStream()
	{
		super(new XppDriver(new XmlFriendlyNameCoder("_-", "_")));
		allowTypesByWildcard(new String[] { "hob.hlc.objects.**", "hob.hlc.admin.rdvpn.**" });
		for (int i = 0; i < MODEL.length; i++)
			alias(MODEL[i].getSimpleName(), MODEL[i]);
		alias("dod-settings", section_dod.class);
		alias("DoD", entry_dod.class);
		addImplicitCollection(section_dod.class, "content", entry_dod.class);
		alias("opswat_table", hob.hlc.admin.rdvpn.opswat_table.class);
	}
}
