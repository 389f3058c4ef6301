package hob.tools.swing;

import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Example: a check-list box with Check All/Clear All, a port field checked by JProveAid on OK,
 * and a table whose last row is highlighted. OK prints the values taken over.
 *   java -cp target/classes hob.tools.swing.SwingExample
 */
public class SwingExample extends JFrame implements Proveable {

    final HCheckListBoxEx options = new HCheckListBoxEx("Options");
    final JTextField port = new JTextField(6);
    final CustomTableModel model = new CustomTableModel();
    private boolean dirty = true;

    public SwingExample() {
        super("Swing helpers example");
        options.addHCheckBox(true, "Compression");
        options.addHCheckBox(false, null, "Encryption", "TLS to the server", null, true);
        options.addHCheckBox(false, null, "Audio", "not available", null, false);
        JTFHandler.register(port, 0x41, 5); // digits only, mandatory, at most 5
        model.setColumnIdentifiers(new Object[] { "State", "Session", "Comment" });
        model.addRow(new Object[] { new JLabel(dot(Color.GREEN)), "Office", "in use" });
        model.addRow(new Object[] { new JLabel("off"), "Lab", "" });
        model.addRow(new Object[] { new JLabel("2"), "sessions", null });
        model.setEditableCols(new int[] { 2 });
        ImgTableCellRenderer renderer = new ImgTableCellRenderer();
        renderer.bLastRowHC = true;
        JTable table = new JTable(model);
        table.setDefaultRenderer(Object.class, renderer);
        JProveAid aid = new JProveAid(this, this);
        JPanel south = new JPanel();
        south.add(new JLabel("Port:"));
        south.add(port);
        String[][] btns = { { "\u0002", "Ok" }, { "\u0003", "Cancel" } };
        for (int i = 0; i < btns.length; i++) {
            String[] b = btns[i];
            JButton btn = new JButton(CHM.getResourceString(JProveAid.getRes(), b[0]));
            btn.setActionCommand(b[1]);
            btn.addActionListener(aid);
            south.add(btn);
        }
        add(options, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
        addWindowListener(aid);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setSize(480, 400);
    }

    static ImageIcon dot(Color c) {
        BufferedImage img = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
        Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillOval(0, 0, 12, 12);
        g.dispose();
        return new ImageIcon(img);
    }

    public boolean isDirty() { return dirty; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public void onProve() throws ProveException { JProveAid.proveIntFld(port, 1, 65535, true); }
    public void onCarry(boolean load) { System.out.println("port " + port.getText() + ", options " + options.getSelectedCheckBoxes()); }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new SwingExample().setVisible(true));
    }
}
