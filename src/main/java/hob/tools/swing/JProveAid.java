package hob.tools.swing;

import hob.hlc.utilc.HelperAWT;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.StringReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public final class JProveAid implements ActionListener, WindowListener {

	/*=======================================================================*/
	// Always needed vars
	protected Proveable target;
	Window wnd;

	/** Controller for the Ok/Cancel buttons and the close box of wnd; target is proved on Ok. */
	public JProveAid(Proveable target, Window wnd)
	{
		this.target = target;
		this.wnd = wnd;
	}

	/**
		Prove all vars if proveable is dirty, also handles ProveException

		@return true if no ProveException was thrown, false otherwise
	 */
	public final boolean prove() {
		// A clean target returns true without calling onProve, onCarry or setDirty.
		if (target.isDirty()) { 
			try {
				target.onProve();
				// Reached only when onProve threw nothing, so values are carried and the dirty
				// flag cleared only after a passing check. A failure leaves target dirty, and the
				// next Ok validates again.
				target.onCarry(false);
				target.setDirty(false);
			} catch(ProveException e) {
				showErrorMsg(e, null); return false;
			}
		}
		return true;
	}

	/**
		Handler to show an error message dialog for ProveException errors.
		
	 	@param e Exception that occured while proving
	 	@param title Title for the message dialog
	 */
	public static final void showErrorMsg(ProveException e, String title) {
		// The exception source is cast to JComponent, so a ProveException must carry a Swing
		// component or null. With a null source no dialog is shown at all.
		JComponent cSrc = (JComponent) e.getSrc();
		if (cSrc != null) {
			// Focus moves to the offending field before the modal dialog opens.
			cSrc.requestFocus(); 
			// A null title falls back to a string from the tools resource bundle.
			JOptionPane.showMessageDialog(AHM.getNearestFrame(cSrc), e.getLocalizedMessage(), (title == null) ? CHM.getResourceString(getRes(), "\u0104") : title, JOptionPane.ERROR_MESSAGE);
		}
	}

	/*=======================================================================*/
	// Variable selectors

	/**
		Proves an int-JTextField. If field is not enabled, then proving is omitted.

		@param fld The JTextField to be validated
		@param min Minimum integer value
		@param max Maximum integer value
	 */
	public static final void proveIntFld(JTextField fld, int min, int max) throws ProveException { proveIntFld(fld, min, max, false); }
	/**
		Proves an int-JTextField. If field is not enabled, then proving is omitted.

		@param fld The JTextField to be validated
		@param min Minimum integer value
		@param max Maximum integer value
	 */
	public static final void proveIntFld(JTextField fld, int min, int max, boolean bInvalidMark) throws ProveException {
		// A disabled field passes whatever it contains.
		if (fld.isEnabled()) {
			try {
				// Text is not trimmed, so surrounding blanks fail parsing just like empty or
				// non-numeric text.
				int num = Integer.parseInt(fld.getText());
				// Bounds are inclusive: with 1 and 32, "32" passes and "33" fails. Out-of-range
				// numbers get the invalid border, unparsable text the mandatory border.
				if ((num < min) || (num > max)) { chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.msgFormat(getRes(), "\u0100", new String[] { Integer.toString(min), Integer.toString(max) }), fld); }
			} catch (NumberFormatException ne) { 
				chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0101"), fld); 
			}
		}
	}

	/**
		Proves a string-JTextField. If field is not enabled, then proving is omitted.

		@param fld The JTextField to be validated
		@param min Minimum text length
		@param max Maximum text length
	 */
	public static final void proveStrFld(JTextField fld, int min, int max) throws ProveException { proveStrFld(fld, min, max, false); }
	/**
		Proves a string-JTextField. If field is not enabled, then validating is omitted.

		@param fld The JTextField to be validated
		@param min Minimum text length
		@param max Maximum text length
	 */
	public static final void proveStrFld(JTextField fld, int min, int max, boolean bInvalidMark) throws ProveException {
		if (fld.isEnabled()) {
			String str_text = fld.getText();
			int im_text_len = str_text.length();
			// With min above 0, empty or blank-only text counts as missing and gets the mandatory
			// border. With min 0, blank text is only measured below.
			if ((min > 0) && ((im_text_len == 0) || (str_text.trim().equals("")))) { 
				chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0102"), fld);
			}
			// Limits are inclusive and use the untrimmed text, so "  ab" counts 4 characters.
			if ((im_text_len < min) || (im_text_len > max)) { 
				chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.msgFormat(CHM.getResourceString(getRes(), "\u0103"), new String[] { Integer.toString(min), Integer.toString(max) }), fld);
			}
		}
	}
	
	/**
		Proves a path on the JTextField on String::length of non-zero. If the field is not enabled or the String::length is 0, then proving is omitted.
		
		@param fld The JTextField whose String contents shall be validated.
	 */
	public static final void proveValidPath(final JTextField fld) throws ProveException
	{
		if (fld.isEnabled())
		{
			// Drops surrounding blanks, then one leading and one trailing double quote:
			// "\"C:\\x\"" is checked as C:\x.
			final String str_path 	= fld.getText().trim().replaceAll("(^\")|(\"$)", "");
			
			// Empty text after stripping is accepted, and only non-empty text must parse.
			if(!str_path.isEmpty())
			{
				//try to parse the path
				try
				{
					// Checks syntax against the default file system only. Nothing is looked up on
					// disk.
					Paths.get(str_path);
				}
				catch(InvalidPathException ex)
				{
					throw new ProveException("Please enter a valid path", fld);
				}
			}
		}
	}

	/**
		Proves an email-JTextField. If field is not enabled, then proving is omitted.

		@param fld The JTextField to be validated.
	 */
	public static final void proveEMailFld(JTextField fld, boolean bInvalidMark) throws ProveException {
		if (fld.isEnabled()) {
			String email = fld.getText().trim();
			// Blank addresses are reported as missing rather than malformed.
			if (email.length() == 0) { chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0102"), fld); }
			try {
				if (!Pattern.matches("^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$", email)) {
					chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.getResourceString(getRes(), "\u0105"), fld);
				}
			} catch (PatternSyntaxException e) { System.out.println(e); }
		}
	}
	
	/**
		Proves the DNS name given on the text field. If above IPv4 and IPv6 cannot be successfully resolved then
		the hostname is split into labels and according to Section 2.1 RFC1034 and Section 3.1. RFC1035
	 */
	public static final void proveDnsFld (final JTextField fld, final boolean bInvalidMark, final boolean bChkAsterisks) throws ProveException
	{
		proveDnsFld(fld, bInvalidMark, bChkAsterisks, false);
	}

	/**
		Proves the DNS name given on the text field. If above IPv4 and IPv6 cannot be successfully resolved then
		the hostname is split into labels and according to Section 2.1 RFC1034 and Section 3.1. RFC1035
	 */
	public static final void proveDnsFld(final JTextField fld, final boolean bInvalidMark, final boolean bChkAsterisks, final boolean bChkQuestionmark) throws ProveException
	{
		if(fld.isEnabled())
		{
			String hostAddr = fld.getText();
			// Text of exactly one blank gets the host-name message and the invalid border here.
			// Other blank text reaches proveStrFld below and is reported as missing.
			if(hostAddr.equals(" ")) {
				chkInvalidMark(fld, bInvalidMark, false);
				throw new ProveException(CHM.getResourceString(getRes(), "\u0108") , fld);
			}
			// Length 1 to 255 is counted before trimming.
			proveStrFld(fld, 1, 255, bInvalidMark);
			hostAddr = fld.getText().trim();
			try
			{
				// Text accepted as an IPv4 or IPv6 address ends the check, and the label rules run
				// only when both fail. The IP checks are called without marking, so their failures
				// leave the border as it is.
				proveIP4Fld(fld);
			}
			catch(ProveException ds_pe1)
			{
				try
				{
					proveIP6Fld(fld);
				}
				catch(ProveException ds_pe2)
				{
                    final String[] labels = CHM.tokenize(hostAddr, ".");
					
					//For each label ...
					for(int i = 0; i < labels.length; i++)
					{
						//Length must be 63 or less, according to 2.1 in RFC1034
						if(labels[i].length() > 63) {
							chkInvalidMark(fld, bInvalidMark, false);
							throw new ProveException(CHM.getResourceString(getRes(), "\u0108"), fld);
						}
						
						//Check for legal first char
						final char firstChar = labels[i].charAt(0);
						// Digits may start a label. '*' and '?' are allowed only when their flag
						// is set, so "*.a.b" passes only with bChkAsterisks.
						if( ! ((firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z') || (bChkAsterisks && firstChar == '*') || (firstChar >= '0' && firstChar <= '9') || (bChkQuestionmark && firstChar == '?')))
						{
							chkInvalidMark(fld, bInvalidMark, false);
							throw new ProveException(CHM.getResourceString(getRes(), "\u0108"), fld);
						}
						
						//Check for legal last char
						final char lastChar = labels[i].charAt(labels[i].length() - 1);
						if( ! ((lastChar >= 'a' && lastChar <= 'z') || (lastChar >= 'A' && lastChar <= 'Z') || (bChkAsterisks && lastChar == '*') || (lastChar >= '0' && lastChar <= '9') || (bChkQuestionmark && lastChar == '?')))
						{
							chkInvalidMark(fld, bInvalidMark, false);
							throw new ProveException(CHM.getResourceString(getRes(), "\u0108"), fld);
						}
						
						//Check contents of Label
						for(int j = 0; j < labels[i].length(); j++)
						{
							final char chr = labels[i].charAt(j);
							// Inner characters may also be '-', which the first- and
							// last-character checks exclude: "a-b" passes, "a-" fails.
							if (!((chr >= 'a' && chr <= 'z') || (chr >= 'A' && chr <= 'Z') || (chr >= '0' && chr <= '9') || (chr == '-') || (chr == '.') || (bChkAsterisks && chr == '*') || (bChkQuestionmark && chr == '?'))) {
								chkInvalidMark(fld, bInvalidMark, false);
								throw new ProveException(CHM.getResourceString(getRes(), "\u0108"), fld);
							}
						}
					}
				}
			}
		}
	}

	/**
		Proves an IP-address (either IPV4 or IPV6) field on the JTextField. If the inserted JTextField is not enabled
		the process is omitted.

		@param fld The input field that will be validated on the String contents
	 */
	public static final void proveIPFld(JTextField fld, boolean bInvalidMark) throws ProveException
	{
		// IPv4 is tried first without marking, so only a failing IPv6 check marks the field. Text
		// that is neither gets the IPv6 message.
		try { proveIP4Fld(fld); } catch (ProveException e) { proveIP6Fld(fld, bInvalidMark); }
	}

	/**
		Proves an IPV4-address field on the JTextField. If the JTextField is not enabled
		the process is omitted.

		@param fld The input field that will be validated on the String contents
	 */
	public static final void proveIP4Fld(JTextField fld) throws ProveException { proveIP4Fld(fld, false); }

	/**
		Proves an IPV4-address field on the JTextField. If the JTextField is not enabled
		the process is omitted.

		@param fld The input field that will be validated on the String contents
	 */
	public static final void proveIP4Fld(JTextField fld, boolean bInvalidMark) throws ProveException
	{
		if (fld.isEnabled()) {
			String ipAddr = fld.getText().trim();
			if (ipAddr.length() == 0) { chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0102"), fld); }

			try {
				if (!Pattern.matches("([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])(\\.([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])){3}", ipAddr)) {
					chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.getResourceString(getRes(), "\u0106"), fld);
				}
			} catch (PatternSyntaxException e) { System.out.println(e); }

		}
	}

	/**
		Proves an IP-v6 address field on the JTextField. If the Field is not enabled
		the process is omitted.

		@param fld The input field to be validated
	 */
	public static final void proveIP6Fld(JTextField fld) throws ProveException { proveIP6Fld(fld, false); }

	/**
		Proves an IP-v6 address field on the JTextField. If the Field is not enabled
		the process is omitted.

		@param fld The input field to be validated
	 */
	public static final void proveIP6Fld(JTextField fld, boolean bInvalidMark) throws ProveException 
	{ 
		
		//Check whether the field is enabled
		if (fld.isEnabled())
		{
			//Trim the input
			String ipAddr = fld.getText().trim();
			
			//If the text length is 0 throw
			if (ipAddr.length() == 0) { chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0102"), fld); }
			
			//If the HelperAWT helper function cannot successfully parse the IPv6 address --
			//-- or at least one character is non-complaint throw
			if( (! HelperAWT.m_is_ipv6(ipAddr))  ||  ( ! areAllCharsIPv6Complaint(ipAddr)) )
			{ 
				// Both the HelperAWT parser and the character whitelist must accept the text.
				chkInvalidMark(fld, bInvalidMark, false); 
				throw new ProveException(CHM.getResourceString(getRes(), "\u0106"), fld); 
			}

			//if the standard method for transforming the IPv6 address into an IP address does not suceed throw also.
			try
			{
				// getByName is InetAddress's static method. Any failure it raises is reported with
				// the same message as above.
				Inet6Address.getByName(ipAddr);
			}
			catch(Exception ds_e) 
			{
				throw new ProveException(CHM.getResourceString(getRes(), "\u0106"), fld);
			}
			
		}
	}
	
	/**
		Proves both an IP4 address and a subnet mask as submitted in the fields.
		The validation includes whether the separately tested IP and subnet are valid in themselves and
		whether the IP/subnet combination is aziomatically valid.

		@param ds_tf_ipaddr
		@param ds_tf_ipmask
		@param bInvalidMark Mark the components if a validation error is present (for more information see other functions)
	 */
	public static final void proveIP4andMaskFld(final JTextField ds_tf_ipaddr, final JTextField ds_tf_ipmask, final boolean bInvalidMark) 
	throws ProveException
	{
		// Address and prefix length 1 to 32 are validated and marked first, so the conversions
		// below are expected to succeed.
		proveIP4Fld(ds_tf_ipaddr, bInvalidMark);
		proveIntFld(ds_tf_ipmask, 1, 32, bInvalidMark);
		
		final int im_ip_address;
		try
		{
			im_ip_address = HelperAWT.m_ip4_to_int(ds_tf_ipaddr.getText());
		}
		catch(Exception ds_e)
		{
			// This should normally not happen as "proveIP4Fld" already catches misssing proper IP addresses
			chkInvalidMark(ds_tf_ipaddr, bInvalidMark, true);
			throw new ProveException("The given IP address is invalid.", ds_tf_ipaddr);
		}
		
		int im_subnet_mask;
		try
		{
			im_subnet_mask = HelperAWT.m_create_subnet_mask(new Integer(ds_tf_ipmask.getText()));
		}
		catch(Exception ds_e)
		{
			chkInvalidMark(ds_tf_ipmask, bInvalidMark, true);
			throw new ProveException("The given subnet mask is invalid.", ds_tf_ipmask);
		}

		if ( (im_ip_address & im_subnet_mask) != im_ip_address)
		{
			// The mismatch is attributed to the mask field, and neither field is marked.
			throw new ProveException("The given IP address does not match the subnet mask.", ds_tf_ipmask);
		}
	}

	/**
	 * IPv6 counterpart of proveIP4andMaskFld. Address and mask are compared as longs, with prefix
	 * lengths limited to 0 through 64.
	 */
	public static final void proveIP6andMaskFld(final JTextField ds_tf_ipaddr, final JTextField ds_tf_ipmask, final boolean bInvalidMark) 
	throws ProveException
	{
		proveIP6Fld(ds_tf_ipaddr, bInvalidMark);
		// 0 is accepted here, unlike the minimum of 1 in the IPv4 variant.
		proveIntFld(ds_tf_ipmask, 0, 64, bInvalidMark);
		
		final long lo_ipv6;
		try
		{
			//retrieves only the subnet part of the validated ip address
			final InetAddress dsl_iav6 = InetAddress.getByName(ds_tf_ipaddr.getText());
			lo_ipv6 = HelperAWT.m_ipv6_subnet_to_long(dsl_iav6.getAddress());
		}
		catch(Exception ds_e)
		{
			// This should normally not happen as "proveIP6Fld" already catches misssing proper IPv6 addresses
			chkInvalidMark(ds_tf_ipaddr, bInvalidMark, true);
			throw new ProveException("The given IP address is invalid.", ds_tf_ipaddr);
		}
		
		long lo_subnet_mask;
		try
		{
			lo_subnet_mask = HelperAWT.m_create_subnet_mask_ipv6(new Integer(ds_tf_ipmask.getText()));
		}
		catch(Exception ds_e)
		{
			chkInvalidMark(ds_tf_ipmask, bInvalidMark, true);
			throw new ProveException("The given subnet mask is invalid.", ds_tf_ipmask);
		}

		// Same rule as IPv4: the address may have no bit set that the mask lacks.
		if ( (lo_ipv6 & lo_subnet_mask) != lo_ipv6)
		{
			throw new ProveException("The given IP address does not match the subnet mask.", ds_tf_ipmask);
		}
	}

	/**
	 * Checks whether all characters in the given String are complaint with ones used in IPv6 addresses
	 * @return true if it is or false otherwise
	 */
	public static final boolean areAllCharsIPv6Complaint(String ipAddr)
	{
		
		//Check whether all characters are complaint with the standard character set used for IPv6 addresses.
		for(int i = 0; i < ipAddr.length(); i++)
		{
			final char chr = ipAddr.charAt(i);
			// Only hex digits, ':', '.', '/' and '%' are admitted. Order is not checked, and an
			// empty string returns true.
			if( ! (((chr >= '0') && (chr <= '9')) || ((chr >= 'A') && (chr <= 'F')) || ((chr >= 'a') && (chr <= 'f')) || (chr == ':') || (chr == '/') || (chr == '%') || (chr == '.')) )
			{ 
				return false; 
			}
		}
		
		return true;
	}

	/**
	 * Proves an URL on the JTextField. If the field is not enabled, then proving is omitted.
	 *
	 * @param fld The JTextField whose String contents shall be validated.
	 */
	public static final void proveUrlFld(JTextField fld, boolean bInvalidMark) throws ProveException { proveUrlFld(fld, bInvalidMark, true); }

	/**
	 * bAcceptOnlyHttp limits accepted URLs to http and https. The two-argument overload passes
	 * true.
	 */
	public static final void proveUrlFld(JTextField fld, boolean bInvalidMark, boolean bAcceptOnlyHttp) throws ProveException
	{
		if (fld.isEnabled()) {
			String url = fld.getText().trim();
			if (url.length() == 0) { chkInvalidMark(fld, bInvalidMark, true); throw new ProveException(CHM.getResourceString(getRes(), "\u0102"), fld); }
			try { new URL(url); if (bAcceptOnlyHttp && !url.startsWith("http://") && !url.startsWith("https://")) throw new MalformedURLException(); }
			catch(MalformedURLException e) { chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.getResourceString(getRes(), "\u0107"), fld); }
			catch (Exception e) { System.out.println(e); }
		}
	}

	/**
		Proves a XML params field on the JTextArea on String::length of non-zero. If the field is not enabled or the String::length is 0, then proving is omitted.

		@param fld The JTextArea whose String contents shall be validated.
	 */
	public static final void proveXMLFld(JTextArea fld, boolean bInvalidMark) throws ProveException
	{
		if (fld.isEnabled()) {
			String xml = fld.getText().trim();
			try {
				// Empty text is accepted.
				if (xml.length() > 0) {
					// Text without both '<' and '>' is rejected before parsing.
					if ((xml.indexOf("<") == -1) || (xml.indexOf(">") == -1)) throw new Exception();
					// Wrapping in a root element lets several top-level elements, such as
					// "<a/><b/>", parse as one document. Any parse failure is caught below.
					DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader("<root>" + xml + "</root>")));
				}
			} catch(Exception e) { chkInvalidMark(fld, bInvalidMark, false); throw new ProveException(CHM.getResourceString(getRes(), "\u0109"), fld); }
		}
	}

	/**
		Proves a Mac adress field on the JTextField. If the field is not enabled, then proving is omitted.

		@param fld The JTextField whose String contents shall be validated.
	 */
	public static final void proveMacFld(final JTextField fld, final boolean bInvalidMark) 
		throws ProveException
	{
		if (fld.isEnabled()) {
			// First validate as regular string text
			proveStrFld(fld, 1, 17, bInvalidMark);
			try {
				final String str_macaddr = fld.getText().trim();
				// Only dashes separate bytes, so colon-separated forms fail.
				final String[] strr_macbytes = CHM.tokenize(str_macaddr, "-");
				if (strr_macbytes.length != 6) throw new Exception();
				
				for(int im_i = 0; im_i < strr_macbytes.length; im_i++)
				{
					final String str_byte = strr_macbytes[im_i];
					// One-digit bytes are accepted: "0-1b-2-3-4-5" passes.
					if (str_byte.length() > 2) throw new Exception();
					final int im_byteval = Integer.parseInt(str_byte, 16);
					if (im_byteval > 255) throw new Exception();
				}
			}
			catch(Exception ds_e)
			{
				chkInvalidMark(fld, bInvalidMark, false); 
				throw new ProveException(CHM.getResourceString(getRes(), "\u010a"), fld); // Mac address invalid
			}
		}
	}

	/*=======================================================================*/
	// Listener


	/**Action on field triggers on an "Ok" event.
	 *If a ProveException occurs, A window containing a message text will come up
	 *and the selected field will be put into focus.
	 */
	public final void actionPerformed(ActionEvent e) {
		// Ok closes the window only when prove() passes, so a failed check keeps the dialog open
		// on the bad field. Cancel closes without validating or carrying values, and other
		// commands are ignored. With no wnd, nothing is closed.
		if (e.getActionCommand().equals("Ok")) { if (prove() && (wnd != null)) { wnd.dispose(); }
		} else if (e.getActionCommand().equals("Cancel")) { if (wnd != null) { wnd.dispose(); } }
	}

	/**
	 * Closing through the window frame acts like Cancel: nothing is validated or carried.
	 */
	public final void windowClosing(WindowEvent we) { if (wnd != null) { wnd.dispose(); } }
	public final void windowIconified(WindowEvent we) {}
	public final void windowClosed(WindowEvent we) {}
	public final void windowOpened(WindowEvent we) {}
	public final void windowDeiconified(WindowEvent we) {}
	public final void windowActivated(WindowEvent we) {}
	public void windowDeactivated(WindowEvent we) {}

	private static ResourceBundle resBundle = null;
	/**
	 * The bundle is loaded on the first call and reused afterwards.
	 */
	public static final ResourceBundle getRes() throws MissingResourceException {
		if (resBundle == null) { resBundle = CHM.getResourceBundle("hob.tools.swing.res.ResTools"); }; return resBundle;
	}

	/*-----------------------------------------------------------------------*/
	/**
	 * Internal shortened helper that is currently used for the bInvalidMark variable to enable marking
	 */
	public static final void chkInvalidMark(final JTextComponent fld, final boolean bInvalidMark, final boolean bUseMandatoryBorder)
	{
		// Does nothing unless bInvalidMark is set. When set, the field's document must be a
		// TFDocument, as installed by JTFHandler, or the cast fails. The flag lets the next edit
		// restore the normal border. bUseMandatoryBorder picks the red border for missing input
		// and the magenta one for wrong content.
		if(bInvalidMark)
		{
			((TFDocument) fld.getDocument()).setInvalidContent(true);
			fld.setBorder((bUseMandatoryBorder) ? JTFHandler.MANDATORY_BORDER : JTFHandler.INVALID_BORDER);
		}
	}
}
