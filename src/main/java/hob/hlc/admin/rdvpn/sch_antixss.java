/*
 * Wraps an ast so it can be edited as a scheme of type 31. The ast constructor copies two YES/NO
 * parameters, the allow list and the selection into fields. m_get_as_dsd_ast turns those fields
 * back into a fresh ast.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.ast;

import java.util.List;
import java.util.Vector;

public final class sch_antixss extends scheme implements Cloneable {

    public boolean bo_own = false;
    public boolean bo_parameters_disable_local_networks;
    public boolean bo_parameters_set_local_dns;
    public List allow;

    public sch_antixss() {
        super();
        this.onDefault();
    }

    public sch_antixss(ast dsl_ast) {
        super();

        this.onDefault();
        // equalsIgnoreCase makes "yes" or "Yes" true, and any other text, such as "NO", gives
        // false.
        this.bo_parameters_disable_local_networks =
                (dsl_ast.parameters.getDisable_local_networks().equalsIgnoreCase("YES"));
        this.bo_parameters_set_local_dns =
                (dsl_ast.parameters.getSet_local_dns().equalsIgnoreCase("YES"));
        this.allow = dsl_ast.m_get_list_allow();
        this.bo_is_selected = dsl_ast.m_is_selected();
    }

    public ast m_get_as_dsd_ast() {
        ast dsl_ast = new ast();
        dsl_ast.parameters.setDisable_local_networks(this.bo_parameters_disable_local_networks ? "YES" : "NO");
        dsl_ast.parameters.setSet_local_dns(this.bo_parameters_set_local_dns ? "YES" : "NO");
        // The list is handed over by reference, so edits to either object's allow list show in
        // both; selection is not written into the ast.
        dsl_ast.allow = this.allow;

        return dsl_ast;
    }

    @Override
    public void onDefault() {
        super.type = 31;
        this.bo_parameters_disable_local_networks = false;
        // Disable-local-networks defaults to false and set-local-dns to true, which
        // m_get_as_dsd_ast writes as NO and YES.
        this.bo_parameters_set_local_dns = true;
        this.allow = new Vector();
    }

    @Override
    public Object clone() {
        sch_antixss copy = null;
        try {
            // Object.clone is shallow, so the copy shares the allow list with the original.
            copy = (sch_antixss) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_antixss();
            copy.onDefault();
        }
        return copy;
    }
}
