package hob.hlc.objects;

/** One file server of web file access and its description. */
public class Wfaserver
{
	private String servername;
	private String description;

	public String m_get_servername() { return servername; }
	public void m_set_servername(String str) { servername = str; }
	public String m_get_description() { return description; }
	public void m_set_description(String str) { description = str; }
}
