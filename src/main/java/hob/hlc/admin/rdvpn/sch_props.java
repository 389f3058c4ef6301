/*
 * Scheme of type 3 around a hobl. The constructor copies name, selection, initial page, version,
 * user profile, get method and direct-from. m_get_as_entry passes the same seven values back into
 * a new hobl.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.hobl;

public final class sch_props extends scheme implements Cloneable {

    public String str_initial_page;
    public String str_direct_from;
    public int in_version;
    public int in_user_profile;
    public int in_get_method;
    public boolean bo_own = false;

    public sch_props() {
        super();
        super.type = 3;
        this.onDefault();
    }

    public sch_props(hobl dsl_hobl) {
        super();
        // The type is set in both constructors because onDefault does not touch it.
        super.type = 3;
        super.name = dsl_hobl.m_get_name();
        super.bo_is_selected = dsl_hobl.m_is_selected();
        this.str_initial_page = dsl_hobl.m_get_initial_page();
        this.in_version = dsl_hobl.m_get_version();
        this.in_user_profile = dsl_hobl.m_get_user_profile();
        this.in_get_method = dsl_hobl.m_get_method();
        this.str_direct_from = dsl_hobl.m_get_direct_from();
    }

    @Override
    public void onDefault() {
        // Resets the content fields and marks the scheme selected; type and name keep their
        // values.
        this.str_initial_page = "/home/welcomeGate.html";
        this.in_version = 2;
        this.in_user_profile = 0;
        this.in_get_method = 1;
        this.str_direct_from = "";
        this.bo_is_selected = true;
    }

    public hobl m_get_as_entry() {
        // Arguments go in the order name, page, version, profile, method, direct-from, selection.
        return new hobl(super.name, this.str_initial_page, this.in_version, this.in_user_profile, this.in_get_method, this.str_direct_from, super.bo_is_selected);
    }

    @Override
    public Object clone() {
        sch_props copy = null;
        try {
            // Shallow copy, but every field is a String or a primitive, so no mutable object is
            // shared.
            copy = (sch_props) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_props();
            copy.onDefault();
        }
        return copy;
    }
}
