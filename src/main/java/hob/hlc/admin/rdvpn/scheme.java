package hob.hlc.admin.rdvpn;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The super class for sch_* objects.
 */
public class scheme implements Cloneable {
    // Scheme types, set by the derivatives in their constructors or onDefault().
    public int type;
    public String name;
    public boolean bo_is_selected;
    public boolean bo_can_be_deleted;

    public scheme() {}

    public scheme(int type, String name, boolean bo_is_selected, boolean bo_can_be_deleted) {
        this.type = type;
        this.name = name;
        this.bo_is_selected = bo_is_selected;
        this.bo_can_be_deleted = bo_can_be_deleted;
    }

    /**
     * scheme implements Cloneable, so Object.clone does not throw here for any subclass.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        // Returns null until a constructor or subclass sets the name.
        return name;
    }

    public void onDefault() { }

    /**
     * This function is meant to be overridden by subclasses that need to check
     * whether they may be deleted.
     */
    public boolean verifyDelete(jf_conf_rdvpn parentDlg, DefaultMutableTreeNode selNode) {
        // The base implementation allows every delete.
        return true;
    }
}
