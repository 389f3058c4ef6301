/*
 * Scheme of type 11 holding a single target filter as a name and a flags value. The constructor
 * reads them from a targetfilters list, and m_get_as_dsd_targetfilters wraps them back into a new
 * one-element list.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.target_filter;
import hob.hlc.objects.targetfilters;

import java.util.ArrayList;
import java.util.List;

public final class sch_targetfilter extends scheme implements Cloneable {

    public boolean bo_own = false;
    public String str_name_targfilt;
    public int in_flags;

    public sch_targetfilter() {
        super();
        this.onDefault();
    }

    public sch_targetfilter(targetfilters dsl_targetfilters) {
        super();

        this.onDefault();
        List ds_list_filters = dsl_targetfilters.m_get_filters();
        // Each pass overwrites both fields, so with filters A then B only B's name and flags
        // remain; an empty list keeps the "" and 0 from onDefault.
        for (int i = 0; i < ds_list_filters.size(); i++) {
            target_filter dsl_tar_filt = (target_filter) ds_list_filters.get(i);
            this.str_name_targfilt = dsl_tar_filt.m_get_name();
            this.in_flags = dsl_tar_filt.m_get_flags();
        }
        this.bo_is_selected = dsl_targetfilters.m_is_selected();
    }

    @Override
    public void onDefault() {
        super.type = 11;
        this.str_name_targfilt = "";
        this.in_flags = 0;
    }

    public targetfilters m_get_as_dsd_targetfilters() {
        // Always builds exactly one filter, even when the name is still "", and sets no selection
        // on the result.
        target_filter dsl_tar_filt = new target_filter();
        dsl_tar_filt.m_set_name(this.str_name_targfilt);
        dsl_tar_filt.m_set_flags(this.in_flags);
        List dsg_list_filters = new ArrayList();
        dsg_list_filters.add(dsl_tar_filt);

        targetfilters dsl_targetfilters = new targetfilters();
        dsl_targetfilters.m_set_filters(dsg_list_filters);

        return dsl_targetfilters;
    }

    @Override
    public Object clone() {
        sch_targetfilter copy = null;
        try {
            // The fields are a String, an int and booleans, so the shallow copy shares nothing
            // mutable.
            copy = (sch_targetfilter) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_targetfilter();
            copy.onDefault();
        }
        return copy;
    }
}
