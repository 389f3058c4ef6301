/*
 * Root object of the hobm file: an item's list of integrity policies, with a version, an
 * inheritance mode and the item it may inherit from.
 */
package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/** Root of the file hobm: the integrity policies of an item. */
public class hobm_integrity implements IXStreamObject
{
	private int version = 1;
	/**
	 * Unlike hobl, a new object starts at 0 (DIRECT).
	 */
	private int get_method;	// 0=DIRECT, 1=DEFAULT, 2=DIRECT_FROM
	private String direct_from;
	/**
	 * Stored apart from direct_from and set on its own; nothing here keeps the two in step.
	 */
	private String direct_from_name;
	private List policies = new ArrayList();

	public void m_set_version(int in) { version = in; }
	public int m_get_method() { return get_method; }
	public void m_set_method(int in) { get_method = in; }
	public String m_get_direct_from() { return direct_from; }
	public void m_set_direct_from(String str) { direct_from = str; }
	public String m_get_direct_from_name() { return direct_from_name; }
	public void m_set_direct_from_name(String str) { direct_from_name = str; }
	/**
	 * A null list is replaced by a new empty one and kept, so adding never needs a null check.
	 */
	public List m_get_policies() { return policies == null ? (policies = new ArrayList()) : policies; }
	public void m_set_policies(List ds) { policies = ds; }
}
