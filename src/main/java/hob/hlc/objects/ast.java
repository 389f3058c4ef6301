package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Split tunnelling: its parameters and the allowed networks. A new instance has no list of
 * networks: written so, it only marks the inheritance (get_method 1 or 2).
 */
public class ast
{
	private int get_method;
	private String direct_from;
	public ast_parameters parameters = new ast_parameters();
	public List allow;
	private transient boolean is_selected;

	public List m_get_list_allow() { return allow == null ? (allow = new ArrayList()) : allow; }
	public boolean m_is_selected() { return is_selected; }
	public void m_set_is_selected(boolean bo) { is_selected = bo; }
	public int m_get_method() { return get_method; }
	public void m_set_method(int in) { get_method = in; }
	public void m_set_direct_from(String str) { direct_from = str; }

	private Object readResolve()
	{
		if (parameters == null)
			parameters = new ast_parameters();
		return this;
	}
}
