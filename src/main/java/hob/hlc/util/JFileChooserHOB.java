package hob.hlc.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Sets up file choosers with one filter per group of extensions. */
public class JFileChooserHOB {

    private JFileChooserHOB() {
    }

    /** as below; the "All files" filter (if added) or else the first filter is selected */
    public static JFileChooser m_setup_jfilechooser(String str_title, File dsl_dir, String[][] strr_extensions,
            String[] strr_descriptions, boolean bo_files_only, boolean bo_save, boolean bo_all_files) {
        return m_setup_jfilechooser(str_title, dsl_dir, strr_extensions, -1, strr_descriptions, bo_files_only, bo_save,
                bo_all_files);
    }

    /**
     * a chooser titled str_title in dsl_dir (may be null or missing) with a filter per extension
     * group, described by the description of the same index, filter in_initial selected; files only or
     * files and folders, a save or an open chooser, with or without "All files"; null on failure
     */
    public static JFileChooser m_setup_jfilechooser(String str_title, File dsl_dir, String[][] strr_extensions,
            int in_initial, String[] strr_descriptions, boolean bo_files_only, boolean bo_save, boolean bo_all_files) {
        try {
            JFileChooser dsl_fc = new JFileChooser(dsl_dir);
            dsl_fc.setDialogTitle(str_title);
            dsl_fc.setDialogType(bo_save ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
            dsl_fc.setFileSelectionMode(bo_files_only ? JFileChooser.FILES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
            dsl_fc.setAcceptAllFileFilterUsed(bo_all_files);
            FileNameExtensionFilter[] dsl_filters = new FileNameExtensionFilter[strr_extensions.length];
            for (int i = 0; i < strr_extensions.length; i++)
                dsl_fc.addChoosableFileFilter(
                        dsl_filters[i] = new FileNameExtensionFilter(strr_descriptions[i], strr_extensions[i]));
            if (in_initial >= 0 && in_initial < dsl_filters.length)
                dsl_fc.setFileFilter(dsl_filters[in_initial]);
            else if (bo_all_files)
                dsl_fc.setFileFilter(dsl_fc.getAcceptAllFileFilter());
            else if (dsl_filters.length > 0)
                dsl_fc.setFileFilter(dsl_filters[0]);
            return dsl_fc;
        } catch (RuntimeException dsl_e) {
            return null;
        }
    }
}
