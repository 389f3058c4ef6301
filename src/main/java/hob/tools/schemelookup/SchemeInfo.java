package hob.tools.schemelookup;

/**
 * Scheme lookup structure
 */

public final class SchemeInfo
{
    /**
     * This is a plain data holder read by DlgSchLookup; the scheme id and owner id together
     * identify the scheme to look for.
     */
    public String str_schowner_id = null;
    public char ch_schowner_type = 0;
    public String str_sch_name = null;
    public int im_sch_id = -1;

    // Values that will be used for scheme lookup
    public int im_sch_type = -1;
    public String str_sch_attr_name = null;
    public String str_sess_attr_name = null;
    public String str_cfgfile_name = null;
    public String[] str_srch_path = null;
}
