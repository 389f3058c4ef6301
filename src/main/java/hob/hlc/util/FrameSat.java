package hob.hlc.util;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Registry of the open satellite frames by item ID, so that an ID is opened at most once.
 */
public class FrameSat
{
	private final Hashtable<String, Frame> ds_ht = new Hashtable<String, Frame>();

	public FrameSat()
	{
	}

	/** 1 when a frame for the ID is open (it is brought to the front), else 0 */
	public int findInHTsetToFront(String str_id)
	{
		Frame ds_frame = ds_ht.get(str_id);
		if (ds_frame == null || !ds_frame.isDisplayable())
			return 0;
		ds_frame.setState(Frame.NORMAL);
		ds_frame.toFront();
		return 1;
	}

	/** registers the frame for the ID; 1 */
	public int addToSatHT(String str_id, Frame ds_frame)
	{
		ds_ht.put(str_id, ds_frame);
		return 1;
	}

	/** removes the frame; -1 when it was not registered */
	public int removeFromSatHT(Frame ds_frame)
	{
		Iterator<Map.Entry<String, Frame>> dsl_it = ds_ht.entrySet().iterator();
		while (dsl_it.hasNext())
		{
			Map.Entry<String, Frame> dsl_entry = dsl_it.next();
			if (dsl_entry.getValue() == ds_frame)
			{
				ds_ht.remove(dsl_entry.getKey());
				return 1;
			}
		}
		return -1;
	}
}
