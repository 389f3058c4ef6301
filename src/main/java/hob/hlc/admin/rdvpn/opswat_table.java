/*
 * Data object implementing IXStreamObject that holds a name, an SDK version, two timestamp strings
 * and a vendor list. Name and SDKVersion can be read only through the two getters.
 */
package hob.hlc.admin.rdvpn;

import hob.hlc.objects.IXStreamObject;

import java.util.ArrayList;
import java.util.List;

//#############################################################
  public class opswat_table implements IXStreamObject
//#############################################################
{
//=============================================================
private String Name;
private String SDKVersion;
public String CreatedOn;
public String TimeStamp;
/**
 * A raw List that starts empty, so its element type is not fixed here.
 */
public List vendors=new ArrayList();
//-----------------------------------------------------------

//==================================================
public String m_get_name()
//==================================================
{
	return Name;
}
//==================================================
public String m_get_sdk_version()
//==================================================
{
	return SDKVersion;
}
//----------------------------------------------------------------

}
