package hob.hlc.objects;

import java.util.List;

/**
 * A product: name, version, other names, and whether the age of the virus definitions and the
 * time since the last scan can be checked ("1" supported).
 */
public class Support
{
	private String name;
	private String version;
	private List other_names;
	private String vir_def_time;
	private String last_scan_time;

	public String m_get_name() { return name; }
	public void m_set_name(String str) { name = str; }
	public String m_get_version() { return version; }
	public void m_set_version(String str) { version = str; }
	public String m_get_vir_def_time() { return vir_def_time; }
	public String m_get_last_scan_time() { return last_scan_time; }

	public boolean m_is_supported(String str)
	{
		return "1".equals(str);
	}

	public String m_get_product_name_version()
	{
		return name + "   " + version;
	}

	public String[] m_get_other_names_version()
	{
		String[] rstr = new String[other_names == null ? 0 : other_names.size()];
		for (int i = 0; i < rstr.length; i++)
			rstr[i] = other_names.get(i) + "   " + version;
		return rstr;
	}
}
