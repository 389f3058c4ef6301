/*
 * Shows the data model for one HlSet, ID and DN in an editable table, with File and Help menus
 * that all route to one actionPerformed handler. The anonymous JTable subclass asks the frame for
 * tooltips and cell backgrounds, and the frame forwards both requests to the current DataModel.
 * The menu actions export, import, verify and save through that model, and each is refused while a
 * cell is being edited. Closing the window and choosing Exit both go through onExit, which can
 * offer to save changes or cancel before the frame is disposed.
 */
package hob.hlc.trm;

import hob.hlc.HlSet;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.CHM;
import hob.tools.logging.Log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class JFTrm extends JFrame implements  ActionListener, WindowListener
{
	/**
	 * Stays null if the bundle cannot be loaded; it is only passed on when the help document is
	 * shown.
	 */
	private ResourceBundle res;	
    private String sTitle="HOB Telnet Resource Manager";
    DataModel dataModel;
    JTable JTableResources;
    HlSet claHlSet;
    String strID, strDN;
    
    
    /**
     * Makes addNotify enlarge the frame only the first time a native peer is created, so later
     * calls cannot keep growing it.
     */
    boolean frameSizeAdjusted = false;
    JMenuBar JMenuBar = new JMenuBar();
    JMenu JMenuFile = new JMenu();
    JMenu JMenuHelp = new JMenu();
    JMenuItem JMenuHelpHelp = new JMenuItem();
    JMenuItem JMenuHelpAbout = new JMenuItem();
    JMenuItem JMenuFileExport = new JMenuItem();
    JMenuItem JMenuFileImport = new JMenuItem();
    JMenuItem JMenuFileVerify = new JMenuItem();
    JMenuItem JMenuFileSave = new JMenuItem();
    JMenuItem JMenuFileExit = new JMenuItem();
    Frame fparent;
    
    public JFTrm(Frame fparent, HlSet claHlSet, String strID, String strDN) throws Exception
    {   
    	this.fparent=fparent;
        this.claHlSet = claHlSet;
        this.strID = strID;
        this.strDN = strDN;
        
        // Closing the window must go through windowClosing and onExit, where Cancel can keep it
        // open; any other close operation would hide or dispose it first.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        
        try
        {
            // A missing bundle is only logged, so the frame still opens without resources.
            res=CHM.getResourceBundle("hob.te.res.RcTE",null);
        }
        catch (MissingResourceException mrExc)
        {
            Log.ds_log.m_log(null,800,"No resources found", 
                      new Integer(819000),mrExc);
        }
        
        dataModel = new DataModel(claHlSet, strID, strDN);

        JTableResources = new JTable(dataModel)
        {
            // A single renderer, taken once from the default renderer for cell (0,0), is shared by
            // every cell, so getCellRenderer has to set the background on each call or the
            // previous cell's colour would carry over.
            DefaultTableCellRenderer renderer = 
                (DefaultTableCellRenderer) super.getCellRenderer(0, 0);

            public String getToolTipText(MouseEvent e)
            {
                int iCol = columnAtPoint(e.getPoint());
                int iRow = rowAtPoint(e.getPoint());
                return JFTrm.this.getToolTip(iRow, iCol);
            }

            public TableCellRenderer getCellRenderer(int row, int column)
            {
            // Column 0 is always painted light grey (225,225,225), and the model is not asked for
            // its colour.
            if(column 	== 	0)
                renderer.setBackground(new Color(225, 225, 225));
			else
				renderer.setBackground(JFTrm.this.getBackgroundColor(row, column));
			return renderer;
        }
        };
        // Swing calls the overridden getToolTipText only for components registered with the
        // tooltip manager.
        ToolTipManager.sharedInstance().registerComponent(JTableResources);

        dataModel.addMouseListenerToHeaderInTable(JTableResources);

        JTableResources.setPreferredScrollableViewportSize(new Dimension(400, 65));
        // With auto-resize off, columns keep their own widths, and the scroll pane scrolls
        // horizontally when they exceed the view.
        JTableResources.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        JScrollPane scrollpane = new JScrollPane(JTableResources);
        getContentPane().add(scrollpane, BorderLayout.CENTER);
        scrollpane.setPreferredSize(new Dimension(800, 500));
        setTitle(sTitle);
        JMenuFile.setText("File");
        JMenuHelp.setText("Help");
        JMenuHelpHelp.setText("Help Topics");
        JMenuHelpAbout.setText("About");
        JMenuFileExport.setText("Export");
        JMenuFileImport.setText("Import");
        JMenuFileExit.setText("Exit");
        JMenuFileVerify.setText("Verify");
        JMenuFileSave.setText("Save");
        this.setJMenuBar(JMenuBar);
        JMenuBar.add(JMenuFile);
        JMenuBar.add(JMenuHelp);
        JMenuFile.add(JMenuFileExport);
        JMenuFile.add(JMenuFileImport);
        JMenuFile.add(JMenuFileVerify);
        JMenuFile.add(JMenuFileSave);
        JMenuFile.add(JMenuFileExit);
        JMenuHelp.add(JMenuHelpHelp);
        JMenuHelp.add(JMenuHelpAbout);
        this.addWindowListener(this);
        JMenuFileSave.addActionListener(this);
        JMenuFileVerify.addActionListener(this);
        JMenuFileExport.addActionListener(this);
        JMenuFileImport.addActionListener(this);
        JMenuFileExit.addActionListener(this);
        JMenuHelpAbout.addActionListener(this);
        JMenuHelpHelp.addActionListener(this);
    }

    /**
     * rowAtPoint and columnAtPoint return -1 when the pointer is outside the cells, and those
     * values reach the model unchanged.
     */
    String getToolTip(int row, int col)
    {
        return dataModel.getToolTip(row, col);
    }
    Color getBackgroundColor(int row, int col)
    {
    	return dataModel.getBackgroundColor(row, col);
    }
    /**
     * The size is read before super.addNotify, and the insets only after it, because insets are
     * known once the peer exists. The frame is then grown by the borders and menu bar. For
     * example, a size of 800x500 with insets of 8 on the left, right and bottom, a top inset of 30
     * and a 20-pixel menu bar becomes 816x558.
     */
    public void addNotify()
    {
        Dimension size = getSize();
        super.addNotify();
         
        if (frameSizeAdjusted)
        {
            return;
        }
        frameSizeAdjusted = true;

        Insets insets = getInsets();
        JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if (menuBar != null)
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize(insets.left + insets.right + size.width, insets.top
                + insets.bottom + size.height + menuBarHeight);
    }
    public void windowClosing(WindowEvent event)
    {
         
        // Only close events from this frame start the exit path.
        if (event.getSource() == this)
        {
            onExit();
        }
    }

    public void windowActivated(WindowEvent event)
    {
    }

    public void windowClosed(WindowEvent event)
    {
    }

    public void windowDeactivated(WindowEvent event)
    {
    }

    public void windowDeiconified(WindowEvent event)
    {
    }

    public void windowIconified(WindowEvent event)
    {
    }

    public void windowOpened(WindowEvent event)
    {
    }
    public void actionPerformed(ActionEvent event)
    {
        String[] pszButtonOK =  {"OK"};
        Object object = event.getSource();
        // Until editing stops, the edited value is held by the cell editor and not by the model.
        // Every menu item, including Exit and Help, is therefore blocked until then.
        if(JTableResources.isEditing())
        {
        	JDlgShowMsg.swingMsgBox(this, true, sTitle, "Please quit editing cell first!", 4, pszButtonOK, null);
        	return;
        }
        else
        if (object == JMenuFileExport)
        {
            String[] strNames = {"TRM - Export", CHM.m_OurHome, "export", null, "txt", "export"};
            String sFile = HelperAWT.fileDialog(this, 1 , strNames);
            // A null result means no file was chosen, and nothing is exported.
            if(sFile == null)
            	return;
            dataModel.exportResources(sFile);
             
        }
        else if (object == JMenuFileImport)
        {
        	int[] piRet = { 0 };
        	JDlgShowMsg.swingMsgBox(this, true, sTitle, "The current settings will be replaced by the imported ones.\nDo want to continue?", 3, new String[]{"OK","Cancel"}, piRet);

        	// 0: dialog closed, 2: Cancel
        	if(piRet[0] == 0 || piRet[0] == 2)
        	{
        		return;
        	}
        	String[] strNames = {"TRM - Import", CHM.m_OurHome, "import.txt", null, "txt", "import.txt"};
			String strFile = HelperAWT.fileDialog(this, 0 , strNames);
			if(strFile == null)
				return;

        	try
        	{
        		// The model is rebuilt from the same claHlSet, strID and strDN after importing. If
        		// either step throws, the field and the table keep the previous model.
        		dataModel.importResources(strFile);
        		dataModel = new DataModel(claHlSet, strID, strDN);
        	}
        	catch(Exception cce)
        	{
        		Log.ds_log.m_log(null,800,"Exception", new Integer(819002),cce);
        		JDlgShowMsg.swingMsgBox(this, true, sTitle, cce.toString(), 4, null, null);
        		return;
        	}
        	
        	// The table is given the new model here, and repainting shows its rows.
        	JTableResources.setModel(dataModel);
        	JTableResources.repaint();
        }
        else if (object == JMenuFileSave)
        {
        	// Saving happens at once, without confirmation and regardless of whether anything
        	// changed.
        	dataModel.saveResources();
        }
        else if (object == JMenuFileVerify)
        {
        	String sMsg;
        	// A false result means duplicates were found. The repaint afterwards lets
        	// getBackgroundColor show their highlighting.
        	if(dataModel.verify())
        		sMsg = "Verification successful.";
        	else
        		sMsg = "Duplicate resources detected, which will be highlighted in red.";

        	JDlgShowMsg.swingMsgBox(this, true, sTitle, sMsg, 1, pszButtonOK, new int[] {0});
        	JTableResources.repaint();
        }
        else if (object == JMenuFileExit)
        {
            onExit();
        }
        else if (object == JMenuHelpAbout)
        {
            onAbout();
        }	
        else if (object == JMenuHelpHelp)
        {
            // The wait cursor only covers the showDoc call. res is null here if the bundle failed
            // to load.
            setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
            CHM.showDoc(res,"TRM.html");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
         
    }
    /**
     * Shows the modal About dialog centred on the screen. Any failure is only logged, and the user
     * sees no message.
     */
    private void onAbout()
    {
    	try
    	{
    		JDAbout jdAbout = new JDAbout(this, true);

    		HelperAWT.centerCompToScreen(jdAbout);        

    		jdAbout.setVisible(true);
    	}
    	catch(Exception cce)
    	{
    		Log.ds_log.m_log(null,800,"Exception", new Integer(819001),cce);
    	}
    }
    /**
     * Asks about saving only when the model reports changes. Any answer other than closing the
     * dialog, Yes or Cancel, such as No, skips saving but still closes the frame.
     */
    private void onExit()
    {
    	if(dataModel.getChanged())
    	{
    		int[] pnUsrDecsnMsg = new int[1];
    		JDlgShowMsg.swingMsgBox(this, true, sTitle, "Do want to save changes?", 3, new String[]{"Yes","No","Cancel"}, pnUsrDecsnMsg);
    		

    		// 0: dialog closed, 1: Yes, 3: Cancel
    		if(pnUsrDecsnMsg[0] == 0 || pnUsrDecsnMsg[0] == 3)
    		{
    			return;
    		}
    		if(pnUsrDecsnMsg[0] == 1)
    		{
    			dataModel.saveResources();
    		}
    	}
        // Hiding and then disposing releases the frame's native resources.
        this.setVisible(false);
        this.dispose();
    }
}
