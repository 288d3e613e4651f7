/*
 * Persistent record for the AL_AspectModel table, built on the PO base class. Each getter reads a
 * column through get_Value and each setter writes through set_Value or set_ValueNoCheck, using the
 * column-name constants from I_AL_AspectModel. initPO loads the table metadata for Table_ID. The
 * AL_Aspect_ID link is resolved into a full aspect record by getAL_Aspect, which loads it through
 * MTable in this record's transaction. Integer ID getters turn an unset column into 0, and ID
 * setters turn any value below 1 into null, so 0 and null both mean "no link".
 */
package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

/** Generated Model for AL_AspectModel */
public class X_AL_AspectModel extends PO implements I_AL_AspectModel, I_Persistent 
{

	private static final long serialVersionUID = 20130215L;

    /** Standard Constructor */
    public X_AL_AspectModel (Properties ctx, int AL_AspectModel_ID, String trxName)
    {
      // The base constructor loads the row with this ID within the named transaction.
      super (ctx, AL_AspectModel_ID, trxName);
    }

    /** Load Constructor */
    public X_AL_AspectModel (Properties ctx, ResultSet rs, String trxName)
    {
      // Fills the record from the current row of a result set the caller has already positioned,
      // so no further query is run.
      super (ctx, rs, trxName);
    }

    /** AccessLevel */
    protected int get_AccessLevel()
    {
      // The value comes from the shared accessLevel constant and is the same for every record of
      // this table.
      return accessLevel.intValue();
    }

    /** Load Meta Data */
    protected POInfo initPO (Properties ctx)
    {
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer ("X_AL_AspectModel[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	public I_AL_Aspect getAL_Aspect() throws RuntimeException
    {
		// Finds the table definition by its name and loads the aspect row in the same transaction.
		// When no aspect is set, the ID passed on is 0.
		return (I_AL_Aspect)MTable.get(getCtx(), I_AL_Aspect.Table_Name)
			.getPO(getAL_Aspect_ID(), get_TrxName());	}

	/** Set Aspect.
	*/
	public void setAL_Aspect_ID (int AL_Aspect_ID)
	{
		// Values below 1, such as 0 or -1, clear the column to null instead of storing them as a
		// key. The NoCheck write skips the updatability check that set_Value applies.
		if (AL_Aspect_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_Aspect_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_Aspect_ID, Integer.valueOf(AL_Aspect_ID));
	}

	/** Get Aspect.
	  */
	public int getAL_Aspect_ID()
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Aspect_ID);
		// A null column reads as 0, which matches the setter's rule that any value below 1 means
		// unset.
		if (ii == null)
			 return 0;
		return ii.intValue();
	}

	/** Set Aspect Model.
	*/
	public void setAL_AspectModel_ID (int AL_AspectModel_ID)
	{
		if (AL_AspectModel_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_AspectModel_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_AspectModel_ID, Integer.valueOf(AL_AspectModel_ID));
	}

	/** Get Aspect Model.
	  */
	public int getAL_AspectModel_ID()
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_AspectModel_ID);
		if (ii == null)
			 return 0;
		return ii.intValue();
	}

	/** Set Data Type.
	*/
	public void setDataType (String DataType)
	{
		set_Value (COLUMNNAME_DataType, DataType);
	}

	/** Get Data Type.
	  */
	public String getDataType()
	{
		return (String)get_Value(COLUMNNAME_DataType);
	}

	/** Set Default Value.
	*/
	public void setDefaultValue (String DefaultValue)
	{
		set_Value (COLUMNNAME_DefaultValue, DefaultValue);
	}

	/** Get Default Value.
	  */
	public String getDefaultValue()
	{
		return (String)get_Value(COLUMNNAME_DefaultValue);
	}

	/** Set Name.
	*/
	public void setName (String Name)
	{
		set_Value (COLUMNNAME_Name, Name);
	}

	/** Get Name.
	  */
	public String getName()
	{
		return (String)get_Value(COLUMNNAME_Name);
	}

    /** Get Record ID/ColumnName
        @return ID/ColumnName pair
      */
    public KeyNamePair getKeyNamePair() 
    {
        // Pairs the record ID with its name. For example, ID 1000001 with name "Title" gives a
        // pair suited to pick lists.
        return new KeyNamePair(get_ID(), getName());
    }
}
