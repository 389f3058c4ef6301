/*
 * Scheme of type 5 mirroring an entry_dod. The entry constructor copies name, selection,
 * addresses, port, delay and the give_KB string. m_create_give_KB rebuilds that string from the
 * current fields, and m_get_as_entry packs everything into a new entry_dod. After the address,
 * port or delay change, m_create_give_KB has to run before m_get_as_entry, or the entry carries
 * the string from before.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.entry_dod;

public final class sch_dod extends scheme implements Cloneable {

    public String str_ip_addr;
    public String str_mac_addr;
    public int in_port;
    public int in_delay;
    private String str_give_KB;

    public sch_dod() {
        super();
        super.type = 5;
        this.onDefault();
    }

    /**
     * Does not call onDefault; every field is set from the entry instead.
     */
    public sch_dod(entry_dod dsd_entry_dod) {
        super();
        super.type = 5;

        super.name = dsd_entry_dod.getStr_name();
        super.bo_is_selected = dsd_entry_dod.isBo_is_selected();
        this.str_ip_addr = dsd_entry_dod.getStr_ip_addr();
        this.str_mac_addr = dsd_entry_dod.getStr_mac_addr();
        this.in_port = dsd_entry_dod.getIn_port();
        this.in_delay = dsd_entry_dod.getIn_delay();
        this.str_give_KB = dsd_entry_dod.getStr_give_KB();
    }

    /**
     * Uses the actual values of str_ip_addr, str_mac_addr, in_port and in_delay
     * to create the give_KB string.
     */
    public void m_create_give_KB() {
        this.str_give_KB = "INETA=" + this.str_ip_addr + ":" + this.in_port + " ";
        String sMAC_KB = this.str_mac_addr.replace('-', ':');
        this.str_give_KB += "MACADDR=" + sMAC_KB + " ";
        this.str_give_KB += "WAITCONN=" + this.in_delay;
    }

    @Override
    public void onDefault() {
        // Resets only the connection fields; type, name and selection keep their values.
        this.str_ip_addr = "";
        this.str_mac_addr = "";
        this.in_port = 3389;
        this.in_delay = 90;
        this.str_give_KB = "";
    }

    public entry_dod m_get_as_entry() {
        return new entry_dod(super.name, this.str_ip_addr, this.str_mac_addr, this.in_port, this.in_delay, this.str_give_KB, super.bo_is_selected);
    }

    @Override
    public Object clone() {
        sch_dod copy = null;
        try {
            copy = (sch_dod) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unlike the sibling schemes, this fallback prints nothing and returns a default
            // object without the original's values.
            copy = new sch_dod();
            copy.onDefault();
        }
        return copy;
    }
}
