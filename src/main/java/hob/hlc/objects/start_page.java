package hob.hlc.objects;

/** The page shown after authentication. */
public class start_page
{
	String site_after_auth;

	public String m_get_site_after_auth()
	{
		return site_after_auth;
	}
}
