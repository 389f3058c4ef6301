/*
 * One bookmark: a description, a URL, and flags telling whether it opens in the same or a new
 * window.
 */
package hob.hlc.objects;

/** One bookmark; flags 0 = same window, 1 = new window. */
public class dsd_book_mark
{
	private String description;
	private String url;
	/**
	 * Any value other than 0 and 1 is stored as given; nothing here checks the range.
	 */
	private int flags;

	public String m_get_description() { return description; }
	public void m_set_description(String str) { description = str; }
	public String m_get_url() { return url; }
	public void m_set_url(String str) { url = str; }
	public int m_get_flags() { return flags; }
	public void m_set_flags(int in) { flags = in; }
}
