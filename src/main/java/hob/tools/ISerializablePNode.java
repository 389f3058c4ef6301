package hob.tools;

import java.lang.reflect.InvocationTargetException;

/** An object that reads its state from a PNode and writes it back there. */
public interface ISerializablePNode {

    void load(PNode node) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            InvocationTargetException;

    /** bDefaults: also write the values that equal the defaults */
    void save(PNode node, boolean bDefaults) throws InvocationTargetException, IllegalAccessException;
}
