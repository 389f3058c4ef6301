package hob.tools.eifile;

public class DlgEifile extends javax.swing.JFrame implements java.awt.event.ActionListener,
        java.awt.event.ItemListener, java.awt.event.WindowListener, javax.swing.event.ListSelectionListener {
    // vars
    private javax.xml.parsers.DocumentBuilderFactory     docBuildFact;
    private javax.xml.parsers.DocumentBuilder            docBuilder;
    private javax.xml.transform.Transformer              transformer;
    private org.w3c.dom.Document                         xmlHobeaEIdoc;
    private org.w3c.dom.Element                          hobeaEIelem;
    private java.awt.Frame                               parentFrm;
    private java.lang.String                             smMID;
    private java.lang.Character                          smType;
    private hob.hlc.HlSet                                hlSet;
    private hob.tools.PNode                              nodeConn;
    private java.util.Hashtable                          params;
    private java.util.ResourceBundle                     rc;
    private java.util.Hashtable                          htProj_Confs;
    // Swing controls
    private javax.swing.JMenuItem                        impItem;
    private javax.swing.JMenuItem                        exitItem;
    private javax.swing.JCheckBoxMenuItem                expCurrentElementOnly;
    private javax.swing.JMenuItem                        helpItem;
    private javax.swing.JComboBox                        cbProjs;
    private hob.tools.swing.HCheckListBox                chkLstConfs;
    private javax.swing.JButton                          btnExport;

    // end vars

    /**
     * ctor
     * 
     * @param _parentFrm
     * @param _smMID
     * @param _smType
     * @param _hlSet
     * @param _nodeConn
     * @param _params
     */
    public DlgEifile(java.awt.Frame _parentFrm, java.lang.String _smMID, java.lang.Character _smType, hob.hlc.HlSet _hlSet,
            hob.tools.PNode _nodeConn, java.util.Hashtable _params) {
        super();
        htProj_Confs = new java.util.Hashtable();
        parentFrm = _parentFrm;
        smMID = _smMID;
        smType = _smType;
        hlSet = _hlSet;
        nodeConn = _nodeConn;
        params = _params;
        try {
            this.rc = hob.tools.CHM.getResourceBundle("hob.tools.eifile.res.RcEifile");
        } catch (java.util.MissingResourceException mre) {
            System.err.println(mre);
        }
        if (!initDomParser())
            return;
        // parse the eifile xml
        if (!parseEifile_Doc())
            return;
        addWindowListener(this);
        setVisible(true);
    }

    // ------------------------------------------------------------------------------------------------------
    // ----- xml methods
    // ------------------------------------------------------------------------------------------------------
    /**
     * initialise the DOM parser
     * 
     * @return false on failure.
     */
    private boolean initDomParser() {
        // init the dom parser...
        try {
            docBuildFact = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            docBuildFact.setNamespaceAware(true);
            docBuildFact.setValidating(false);
            // no external entities or DTDs
            docBuildFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuildFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docBuildFact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docBuildFact.setExpandEntityReferences(false);
            docBuilder = docBuildFact.newDocumentBuilder();
        } catch (javax.xml.parsers.ParserConfigurationException pce) {
            System.err.println(pce);
            javax.swing.JOptionPane.showMessageDialog(this, pce.getMessage(), hob.tools.CHM.getResourceString(this.rc,
                    "\u0001"), javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // init the transformer
        try {
            this.transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        } catch (javax.xml.transform.TransformerException tce) {
            System.err.println(tce);
            javax.swing.JOptionPane.showMessageDialog(this, tce.getMessage(), hob.tools.CHM.getResourceString(this.rc,
                    "\u0001"), javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * parseEifile_Doc
     * 
     * @return boolean
     */
    private boolean parseEifile_Doc() {
        org.w3c.dom.Document xmlProjDoc = null;
        // we create doc from local resource file...
        try {
            xmlProjDoc = this.docBuilder.parse(hob.tools.CHM.getResourceAsStream(getClass(),
                    "hob/tools/eifile/eifile.xml"));
        } catch (java.lang.Exception e) {
            System.out.println(hob.tools.CHM.getResourceString(this.rc, "\u0002") + e.getMessage());
            javax.swing.JOptionPane.showMessageDialog(this,
                    hob.tools.CHM.getResourceString(this.rc, "\u0002") + e.getMessage(),
                    hob.tools.CHM.getResourceString(this.rc, "\u0001"), javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // end try
        final org.w3c.dom.Element eifileElem = xmlProjDoc.getDocumentElement();
        // get all of our project configs
        if (!(eifileElem.getNodeName().equalsIgnoreCase("eifile"))) {
            // invalid doc
            javax.swing.JOptionPane.showMessageDialog(this,
                    hob.tools.CHM.getResourceString(this.rc, "\u0003"),
                    hob.tools.CHM.getResourceString(this.rc, "\u0001"), javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // now iterate through the documents elements
        final org.w3c.dom.NodeList children = eifileElem.getChildNodes();
        // go from the first element to the last
        for (int i = 0; i < children.getLength(); i++) {
            final org.w3c.dom.Node node = children.item(i);
            if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                final org.w3c.dom.Element element = (org.w3c.dom.Element) node;
                final String elementName = element.getNodeName().toLowerCase(java.util.Locale.ENGLISH);
                // see if this is a 'project_x' element
                if (!(elementName.startsWith("project_"))) {
                    javax.swing.JOptionPane.showMessageDialog(this,
                            hob.tools.CHM.msgFormat(hob.tools.CHM.getResourceString(this.rc, "\u0005"),
                                    new Object[] { elementName }),
                            hob.tools.CHM.getResourceString(this.rc, "\u0001"),
                            javax.swing.JOptionPane.ERROR_MESSAGE);
                    return false;
                }
                // examine the SchConfs for this project
                final SchConfs schConfs = new SchConfs(element);
                if (schConfs.projName == null) {
                    javax.swing.JOptionPane.showMessageDialog(this,
                            hob.tools.CHM.msgFormat(hob.tools.CHM.getResourceString(this.rc, "\u0006"),
                                    new Object[] { elementName }),
                            hob.tools.CHM.getResourceString(this.rc, "\u0001"),
                            javax.swing.JOptionPane.ERROR_MESSAGE);
                    return false;
                }
                if (schConfs.vecProjFiles == null) {
                    javax.swing.JOptionPane.showMessageDialog(this,
                            hob.tools.CHM.msgFormat(hob.tools.CHM.getResourceString(this.rc, "\u0007"),
                                    new Object[] { elementName }), hob.tools.CHM.getResourceString(this.rc,
                                    "\u0001"), javax.swing.JOptionPane.ERROR_MESSAGE);
                    return false;
                }
                // this is OK, put it into our hashtable of schConfs
                htProj_Confs.put(schConfs.projName, schConfs);
            } // end if
        }
        // no projects found
        if (htProj_Confs.size() == 0) {
            javax.swing.JOptionPane.showMessageDialog(this,
                    hob.tools.CHM.getResourceString(this.rc, "\u0004"),
                    hob.tools.CHM.getResourceString(this.rc, "\u0001"),
                    javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------------------
    // ----- layout methods/vars
    // ------------------------------------------------------------------------------------------------------
    /**
     * init
     */
    private void init() {
        this.setBounds(100, 100, 450, 300);
        this.setTitle(hob.tools.CHM.getResourceString(this.rc, "\0"));
        // create the menus
        final javax.swing.JMenuBar menubar = new javax.swing.JMenuBar();
        setJMenuBar(menubar);
        createMenus(menubar);
        getContentPane().setLayout(new java.awt.BorderLayout());
        final javax.swing.JPanel pnlFront = new javax.swing.JPanel(new java.awt.GridBagLayout());
        getContentPane().add(pnlFront, java.awt.BorderLayout.CENTER);
        java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
        // the combobox for the projects
        final javax.swing.JLabel lblProjs = new javax.swing.JLabel(hob.tools.CHM.getResourceString(this.rc,
                "\u0014"));
        gbc.weightx = 0.;
        gbc.weighty = 0.;
        gbc.gridwidth = java.awt.GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.fill = java.awt.GridBagConstraints.NONE;
        gbc.insets = new java.awt.Insets(15, 7, 5, 3);
        pnlFront.add(lblProjs, gbc);
        this.cbProjs = new javax.swing.JComboBox();
        gbc.weightx = 1.;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.insets = new java.awt.Insets(15, 3, 5, 7);
        pnlFront.add(this.cbProjs, gbc);
        // a border panel for the check list box
        final javax.swing.JPanel lstBPnl = new javax.swing.JPanel(new java.awt.GridBagLayout());
        lstBPnl.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createCompoundBorder(
                javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5), javax.swing.BorderFactory.createEtchedBorder()),
                hob.tools.CHM.getResourceString(this.rc, "\u0015"), javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.DEFAULT_POSITION));
        gbc.weighty = 1.;
        gbc.gridheight = java.awt.GridBagConstraints.RELATIVE;
        gbc.fill = java.awt.GridBagConstraints.BOTH;
        gbc.insets = new java.awt.Insets(5, 0, 0, 0);
        pnlFront.add(lstBPnl, gbc);
        this.chkLstConfs = new hob.tools.swing.HCheckListBox();
        this.chkLstConfs.setSelMode(true);
        gbc.gridheight = java.awt.GridBagConstraints.REMAINDER;
        gbc.insets = new java.awt.Insets(0, 6, 6, 6);
        lstBPnl.add(new javax.swing.JScrollPane(this.chkLstConfs), gbc);
        this.btnExport = new javax.swing.JButton(hob.tools.CHM.getResourceString(this.rc, "\u0013"));
        this.btnExport.setActionCommand(this.btnExport.getText());
        this.btnExport.setEnabled(false);
        gbc.weighty = 0.;
        gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbc.insets = new java.awt.Insets(5, 7, 6, 7);
        pnlFront.add(this.btnExport, gbc);
        // now add the projects from our schConfs hashtable
        for (java.util.Enumeration enumer = this.htProj_Confs.keys(); enumer.hasMoreElements();) {
            cbProjs.addItem(enumer.nextElement());
            cbProjs.setSelectedIndex(0);
        }
        // and set the initial configs per project
        final SchConfs schConfs = (SchConfs) this.htProj_Confs.get((String) cbProjs.getSelectedItem());
        final java.util.Vector vecProjFiles = schConfs.vecProjFiles;
        for (int i = 0; i < vecProjFiles.size(); i++)
            this.chkLstConfs.addHCheckBox(false, null, vecProjFiles.elementAt(i), null, null, true);
        cbProjs.addItemListener(this);
        this.chkLstConfs.addChkBoxSelectionListener(this);
        this.btnExport.addActionListener(this);
    }

    /**
     * createMenus
     * 
     * @param menubar
     */
    private void createMenus(javax.swing.JMenuBar menubar) {
        // create the file menu
        final javax.swing.JMenu fileMenu = new javax.swing.JMenu(hob.tools.CHM.getResourceString(this.rc, "\u0100"));
        fileMenu.setMnemonic(hob.tools.CHM.getResourceString(this.rc, "\u0100").charAt(0));
        menubar.add(fileMenu);
        // the items in this menu
        this.impItem = new javax.swing.JMenuItem(hob.tools.CHM.getResourceString(this.rc, "\u0101"));
        this.impItem.setActionCommand(this.impItem.getText());
        this.impItem.addActionListener(this);
        this.exitItem = new javax.swing.JMenuItem(hob.tools.CHM.getResourceString(this.rc, "\u0102"));
        this.exitItem.setActionCommand(this.exitItem.getText());
        this.exitItem.addActionListener(this);
        fileMenu.add(this.impItem);
        fileMenu.add(this.exitItem);
        // our settings menu
        final javax.swing.JMenu settingsMenu = new javax.swing.JMenu(hob.tools.CHM.getResourceString(this.rc, "\u0103"));
        menubar.add(settingsMenu);
        this.expCurrentElementOnly = new javax.swing.JCheckBoxMenuItem(hob.tools.CHM.getResourceString(this.rc,
                "\u0104"));
        this.expCurrentElementOnly.setSelected(false);
        settingsMenu.add(this.expCurrentElementOnly);
        // finally the help menu
        final javax.swing.JMenu helpMenu = new javax.swing.JMenu(hob.tools.CHM.getResourceString(this.rc, "\u0105"));
        helpMenu.setMnemonic(hob.tools.CHM.getResourceString(this.rc, "\u0105").charAt(0));
        menubar.add(helpMenu);
        this.helpItem = new javax.swing.JMenuItem(hob.tools.CHM.getResourceString(this.rc, "\u0106"));
        this.helpItem.setActionCommand(this.helpItem.getText());
        this.helpItem.addActionListener(this);
        helpMenu.add(this.helpItem);
    }

    // ------------------------------------------------------------------------------------------------------
    // ----- WindowListener interface
    // ------------------------------------------------------------------------------------------------------
    public void windowActivated(java.awt.event.WindowEvent e) {
    }

    public void windowClosed(java.awt.event.WindowEvent e) {
    }

    public void windowDeactivated(java.awt.event.WindowEvent e) {
    }

    public void windowDeiconified(java.awt.event.WindowEvent e) {
    }

    public void windowIconified(java.awt.event.WindowEvent e) {
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        init();
        validate();
    }

    /***
     * Handle all window closing events
     * 
     * @param e WindowEvent
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        dispose();
    }

    // ------------------------------------------------------------------------------------------------------
    // ----- ListSelectionListener interface
    // ------------------------------------------------------------------------------------------------------
    /**
     * valueChanged
     * 
     * @param e
     */
    public void valueChanged(final javax.swing.event.ListSelectionEvent e) {
        if (e.getValueIsAdjusting() || e.getLastIndex() != -2)
            return;
        this.btnExport.setEnabled(this.chkLstConfs.getSelectedCheckBoxes().size() > 0);
    }

    // ---------------------------------------------------------------------------------
    // ----- ItemListener interface
    // ---------------------------------------------------------------------------------
    /**
     * itemStateChanged
     * 
     * @param e
     */
    public void itemStateChanged(final java.awt.event.ItemEvent e) {
        if (e.getSource() == this.cbProjs) {
            this.btnExport.setEnabled(false);
            this.chkLstConfs.remAllHCheckBox();
            final SchConfs schConfs = (SchConfs) this.htProj_Confs.get((String) cbProjs.getSelectedItem());
            final java.util.Vector vecProjFiles = schConfs.vecProjFiles;
            for (int i = 0; i < vecProjFiles.size(); i++)
                this.chkLstConfs.addHCheckBox(false, null, vecProjFiles.elementAt(i), null, null, true);
        }
    }

    // ------------------------------------------------------------------------------------------------------
    // ----- ActionListener interface
    // ------------------------------------------------------------------------------------------------------
    /**
     * actionPerformed bind every control in the menus and panels so we don't have to bother to bind in the code below
     * 
     * @param evt ActionEvent
     */
    public void actionPerformed(final java.awt.event.ActionEvent evt) {
        final String actCmd = evt.getActionCommand();
        // exit only look for this item
        if (actCmd.equals(hob.tools.CHM.getResourceString(this.rc, "\u0102")))
            dispose();
        else if (actCmd.equals(hob.tools.CHM.getResourceString(this.rc, "\u0106")))
            hob.tools.CHM.showDoc(this.rc, "hobeifile.html");
        // these two options are quite similar, so we'll group together
        else if (actCmd.equals(hob.tools.CHM.getResourceString(this.rc, "\u0013"))
                || actCmd.equals(hob.tools.CHM.getResourceString(this.rc, "\u0101"))) {
            // get the file we are saving to
            final boolean bExp = actCmd.equals(hob.tools.CHM.getResourceString(this.rc, "\u0013"));
            final javax.swing.JFileChooser fileDlg = new javax.swing.JFileChooser();
            fileDlg.setDialogTitle(actCmd);
            fileDlg.setFileFilter(new hob.tools.swing.HFileFilters(new String[] { "xml" }));
            int state;
            if (bExp)
                state = fileDlg.showSaveDialog(this);
            else
                state = fileDlg.showOpenDialog(this);
            final java.io.File file = fileDlg.getSelectedFile();
            if (file == null || state != javax.swing.JFileChooser.APPROVE_OPTION)
                return;
            String hobeaExpImpFile = file.getPath();
            if (bExp && !hobeaExpImpFile.toLowerCase(java.util.Locale.ENGLISH).endsWith(".xml"))
                hobeaExpImpFile += ".xml";
            // some local vars
            final boolean bExpBtnEnabled = btnExport.isEnabled();
            // disable the controls while the operation runs
            this.impItem.setEnabled(false);
            this.exitItem.setEnabled(false);
            this.expCurrentElementOnly.setEnabled(false);
            this.cbProjs.setEnabled(false);
            this.chkLstConfs.setEnabled(false);
            this.btnExport.setEnabled(false);
            // set watch cursor
            this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
            final String[] retLogFName = new String[1];
            java.io.FileWriter fw = openLogFile("Eifile_" + (bExp ? "Exp" : "Imp"), retLogFName);
            writeLogHeader(fw);
            if (bExp)
                onExport(hobeaExpImpFile, fw);
            else
                onImport(hobeaExpImpFile, fw);
            closeLogFile(fw);
            // restore default cursor
            this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            this.impItem.setEnabled(true);
            this.exitItem.setEnabled(true);
            this.expCurrentElementOnly.setEnabled(true);
            this.cbProjs.setEnabled(true);
            this.chkLstConfs.setEnabled(true);
            this.btnExport.setEnabled(bExpBtnEnabled);
            try {
                Runtime.getRuntime().exec(new String[] { "excel", "\"" + retLogFName[0] + "\"" });
            } catch (java.lang.Exception e) {
                try {
                    Runtime.getRuntime().exec(new String[] { "notepad", "\"" + retLogFName[0] + "\"" });
                } catch (java.lang.Exception e2) {
                    System.err.println("Error loading log file " + e2);
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // ----- export routines
    // ---------------------------------------------------------------------------------
    /**
     * onExport
     * 
     * @param hobeaExpImpFile the file to write out to
     * @param fw log file writer
     */
    private void onExport(final String hobeaExpImpFile, java.io.FileWriter fw) {
        try {
            xmlHobeaEIdoc = docBuilder.newDocument();
            hobeaEIelem = xmlHobeaEIdoc.createElement("HOBEA_export_import");
            xmlHobeaEIdoc.appendChild(hobeaEIelem);
            final java.util.Vector vecSelConfs = this.chkLstConfs.getSelectedCheckBoxes();
            for (int i = 0; i < vecSelConfs.size(); i++) {
                // we need to run through all confs including children (if required)
                recurseEAElementExp(this.smMID, this.smType.charValue(), (String) vecSelConfs.elementAt(i), fw);
            }

            // write out the settings
            final java.io.FileOutputStream fos = new java.io.FileOutputStream(new java.io.File(hobeaExpImpFile));
            final javax.xml.transform.stream.StreamResult streamResult = new javax.xml.transform.stream.StreamResult(fos);
            transformer.transform(new javax.xml.transform.dom.DOMSource(xmlHobeaEIdoc), streamResult);
            fos.close();
            // log the result
            final String msg = hob.tools.CHM.msgFormat(hob.tools.CHM.getResourceString(this.rc, "\u0012"),
                    new Object[] { hobeaExpImpFile });
            writeLogFile(fw, "\t", "NA", "NA", msg);
        } catch (java.lang.Exception e) {
            System.out.println(e);
            writeLogFile(fw, "\u000b", "NA", "NA", e.toString());
        }
    }

    /**
     * recursively called to get all eaelements and children elements
     * 
     * @param currentMID
     * @param currentMType
     * @param projFile
     */
    private void recurseEAElementExp(final String currentMID, final char currentMType, final String projFile,
            java.io.FileWriter fw) {
        // this DN gets us the current DN in use
        final String[] sarCurrentDN = new String[1];
        // first of all, export this element
        expCurrentEAElement(currentMID, sarCurrentDN, projFile, fw);
        // only export current element if true
        if (expCurrentElementOnly.isSelected())
            return;
        try {
            // Now, we move on to the children
            hob.tools.PNode ds_dnlist = hob.hlc.util.GetDNs.getUserDNs(hlSet, sarCurrentDN[0]);
            if (ds_dnlist != null) {
                for (java.util.Enumeration ds_enum_dnlist = ds_dnlist.enumNodes(); ds_enum_dnlist.hasMoreElements();) {
                    String ds_sub_dn = (String) ds_enum_dnlist.nextElement();
                    if (ds_sub_dn != null && !ds_sub_dn.equals("own")) {
                        hob.tools.PNode dsl_sub_node = ds_dnlist.getNode(ds_sub_dn);
                        String str_id = dsl_sub_node.readString("id", null);
                        dsl_sub_node.readString("name", null);
                        // the first character of the id is the element type
                        char cType = str_id.charAt(0);
                        str_id = str_id.substring(1, str_id.length());
                        // now recurse for the child nodes
                        recurseEAElementExp(str_id, cType, projFile, fw);
                    } // end if
                } // end for
            }
        } catch (java.lang.Exception e) {
            System.out.println(e);
            writeLogFile(fw, "\u000b", projFile, sarCurrentDN[0], e.toString());
        }
    }

    /**
     * expCurrentEAElement just export the current event adapter
     * 
     * @param currentMID
     * @param sarCurrentDN
     * @param projFile
     */
    private void expCurrentEAElement(final String currentMID, String[] sarCurrentDN, final String projFile,
            java.io.FileWriter fw) {
        try {
            // ok, put the selected config into the document
            final java.util.Vector eaInfo[] = this.hlSet.getfiles(currentMID, new String[] { projFile }, new int[] { 0 });
            // there is no export config to be had
            if (eaInfo.length == 0)
                return;
            final java.util.Vector vecOwnInfo = eaInfo[0];
            sarCurrentDN[0] = (String) vecOwnInfo.elementAt(1);
            if (vecOwnInfo.size() <= 2) {
                writeLogFile(fw, "\f", projFile, sarCurrentDN[0], hob.tools.CHM.getResourceString(this.rc, "\u000f"));
                return;
            }
            byte[] data = (byte[]) vecOwnInfo.elementAt(2);
            if (data == null) {
                writeLogFile(fw, "\f", projFile, sarCurrentDN[0], hob.tools.CHM.getResourceString(this.rc, "\u000f"));
                return;
            }
            final hob.tools.PNode pn = new hob.tools.PNode(data);
            if (!pn.bXML) {
                pn.bXML = true;
                data = pn.toByteArray();
            }
            String confElemName = projFile;
            int ind = confElemName.lastIndexOf(".");
            if (ind != -1)
                confElemName = confElemName.substring(0, ind);
            // now set all relevant stuff in the document
            final org.w3c.dom.Element confElem = xmlHobeaEIdoc.createElement(confElemName);
            hobeaEIelem.appendChild(confElem);
            // add the current dn and mid
            hob.tools.XmlHlp.processElem("dn", sarCurrentDN[0], confElem);
            hob.tools.XmlHlp.processElem("mid", currentMID, confElem);
            // add the settings element
            final org.w3c.dom.Element settings = xmlHobeaEIdoc.createElement("settings");
            confElem.appendChild(settings);
            // get the real settings element
            org.w3c.dom.Document eaConfDoc = this.docBuilder.parse(new java.io.ByteArrayInputStream(data));
            final org.w3c.dom.Element eaSettings = eaConfDoc.getDocumentElement();
            // this node belongs to another doc, need to make it ours
            org.w3c.dom.Node eaNodeSettings = xmlHobeaEIdoc.importNode(eaSettings, true);
            // and append
            settings.appendChild(eaNodeSettings);
            writeLogFile(fw, "\t", projFile, sarCurrentDN[0], hob.tools.CHM.getResourceString(this.rc, "\u0010"));
        } catch (java.lang.Exception e) {
            System.err.println(e);
            writeLogFile(fw, "\u000b", projFile, sarCurrentDN[0], e.getMessage());
        }
    }

    // ---------------------------------------------------------------------------------
    // ----- import routines
    // ---------------------------------------------------------------------------------
    /**
     * onImport
     * 
     * @param hobeaExpImpFile
     */
    private void onImport(final String hobeaExpImpFile, java.io.FileWriter fw) {
        try {
            xmlHobeaEIdoc = docBuilder.parse(new java.io.File(hobeaExpImpFile));
            hobeaEIelem = xmlHobeaEIdoc.getDocumentElement();
            final org.w3c.dom.NodeList children = hobeaEIelem.getChildNodes();
            // iterate through the child elements of the root element
            for (int i = 0; i < children.getLength(); i++) {
                final org.w3c.dom.Node node = children.item(i);
                if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                    importSettings((org.w3c.dom.Element) node, fw);
            }
            // end for loop
        } catch (java.lang.Exception ex) {
            System.out.println(ex);
            writeLogFile(fw, "\u000b", "NA", "NA", ex.toString());
        }
    }

    /**
     * actually import the settings
     * 
     * @param elemSettings
     */
    private void importSettings(final org.w3c.dom.Element elemSettings, java.io.FileWriter fw) {
        final String projFile = elemSettings.getNodeName() + ".hxml";
        String dn = null;
        String mid = null;
        final org.w3c.dom.NodeList children = elemSettings.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            // look for the setttings tag
            final org.w3c.dom.Node node = children.item(i);
            if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                final org.w3c.dom.Element element = (org.w3c.dom.Element) node;
                String elementName = element.getNodeName();
                if (elementName.equalsIgnoreCase("dn"))
                    dn = hob.tools.XmlHlp.getTextValue(node);
                if (elementName.equalsIgnoreCase("mid"))
                    mid = hob.tools.XmlHlp.getTextValue(node);
                else if (elementName.equalsIgnoreCase("settings")) {
                    final org.w3c.dom.NodeList settingsChildren = node.getChildNodes();
                    for (int x = 0; x < settingsChildren.getLength(); x++) {
                        final org.w3c.dom.Node eaSettingsChildNode = settingsChildren.item(x);
                        if (eaSettingsChildNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) // this SHOULD be our
                                                                                                // settings!!!!
                        {
                            final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
                            final byte[][] byData = new byte[1][];
                            try {
                                final javax.xml.transform.stream.StreamResult streamResult = new javax.xml.transform.stream.StreamResult(
                                        baos);
                                transformer.transform(new javax.xml.transform.dom.DOMSource(eaSettingsChildNode), streamResult);
                                baos.flush();
                                byData[0] = baos.toByteArray();
                                // now load it into the eaElement
                                this.hlSet.putfiles(mid, new String[] { projFile }, byData);
                                // log the result
                                writeLogFile(fw, "\t", projFile, dn, hob.tools.CHM.getResourceString(this.rc, "\u0011"));
                            } catch (java.lang.Exception e) {
                                writeLogFile(fw, "\u000b", projFile, dn, e.getMessage());
                            } finally {
                                try {
                                    baos.close();
                                } catch (java.lang.Exception e2) {
                                    // ignore
                                }
                            }
                        }
                        // end if
                    } // end for
                }
            }
        }
    }

    /**
     * open the log file
     * 
     * @param projName file name to open, used for export/import
     * @param retLogFName file name returned here
     * @return fileWriter
     */
    private java.io.FileWriter openLogFile(final java.lang.String projName, final String[] retLogFName) {
        java.io.FileWriter fw;

        try {
            java.util.GregorianCalendar cal = new java.util.GregorianCalendar();
            String convLog = hob.tools.CHM.m_OurHome;
            if (!convLog.endsWith(java.io.File.separator))
                convLog += java.io.File.separator;
            convLog += projName;
            convLog = convLog + "_" + cal.get(java.util.Calendar.YEAR) + "_" + (cal.get(java.util.Calendar.MONTH)
                    + 1) + "_" + cal.get(java.util.Calendar.DAY_OF_MONTH) + "_" + cal.get(java.util.Calendar.HOUR_OF_DAY) + "_"
                    + cal.get(java.util.Calendar.MINUTE) + "_" + cal.get(java.util.Calendar.SECOND);
            convLog += ".txt";
            retLogFName[0] = convLog;
            fw = new java.io.FileWriter(convLog, true);
        } catch (java.lang.Exception e) {
            System.out.println(e);
            return null;
        }
        return fw;
    }

    /**
     * write the header of the log file.
     * 
     * @param fw FileWriter
     */
    private void writeLogHeader(final java.io.FileWriter fw) {
        try {
            fw.write(hob.tools.CHM.getResourceString(this.rc, "\b"));
            fw.write("\r\n");
        } catch (java.lang.Exception e) {
            System.out.println(e);
        }
    }

    /**
     * write to the log file.
     * 
     * @param fw FileWriter
     * @param rcKey String
     * @param projName String
     * @param sDN String
     * @param cause String
     */
    private void writeLogFile(final java.io.FileWriter fw, final java.lang.String rcKey, final java.lang.String projName,
            final java.lang.String sDN, final java.lang.String cause) {
        if (fw == null)
            return;
        try {
            fw.write(hob.tools.CHM.msgFormat(this.rc, rcKey, new Object[] { projName, sDN, cause }));
            fw.write("\r\n");
        } catch (java.lang.Exception e) {
            System.out.println(e);
        }
    }

    /**
     * close the log file.
     * 
     * @param fw FileWriter
     */
    private void closeLogFile(final java.io.FileWriter fw) {
        if (fw == null)
            return;
        try {
            fw.flush();
            fw.close();
        } catch (java.lang.Exception e) {
            System.out.println(e);
        }
    }

}
