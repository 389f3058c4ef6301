/*
 * Stand-in for the certificate handler of the SSL component (another product, not part of this
 * project): it reads DER, PEM/Base64, PKCS #7 and PKCS #12 certificate files and shows a
 * certificate, with java.security.
 */
package hob.ssl.eaai;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;

public class EpAcCertHdl {

    private final Frame parent;

    public EpAcCertHdl(Frame parent, String installDir) {
        this.parent = parent;
    }

    /**
     * what the file holds: 1 a single certificate (out[0] its DER), 2 a PKCS #12 container
     * (out[0] its binary form); -1 unreadable, -2 no certificate, -3 several (addInfo[0] how many)
     */
    public static int getSingleCertImpDataInfo(byte[] data, int off, int len, int[] addInfo, byte[][] out, int[] outLen) {
        byte[] der = new byte[len];
        System.arraycopy(data, off, der, 0, len);
        String text = new String(der, StandardCharsets.ISO_8859_1).trim();
        try {
            if (text.matches("[A-Za-z0-9+/=\\s]+"))
                der = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            // not Base64 after all: read the bytes as they are (DER, or PEM, which the JDK reads)
        }
        int h = der.length > 4 && der[0] == 0x30 ? 2 + ((der[1] & 0x80) != 0 ? der[1] & 0x7f : 0) : 0;
        if (h > 0 && der.length > h + 2 && der[h] == 2 && der[h + 1] == 1 && der[h + 2] == 3) {
            return result(2, der, out, outLen); // PFX: SEQUENCE { INTEGER 3, ...
        }
        Collection<? extends Certificate> certs;
        try {
            certs = CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(der));
        } catch (Exception e) {
            return -1;
        }
        return single(new ArrayList<Certificate>(certs), addInfo, out, outLen);
    }

    /** the end-entity certificate of a PKCS #12 container: its DER in out[0]; -4 wrong password */
    public static int getSinglePKCS12CertData(byte[] p12, int len, char[] pw, int pwLen, int[] addInfo, byte[][] out, int[] outLen) {
        List<Certificate> keys = new ArrayList<Certificate>(), trusted = new ArrayList<Certificate>();
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            char[] p = new char[pwLen];
            System.arraycopy(pw, 0, p, 0, pwLen);
            ks.load(new ByteArrayInputStream(p12, 0, len), p);
            for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
                String alias = e.nextElement();
                (ks.isKeyEntry(alias) ? keys : trusted).add(ks.getCertificate(alias));
            }
        } catch (Exception e) {
            return -4;
        }
        return single(keys.isEmpty() ? trusted : keys, addInfo, out, outLen);
    }

    private static int single(List<Certificate> certs, int[] addInfo, byte[][] out, int[] outLen) {
        addInfo[0] = certs.size();
        if (certs.size() != 1)
            return certs.isEmpty() ? -2 : -3;
        try {
            return result(1, certs.get(0).getEncoded(), out, outLen);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int result(int r, byte[] data, byte[][] out, int[] outLen) {
        out[0] = data;
        outLen[0] = data.length;
        return r;
    }

    /**
     * shows the certificate and addText in a modal box with the buttons; the number of the
     * pressed button (1, 2, ...), 0 when closed, -1 when the data is no certificate
     */
    public int displaySingleCertificateData(byte[] cert, int off, int len, String title, Object reserved, int mode,
            String addText, String[] buttonTexts, int[] addInfo) {
        X509Certificate c;
        String text;
        try {
            c = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert, off, len));
            text = "Subject: " + c.getSubjectX500Principal() + "\nIssuer: " + c.getIssuerX500Principal()
                    + "\nSerial number: " + c.getSerialNumber().toString(16) + "\nValid from: " + c.getNotBefore()
                    + "\nValid to: " + c.getNotAfter() + "\nSignature algorithm: " + c.getSigAlgName()
                    + "\nPublic key: " + c.getPublicKey().getAlgorithm() + "\nSHA-1: " + hex("SHA-1", c.getEncoded())
                    + "\nSHA-256: " + hex("SHA-256", c.getEncoded()) + "\n\n" + (addText == null ? "" : addText);
        } catch (Exception e) {
            addInfo[0] = 0;
            return -1;
        }
        String[] b = buttonTexts == null ? new String[] { "OK" } : buttonTexts;
        return JOptionPane.showOptionDialog(parent, text, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.INFORMATION_MESSAGE, null, b, b[0]) + 1;
    }

    private static String hex(String alg, byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        byte[] digest = MessageDigest.getInstance(alg).digest(data);
        for (int i = 0; i < digest.length; i++)
            sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", digest[i]));
        return sb.toString();
    }
}
