package hob.hlc.trm;

/**
 * Class used for storing a user item with its name and id
 */
class User_item implements Comparable<User_item>
{
	//! User name
	String str_name;
	/**
	 * User id for the str_name
	 */
	
	String str_id;
	
	/**
	 * Constructor
	 */
	public User_item(String str_name, String str_id)
	{
		this.str_name = str_name;
		this.str_id = str_id;
	}
	
	/**
	 * Orders the items by their name
	 */
	
	public int compareTo(User_item ds_user_item)
	{
		// Case-sensitive ordering by String.compareTo, and a null name on either side throws
		// NullPointerException.
		return str_name.compareTo(ds_user_item.str_name);
	}
 }
