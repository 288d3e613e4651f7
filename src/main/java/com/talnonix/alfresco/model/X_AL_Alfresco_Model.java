package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

/** Generated Model - DO NOT CHANGE */
public class X_AL_Alfresco_Model extends PO implements I_AL_Alfresco_Model, I_Persistent {

	/**
	 * Fixed value so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 20130215L;

    /** Standard Constructor */
    public X_AL_Alfresco_Model (Properties ctx, int AL_Alfresco_Model_ID, String trxName)
    {
      super (ctx, AL_Alfresco_Model_ID, trxName);
    }

    /** Load Constructor */
    public X_AL_Alfresco_Model (Properties ctx, ResultSet rs, String trxName)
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
      // Column metadata comes from Table_ID, which was resolved by table name when the interface
      // was first initialised.
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer ("X_AL_Alfresco_Model[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set AL_Alfresco_Model_ID.
		@param AL_Alfresco_Model_ID AL_Alfresco_Model_ID	  */
	public void setAL_Alfresco_Model_ID (int AL_Alfresco_Model_ID)
	{
		// Values below 1 store null, so 0 or a negative value clears the key. The NoCheck variant
		// lets the key column be written even where normal updates are blocked.
		if (AL_Alfresco_Model_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Model_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Model_ID, Integer.valueOf(AL_Alfresco_Model_ID));
	}

	/** Get AL_Alfresco_Model_ID.
		@return AL_Alfresco_Model_ID	  */
	public int getAL_Alfresco_Model_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Alfresco_Model_ID);
		// A null key reads back as 0, so an unset key and a cleared key cannot be told apart.
		if (ii == null) return 0;
		return ii.intValue();
	}

	public I_AL_Alfresco_Schema getAL_Alfresco_Schema() throws RuntimeException
    {
		// Loads the schema in this record's transaction. When no schema is set, the ID passed is
		// 0.
		return (I_AL_Alfresco_Schema)MTable.get(getCtx(), I_AL_Alfresco_Schema.Table_Name)
			.getPO(getAL_Alfresco_Schema_ID(), get_TrxName());	}

	/** Set AL_Alfresco_Schema_ID.
		@param AL_Alfresco_Schema_ID AL_Alfresco_Schema_ID	  */
	public void setAL_Alfresco_Schema_ID (int AL_Alfresco_Schema_ID)
	{
		// Values below 1 store null. Unlike the key, this goes through set_Value, so the normal
		// column checks apply.
		if (AL_Alfresco_Schema_ID < 1) 
			set_Value (COLUMNNAME_AL_Alfresco_Schema_ID, null);
		else 
			set_Value (COLUMNNAME_AL_Alfresco_Schema_ID, Integer.valueOf(AL_Alfresco_Schema_ID));
	}

	/** Get AL_Alfresco_Schema_ID.
		@return AL_Alfresco_Schema_ID	  */
	public int getAL_Alfresco_Schema_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Alfresco_Schema_ID);
		if (ii == null) return 0;
		return ii.intValue();
	}

	/** Set Alfresco Destination Path.
		@param AlfrescoDestinationPath Alfresco Destination Path	  */
	public void setAlfrescoDestinationPath (String AlfrescoDestinationPath)
	{
		set_Value (COLUMNNAME_AlfrescoDestinationPath, AlfrescoDestinationPath);
	}

	/** Get Alfresco Destination Path.
		@return Alfresco Destination Path	  */
	public String getAlfrescoDestinationPath () 
	{
		return (String)get_Value(COLUMNNAME_AlfrescoDestinationPath);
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
        // getName may return null for a record that has not been filled in yet.
        return new KeyNamePair(get_ID(), getName());
    }

	/** Type AD_Reference_ID=1000002 */
	public static final int TYPE_AD_Reference_ID=1000002;
	/** FileList = FL */
	public static final String TYPE_FileList = "FL";
	/** FileUpload = FU */
	public static final String TYPE_FileUpload = "FU";
	/** Set Type.
		@param Type Type	  */
	public void setType (String Type)
	{
		// Expects TYPE_FileList "FL" or TYPE_FileUpload "FU"; this setter itself does not check
		// the value.
		set_Value (COLUMNNAME_Type, Type);
	}

	/** Get Type.
		@return Type	  */
	public String getType () 
	{
		return (String)get_Value(COLUMNNAME_Type);
	}
}
