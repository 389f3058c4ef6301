package hob.tools;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import hob.hlc.JTrelRead;
import hob.tools.logging.Log;

/**
 * Common helpers: resources and bundles, message formatting, help pages, local files, the
 * parameters of the launcher and the checks of what this installation may use.
 */
public class CHM {

    /** the directory of this installation; the launcher sets it with -h */
    public static String m_OurHome = System.getProperty("user.home");

    private CHM() {
    }

    /** takes the launcher's parameters: -h&lt;dir&gt; sets the home directory; other switches are not ours */
    public static void setSysParam(String[] args, Object reserved) {
        if (args == null)
            return;
        for (int i = 0; i < args.length; i++)
            if (args[i] != null && args[i].startsWith("-h") && args[i].length() > 2)
                m_OurHome = args[i].substring(2);
    }

    // ---------------------------------------------------------------- bundles

    public static ResourceBundle getResourceBundle(String baseName) throws MissingResourceException {
        return getResourceBundle(baseName, null);
    }

    /** the bundle for the locale (default: the default locale); a family without it gives its _en bundle */
    public static ResourceBundle getResourceBundle(String baseName, Locale loc) throws MissingResourceException {
        try {
            return ResourceBundle.getBundle(baseName, loc == null ? Locale.getDefault() : loc);
        } catch (MissingResourceException e) {
            return ResourceBundle.getBundle(baseName + "_en");
        }
    }

