/*
 * An item's target filter list, the target_filter entries, with get_method and direct_from marking
 * whether the list is the item's own or inherited. These two are written with the file but are
 * only settable here.
 */
package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/** The target filters of an item. */
public class targetfilters
{
	private int get_method;
	private String direct_from;
	private List filters = new ArrayList();
	/**
	 * Transient, so the selection is not saved and is false after reading.
	 */
	private transient boolean is_selected;

	/**
	 * A null list is replaced by a new empty one and kept, so adding never needs a null check.
	 */
	public List m_get_filters() { return filters == null ? (filters = new ArrayList()) : filters; }
	/**
	 * Stored as given, so a caller's later changes to the list show up here.
	 */
	public void m_set_filters(List ds) { filters = ds; }
	public boolean m_is_selected() { return is_selected; }
	public void m_set_is_selected(boolean bo) { is_selected = bo; }
	public void m_set_method(int in) { get_method = in; }
	public void m_set_direct_from(String str) { direct_from = str; }
}
