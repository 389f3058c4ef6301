package hob.tools.swing;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/*
	type values:
	1		integer only
	2		letters and whitespace
	4		hexadecimal (inserted text is upper-cased)
	32		digits with at most one decimal point
	0x40	mandatory flag: the border is red as long as the text is empty
*/

public class TFDocument extends PlainDocument implements PropertyChangeListener, UndoableEditListener {

	/**
	 * tc is the component whose border this document keeps in step with emptiness, enabled state
	 * and the invalid flag set by JProveAid.chkInvalidMark.
	 */
	private JTextComponent tc;
	private int type;
	private int length;
	private boolean bInvalidCont = false;

	public TFDocument(JTextComponent tc, int type) {
		this.tc = tc;
		this.type = type;
		// The border is refreshed when the component is enabled or disabled, and a disabled field
		// always shows the normal border.
		tc.addPropertyChangeListener("enabled", this);
		addUndoableEditListener(this);
	}

	public void setLen(int length) { this.length = length; }
	public void setInvalidContent(boolean bInvalid) { this.bInvalidCont = bInvalid; }

	public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {
		int textLength = getLength();
		
		try {
			// The 0x40 mandatory flag is masked off here. Type 1 parses the whole inserted string,
			// so pasting "12a" is refused. Types 2, 4 and 32 judge a paste by its first character
			// only.
			switch (type & ~0x40) {
			case 1:
				Integer.parseInt(s);
				break;
			case 2:
				if ((!Character.isLetter(s.charAt(0))) && (!Character.isWhitespace(s.charAt(0)))) { Toolkit.getDefaultToolkit().beep(); return; }
				break;
			case 4:
				if (!Character.isDigit(s.charAt(0))) {
					char chr = Character.toUpperCase(s.charAt(0));
					if (!Character.isLetter(chr) || (chr < 'A') || (chr > 'F')) { Toolkit.getDefaultToolkit().beep(); return; }
				}
				StringBuffer sb = new StringBuffer(s); 
				for(int i = 0; i < sb.length(); i++) { sb.setCharAt(i, Character.toUpperCase(sb.charAt(i))); }
				s = sb.toString();
				break;
			case 32:
					char keyChar = s.charAt(0);
					if (!Character.isDigit(keyChar)) {
						String text = getText(0, textLength);
						if (keyChar != '.') throw new Exception();
						if (text.indexOf(".") != -1) { if ((text.length() == 0) || (text.indexOf(".") != -1)) throw new Exception(); }
					}
					break;
			default:
			}
		}catch (Exception e) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		
		// A negative length disables the limit. Otherwise an insert is accepted while the text
		// with it is at most length long.
		if ((length < 0) || (textLength + s.length() <= length)) super.insertString(offset, s, attributeSet);
		else {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
	}

	public void propertyChange(PropertyChangeEvent e) { setTextCompBorder(); }
	public void undoableEditHappened(UndoableEditEvent e) { 
		setTextCompBorder();
		// The first edit after a failed check clears the invalid flag and sets the border again:
		// the mandatory one while the text is empty, else the normal one.
		if(bInvalidCont) { bInvalidCont = false; setTextCompBorder(); }
	}

	private void setTextCompBorder() {
		if (tc.isEnabled()) {
			if (( (type & 0x40) == 0x40 ) && (getLength() == 0)) { tc.setBorder(JTFHandler.MANDATORY_BORDER); }
			else { if (!bInvalidCont) tc.setBorder(JTFHandler.NORMAL_BORDER); }
		}
		else { tc.setBorder(JTFHandler.NORMAL_BORDER); }
	}
}
