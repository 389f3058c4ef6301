/*
 * Builds and shows a window around the given migration panel: it calls the panel's init() and puts
 * the panel in the centre, adds a right-aligned Close button below, and disposes of the window on
 * Close or on the window's close box.
 */
package hob.tools.jwtmigration;

import hob.tools.CHM;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Window of the migration tool: the panel with its list and buttons, and Close.
 */
public class JWTMigrationFrame extends Frame implements ActionListener {

	public JWTMigrationFrame(JWTMigration panel) {
		ResourceBundle rc = CHM.getResourceBundle("hob.tools.jwtmigration.res.ResJM");
		setTitle(CHM.getResourceString(rc, "\u0100"));
		panel.init();
		add(panel, BorderLayout.CENTER);

		Panel panelBtn = new Panel(new FlowLayout(FlowLayout.RIGHT));
		Button btnClose = new Button(CHM.getResourceString(rc, "\u0105"));
		btnClose.addActionListener(this);
		panelBtn.add(btnClose);
		add(panelBtn, BorderLayout.SOUTH);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setSize(450, 300);
		setLocationRelativeTo(null);
		// Shown from the constructor, so creating the frame is enough to open it; sizing and
		// centring on screen come first.
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
