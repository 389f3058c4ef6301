/*
 * Scheme of type 15 around a bookmarks object. The constructor copies its bookmark list and
 * selection, and m_get_as_dsd_bookmarks wraps the list in a new bookmarks object.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.bookmarks;

import java.util.ArrayList;
import java.util.List;

public final class sch_bookmark extends scheme implements Cloneable {

    public boolean bo_own = false;
    public List ds_lst_bookmarks;

    public sch_bookmark() {
        super();
        this.onDefault();
    }

    public sch_bookmark(bookmarks dsl_bookmarks) {
        super();

        this.onDefault();
        // Replaces the empty list from onDefault with the source's own list reference, not a copy.
        this.ds_lst_bookmarks = dsl_bookmarks.m_get_bookmarks();
        this.bo_is_selected = dsl_bookmarks.m_is_selected();
    }

    public bookmarks m_get_as_dsd_bookmarks() {
        bookmarks dsl_bookmarks = new bookmarks();
        // Only the list goes into the returned object; selection is not carried over.
        dsl_bookmarks.m_set_bookmarks(this.ds_lst_bookmarks);

        return dsl_bookmarks;
    }

    @Override
    public void onDefault() {
        super.type = 15;
        this.ds_lst_bookmarks = new ArrayList();
    }

    @Override
    public Object clone() {
        sch_bookmark copy = null;
        try {
            // Shallow copy: the clone and the original share ds_lst_bookmarks.
            copy = (sch_bookmark) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_bookmark();
            copy.onDefault();
        }
        return copy;
    }
}
