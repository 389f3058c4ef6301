/*
 * Scheme of type 23 around a Webfile_access. The constructor copies the server list, domain,
 * domain IP, login mode, user, password and the can-add-servers flag. m_get_as_dsd_wfa writes the
 * same seven values into a new Webfile_access. Name and selection are not exchanged in either
 * direction.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.Webfile_access;

import java.util.ArrayList;
import java.util.List;

public final class sch_wfa extends scheme implements Cloneable {

    public boolean bo_own = false;
    public List ds_lst_wfa_servers;
    public String str_domain;
    public String str_domainip;
    public String str_user;
    public String str_password;
    public int in_login_mode;
    /**
     * Starts true here and again in onDefault, so a default scheme allows adding servers.
     */
    public boolean bo_can_add_servers = true;

    public sch_wfa() {
        super();
        this.onDefault();
    }

    public sch_wfa(Webfile_access dsl_wfa) {
        super();

        this.onDefault();
        // The empty list from onDefault is replaced by the source's list reference, so both
        // objects then see the same servers.
        this.ds_lst_wfa_servers = dsl_wfa.m_get_wfa_servers();
        this.str_domain = dsl_wfa.m_get_domain();
        this.str_domainip = dsl_wfa.getDomainip();
        this.in_login_mode = dsl_wfa.getLogin_mode();
        this.str_user = dsl_wfa.getUser();
        this.str_password = dsl_wfa.getPassword();
        this.bo_can_add_servers = dsl_wfa.isCanAddServers();
    }

    public Webfile_access m_get_as_dsd_wfa() {
        Webfile_access dsl_wfa = new Webfile_access();
        dsl_wfa.m_set_wfa_servers(this.ds_lst_wfa_servers);
        dsl_wfa.m_set_domain(this.str_domain);
        dsl_wfa.setDomainip(this.str_domainip);
        dsl_wfa.setLogin_mode(this.in_login_mode);
        dsl_wfa.setUser(this.str_user);
        // The password travels as a plain String, exactly as the constructor read it.
        dsl_wfa.setPassword(this.str_password);
        dsl_wfa.setCanAddServers(this.bo_can_add_servers);

        return dsl_wfa;
    }

    @Override
    public void onDefault() {
        super.type = 23;
        this.str_domain = "";
        this.str_domainip = "";
        this.in_login_mode = 0;
        this.str_user = "";
        this.str_password = "";
        this.bo_can_add_servers = true;
        this.ds_lst_wfa_servers = new ArrayList();
    }

    @Override
    public Object clone() {
        sch_wfa copy = null;
        try {
            // Shallow copy: the server list is shared with the original, while strings and flags
            // are copied by value.
            copy = (sch_wfa) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = new sch_wfa();
            copy.onDefault();
        }
        return copy;
    }
}
