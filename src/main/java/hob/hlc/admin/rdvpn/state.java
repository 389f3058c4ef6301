/*
 * Mutable holder of status flags and one string, str_dn_default_inherit. The empty constructor
 * leaves every boolean false and the string null until a setter runs.
 */
package hob.hlc.admin.rdvpn;

public class state {

    /**
     * Only written through m_set_got_selected; this class has no getter for it.
     */
    private boolean bo_got_selected;
    private boolean bo_own_exist;
    /**
     * Separate from bo_own_exist; each has its own getter and setter, and neither updates the
     * other.
     */
    private boolean bo_own_existed_at_start;
    private String str_dn_default_inherit;

    public state() {
    }

    public void m_set_got_selected(boolean bo_got_selected) {
        this.bo_got_selected = bo_got_selected;
    }

    public boolean m_get_own_existed_at_start() {
        return this.bo_own_existed_at_start;
    }

    public void m_set_own_existed_at_start(boolean bo_own_existed_at_start) {
        this.bo_own_existed_at_start = bo_own_existed_at_start;
    }

    public String m_get_dn_default_inherit() {
        return this.str_dn_default_inherit;
    }

    public void m_set_dn_default_inherit(String str_dn_default_inherit) {
        this.str_dn_default_inherit = str_dn_default_inherit;
    }

    public boolean m_get_own_exist() {
        return this.bo_own_exist;
    }

    public void m_set_own_exist(boolean bo_own_exist) {
        this.bo_own_exist = bo_own_exist;
    }
}
