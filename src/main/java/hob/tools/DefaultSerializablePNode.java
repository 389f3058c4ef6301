package hob.tools;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Keeps its public fields (not static, not transient; String, int, short, long, boolean) in a
 * PNode, one attribute named like the field each. Fields of other types are the subclass's own.
 */
public class DefaultSerializablePNode implements ISerializablePNode {

    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, int.class, short.class,
            long.class, boolean.class);

    private List<Field> fields() {
        List<Field> r = new ArrayList<Field>();
        Field[] all = getClass().getFields();
        for (int i = 0; i < all.length; i++) {
            Field f = all[i];
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                    && TYPES.contains(f.getType()))
                r.add(f);
        }
        return r;
    }

    /** takes the fields found in the node; the others keep their values */
    public void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            InvocationTargetException {
        List<Field> list = fields();
        for (int i = 0; i < list.size(); i++) {
            Field f = list.get(i);
            Object v = CHM.deserFld(node, f.getName(), f.getType());
            if (v != null)
                f.set(this, v);
        }
    }

    public void save(PNode node, boolean bDefaults) throws InvocationTargetException, IllegalAccessException {
        save(node, null, bDefaults);
    }

    /** writes the fields; unless bDefaults, a value equal to that of defaults is left out (and removed) */
    public void save(PNode node, DefaultSerializablePNode defaults, boolean bDefaults)
            throws InvocationTargetException, IllegalAccessException {
        List<Field> list = fields();
        for (int i = 0; i < list.size(); i++) {
            Field f = list.get(i);
            node.writeString(f.getName(), Objects.toString(f.get(this), null),
                    defaults == null || bDefaults ? null : Objects.toString(f.get(defaults), null));
        }
    }
}
