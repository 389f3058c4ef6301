/*
 * Stand-in for the console's type of one configuration file of an item, as the configuration
 * server returns it (own or inherited); it also carries the object parsed from the data.
 */
package hob.hlc;

public class userdata_ea {

    private final String id;
    private final String dn;
    private final byte[] data;
    private Object ds_object;

    public userdata_ea(String id, String dn, byte[] data) {
        this.id = id;
        this.dn = dn;
        this.data = data;
    }

    public String m_get_id() {
        return id;
    }

    public String m_get_dn() {
        return dn;
    }

    /** the file's bytes, null when the item has no such file */
    public byte[] m_get_data() {
        return data;
    }

    public Object get_ds_object() {
        return ds_object;
    }

    public void set_ds_object(Object o) {
        ds_object = o;
    }
}
