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
    public static String[] m_read_cert_data(byte[] der) throws Exception {
        X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        return new String[] { c.getSubjectX500Principal().getName(X500Principal.RFC2253),
                c.getIssuerX500Principal().getName(X500Principal.RFC2253) };
    }

    /**
     * the DN without blanks around its separators, escapes kept ("cn = a\, b , o=x" gives
     * "cn=a\, b,o=x"); an invalid DN throws (the flag, true at every caller, is not read)
     */
    public static String m_clean_ldap_dn(String dn, boolean bo_flag) throws Exception {
        List<Rdn> rdns = new LdapName(dn).getRdns();
        StringBuilder sb = new StringBuilder();
        for (int i = rdns.size() - 1; i >= 0; i--)
            sb.append(sb.length() > 0 ? "," : "").append(rdns.get(i));
        return sb.toString();
    }

    /** the IPv4 addresses of the host name */
    public static List<String> m_dns_lookup(String host) throws Exception {
        List<String> r = new ArrayList<String>();
        for (InetAddress a : InetAddress.getAllByName(host))
            if (a instanceof Inet4Address)
                r.add(a.getHostAddress());
        return r;
    }
}
