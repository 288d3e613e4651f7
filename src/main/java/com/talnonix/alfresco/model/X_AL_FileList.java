/*
 * Persistent record for the AL_FileList table, built on the PO base class. Each row describes one
 * expected file: file name, title, author, description, display logic and a destination path. It
 * links to a model record through AL_Alfresco_Model_ID and to an aspect through AL_Aspect_ID.
 * getAL_Alfresco_Model and getAL_Aspect resolve those links into full records through MTable, in
 * this record's transaction. ID getters report an unset column as 0, and ID setters store values
 * below 1 as null.
 */
package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

/** Generated Model for AL_FileList */
public class X_AL_FileList extends PO implements I_AL_FileList, I_Persistent 
{

	private static final long serialVersionUID = 20121031L;

    /** Standard Constructor */
    public X_AL_FileList (Properties ctx, int AL_FileList_ID, String trxName)
    {
      // The base constructor loads the row with this ID within the named transaction.
      super (ctx, AL_FileList_ID, trxName);
    }

    /** Load Constructor */
    public X_AL_FileList (Properties ctx, ResultSet rs, String trxName)
    {
      // Fills the record from the current row of an already positioned result set, without another
      // query.
      super (ctx, rs, trxName);
    }

    /** AccessLevel */
    protected int get_AccessLevel()
    {
      // The value comes from the shared accessLevel constant, so it is the same for every row.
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
      StringBuffer sb = new StringBuffer ("X_AL_FileList[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	public I_AL_Alfresco_Model getAL_Alfresco_Model() throws RuntimeException
    {
		// Loads the linked model record in this record's transaction. With no link set, the ID
		// passed is 0.
		return (I_AL_Alfresco_Model)MTable.get(getCtx(), I_AL_Alfresco_Model.Table_Name)
			.getPO(getAL_Alfresco_Model_ID(), get_TrxName());	}

	/** Set Alfresco Model.
	*/
	public void setAL_Alfresco_Model_ID (int AL_Alfresco_Model_ID)
	{
		// The model link and the record key use set_ValueNoCheck, so they are written even where
		// the column's updatability rules would block set_Value.
		if (AL_Alfresco_Model_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Model_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_Alfresco_Model_ID, Integer.valueOf(AL_Alfresco_Model_ID));
	}

	/** Get Alfresco Model.
	  */
	public int getAL_Alfresco_Model_ID()
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Alfresco_Model_ID);
		if (ii == null)
			 return 0;
		return ii.intValue();
	}

	public I_AL_Aspect getAL_Aspect() throws RuntimeException
    {
		return (I_AL_Aspect)MTable.get(getCtx(), I_AL_Aspect.Table_Name)
			.getPO(getAL_Aspect_ID(), get_TrxName());	}

	/** Set Aspect.
	*/
	public void setAL_Aspect_ID (int AL_Aspect_ID)
	{
		// Unlike the other ID setters here, the aspect link goes through the checked set_Value. A
		// value of 0 or less still clears it to null.
		if (AL_Aspect_ID < 1) 
			set_Value (COLUMNNAME_AL_Aspect_ID, null);
		else 
			set_Value (COLUMNNAME_AL_Aspect_ID, Integer.valueOf(AL_Aspect_ID));
	}

	/** Get Aspect.
	  */
	public int getAL_Aspect_ID()
	{
		// A null column reads as 0, matching the setter's rule that any value below 1 means unset.
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_Aspect_ID);
		if (ii == null)
			 return 0;
		return ii.intValue();
	}

	/** Set File List.
	*/
	public void setAL_FileList_ID (int AL_FileList_ID)
	{
		if (AL_FileList_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_AL_FileList_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_AL_FileList_ID, Integer.valueOf(AL_FileList_ID));
	}

	/** Get File List.
	  */
	public int getAL_FileList_ID()
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_AL_FileList_ID);
		if (ii == null)
			 return 0;
		return ii.intValue();
	}

	/** Set Alfresco Destination Path.
	*/
	public void setAlfrescoDestinationPath (String AlfrescoDestinationPath)
	{
		set_Value (COLUMNNAME_AlfrescoDestinationPath, AlfrescoDestinationPath);
	}

	/** Get Alfresco Destination Path.
	  */
	public String getAlfrescoDestinationPath()
	{
		// Returns the stored destination path exactly as written; the value is not trimmed or
		// otherwise normalised.
		return (String)get_Value(COLUMNNAME_AlfrescoDestinationPath);
	}

	/** Set Author.
	*/
	public void setAuthor (String Author)
	{
		set_Value (COLUMNNAME_Author, Author);
	}

	/** Get Author.
	  */
	public String getAuthor()
	{
		return (String)get_Value(COLUMNNAME_Author);
	}

	/** Set Description.
	*/
	public void setDescription (String Description)
	{
		set_Value (COLUMNNAME_Description, Description);
	}

	/** Get Description.
	  */
	public String getDescription()
	{
		return (String)get_Value(COLUMNNAME_Description);
	}

	/** Set Display Logic.
	*/
	public void setDisplayLogic (String DisplayLogic)
	{
		set_Value (COLUMNNAME_DisplayLogic, DisplayLogic);
	}

	/** Get Display Logic.
	  */
	public String getDisplayLogic()
	{
		return (String)get_Value(COLUMNNAME_DisplayLogic);
	}

	/** Set File Name.
	*/
	public void setFileName (String FileName)
	{
		set_Value (COLUMNNAME_FileName, FileName);
	}

	/** Get File Name.
	  */
	public String getFileName()
	{
		return (String)get_Value(COLUMNNAME_FileName);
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
        // Pairs the record ID with the file entry's display name, not its FileName column.
        return new KeyNamePair(get_ID(), getName());
    }

	/** Set Title.
	*/
	public void setTitle (String Title)
	{
		set_Value (COLUMNNAME_Title, Title);
	}

	/** Get Title.
	  */
	public String getTitle()
	{
		return (String)get_Value(COLUMNNAME_Title);
	}
}
