package hob.hlc.objects;

import hob.hlc.userdata_ea;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the configuration files of an item and its ancestors and finds the entry whose section
 * is active.
 */
public final class xstream_api35
{
	private xstream_api35()
	{
	}

	/** a new XStream for the root class each time (omitField changes the instance) */
	public static HOBXStream m_get_xstream(Class dsl_root)
	{
		return new HOBXStream();
	}

	/**
	 * Parses the data of every entry into its object (null without data). Returns the index of the
	 * entry whose section (the member of the root whose type has the simple name str_sub, the
	 * root itself when null) is active: by the own section's get_method 0 the own entry, 1 (also
	 * without own section) the first inherited entry that has the section, 2 the inherited entry
	 * named in direct_from (-2 when direct_from is empty, -1 when no entry fits). When no entry
	 * has the section at all the result is 0.
	 */
	public static int m_get_xstream_object(ArrayList<userdata_ea> dsl_list, Class dsl_root, String str_sub, boolean bo_unused) throws Exception
	{
		boolean bo_any = false;
		for (int i = 0; i < dsl_list.size(); i++)
		{
			userdata_ea dsl_e = dsl_list.get(i);
			byte[] rby = dsl_e.m_get_data();
			dsl_e.set_ds_object(rby == null || rby.length == 0 ? null : m_get_xstream(dsl_root).fromXML(new String(rby, StandardCharsets.UTF_8)));
			bo_any |= m_section(dsl_e.get_ds_object(), str_sub) != null;
		}
		if (!bo_any)
			return 0;
		Object ds_own = m_section(dsl_list.get(0).get_ds_object(), str_sub);
		Object ds_method = m_field(ds_own, "get_method");
		int in_method = ds_method == null ? 1 : (Integer) ds_method;
		if (in_method == 0)
			return 0;
		String str_from = (String) m_field(ds_own, "direct_from");
		if (in_method == 2 && (str_from == null || str_from.length() == 0))
			return -2;
		for (int i = 1; i < dsl_list.size(); i++)
			if (m_section(dsl_list.get(i).get_ds_object(), str_sub) != null
					&& (in_method != 2 || str_from.equalsIgnoreCase(dsl_list.get(i).m_get_dn())))
				return i;
		return -1;
	}

	private static Object m_section(Object ds_obj, String str_sub) throws Exception
	{
		if (ds_obj == null || str_sub == null)
			return ds_obj;
		Field[] dsl_fields = ds_obj.getClass().getDeclaredFields();
		for (int i = 0; i < dsl_fields.length; i++)
			if (dsl_fields[i].getType().getSimpleName().equals(str_sub))
			{
				dsl_fields[i].setAccessible(true);
				return dsl_fields[i].get(ds_obj);
			}
		return null;
	}

	private static Object m_field(Object ds_obj, String str_name) throws Exception
	{
		if (ds_obj == null)
			return null;
		Field f = ds_obj.getClass().getDeclaredField(str_name);
		f.setAccessible(true);
		return f.get(ds_obj);
	}
}
