/*
 * Launches the configuration frame. cfg reads launch flags from ds_ht_params, loads the resource
 * bundle, checks the result of JTrelRead.isExpired and one bit of its component value, and
 * requires an HlSet. It then opens jf_conf_rdvpn unless the shared static FrameSat already holds a
 * frame for str_ID. Each failure shows a message and returns a negative code through
 * m_ret_procedure; success returns 1.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.HlSet;
import hob.hlc.JTrelRead;
import hob.hlc.Sat;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public final			  class sat_conf_rdvpn implements Sat
{
	private ResourceBundle	ds_res;
	/**
	 * Static, so frames registered by one cfg call are found by later calls in the same JVM.
	 */
	private static FrameSat	ds_frm_st					=null;
	private int 			in_frm_st_state;


  //===============================================================================
  public int cfg(Frame dsl_parent,String str_ID,Character ch_type,HlSet dsl_hlset,PNode ds_pd_transfer,Hashtable ds_ht_params)
  //===============================================================================
    {
		String str_title	=	 "HOB RD VPN Configuration,v" + HelperAWT.getStrVersion(2009);
		Log.ds_log.m_log(null, 800,str_title+" (ID="+str_ID+")", new Integer(850000),null);
		boolean bo_is_applet=false;
		boolean bo_started_by_config=false;
		boolean bo_started_by_MMC=false;
		boolean bo_started_by_config_hidden=false;

		if(ds_ht_params!=null)
		{
			if(ds_ht_params.get("launcher")!=null)
			{
				// A launcher value of 1 or 3 means started by config, and 3 also marks a hidden
				// start, in which any failure ends the process.
				int in_launch_mode=(Integer)ds_ht_params.get("launcher");
				if(in_launch_mode==1 || in_launch_mode==3)
				{
					bo_started_by_config=true;
					if(in_launch_mode==3)
						bo_started_by_config_hidden=true;
				}
			}
			if(ds_ht_params.get("fromMMC")!=null)
				bo_started_by_MMC=(Boolean)ds_ht_params.get("fromMMC");
			// Only "Y", in either case, sets the applet flag.
			String str_applet=(String)ds_ht_params.get("applet");
			if(str_applet!=null&& str_applet.equalsIgnoreCase("Y"))
				bo_is_applet=true;
		}

		// load resources
    	try
		{
			ds_res=CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
		}

		catch (MissingResourceException ds_exc)
		{
			Log.ds_log.m_log(null, 800,"MissingResourceException", new Integer(850001),ds_exc);
			JOptionPane.showMessageDialog(dsl_parent,"No resources found hob.hlc.admin.rdvpn.res.res_conf_rdvpn",str_title,JOptionPane.ERROR_MESSAGE);
			return m_ret_procedure(-102,bo_started_by_config_hidden);
		}

		//--------------------------------------------------------------------------------------------
		String[] rstr_ret;
		int in_component;

		rstr_ret=JTrelRead.isExpired(25,null,null,null);
		// A null result ends with code -103.
		if (rstr_ret == null)
		{
			JOptionPane.showMessageDialog(dsl_parent,"License of DesktopOnDemand is expired."					,str_title,JOptionPane.ERROR_MESSAGE);
			return m_ret_procedure(-103,bo_started_by_config_hidden);
		}
		// The fifth element is parsed as an int. If parsing fails, in_component stays 0 and the
		// bit test below fails with -101.
		String str_component=rstr_ret[4];
		in_component=0;

		try {in_component = Integer.parseInt(str_component);} catch (NumberFormatException e){Log.ds_log.m_log(null, 800,"Exception", new Integer(850002),e);}

		// Bit 0x8000 of the parsed component value must be set to continue.
		if ((in_component & 0x8000) == 0)
		{
			JOptionPane.showMessageDialog(dsl_parent,ds_res.getString("\u0810")				,str_title,JOptionPane.ERROR_MESSAGE);
			return m_ret_procedure(-101,bo_started_by_config_hidden);
		}

		//--------------------------------------------------------------------------------------------

		if(dsl_hlset == null)
		{
			JDlgShowMsg.swingMsgBox(dsl_parent,true,"HOB EA Administration","dsl_hlset == null",4,null,null);
			return m_ret_procedure(-202,bo_started_by_config_hidden);
		}
		//--------------------------------------------------------------------------------

		if(ds_frm_st==null)
			ds_frm_st=new FrameSat();

		// For a result of zero or less, a new frame is built, shown and registered under str_ID.
		// Otherwise no new frame is opened.
		in_frm_st_state=ds_frm_st.findInHTsetToFront(str_ID);
		if(in_frm_st_state<=0)
		{
				try
				{
					jf_conf_rdvpn dsd_conf_rdvpn=new jf_conf_rdvpn(dsl_parent,dsl_hlset,str_ID,bo_started_by_config,bo_is_applet,bo_started_by_MMC,ds_frm_st,null);
																			dsd_conf_rdvpn.setVisible(true);
					in_frm_st_state = ds_frm_st.addToSatHT(str_ID,dsd_conf_rdvpn);

				}
				catch (Exception excp)
				{
					Log.ds_log.m_log(null, 800,"Exception", new Integer(850004),excp);
					JOptionPane.showMessageDialog(dsl_parent,str_title+" cannot be launched:\n"+excp				,str_title,JOptionPane.ERROR_MESSAGE);
					return m_ret_procedure(-201,bo_started_by_config_hidden);
				}
		}
		// Also reached when a frame for str_ID already exists.
		return 1;
  }

	//-----------------------------------
	private int m_ret_procedure(int in_ret,boolean bo_launched_by_config_hidden)
	//-----------------------------------
	{
		// A hidden config start exits with status 1 instead of returning, so the caller never
		// receives the negative code.
		if(bo_launched_by_config_hidden)
			System.exit(1);
		return in_ret;
	}
	//-----------------------------------



}
