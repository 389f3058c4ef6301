package hob.hlc.util;

import java.io.ByteArrayInputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/** Helpers for certificates, LDAP names and host names. */
public class Helpersrv {

    private Helpersrv() {
    }

    /** [0] the subject DN, [1] the issuer DN (RFC 2253) of a DER-encoded X.509 certificate */
    public static String[] m_read_cert_data(byte[] byr_der) throws Exception {
        X509Certificate dsl_cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(byr_der));
        return new String[] { dsl_cert.getSubjectX500Principal().getName(X500Principal.RFC2253),
                dsl_cert.getIssuerX500Principal().getName(X500Principal.RFC2253) };
    }

    /**
     * the DN without blanks around its separators, escapes kept ("cn = a\, b , o=x" gives
     * "cn=a\, b,o=x"); an invalid DN throws (the flag, true at every caller, is not read)
     */
    public static String m_clean_ldap_dn(String str_dn, boolean bo_flag) throws Exception {
        List<Rdn> dsl_rdns = new LdapName(str_dn).getRdns();
        StringBuilder dsl_sb = new StringBuilder();
        for (int i = dsl_rdns.size() - 1; i >= 0; i--)
            dsl_sb.append(dsl_sb.length() > 0 ? "," : "").append(dsl_rdns.get(i));
        return dsl_sb.toString();
    }

    /** the IPv4 addresses of the host name */
    public static List<String> m_dns_lookup(String str_host) throws Exception {
        List<String> dsl_lst_ip = new ArrayList<String>();
        InetAddress[] dsl_addrs = InetAddress.getAllByName(str_host);
        for (int i = 0; i < dsl_addrs.length; i++)
            if (dsl_addrs[i] instanceof Inet4Address)
                dsl_lst_ip.add(dsl_addrs[i].getHostAddress());
        return dsl_lst_ip;
    }
}
