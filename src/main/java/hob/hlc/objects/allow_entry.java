package hob.hlc.objects;

/** An allowed network, "a.b.c.d/bits". */
public class allow_entry
{
	public String network;
}
