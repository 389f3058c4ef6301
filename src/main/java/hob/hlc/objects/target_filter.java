package hob.hlc.objects;

/** One target filter: its name and flags (1 = enabled). */
public class target_filter
{
	private String name;
	private int flags;

	public String m_get_name() { return name; }
	public void m_set_name(String str) { name = str; }
	public int m_get_flags() { return flags; }
	public void m_set_flags(int in) { flags = in; }
}
