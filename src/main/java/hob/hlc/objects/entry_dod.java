/*
 * One Desktop-on-Demand target as read from or written to section_dod. It is built whole through
 * the constructor, and afterwards only the name can change.
 */
package hob.hlc.objects;

/** One Desktop-on-Demand target. */
public class entry_dod
{
	private String str_name;
	private String str_ip_addr;
	private String str_mac_addr;
	private int in_port;
	private int in_delay;
	/**
	 * Kept as a string, unlike the numeric port and delay.
	 */
	private String str_give_KB;
	/**
	 * Not transient, so unlike the selection flags of bookmarks or targetfilters it is saved with
	 * the entry.
	 */
	private boolean bo_is_selected;

	public entry_dod(String str_name, String str_ip_addr, String str_mac_addr, int in_port, int in_delay, String str_give_KB, boolean bo_is_selected)
	{
		this.str_name = str_name;
		this.str_ip_addr = str_ip_addr;
		this.str_mac_addr = str_mac_addr;
		this.in_port = in_port;
		this.in_delay = in_delay;
		this.str_give_KB = str_give_KB;
		this.bo_is_selected = bo_is_selected;
	}

	public String getStr_name() { return str_name; }
	/**
	 * The only setter, so renaming is the one change possible without building a new entry.
	 */
	public void setStr_name(String str_name) { this.str_name = str_name; }
	public String getStr_ip_addr() { return str_ip_addr; }
	public String getStr_mac_addr() { return str_mac_addr; }
	public int getIn_port() { return in_port; }
	public int getIn_delay() { return in_delay; }
	public String getStr_give_KB() { return str_give_KB; }
	public boolean isBo_is_selected() { return bo_is_selected; }
}
