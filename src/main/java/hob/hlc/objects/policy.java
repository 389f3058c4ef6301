/*
 * One integrity policy: a name, two age limits, a selection flag, and the antivirus products it
 * accepts per operating system.
 */
package hob.hlc.objects;

/** One integrity policy. */
public class policy
{
	private String name;
	private int age_def_file;
	private int last_scan;
	/**
	 * Not transient, so the selection is saved with the policy.
	 */
	private boolean is_selected;
	private antivirus antivirus;

	public policy(String name, int age_def_file, int last_scan, boolean is_selected)
	{
		this.name = name;
		this.age_def_file = age_def_file;
		this.last_scan = last_scan;
		this.is_selected = is_selected;
	}

	public String m_get_name() { return name; }
	public int m_get_age_def_file() { return age_def_file; }
	public int m_get_last_scan() { return last_scan; }
	public boolean m_is_selected() { return is_selected; }
	/**
	 * Calling this creates an empty antivirus when none exists and keeps it, so the policy writes
	 * an antivirus element from then on even if nothing was added.
	 */
	public antivirus m_get_antivirus() { return antivirus == null ? (antivirus = new antivirus()) : antivirus; }
	public void m_set_antivirus(antivirus ds) { antivirus = ds; }
}
