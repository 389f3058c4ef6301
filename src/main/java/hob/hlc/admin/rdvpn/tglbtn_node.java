/*
 * Tree node that keeps its own selected flag, seeded at construction from the scheme object it
 * wraps, so the tree can show radio-button style selection.
 */
package hob.hlc.admin.rdvpn;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A DefaultMutableTreeNode with toggle (radio) button functionality.
 */
public class tglbtn_node extends DefaultMutableTreeNode {

    private boolean bo_is_selected = false;

    public tglbtn_node(Object ds_userObject, boolean bo_allows_children) {
        super(ds_userObject, bo_allows_children);

        // All seven branches read the same bo_is_selected field inherited from scheme; the chain
        // only limits which subclasses are accepted.
        if (this.userObject instanceof sch_dod) {
            this.bo_is_selected = ((sch_dod) this.userObject).bo_is_selected;
        } else if (this.userObject instanceof sch_props) {
            this.bo_is_selected = ((sch_props) this.userObject).bo_is_selected;
        } else if (this.userObject instanceof sch_policy) {
            this.bo_is_selected = ((sch_policy) this.userObject).bo_is_selected;
        } else if (this.userObject instanceof sch_targetfilter) {
            this.bo_is_selected = ((sch_targetfilter) this.userObject).bo_is_selected;
        } else if (this.userObject instanceof sch_bookmark) {
            this.bo_is_selected = ((sch_bookmark) this.userObject).bo_is_selected;
        } else if (this.userObject instanceof sch_wfa) {
            this.bo_is_selected = ((sch_wfa) this.userObject).bo_is_selected;
        }else if (this.userObject instanceof sch_antixss) {
            this.bo_is_selected = ((sch_antixss) this.userObject).bo_is_selected;
        } else {
            // Any other user object, including null, shows this error dialog and leaves the node
            // unselected.
            JOptionPane.showMessageDialog(null, "Unknown type of userObject in class " + this.getClass().getName(), "HOB", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void m_set_selected(boolean bo_is_selected) {
        // Changes only the node's flag; the wrapped scheme's bo_is_selected is not updated.
        this.bo_is_selected = bo_is_selected;
    }

    public boolean m_is_selected() {
        return this.bo_is_selected;
    }
}
