/*
 * An item's bookmark list, the dsd_book_mark entries, with get_method and direct_from marking
 * whether the list is the item's own or inherited. These two are written with the file but are
 * only settable here.
 */
package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/** The bookmarks of an item. */
public class bookmarks
{
	private int get_method;
	private String direct_from;
	private List bookmarks = new ArrayList();
	/**
	 * Transient, so the selection is never written to the file and is false again after reading.
	 */
	private transient boolean is_selected;

	/**
	 * A null list is replaced by a new empty one and kept, so adding never needs a null check.
	 */
	public List m_get_bookmarks() { return bookmarks == null ? (bookmarks = new ArrayList()) : bookmarks; }
	public void m_set_bookmarks(List ds) { bookmarks = ds; }
	public boolean m_is_selected() { return is_selected; }
	public void m_set_is_selected(boolean bo) { is_selected = bo; }
	public void m_set_method(int in) { get_method = in; }
	public void m_set_direct_from(String str) { direct_from = str; }
}
