/*
 * Keeps each list entry as a seven-slot Object array holding: selected flag, icon, name,
 * description, linked object, enabled flag, and a flag to show the selection even while disabled.
 * addData builds that array, and each accessor reads one fixed slot, so the slot order in addData
 * and in the getters must match. The getters take the element itself, as returned by elementAt or
 * handed to a renderer. setSel instead takes an index and writes slot 0 in place.
 */
package hob.tools.swing;

import javax.swing.DefaultListModel;
import javax.swing.Icon;

/**
 * Extends the DefaultListModel with checkbox related functionality.
 */
public class HCheckBoxModel extends DefaultListModel {
	
	/**
	 * Because names is null, the loop is skipped and the model starts empty.
	 */
	public HCheckBoxModel() { this( null, null, null, null, null, null, null); }
	/**
	 * Creates a new list model with the specified list of items.
	 */
	public HCheckBoxModel( boolean[] bSels, Icon[] icons, String[] names, String[] descs, Object[] objsLinked, boolean[] bEnabled, boolean[] bSetSelEvenIfDisabled) {
		// The names array alone decides how many entries are added. Any other array may be null or
		// shorter, and missing slots default to false, a null icon, an empty description, a null
		// link, enabled, and false. For example, names of length 3 with bSels {true} selects only
		// the first entry.
		if (names != null)
			for (int i = 0; i < names.length; i++)
				addData( bSels != null && bSels.length > i              ? bSels[i] : false,
						 icons != null && icons.length > i             ? icons[i] : null,
	                     names[i],
	                     descs != null && descs.length > i             ? descs[i] : "",
	                     objsLinked != null && objsLinked.length > i   ? objsLinked[i] : null,
	                     bEnabled != null && bEnabled.length > i       ? bEnabled[i] : true,
	                     bSetSelEvenIfDisabled != null && bSetSelEvenIfDisabled.length > i ? bSetSelEvenIfDisabled[i] : false);
	}   
	
	public void addData( boolean bSel, Icon icon, String name, String desc, Object objLinked, boolean bEnabled, boolean bSetSelEvenIfDisabled) {
		// The slot indices 0 to 6 used by every accessor below follow the order of this array.
		this.addElement( new Object[] {Boolean.valueOf( bSel), icon, name, desc, objLinked, Boolean.valueOf( bEnabled), Boolean.valueOf( bSetSelEvenIfDisabled)});
	}

	/**
	 * This changes the array in place and fires no list-data event, so callers must repaint the
	 * list themselves.
	 */
	public void setSel( boolean bSel, int index) { ((Object[])this.elementAt( index))[0] = Boolean.valueOf( bSel); }
	/**
	 * obj must be an array built by addData. Any other element makes the cast fail.
	 */
	public boolean isSel( Object obj)  { return ((Boolean)((Object[])obj)[0]).booleanValue(); }

	public Icon getIcon( Object obj)  { return (Icon)((Object[])obj)[1]; }

	public String getName( Object obj)  { return (String)((Object[])obj)[2]; }

	public String getDesc( Object obj)  { return (String)((Object[])obj)[3]; }

	public Object getObjLinked( Object obj)  { return ((Object[])obj)[4]; }

	public boolean isEnabled( Object obj)  { return ((Boolean)((Object[])obj)[5]).booleanValue(); }
	
	/**
	 * Slot 6 lets the renderer show a tick on an entry that is disabled.
	 */
	public boolean isSetSelEvenIfDisabled( Object obj)  { return ((Boolean)((Object[])obj)[6]).booleanValue(); }
}
