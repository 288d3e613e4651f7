package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

/** Generated Model - DO NOT CHANGE */
public class X_AL_Alfresco_Schema extends PO implements I_AL_Alfresco_Schema, I_Persistent {

	/**
	 * Fixed value so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 20130215L;

    /** Standard Constructor */
    public X_AL_Alfresco_Schema (Properties ctx, int AL_Alfresco_Schema_ID, String trxName)
    {
      super (ctx, AL_Alfresco_Schema_ID, trxName);
    }

    /** Load Constructor */
    public X_AL_Alfresco_Schema (Properties ctx, ResultSet rs, String trxName)
    {
      super (ctx, rs, trxName);
    }

    /** AccessLevel
      * @return 4 - System 
      */
    protected int get_AccessLevel()
    {
      // Always 4, the system level, taken from the interface constant.
      return accessLevel.intValue();
    }

    /** Load Meta Data */
    protected POInfo initPO (Properties ctx)
    {
      // Column metadata depends on Table_ID having been resolved by table name.
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer ("X_AL_Alfresco_Schema[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set AL_Alfresco_Schema_ID.
		@param AL_Alfresco_Schema_ID AL_Alfresco_Schema_ID	  */
	public void setAL_Alfresco_Schema_ID (int AL_Alfresco_Schema_ID)
	{
		// Values below 1 store null, so 0 clears the key. NoCheck lets the key column be written.
		if (AL_Alfresco_Schema_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Schema_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Schema_ID, Integer.valueOf(AL_Alfresco_Schema_ID));
	}

	/** Get AL_Alfresco_Schema_ID.
		@return AL_Alfresco_Schema_ID	  */
	public int getAL_Alfresco_Schema_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Alfresco_Schema_ID);
		// A null key reads back as 0, the same value a new record has.
		if (ii == null) return 0;
		return ii.intValue();
	}

	/** Set Host Address.
		@param HostAddress 
		Hostname or Address
	  */
	public void setHostAddress (String HostAddress)
	{
		set_Value (COLUMNNAME_HostAddress, HostAddress);
	}

	/** Get Host Address.
		@return Hostname or Address
	  */
	public String getHostAddress () 
	{
		return (String)get_Value(COLUMNNAME_HostAddress);
	}

	/** Set Name.
		@param Name 
		Alphanumeric identifier of the entity
	  */
	public void setName (String Name)
	{
		set_Value (COLUMNNAME_Name, Name);
	}

	/** Get Name.
		@return Alphanumeric identifier of the entity
	  */
	public String getName () 
	{
		return (String)get_Value(COLUMNNAME_Name);
	}

    /** Get Record ID/ColumnName
        @return ID/ColumnName pair
      */
    public KeyNamePair getKeyNamePair() 
    {
        // The name part may be null for a record that has not been filled in.
        return new KeyNamePair(get_ID(), getName());
    }

	/** Set Password.
		@param Password 
		Password of any length (case sensitive)
	  */
	public void setPassword (String Password)
	{
		set_Value (COLUMNNAME_Password, Password);
	}

	/** Get Password.
		@return Password of any length (case sensitive)
	  */
	public String getPassword () 
	{
		return (String)get_Value(COLUMNNAME_Password);
	}

	/** Set User ID.
		@param UserName 
		User ID or account number
	  */
	public void setUserName (String UserName)
	{
		set_Value (COLUMNNAME_UserName, UserName);
	}

	/** Get User ID.
		@return User ID or account number
	  */
	public String getUserName () 
	{
		return (String)get_Value(COLUMNNAME_UserName);
	}
}
