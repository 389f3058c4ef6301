/*
 * Root object of the hobl file. It holds the item's version, profile and inheritance mode, plus
 * one member per section: start page, target filters, bookmarks, web file access and split
 * tunnelling. xstream_api35 finds a section by the simple type name of its field and reads that
 * section's get_method and direct_from by reflection. The transient fields carry the item's DN,
 * ID, initial page and selection in memory only.
 */
package hob.hlc.objects;

/** Root of the file hobl: properties, target filters, bookmarks, web file access, split tunnelling. */
public class hobl implements IXStreamObject
{
	/**
	 * Files start at version 2 unless the constructor or m_set_version gives another.
	 */
	private int version = 2;
	/**
	 * A new object inherits by default, unlike section_dod, which starts at 0.
	 */
	private int get_method = 1;	// 0=DIRECT, 1=DEFAULT, 2=DIRECT_FROM
	private String direct_from;
	private int user_profile;
	/**
	 * The field name matches its type name, so xstream_api35 finds it when asked for "start_page".
	 */
	public start_page start_page;
	private targetfilters targetfilters;
	private bookmarks bookmarks;
	private Webfile_access wfa;
	private ast ast;
	/**
	 * Transient fields are not written, so after reading they are null or false until set again.
	 */
	private transient String dn;
	private transient String id;
	private transient String initial_page;
	private transient boolean is_selected;

	public hobl()
	{
	}

	/**
	 * Besides storing the values, this creates a start_page whose site_after_auth is the initial
	 * page. The transient initial_page then lives in memory and the written start_page in the
	 * file. The no-argument constructor leaves start_page null.
	 */
	public hobl(String str_name, String str_initial_page, int in_version, int in_user_profile, int in_get_method, String str_direct_from, boolean bo_selected)
	{
		dn = str_name;
		initial_page = str_initial_page;
		version = in_version;
		user_profile = in_user_profile;
		get_method = in_get_method;
		direct_from = str_direct_from;
		is_selected = bo_selected;
		start_page = new start_page();
		start_page.site_after_auth = str_initial_page;
	}

	/**
	 * Returns the DN set by the constructor or m_set_dn; there is no separate name field.
	 */
	public String m_get_name() { return dn; }
	public void m_set_dn(String str_dn) { dn = str_dn; }
	public void m_set_id(String str_id) { id = str_id; }
	public boolean m_is_selected() { return is_selected; }
	public void m_set_is_selected(boolean bo) { is_selected = bo; }
	public String m_get_initial_page() { return initial_page; }
	public void m_set_initial_page(String str) { initial_page = str; }
	public int m_get_version() { return version; }
	public void m_set_version(int in) { version = in; }
	public int m_get_user_profile() { return user_profile; }
	public int m_get_method() { return get_method; }
	public void m_set_method(int in) { get_method = in; }
	public String m_get_direct_from() { return direct_from; }
	public void m_set_direct_from(String str) { direct_from = str; }
	public start_page m_get_start_page() { return start_page; }
	public void m_set_start_page(start_page ds) { start_page = ds; }
	public targetfilters m_get_targetfilters() { return targetfilters; }
	public void m_set_targetfilters(targetfilters ds) { targetfilters = ds; }
	public bookmarks m_get_bookmarks() { return bookmarks; }
	public void m_set_bookmarks(bookmarks ds) { bookmarks = ds; }
	public Webfile_access m_get_wfa() { return wfa; }
	public void m_set_wfa(Webfile_access ds) { wfa = ds; }
	public ast m_get_ast() { return ast; }
	public void m_set_ast(ast ds) { ast = ds; }
}
