package hob.tools.swing;

import hob.tools.CHM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*! 
    Eine Checkbox-Liste mit zwei Bedienelementen:
    - "Select All" selektiert alle enabled Checkboxen
    - "Unselect All" unselektiert alle Checkboxen
    
    Die Selection-Buttons werden je nach dem Inhalt der Liste <enabled> oder <disabled>
 */
public class HCheckListBoxEx extends JPanel implements ActionListener, ListSelectionListener {

    private JScrollPane pnlScroll;
    private HCheckListBox list;
    private JButton btnSelAll, btnUnselAll;
    
    public HCheckListBoxEx() {
        this("");
    }
    
    public HCheckListBoxEx(String title) {
        this(title, false);
    }
    
    public HCheckListBoxEx(String title, boolean bHideSelBtns) {
        onAddComps(title, bHideSelBtns);
    }
    
    public void onAddComps(String title, boolean bHideSelBtns) { 
        ResourceBundle res = CHM.getResourceBundle("hob.tools.swing.res.ResTools");
        this.setLayout(new GridBagLayout());
        if (title != null)
            this.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), 
                                                       BorderFactory.createEtchedBorder()), title, 
                    TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION));    
        GridBagConstraints gbc = new GridBagConstraints();
        //---
        list = new HCheckListBox();
        gbc.weighty = 1.0;
        gbc.weightx = 1.0; // gbc.weightx wird benötigt für h-scrollpane-zeugs !!!
        gbc.gridwidth = GridBagConstraints.RELATIVE; // -> damit die Buttons  
        gbc.gridheight = 6; // kleiner/gleich der Liste sind !!!                                                      
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 5, 5, 5);
        pnlScroll = new JScrollPane(list);
        add(pnlScroll, gbc);
        //---
        btnSelAll = new JButton(CHM.getResourceString(res, "\0"));
        btnSelAll.setMnemonic(CHM.getResourceMnem(res, "\u0200"));
        btnUnselAll = new JButton(CHM.getResourceString(res, "\u0001"));
        btnUnselAll.setMnemonic(CHM.getResourceMnem(res, "\u0201"));        
        if (bHideSelBtns) return;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 5, 5);
        add(btnSelAll, gbc);
        gbc.insets = new Insets(5, 0, 5, 5);
        add(btnUnselAll, gbc);
        btnSelAll.setEnabled(false);
        btnUnselAll.setEnabled(false);
        //---        
        list.addChkBoxSelectionListener(this);
        btnSelAll.addActionListener(this);
        btnUnselAll.addActionListener(this);   
    }
    
    public void setEnabled(boolean enabled) {
        list.setEnabled(enabled);
        pnlScroll.setEnabled(enabled);
        btnSelAll.setEnabled(enabled && enableSelAll());
        btnUnselAll.setEnabled(enabled && enableUnSelAll());
        super.setEnabled(enabled);
    }    
    
    public boolean enableSelAll() {
        return !allRowsChecked();
    }
    
    public boolean enableUnSelAll() {
        return (list.getSelectedCheckBoxes().size() > 0);
    }
    
    public void actionPerformed(ActionEvent e) {
        selectAllCheckBoxes(e.getSource() == btnSelAll);
    }    
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) return;
        if (e.getLastIndex() == -2) { // -> change of checkbox state
            btnSelAll.setEnabled(enableSelAll());
            btnUnselAll.setEnabled(enableUnSelAll());            
        }
    }
    
    // === interface ===
    public void addListSelectionListener(ListSelectionListener lst) {
        list.addListSelectionListener(lst);
    }    
    
    public void addChkBoxSelectionListener(ListSelectionListener lst) {
        list.addChkBoxSelectionListener(lst);
    }
    
    public void addHCheckBox(boolean bSel, Object name) {
        addHCheckBox(bSel, null, name, null, null, true);
    } 
    
    public void addHCheckBox(boolean bSel, Icon icon, Object name, String desc, Object objLinked,
            boolean bEnabled) {
        addHCheckBox(bSel, icon, name, desc, objLinked, bEnabled, false);
    }
    
    public void addHCheckBox(boolean bSel, Icon icon, Object name, String desc, Object objLinked,
            boolean bEnabled, boolean bSetSelEvenIfDisabled) {
        list.addHCheckBox(bSel, icon, name, desc, objLinked, bEnabled, bSetSelEvenIfDisabled);
        btnSelAll.setEnabled(enableSelAll());
        btnUnselAll.setEnabled(enableUnSelAll());        
    }
    
    public void remAllHCheckBox() {
        list.remAllHCheckBox();
        btnSelAll.setEnabled(false);
        btnUnselAll.setEnabled(false);        
    }
    
    public Vector getSelectedCheckBoxes() {
        return list.getSelectedCheckBoxes();
    }  
    
    public void selectAllCheckBoxes(boolean selected) {
        list.selectAllCheckBoxes(selected);
        btnSelAll.setEnabled(enableSelAll());
        btnUnselAll.setEnabled(enableUnSelAll());                
    }
    
    public int getRowCount() {
        return ((DefaultListModel)list.getModel()).size();
    }
    
    public boolean allRowsChecked() {
        HCheckBoxModel model = (HCheckBoxModel) list.getModel();        
        for (int i = 0; i < model.size(); i++) {
            Object val = model.elementAt(i);
            if (model.isEnabled(val) && !model.isSel(val)) return false;
        }
        return true;
    }

}
