/*
 * A JLabel that paints its own tree-cell background and focus outline. setSelected records the
 * selection and picks the look-and-feel text colour at once. setFocus only records the focus.
 * paint reads both flags on the next repaint, so they must be set before the cell is drawn.
 */
package hob.hlc.admin.rdvpn;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Label of a tree cell in tglbtn_node_renderer: paints the selection background when selected
 * and a focus rectangle when focused.
 */
public class tglbtn_tree_label extends JLabel
{
	private boolean bo_selected;
	private boolean bo_focus;

	public tglbtn_tree_label()
	{
	}

	public void setSelected(boolean bo_selected)
	{
		this.bo_selected = bo_selected;
		setForeground(UIManager.getColor(bo_selected ? "Tree.selectionForeground" : "Tree.textForeground"));
	}

	public void setFocus(boolean bo_focus)
	{
		this.bo_focus = bo_focus;
	}

	public void paint(Graphics g)
	{
		Color ds_bg = UIManager.getColor(bo_selected ? "Tree.selectionBackground" : "Tree.textBackground");
		// The coloured area starts to the right of the icon, one pixel into the icon-text gap;
		// with no icon it starts at 0. For example, a 16-pixel icon and a gap of 4 give 16 + 3 =
		// 19, and a gap of 0 is clamped so x stays 16.
		int in_x = getIcon() == null ? 0 : getIcon().getIconWidth() + Math.max(0, getIconTextGap() - 1);
		if (ds_bg != null)
		{
			g.setColor(ds_bg);
			// Width and height are shortened by one so a later drawRect over the same area stays
			// inside the label.
			g.fillRect(in_x, 0, getWidth() - 1 - in_x, getHeight() - 1);
		}
		if (bo_focus)
		{
			Color ds_border = UIManager.getColor("Tree.selectionBorderColor");
			// Gray is the fallback when the look and feel defines no selection border colour.
			g.setColor(ds_border == null ? Color.gray : ds_border);
			g.drawRect(in_x, 0, getWidth() - 1 - in_x, getHeight() - 1);
		}
		// Called last so the icon and text are drawn over the background and outline rather than
		// hidden by them.
		super.paint(g);
	}
}
