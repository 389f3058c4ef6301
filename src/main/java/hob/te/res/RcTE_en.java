package hob.te.res;

import hob.tools.HashtableResourceBundle;

/**
 * English resources of the resource manager grid (hob.hlc.trm): only its help folder.
 */
public final class RcTE_en extends HashtableResourceBundle {

    protected final void getContents() {
        put("HELPBASE", "help/en/entpradmin/Content/");
    }
}
