/*
 * JList whose entries live in an HCheckBoxModel and are painted by HCheckBoxRenderer; each entry's
 * tick state is separate from JList's row highlighting. A click on the checkbox area, a
 * double-click on a row, or the space key toggles a tick through updateSelHCheckBox. Space also
 * copies the new state to every other highlighted row. Each tick change is reported through
 * fireChkBoxSelChange to listeners added with addChkBoxSelectionListener, and the list repaints
 * itself because the model fires no event. bSingleSelMode makes ticks mutually exclusive and sets
 * the matching JList selection mode.
 */
package hob.tools.swing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Extends JList with checkbox related functionality.
 */
public class HCheckListBox extends JList implements KeyListener, MouseListener {
  /**
   * Holds listeners for tick changes, kept apart from JList's own row-selection listeners.
   */
  private Vector vecChkBoxListeners = new Vector();
  /**
   * When true, toggling a row first clears the ticks of all other enabled rows.
   */
  private boolean bSingleSelMode;
  
  
  public HCheckListBox() { this( null, null, null, null, null, null, null); }
  public HCheckListBox( boolean[] bSels, Icon[] icons, String[] names, String[] descs, Object[] objsLinked, boolean[] bEnabled, boolean[] bSetSelIfDisabled) {
	HCheckBoxModel model = new HCheckBoxModel();
    setModel( model);
    setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
    
    HCheckBoxRenderer renderer = new HCheckBoxRenderer();
    // The renderer must be an HCheckBoxRenderer, because mouseClicked and setEnabled cast
    // getCellRenderer() to that type.
    setCellRenderer( renderer);
    // Starts in multiple mode, which allows several ticks and several highlighted rows.
    setSelMode( false);
	addHCheckBox( bSels, icons, names, descs, objsLinked, bEnabled, bSetSelIfDisabled);

	// The list registers itself as its own mouse and key listener.
	addMouseListener( this);
    addKeyListener( this);
  }
  
	///////////////////// Implements MouseListener: /////////////////////
	/** single mouse click on checkbox or double-click on rows allowed */
	public void mouseClicked( MouseEvent me) {
		if (me.getSource() == this && isEnabled()) {
			HCheckBoxModel model = (HCheckBoxModel)getModel();
			// locationToIndex gives the nearest row, so a click below the last row maps to the
			// last row; the row's bounds rule that click out. On an empty list it returns -1.
			int selectedIndex = locationToIndex( me.getPoint());
			if (selectedIndex < 0 || selectedIndex >= model.size() || !getCellBounds( selectedIndex, selectedIndex).contains( me.getPoint()))
				return;
			Object val = model.getElementAt( selectedIndex);
			if (!model.isEnabled( val))	// disabled entries are not toggled
				return;

			HCheckBoxRenderer renderer = (HCheckBoxRenderer)getCellRenderer();
			// A double-click away from the checkbox arrives here twice, with click counts 1 and 2,
			// and only the second one toggles.
			if (renderer.isMouseClickOnCB( me.getPoint())	// single click on checkbox
				||
				me.getClickCount() >= 2)                    // or double-click on rows allowed
				updateSelHCheckBox( model, selectedIndex);
		}
	}

	public void mouseEntered( MouseEvent e) {}

	public void mouseExited( MouseEvent e) {}
	
	public void mousePressed( MouseEvent e) {}

	public void mouseReleased( MouseEvent e) {}

  ///////////////////// Implements KeyListener: /////////////////////
  /** key spacebar toggles the checkbox state */
  public void keyReleased( KeyEvent e) {
	if (e.getSource() == this && e.getKeyCode() == KeyEvent.VK_SPACE && isEnabled()) {
		HCheckBoxModel model = (HCheckBoxModel)getModel();
		// getSelectedIndex returns the lowest highlighted row, or -1 when no row is highlighted.
		int selectedIndex = getSelectedIndex();
		if (selectedIndex < 0 || selectedIndex >= model.size())
			return;
		Object val = model.getElementAt( selectedIndex);
		if (!model.isEnabled( val))	// disabled entries are not toggled
			return;
		updateSelHCheckBox( model, selectedIndex);
		// Copies the toggled row's new state to the other highlighted rows.
		updateMultipleCheckBoxes();
	}
  }

