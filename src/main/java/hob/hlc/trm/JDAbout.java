package hob.hlc.trm;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class JDAbout extends JDialog 
{
    
    private JButton jbtnOk;
    private JLabel jlblCopyRight;
    private JLabel jlblTrm;
	private JLabel jlblHobLinkJTerm;
	private JLabel jlblVersion;
	
	private JLabel jlblWeb;

        
    /** Constructor */
    public JDAbout(Frame parent,boolean modal) {
        // The modal flag decides whether showing the dialog blocks the caller. The constructor
        // only builds and packs the dialog, so the caller must call setVisible(true).
        super(parent,modal);
        
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created first and then added top to bottom in column 0, one grid row
        // each, with gridy from 0 to 5.
        jlblHobLinkJTerm = new JLabel();
        jlblTrm = new JLabel();
        jlblVersion = new JLabel();
        jbtnOk = new JButton();
        jlblCopyRight = new JLabel();
        jlblWeb = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        // Routes the close box through closeDialog so the dialog is disposed as it is after OK;
        // JDialog's default close operation would only hide it.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // The title labels share the same font and color.
        jlblHobLinkJTerm.setFont(new Font("Dialog", Font.BOLD, 18));
        jlblHobLinkJTerm.setForeground(new Color(0, 51, 255));
        jlblHobLinkJTerm.setHorizontalAlignment(SwingConstants.CENTER);
        jlblHobLinkJTerm.setText("HOBLink J-Term");
        // A new GridBagConstraints for each component starts from default values, so settings of
        // one row, such as ipadx or weightx, do not carry over to the next.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        // ipady adds 10 pixels to the label's height, and the side insets keep it 20 pixels away
        // from the dialog edges.
        gridBagConstraints1.ipady = 10;
        gridBagConstraints1.insets = new Insets(0, 20, 0, 20);
        getContentPane().add(jlblHobLinkJTerm, gridBagConstraints1);

        jlblTrm.setFont(new Font("Dialog", Font.BOLD, 18));
        jlblTrm.setForeground(new Color(0, 51, 255));
        jlblTrm.setHorizontalAlignment(SwingConstants.CENTER);
        jlblTrm.setText("Telnet Resource Manager");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipady = 10;
        gridBagConstraints1.insets = new Insets(0, 20, 0, 20);
        getContentPane().add(jlblTrm, gridBagConstraints1);

        jlblVersion.setForeground(new Color(0, 51, 255));
        jlblVersion.setHorizontalAlignment(SwingConstants.CENTER);
        jlblVersion.setText("Version:  1.1");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipadx = 20;
        gridBagConstraints1.ipady = 5;
        // weightx 1.0 makes the version row take any extra width when the dialog is wider than its
        // preferred size; this row alone has an inset on the left side only.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 20, 0, 0);
        getContentPane().add(jlblVersion, gridBagConstraints1);

        jbtnOk.setFont(new Font("Dialog", Font.PLAIN, 12));
        jbtnOk.setText("OK");
        jbtnOk.setBorder(new BevelBorder(BevelBorder.RAISED));
        jbtnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JBOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        // The 80-pixel side insets make the OK button narrower than the labels, while BOTH fill
        // stretches it over the cell space that remains.
        gridBagConstraints1.insets = new Insets(30, 80, 10, 80);
        getContentPane().add(jbtnOk, gridBagConstraints1);

        jlblCopyRight.setFont(new Font("Dialog", Font.PLAIN, 12));
        jlblCopyRight.setHorizontalAlignment(SwingConstants.CENTER);
        jlblCopyRight.setText("Copyright (c) 2000 - 2018 Example Vendor. All rights reserved.");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.insets = new Insets(10, 20, 0, 20);
        getContentPane().add(jlblCopyRight, gridBagConstraints1);

        jlblWeb.setFont(new Font("Dialog", Font.PLAIN, 12));
        jlblWeb.setHorizontalAlignment(SwingConstants.CENTER);
        jlblWeb.setText("Visit our website www.vendor.example");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.insets = new Insets(0, 20, 0, 20);
        getContentPane().add(jlblWeb, gridBagConstraints1);

        // pack sizes the dialog from the components' preferred sizes, so no fixed size is set.
        pack();
    }

    /**
     * Closes the dialog the same way the close box does.
     */
    void JBOkActionPerformed(ActionEvent evt) {
    	closeDialog(null);
    }

 
   
   
    /** Closes the dialog */
    void closeDialog(WindowEvent evt) {
       // dispose releases the native window resources; showing the dialog again later re-creates
       // them.
       setVisible(false);
       dispose();
    }
    
}
