package hob.hlc.objects;

import java.util.ArrayList;

/** A vendor and its products (in the product tables and in policies). */
public class Vendor
{
	private String name;
	private ArrayList products = new ArrayList();

	public Vendor(String name)
	{
		this.name = name;
	}

	public String m_get_name() { return name; }
	public ArrayList m_get_products() { return products == null ? (products = new ArrayList()) : products; }
	public void m_add_product(Support ds) { m_get_products().add(ds); }
}
