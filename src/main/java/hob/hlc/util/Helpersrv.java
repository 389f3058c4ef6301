package hob.hlc.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for server related tasks.
 */
public class Helpersrv
{
	/** the IPv4 addresses of the host name */
	public static List<String> m_dns_lookup(String str_host) throws Exception
	{
		List<String> ds_list = new ArrayList<String>();
		for (InetAddress ds_addr : InetAddress.getAllByName(str_host))
			if (ds_addr instanceof Inet4Address)
				ds_list.add(ds_addr.getHostAddress());
		return ds_list;
	}
}
