/*
 * Two YES/NO switches for split tunnelling. Local networks stay enabled ("NO" to disabling) and
 * local DNS is set ("YES") unless changed.
 */
package hob.hlc.objects;

/** The parameters of split tunnelling, "YES" or "NO". */
public class ast_parameters
{
	private String disable_local_networks = "NO";
	private String set_local_dns = "YES";

	/**
	 * A null field, as after setting null, reads as the default, so callers never get null from
	 * either getter.
	 */
	public String getDisable_local_networks() { return disable_local_networks == null ? "NO" : disable_local_networks; }
	public void setDisable_local_networks(String str) { disable_local_networks = str; }
	public String getSet_local_dns() { return set_local_dns == null ? "YES" : set_local_dns; }
	public void setSet_local_dns(String str) { set_local_dns = str; }
}
