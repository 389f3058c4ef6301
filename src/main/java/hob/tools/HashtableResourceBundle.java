package hob.tools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/** A resource bundle whose subclass puts its texts into a hashtable in getContents(). */
public abstract class HashtableResourceBundle extends ResourceBundle {

    private Hashtable<String, Object> table;

    /** puts every text of the bundle with put(key, value) */
    protected abstract void getContents();

    protected void put(String key, Object value) {
        table.put(key, value);
    }

    private synchronized Hashtable<String, Object> table() {
        if (table == null) {
            table = new Hashtable<String, Object>();
            getContents();
        }
        return table;
    }

    protected Object handleGetObject(String key) {
        return table().get(key);
    }

    public Enumeration<String> getKeys() {
        return table().keys();
    }
}
