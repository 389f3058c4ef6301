/*
 * Scheme of type 7 around a policy. The policy constructor copies name, the two age values,
 * selection and the three per-platform antivirus vendor lists. m_get_as_policy rebuilds a policy
 * plus a new antivirus object from those fields. in_version is never read from the policy: both
 * constructors set it to 2, and m_get_as_policy does not pass it on.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.antivirus;
import hob.hlc.objects.policy;

import java.util.ArrayList;
import java.util.List;

public final class sch_policy extends scheme implements Cloneable {

    public int in_version;
    public int in_age_def_file;
    public int in_last_scan;
    public boolean bo_own = false;
    public List ds_lst_av_vendors_win;
    public List ds_lst_av_vendors_linux;
    public List ds_lst_av_vendors_mac;

    public sch_policy() {
        super();
        super.type = 7;
        this.onDefault();
    }

    public sch_policy(policy ds_pol) {
        super();
        super.type = 7;
        super.name = ds_pol.m_get_name();
        this.in_age_def_file = ds_pol.m_get_age_def_file();
        this.in_last_scan = ds_pol.m_get_last_scan();
        // vendor list index: 0 = Windows, 1 = Linux, 2 = Mac
        this.ds_lst_av_vendors_win = ds_pol.m_get_antivirus().m_get_vendors(0);
        this.ds_lst_av_vendors_linux = ds_pol.m_get_antivirus().m_get_vendors(1);
        this.ds_lst_av_vendors_mac = ds_pol.m_get_antivirus().m_get_vendors(2);
        super.bo_is_selected = ds_pol.m_is_selected();
        this.in_version = 2;
    }

    public policy m_get_as_policy() {
        policy ds_my_pol = new policy(super.name, this.in_age_def_file, this.in_last_scan, super.bo_is_selected);

        antivirus ds_my_av = new antivirus();
        // The same indices 0, 1 and 2 as used when reading put each list back into its own
        // platform slot.
        ds_my_av.m_set_vendors(this.ds_lst_av_vendors_win, 0);
        ds_my_av.m_set_vendors(this.ds_lst_av_vendors_linux, 1);
        ds_my_av.m_set_vendors(this.ds_lst_av_vendors_mac, 2);
        // The vendor lists are passed by reference, so the new policy and this scheme share them.
        ds_my_pol.m_set_antivirus(ds_my_av);

        return ds_my_pol;
    }

    @Override
    public void onDefault() {
        this.in_version = 2;
        this.in_age_def_file = 24;
        this.in_last_scan = 24;
        this.ds_lst_av_vendors_win = new ArrayList();
        this.ds_lst_av_vendors_linux = new ArrayList();
        this.ds_lst_av_vendors_mac = new ArrayList();
        // Defaults mark the scheme as selected, and both age values start at 24; type and name are
        // left as they were.
        this.bo_is_selected = true;
    }

    @Override
    public Object clone() {
        sch_policy copy = null;
        try {
            copy = (sch_policy) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_policy();
            copy.onDefault();
        }
        return copy;
    }
}
