package hob.hlc.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Sets up file choosers with one filter per group of extensions. */
public class JFileChooserHOB {

    private JFileChooserHOB() {
    }

    /** as below; the "All files" filter (if added) or else the first filter is selected */
    public static JFileChooser m_setup_jfilechooser(String title, File dir, String[][] extensions,
            String[] descriptions, boolean bo_files_only, boolean bo_save, boolean bo_all_files) {
        return m_setup_jfilechooser(title, dir, extensions, -1, descriptions, bo_files_only, bo_save, bo_all_files);
    }

    /**
     * a chooser titled title in dir (may be null or missing) with a filter per extension group,
     * described by the description of the same index, filter initial selected; files only or
     * files and folders, a save or an open chooser, with or without "All files"; null on failure
     */
    public static JFileChooser m_setup_jfilechooser(String title, File dir, String[][] extensions, int initial,
            String[] descriptions, boolean bo_files_only, boolean bo_save, boolean bo_all_files) {
        try {
            JFileChooser fc = new JFileChooser(dir);
            fc.setDialogTitle(title);
            fc.setDialogType(bo_save ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
            fc.setFileSelectionMode(bo_files_only ? JFileChooser.FILES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
            fc.setAcceptAllFileFilterUsed(bo_all_files);
            FileNameExtensionFilter[] filters = new FileNameExtensionFilter[extensions.length];
            for (int i = 0; i < extensions.length; i++)
                fc.addChoosableFileFilter(filters[i] = new FileNameExtensionFilter(descriptions[i], extensions[i]));
            if (initial >= 0 && initial < filters.length)
                fc.setFileFilter(filters[initial]);
            else if (bo_all_files)
                fc.setFileFilter(fc.getAcceptAllFileFilter());
            else if (filters.length > 0)
                fc.setFileFilter(filters[0]);
            return fc;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
