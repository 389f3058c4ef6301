/*
 * Holds a boolean flag and a data string, both set only by the constructor and read back through
 * two getters with no setters.
 */
package hob.hlc.admin.rdvpn;

public class save_data {
    private boolean bo_delete_own = false;
    private String str_data;

    public save_data(boolean bo_delete_own, String str_data) {
        this.bo_delete_own = bo_delete_own;
        this.str_data = str_data;
    }

    public boolean m_is_delete_own() {
        return this.bo_delete_own;
    }

    public String m_get_data() {
        return this.str_data;
    }
}