    /** the text for the key; "" for a null bundle or a missing key */
    public static String getResourceString(ResourceBundle rb, String key) {
        try {
            return rb == null ? "" : rb.getString(key);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /** the key code stored under the key; 0 for a null bundle or a missing key */
    public static int getResourceMnem(ResourceBundle rb, String key) {
        try {
            return rb == null ? 0 : ((Number) rb.getObject(key)).intValue();
        } catch (MissingResourceException e) {
            return 0;
        }
    }

    public static String msgFormat(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }

    public static String msgFormat(ResourceBundle rb, String key, Object[] args) {
        return msgFormat(getResourceString(rb, key), args);
    }

    /** the tokens between the delimiters; empty tokens are skipped */
    public static String[] tokenize(String s, String delims) {
        StringTokenizer st = new StringTokenizer(s, delims);
        String[] r = new String[st.countTokens()];
        for (int i = 0; i < r.length; i++)
            r[i] = st.nextToken();
        return r;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---------------------------------------------------------------- class-path resources

    private static URL resource(Class<?> c, String path) {
        ClassLoader cl = c == null ? CHM.class.getClassLoader() : c.getClassLoader();
        return cl.getResource(path.startsWith("/") ? path.substring(1) : path);
    }

    /** a resource from the class-path root, or null */
    public static InputStream getResourceAsStream(Class<?> c, String path) {
        try {
            URL u = resource(c, path);
            return u == null ? null : u.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** a whole resource from the class-path root, or null */
    public static byte[] getResourceAsByte(Class<?> c, String path) {
        try {
            InputStream in = getResourceAsStream(c, path);
            if (in == null)
                return null;
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** an image from the class-path root, or null */
    public static Image getResourceImg(Class<?> c, String path) {
        URL u = resource(c, path);
        return u == null ? null : java.awt.Toolkit.getDefaultToolkit().getImage(u);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- help

    /** shows the page HELPBASE + page of the bundle from the class path in a window */
    public static void showDoc(ResourceBundle rb, String page) {
        String path = getResourceString(rb, "HELPBASE") + page;
        byte[] html = getResourceAsByte(CHM.class, path);
        if (html == null || GraphicsEnvironment.isHeadless()) {
            Log.ds_log.m_log(null, 900, "help page not shown: " + path, new Integer(0), null);
            return;
        }
        // read here, not on the loader thread of JEditorPane(URL), which races the layout of the window
        JEditorPane pane = new JEditorPane("text/html", new String(html, StandardCharsets.UTF_8));
        pane.setEditable(false);
        JFrame f = new JFrame(path);
        f.getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.setSize(640, 480);
        f.setLocationRelativeTo(null);
        f.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        f.setVisible(true);
    }

    // ---------------------------------------------------------------- local files

    /** len bytes of a local file from offset on (len -1: to the end), or null */
    public static byte[] getLFile(String path, int offset, int len) {
        try {
            RandomAccessFile f = new RandomAccessFile(path, "r");
            try {
                byte[] b = new byte[len < 0 ? (int) f.length() - offset : len];
                f.seek(offset);
                f.readFully(b);
                return b;
            } finally {
                f.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** writes len bytes of data from offset on (len -1: to the end) to a local file */
    public static boolean saveLFile(byte[] data, String path, int offset, int len) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(data, offset, len < 0 ? data.length - offset : len);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- installation

    /**
     * makes the named library available; above 0 when it is. The classes hob.comm.&lt;name&gt;
     * that declare no native method need no library.
     */
    public static int loadNative(Class<?> c, String libName, int flags) {
        try {
            System.loadLibrary(libName);
            return 1;
        } catch (UnsatisfiedLinkError e) {
            try {
                java.lang.reflect.Method[] methods = Class.forName("hob.comm." + libName).getDeclaredMethods();
                for (int i = 0; i < methods.length; i++)
                    if (java.lang.reflect.Modifier.isNative(methods[i].getModifiers()))
                        return 0;
                return 1;
            } catch (ClassNotFoundException e2) {
                return 0;
            }
        }
    }

    /** whether the licence enables the component (a bit of the licence's component flags) */
    public static boolean isCompAvail(int component) {
        String[] lic = JTrelRead.isExpired(25, null, null, null);
        try {
            return lic != null && (Integer.parseInt(lic[4]) & component) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- objects in PNodes

    /** writes the object into the node */
    public static void serial(PNode node, ISerializablePNode obj, boolean bDefault) throws Exception {
        obj.save(node, bDefault);
    }

    /** fills the object from the node and returns it */
    public static Object deserObj(PNode node, ISerializablePNode obj) throws Exception {
        obj.load(node);
        return obj;
    }

    /** the attribute as a String, int, short, long or boolean (or their classes); null when missing or another type */
    public static Object deserFld(PNode node, String name, Class<?> type) {
        String v = node.readString(name, null);
        if (v == null || type == String.class)
            return v;
        if (type == int.class || type == Integer.class)
            return Integer.valueOf(v.trim());
        if (type == short.class || type == Short.class)
            return Short.valueOf(v.trim());
        if (type == long.class || type == Long.class)
            return Long.valueOf(v.trim());
        return type == boolean.class || type == Boolean.class ? Boolean.valueOf(node.readBool(name, false)) : null;
    }

    /**
     * writes the records of the vector as the child nodes 0..n-1 of the node, one attribute per name;
     * a record is an Object[] in the order of names, or the value itself for a single name
     */
    public static void serStrucVec(PNode node, java.util.Vector<?> vec, Class<?>[] types, String[] names, boolean bDefault) {
        for (java.util.Enumeration<String> e = node.enumNodes(); e.hasMoreElements();)
            node.delNode(e.nextElement());
        for (int i = 0; vec != null && i < vec.size(); i++)
            for (int j = 0; j < names.length; j++) {
                Object v = names.length == 1 ? vec.get(i) : ((Object[]) vec.get(i))[j];
                node.getNode(Integer.toString(i)).writeString(names[j], v == null ? null : v.toString(), null);
            }
    }

    /** the records that serStrucVec wrote; empty when there are none */
    public static java.util.Vector<Object> deserStrucVec(PNode node, Class<?>[] types, String[] names) {
        java.util.Vector<Object> r = new java.util.Vector<Object>();
        for (java.util.Enumeration<String> e = node.enumNodes(); e.hasMoreElements();) {
            PNode n = node.getExistingChild(e.nextElement());
            Object[] rec = new Object[names.length];
            for (int j = 0; j < names.length; j++)
                rec[j] = deserFld(n, names[j], types[j]);
            r.add(names.length == 1 ? rec[0] : rec);
        }
        return r;
    }
}
