/*
 * Panel that lays out a checkbox, a name label that may carry an icon, and an italic description
 * label in a single GridBagLayout row. The constructor creates all three components before it
 * calls setData, because setData writes to each of them. setEnabled keeps the children in step
 * with the panel. HCheckBoxRenderer reuses one such panel to paint every list row.
 */
package hob.tools.swing;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Custom JPanel showing a checkbox, a name label with icon and an italic description label.
 */
public class HCheckBox extends JPanel {
    /**
     * These fields are protected, so HCheckListBox in the same package can reach the renderer's
     * children directly.
     */
    protected JCheckBox cb;
    protected JLabel    cbName;
    protected JLabel    cbDesc;
    
    
    /**
     * Defaults to unselected, with no icon, empty texts, and enabled.
     */
    public HCheckBox() { this( false, null, null, null, true); }
	public HCheckBox( boolean bSel, Icon icon, String name, String descs, boolean bEnabled) {
		this.setLayout( new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		cb = new JCheckBox();
		cb.setOpaque( true);
		gbc.weightx  = 0d;
		gbc.weighty  = 1d;
		gbc.gridwidth  = 1;
		// 0 is the value of GridBagConstraints.REMAINDER, so the checkbox spans the remaining rows
		// of its column.
		gbc.gridheight = 0;
		gbc.fill 	   = GridBagConstraints.NONE;
		add( cb, gbc);

		cbName = new JLabel();
		gbc.weightx  = 0d;
		// RELATIVE makes the name the next-to-last cell in the row, and the description's
		// REMAINDER closes the row.
		gbc.gridwidth  = GridBagConstraints.RELATIVE;
		gbc.fill       = GridBagConstraints.NONE;
		// gbc is reused, so this 5-pixel left inset also applies to the description label added
		// below.
		gbc.insets.left = 5;
		add( cbName, gbc);

		cbDesc = new JLabel();
		Font font = cbDesc.getFont();
		// The description font is an italic copy of the label's default font, one point smaller.
		cbDesc.setFont( new Font( font.getName(), Font.ITALIC, font.getSize()-1));
		// Only the description takes extra width. The checkbox and the name keep their preferred
		// size.
		gbc.weightx  = 1d;
		gbc.gridwidth  = GridBagConstraints.REMAINDER;
		gbc.fill       = GridBagConstraints.HORIZONTAL;
		add( cbDesc, gbc);
		setData( bSel, icon, name, descs, bEnabled);
	}
	
   public void setData( boolean bSel, Icon icon, String name, String desc, boolean bEnabled) {
		cb.setSelected( bSel);
	    cbName.setIcon( icon);
	    // A null name or description becomes an empty string.
	    cbName.setText( name != null ? name : "");
	    cbDesc.setText( desc != null ? desc : "");
	    setEnabled( bEnabled);
	}

	public void setEnabled( boolean bEnabled) {
		// The child components are enabled separately, since enabling the panel alone does not
		// change how the child components are drawn.
		super.setEnabled( bEnabled);
		cb.setEnabled( bEnabled);
		cbName.setEnabled( bEnabled);
		cbDesc.setEnabled( bEnabled);
	}
	
	/** Checks only the horizontal position against the checkbox. */
	public boolean isMouseClickOnCB( Point mpt) {
		// Passing 0 as y makes the result depend on mpt.x alone. For a checkbox 20 pixels wide, x
		// = 5 gives true and x = 30 gives false, whatever mpt.y is.
		return cb.contains( mpt.x, 0);
	}
}
