package hob.hlc.objects;

/** The user object of a node in the antivirus selector: 0 root, 1 vendor, 2 product. */
public class nodedata_av
{
	private String name;
	private int type;
	private int idx;
	private Support support;

	public nodedata_av(String name, int type, int idx)
	{
		this(name, type, idx, null);
	}

	public nodedata_av(String name, int type, int idx, Support support)
	{
		this.name = name;
		this.type = type;
		this.idx = idx;
		this.support = support;
	}

	public String m_get_name() { return name; }
	public int m_get_type() { return type; }
	public int m_get_idx() { return idx; }
	public Support m_get_support() { return support; }

	public String toString()
	{
		return name;
	}
}