  public void keyPressed( KeyEvent e) {}

  public void keyTyped( KeyEvent e) {}

  
  /**
   * Sets all checkboxes enabled/disabled.
   */
  public void setEnabled( boolean enabled) {
 	// The renderer's children are set at once. On the next paint, the renderer recomputes each
 	// row's look from list.isEnabled(), which super.setEnabled changes.
 	HCheckBoxRenderer renderer =(HCheckBoxRenderer)getCellRenderer();
 	renderer.cb.setEnabled( enabled);
 	renderer.cbName.setEnabled( enabled);
 	renderer.cbDesc.setEnabled( enabled);
 	super.setEnabled( enabled);
  }
  
  public void fireChkBoxSelChange( int nSelIndex) {
    Vector targets;
    // The listener list is copied under this object's lock, so callbacks run without holding the
    // lock and iterate over a stable snapshot.
    synchronized (this) {
      if (vecChkBoxListeners == null || vecChkBoxListeners.size() == 0)
        return;
      targets = (Vector)vecChkBoxListeners.clone();
    }
    // Listeners read the changed row from getFirstIndex(). The event's source is this list.
    ListSelectionEvent evt = new ListSelectionEvent( this, nSelIndex, -2, false);
    for (int n = 0; n < targets.size(); n++)
      ((ListSelectionListener)targets.elementAt( n)).valueChanged( evt);
  }
  
  public void addChkBoxSelectionListener( ListSelectionListener lst) {
  	// A listener already present, as judged by equals, is not added a second time.
  	if (!vecChkBoxListeners.contains( lst))
  		vecChkBoxListeners.addElement( lst);
  }
  
  /**
   * Works like the model constructor: names sets the count, and shorter or null arrays fall back
   * to defaults. Each name must be non-null, because its toString() value is stored.
   */
  public void addHCheckBox( boolean[] bSels, Icon[] icons, Object[] names, String[] descs, Object[] objsLinked, boolean[] bEnabled, boolean[] bSetSelEvenIfDisabled) {
	if (names != null)
		for (int i = 0; i < names.length; i++)
			addHCheckBox( bSels != null && bSels.length > i              ? bSels[i] : false,
					      icons != null && icons.length > i              ? icons[i] : null,
                          names[i],
                          descs != null && descs.length > i              ? descs[i] : "",
                          objsLinked != null && objsLinked.length > i    ? objsLinked[i] : null,
                          bEnabled != null && bEnabled.length > i        ? bEnabled[i] : true,
                      	  bSetSelEvenIfDisabled != null && bSetSelEvenIfDisabled.length > i ? bSetSelEvenIfDisabled[i] : false);
  }   
  
  /**
   * Stores false for the flag that would show the selection while disabled.
   */
  public void addHCheckBox( boolean bSel, Icon icon, Object name, String desc, Object objLinked, boolean bEnabled) {
	((HCheckBoxModel)getModel()).addData( bSel, icon, name.toString(), desc, objLinked, bEnabled, false);
  }
  
  public void addHCheckBox( boolean bSel, Icon icon, Object name, String desc, Object objLinked, boolean bEnabled, boolean bSetSelEvenIfDisabled) {
	((HCheckBoxModel)getModel()).addData( bSel, icon, name.toString(), desc, objLinked, bEnabled, bSetSelEvenIfDisabled);
  }
  
  public void remAllHCheckBox() { 
  	HCheckBoxModel model = (HCheckBoxModel)getModel();
  	model.removeAllElements();
  }
  
