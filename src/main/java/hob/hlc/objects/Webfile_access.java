/*
 * Web-file-access settings of an item, kept as plain fields that HOBXStream writes and reads under
 * the field names. These cover the domain and its IP, the login mode and credentials, whether
 * servers may be added, and the list of Wfaserver entries. get_method and direct_from have no
 * accessors here and only travel with the file.
 */
package hob.hlc.objects;

import java.util.ArrayList;
import java.util.List;

/** Web file access: domain, login and the file servers. */
public class Webfile_access
{
	private int get_method;
	private String direct_from;
	private String domain;
	private String domainip;
	private int login_mode;	// 0, 1, 2
	private String user;
	private String password;
	/**
	 * Adding servers is allowed unless it is switched off.
	 */
	private boolean canAddServers = true;
	private List wfa_servers = new ArrayList();

	/**
	 * A null list is replaced by a new empty one and kept, so callers can add servers without a
	 * null check.
	 */
	public List m_get_wfa_servers() { return wfa_servers == null ? (wfa_servers = new ArrayList()) : wfa_servers; }
	/**
	 * The list is stored as given, so later changes the caller makes to it show up here.
	 */
	public void m_set_wfa_servers(List ds) { wfa_servers = ds; }
	public String m_get_domain() { return domain; }
	public void m_set_domain(String str) { domain = str; }
	public String getDomainip() { return domainip; }
	public void setDomainip(String str) { domainip = str; }
	public int getLogin_mode() { return login_mode; }
	public void setLogin_mode(int in) { login_mode = in; }
	public String getUser() { return user; }
	public void setUser(String str) { user = str; }
	public String getPassword() { return password; }
	public void setPassword(String str) { password = str; }
	public boolean isCanAddServers() { return canAddServers; }
	public void setCanAddServers(boolean bo) { canAddServers = bo; }
}
