package hob.hlc.objects;

import java.util.List;

/** The antivirus products of a policy per operating system: 0 Windows, 1 Linux, 2 Mac. */
public class antivirus
{
	private List win;
	private List linux;
	private List mac;

	public List m_get_vendors(int in_os)
	{
		return in_os == 0 ? win : in_os == 1 ? linux : mac;
	}

	public void m_set_vendors(List ds_list, int in_os)
	{
		if (in_os == 0)
			win = ds_list;
		else if (in_os == 1)
			linux = ds_list;
		else
			mac = ds_list;
	}
}