  public Vector getSelectedCheckBoxes() { return getSelectedCheckBoxes( false); }
  /**
   * Returns the names of ticked rows, not their linked objects. Ticked rows that are disabled are
   * left out unless bo_return_even_disabled is true.
   */
  public Vector getSelectedCheckBoxes( boolean bo_return_even_disabled) {
	Vector vec = new Vector();
    HCheckBoxModel model = (HCheckBoxModel)getModel();
    for (int i = 0; i < model.size(); i++) {
   	  Object val = model.elementAt( i);
	  if (model.isSel( val) && (model.isEnabled( val) || bo_return_even_disabled))
	  	vec.addElement( model.getName( val));
    }
    return vec;
  }
  
  public void selectAllCheckBoxes( boolean bSelect) {
    HCheckBoxModel model = (HCheckBoxModel)getModel();
    for (int i = 0; i < model.size(); i++) {
      Object val = model.elementAt( i);
      // Disabled rows keep their ticks, and events fire only for rows whose state actually
      // changes. Clearing three ticked rows, one of them disabled, fires twice.
      if (model.isEnabled( val) && model.isSel( val) != bSelect) {
      	model.setSel( bSelect, i);
        fireChkBoxSelChange( i);                
      }
    }
    repaint();
  }
  
  public void setSelMode( boolean bSingleSelMode) {
      this.bSingleSelMode = bSingleSelMode;
      // The highlight mode follows the tick mode: single-tick mode also allows only one
      // highlighted row.
      getSelectionModel().setSelectionMode(
      		bSingleSelMode 
      		? ListSelectionModel.SINGLE_SELECTION 
      		: ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  }
  
  /**
   * Update row by extracting index of highlighted row.
   */
  public void updateSelHCheckBox(HCheckBoxModel model, int selectedIndex) {
	    Object val = model.getElementAt( selectedIndex);
	    boolean bSel = model.isSel( val);
	    // bSel was read before this clearing step. A ticked row that is toggled therefore ends
	    // unticked, and it fires twice: once from the clearing and once below.
	    if (bSingleSelMode)
	    	selectAllCheckBoxes( false);
	    model.setSel( !bSel, selectedIndex);
	    // This fires even when single mode has already set the same state.
	    fireChkBoxSelChange( selectedIndex);
	    repaint();
	  }
	  

  /**
   * Update rows by extracting indices of highlighted rows.
   */
  public void updateMultipleCheckBoxes() {
    int[] indices = getSelectedIndices();
    // With fewer than two highlighted rows, there is nothing to copy.
    if (indices == null || indices.length < 2)
      return;
    HCheckBoxModel model = (HCheckBoxModel)getModel();
    // The reference row is the lowest highlighted index, which keyReleased has just toggled. Its
    // state is copied to the other enabled highlighted rows.
    Object val = model.elementAt( getSelectedIndex());
    boolean bSelect = model.isSel( val);
    for (int i = 0; i < indices.length; i++) {
      val = model.elementAt( indices[i]);
      if (model.isEnabled( val) && model.isSel( val) != bSelect) {
      	model.setSel( bSelect, indices[i]);
        fireChkBoxSelChange( indices[i]);
      }
    }
	repaint();
  }
  
  
/**
 * Mode 0 returns the linked objects of ticked rows only, whatever their enabled state.
 */
public Vector getSelectedCheckBoxesObjLinked() { return getCheckBoxesObjLinked( 0); }
/** nMode 0: selected only, 1: unselected only, otherwise all */
public Vector getCheckBoxesObjLinked( int nMode) {
	Vector vec = new Vector();
    HCheckBoxModel model = (HCheckBoxModel)getModel();
    for (int i = 0; i < model.size(); i++) {
   	  Object val = model.elementAt( i);
	  // A continue inside the switch skips to the next row, while break falls through to the add.
	  // Any other mode, such as 2, adds every row, and null links are included.
	  switch (nMode) {
	      case 0: if (!model.isSel( val)) continue;
	              break;
	      case 1: if (model.isSel( val)) continue;
	              break;
	  }
	  vec.addElement( model.getObjLinked( val));
    }
    return vec;
}

}
