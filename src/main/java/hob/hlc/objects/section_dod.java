/*
 * Root object of the hobj file: an item's Desktop-on-Demand entries with a version and an
 * inheritance mode. HOBXStream names it "dod-settings" and declares content as an implicit
 * collection, so each entry_dod is written directly as a "DoD" element without a wrapper.
 */
package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/** Root of the file hobj: the Desktop-on-Demand entries of an item. */
public class section_dod implements IXStreamObject
{
	/**
	 * Files start at version 2; no setter is shown, so only a read file changes it.
	 */
	private int version = 2;
	private int get_method = 0;	// 0=DIRECT, 1=DEFAULT, 2=DIRECT_FROM
	private String direct_from;
	private List content = new ArrayList();

	public static HOBXStream m_get_xstream()
	{
		// Returns a new HOBXStream on each call; the class argument does not change its setup.
		return xstream_api35.m_get_xstream(section_dod.class);
	}

	public void add(entry_dod dsl_entry)
	{
		// Goes through getContent so a null list is created before the entry is added.
		getContent().add(dsl_entry);
	}

	public List getContent()
	{
		// The new empty list is kept, so later calls return the same list.
		if (content == null)
			content = new ArrayList();
		return content;
	}

	public int m_get_version()
	{
		return version;
	}

	public int m_get_method()
	{
		return get_method;
	}

	public void m_set_method(int in_method)
	{
		get_method = in_method;
	}

	public String m_get_direct_from()
	{
		return direct_from;
	}
}
