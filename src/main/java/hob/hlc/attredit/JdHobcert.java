package hob.hlc.attredit;

import hob.hlc.IEntprAdmin;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.HelperExcep;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableModel;

/**
 * Dialog that edits one subject/issuer pair held in a PNode under the keys "name" and "value". The
 * node is changed only when OK passes validation. Cancel, Escape and closing the window leave it
 * untouched.
 */
public class JdHobcert extends JDialog implements ActionListener, KeyListener, WindowListener
{
  /**
   * @param dsl_parent :-  The parent frame.
   * @param dsl_jdimpexpcert :-  The dialog ImpExp, it is used to access res().
   * @param dsl_entpradmin :-  The entpr admin, used for showing messages and help.
   * @param dsl_pn_trans :-  Holds the subject ("name") and the issuer ("value").
   * @param dsl_tablemodel :-  The table model with the existing subject - issuer pairs.
  */
  public JdHobcert(Frame dsl_parent, JDImpExpCert dsl_jdimpexpcert, IEntprAdmin dsl_entpradmin, PNode dsl_pn_trans, TableModel dsl_tablemodel) throws Exception
  {
    // Call the extended constructor.
    super(dsl_parent);
    // Set the globals.
    dsg_parent = dsl_parent;
    // The fields are set before the checks. The dsg_jdimpexpcert check must come before any
    // m_resource call, because every resource lookup goes through it.
    dsg_jdimpexpcert = dsl_jdimpexpcert;
    dsg_entpradmin = dsl_entpradmin;
    dsg_pn_trans = dsl_pn_trans;
    dsg_tablemodel = dsl_tablemodel;
    // Are the parameters valid.
    if(null == dsg_parent || null == dsg_jdimpexpcert)
    {
      // One or both parameters are faulty.
      throw new Exception("877000: Invalid parameters.");
    }
    // Each missing argument is reported with its own numbered exception. dsg_entpradmin is not
    // checked and may be null.
    if (dsl_pn_trans == null)
    {
      throw new Exception("877001: dsl_pn_trans is null.");
    }
    if (dsg_tablemodel == null)
    {
      throw new Exception("877002: dsg_tablemodel is null.");
    }
    // Setup this dialog via style "GridBagLayout".
    getContentPane().setLayout(new GridBagLayout());
    // 600x180 is the content size. addNotify adds the frame insets to it once.
    setSize(600, 180);
    setTitle(m_resource("\u333a"));
    setVisible(false);
    // Setup the input panel with label and textfield.
    {
      dsg_jp_input.setLayout(new GridBagLayout());
      // The grid has two rows: the input panel in row 0 and the button panel in row 1.
      getContentPane().add(dsg_jp_input, new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(20, 20, 0, 20), 0, 0));
      dsg_jl_subject = new JLabel(m_resource("\u3337") + ":");
      dsg_jl_subject.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsg_jp_input.add(dsg_jl_subject, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
      // A weightx of 10 against 1 gives the text fields nearly all the extra width when the dialog
      // is resized.
      dsg_jp_input.add(dsg_jt_subject, new GridBagConstraintsHOBc(1, 0, 1, 1, 10.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
      dsg_jt_subject.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsg_jt_subject.setText(dsl_pn_trans.readString("name",""));

      dsg_jl_issuer = new JLabel(m_resource("\u3338") + ":");
      dsg_jl_issuer.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsg_jp_input.add(dsg_jl_issuer, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
      // ipadx 100 makes the issuer field's minimum width 100 pixels wider than its preferred
      // width.
      dsg_jp_input.add(dsg_jt_issuer, new GridBagConstraintsHOBc(1, 1, 1, 1, 10.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 100, 0));
      dsg_jt_issuer.setText(dsl_pn_trans.readString("value",""));
    }
    // Panel for the OK, NOT_OK and Help button.
    {
      JPanel dsl_jp_buttons = new JPanel();
      // Because the row count is not zero, GridLayout ignores the column count. The three buttons
      // are laid out as one row of three with 20 pixel gaps.
      dsl_jp_buttons.setLayout(new GridLayout(1, 1, 20, 0));
      getContentPane().add(dsl_jp_buttons, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 10, 20), 0, 12));
      dsl_jp_buttons.add(dsg_jb_ok);
      dsg_jb_ok.setText(m_resource("\u0100"));
      dsg_jb_ok.setBorder(new BevelBorder(BevelBorder.RAISED));
      dsl_jp_buttons.add(dsg_jb_cancel);
      dsg_jb_cancel.setText(m_resource("\u0101"));
      dsg_jb_cancel.setBorder(new BevelBorder(BevelBorder.RAISED));
      dsl_jp_buttons.add(dsg_jb_help);
      dsg_jb_help.setText(m_resource("\u0102"));
      dsg_jb_help.setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    //***********************************************************************************************
    //**                                                                                           **
    //**  Add 'WindowListener', 'ActionListener'  tothe window and all the buttons                 **
    //**                                                                                           **
    //***********************************************************************************************

    addWindowListener(this);
    dsg_jb_ok .addActionListener(this);
    dsg_jb_cancel.addActionListener(this);
    dsg_jb_help.addActionListener(this);
    dsg_jb_ok.addKeyListener(this);
    dsg_jb_cancel.addKeyListener(this);
    dsg_jb_help.addKeyListener(this);
    dsg_jt_issuer.addKeyListener(this);
    dsg_jt_subject.addKeyListener(this);
    HelperAWT.centerCompToScreen(this);
  }

  private boolean frameSizeAdjusted = false;
  /**
   * Only delegates to the JDialog implementation.
   */
  public void setVisible(boolean b)
  {
    super.setVisible(b);
  }
  public void addNotify()
  {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();
    // Call parents addNotify
    super.addNotify();
    // Get out if already been called
    if (frameSizeAdjusted) return;
    // ----------------- Adjust the frame size ----------------------
    frameSizeAdjusted = true;
    // Get the insets of the frame,
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,
      insets.top + insets.bottom + size.height);
  }

  private Frame dsg_parent;

  JDImpExpCert           dsg_jdimpexpcert;
  private IEntprAdmin    dsg_entpradmin;

  private PNode dsg_pn_trans;
  private TableModel dsg_tablemodel;


  // Components of the dialogbox
  private JPanel dsg_jp_input = new JPanel();

  private JLabel dsg_jl_subject;
  private JLabel dsg_jl_issuer;
  private JTextField dsg_jt_subject = new JTextField();
  private JTextField dsg_jt_issuer = new JTextField();
  private JButton dsg_jb_ok = new JButton();
  private JButton dsg_jb_cancel = new JButton();
  private JButton dsg_jb_help = new JButton();


  //***********************************************************************************************
  //**                                                                                           **
  //**  Methods from Listeners - don't touch                                                     **
  //**                                                                                           **
  //***********************************************************************************************
  public void windowActivated(WindowEvent dsl_event)
  {
  }
  public void windowClosed(WindowEvent dsl_event)
  {
  }
  public void windowDeactivated(WindowEvent dsl_event)
  {
  }
  public void windowDeiconified(WindowEvent dsl_event)
  {
  }
  public void windowIconified(WindowEvent dsl_event)
  {
  }
  public void windowOpened(WindowEvent dsl_event)
  {
  }
  public void windowClosing(WindowEvent dsl_event)
  {
    // Closing the window discards edits the same way Cancel does.
    if (dsl_event.getSource() == this) m_close_dlg();
  }

  // KeyListener
  public void keyTyped(java.awt.event.KeyEvent event)
  {
  }
  public void keyPressed(KeyEvent dsl_event)
  {
    // Enter on Cancel or Help runs that button. Enter on OK or in either text field submits
    // through m_on_ok.
    if (dsl_event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      Object dsl_object = dsl_event.getSource();

      if (dsl_object == dsg_jb_cancel)
      {
        dsl_event.consume();
        m_on_cancel();
      }
      else if (dsl_object == dsg_jb_help)
      {
        dsl_event.consume();
        m_on_help();
      }
      else
      {
        dsl_event.consume();
        m_on_ok();
      }
      return;
    }
  }
  public void keyReleased(KeyEvent dsl_event)
  {
    // Escape closes without writing to the node. Every key release is consumed, whatever the key.
    if (dsl_event.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      m_close_dlg();
    }
    dsl_event.consume();
  }

  // Action performed.
  public void actionPerformed(ActionEvent dsl_event)
  {
    // Which button was pressed ?
    Object dsl_obj = dsl_event.getSource();
    if (dsl_obj == dsg_jb_ok)
    {
      // Call the OK method.
      m_on_ok();
    }
    else if (dsl_obj == dsg_jb_cancel)
    {
      // Call the cancel method.
      m_on_cancel();
    }
    else if (dsl_obj == dsg_jb_help)
    {
      // Call the help method.
      m_on_help();
    }
  } // actionPerformed


  //***********************************************************************************************
  //**                                                                                           **
  //**  Inn here are the logic or routines which is calles from the Window                       **
  //**                                                                                           **
  //***********************************************************************************************


  // Called by action perfomed, when the OK-Button was pressed.
  void m_on_ok()
  {
    // Read the entire fields into structures.
    try
    {
      // On a validation error the focus has already moved to the faulty field. The dialog stays
      // open so the input can be corrected.
      m_read_fields();
    }
    catch (Exception dsl_e)
    {
      String str_msg = HelperExcep.m_get_exception_msg(dsl_e);
      Log.ds_log.m_log(null, 800, str_msg, new Integer(877201), null);
      JOptionPane.showMessageDialog(dsg_parent,
        str_msg, getTitle(), JOptionPane.ERROR_MESSAGE, dsg_entpradmin==null?null:
        dsg_entpradmin.m_get_image_icon_error());
      return;
    }
    // It was okay to read the data from the fields.
    m_close_dlg();

  } // m_on_ok

  // Called by action perfomed, when the Cancel-Button was pressed.
  void m_on_cancel()
  {
    // We simply have to say goodby!
    m_close_dlg();
  } // m_on_cancel

  // Called by action perfomed, when the Help-Button was pressed.
  void m_on_help()
  {
    // Display the help page.
    CHM.showDoc(dsg_entpradmin==null ? SatImpExpCert.res : dsg_entpradmin.m_res(),
      "DlgEditHobcert.html");
  }


  //***********************************************************************************************
  //**                                                                                           **
  //**  Helpers of the class                                                                     **
  //**                                                                                           **
  //***********************************************************************************************


  /**
   * This simply closes this dialog and frees the resources.
  */
  private void m_close_dlg()
  {
    try
    {
      // The dialog is hidden and then disposed. Any exception here is logged and never passed to
      // the caller.
      setVisible(false);
      dispose();
    }
    catch (Exception exc)
    {
      // It gave an exception while closing the dialogbox.
      Log.ds_log.m_log(null, 1000, "Exception", new Integer(877200), exc);
    }
  } // m_close_dlg


  /**
   * This method reads the user input from the fields and checks if it valid.
   * This method also checks the consistency of some values.
  */
  private void m_read_fields() throws Exception
  {
    // Read the Subject.
    String str_subject_new = dsg_jt_subject.getText();
    // Empty input is rejected, but blanks alone are accepted. The message is built from a resource
    // prefix, the field's label text and a resource suffix.
    if (str_subject_new.length() < 1)
    {
      dsg_jt_subject.requestFocus();
      throw new Exception(m_resource("\ub500") + dsg_jl_subject.getText() +
        m_resource("\ub501"));
    }

    // Read the Issuer.
    String str_issuer_new = dsg_jt_issuer.getText();
    if (str_issuer_new.length() < 1)
    {
      dsg_jt_issuer.requestFocus();
      throw new Exception(m_resource("\ub500") + dsg_jl_issuer.getText() +
        m_resource("\ub501"));
    }

    // Check whether the subject - issuer pair is unique.
    int in_count = dsg_tablemodel.getRowCount();
    // Uniqueness is checked case-insensitively against columns 0 (subject) and 1 (issuer) of every
    // row. A null cell never matches.
    for (int i = 0; i < in_count; i++)
    {
      String str_subject_tmp = (String)dsg_tablemodel.getValueAt(i, 0);
      String str_issuer_tmp = (String)dsg_tablemodel.getValueAt(i, 1);
      if (str_subject_new.equalsIgnoreCase(str_subject_tmp) &&
        str_issuer_new.equalsIgnoreCase(str_issuer_tmp))
      {
        dsg_jt_subject.requestFocus();
        dsg_jt_subject.selectAll();
        throw new Exception(m_resource("\ub703"));
      }
    }

    // Write the new values back to the dsg_pn_trans.
    dsg_pn_trans.writeString("name", str_subject_new, "");
    // Both keys are written only after every check has passed, so rejected input never changes the
    // node partly.
    dsg_pn_trans.writeString("value", str_issuer_new,"");
  } // m_read_fields


  // Gets a resource from the Resource Bundle of impexpcert.
  private String m_resource(String str)
  {
    // Every text comes from the resource bundle of the owning import/export dialog.
    return dsg_jdimpexpcert.m_resource(str);
  }
}
