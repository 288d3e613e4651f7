package com.talnonix.alfresco.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for AL_FileList
 */
public interface I_AL_FileList 
{

    /** TableName=AL_FileList */
    public static final String Table_Name = "AL_FileList";

    /**
     * Looked up from the table name once, when the interface is first initialised. Interface
     * fields are implicitly public static final, so the value cannot be changed later. A table
     * registered after that point is not seen until the class is reloaded.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Constant pair of the resolved table ID and the table name, fixed at the same moment as
     * Table_ID. The accessLevel field below is likewise a constant, fixed at 4, the system level.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 4 - System 
     */
    BigDecimal accessLevel = BigDecimal.valueOf(4);

    /** Column name AD_Client_ID */
    public static final String COLUMNNAME_AD_Client_ID = "AD_Client_ID";

	/** Get Client.
	  * Client/Tenant for this installation.
	  */
	public int getAD_Client_ID();

    /** Column name AD_Org_ID */
    public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";

	/** Set Organization.
	  * Organizational entity within client
	  */
	public void setAD_Org_ID (int AD_Org_ID);

	/** Get Organization.
	  * Organizational entity within client
	  */
	public int getAD_Org_ID();

    /** Column name AL_Alfresco_Model_ID */
    public static final String COLUMNNAME_AL_Alfresco_Model_ID = "AL_Alfresco_Model_ID";

	/** Set AL_Alfresco_Model_ID	  */
	public void setAL_Alfresco_Model_ID (int AL_Alfresco_Model_ID);

	/** Get AL_Alfresco_Model_ID	  */
	public int getAL_Alfresco_Model_ID();

	/** Get AL_Alfresco_Model	  */
	public I_AL_Alfresco_Model getAL_Alfresco_Model() throws RuntimeException;

    /** Column name AL_Aspect_ID */
    public static final String COLUMNNAME_AL_Aspect_ID = "AL_Aspect_ID";

	/** Set AL_Aspect_ID	  */
	public void setAL_Aspect_ID (int AL_Aspect_ID);

	/** Get AL_Aspect_ID	  */
	public int getAL_Aspect_ID();

	/** Get AL_Aspect	  */
	public I_AL_Aspect getAL_Aspect() throws RuntimeException;

    /** Column name AL_FileList_ID */
    public static final String COLUMNNAME_AL_FileList_ID = "AL_FileList_ID";

	/** Set AL_FileList_ID	  */
	public void setAL_FileList_ID (int AL_FileList_ID);

	/** Get AL_FileList_ID	  */
	public int getAL_FileList_ID();

    /** Column name AlfrescoDestinationPath */
    public static final String COLUMNNAME_AlfrescoDestinationPath = "AlfrescoDestinationPath";

	/** Set Alfresco Destination Path	  */
	public void setAlfrescoDestinationPath (String AlfrescoDestinationPath);

	/** Get Alfresco Destination Path	  */
	public String getAlfrescoDestinationPath();

    /** Column name Author */
    public static final String COLUMNNAME_Author = "Author";

	/** Set Autor	  */
	public void setAuthor (String Author);

	/** Get Autor	  */
	public String getAuthor();

    /** Column name Created */
    public static final String COLUMNNAME_Created = "Created";

	/** Get Created.
	  * Date this record was created
	  */
	public Timestamp getCreated();

    /** Column name CreatedBy */
    public static final String COLUMNNAME_CreatedBy = "CreatedBy";

	/** Get Created By.
	  * User who created this records
	  */
	public int getCreatedBy();

    /** Column name Description */
    public static final String COLUMNNAME_Description = "Description";

	/** Set Description.
	  * Optional short description of the record
	  */
	public void setDescription (String Description);

	/** Get Description.
	  * Optional short description of the record
	  */
	public String getDescription();

    /** Column name DisplayLogic */
    public static final String COLUMNNAME_DisplayLogic = "DisplayLogic";

	/** Set Display Logic.
	  * If the Field is displayed, the result determines if the field is actually displayed
	  */
	public void setDisplayLogic (String DisplayLogic);

	/** Get Display Logic.
	  * If the Field is displayed, the result determines if the field is actually displayed
	  */
	public String getDisplayLogic();

    /** Column name FileName */
    public static final String COLUMNNAME_FileName = "FileName";

	/** Set File Name	  */
	public void setFileName (String FileName);

	/** Get File Name	  */
	public String getFileName();

    /** Column name IsActive */
    public static final String COLUMNNAME_IsActive = "IsActive";

	/** Set Active.
	  * The record is active in the system
	  */
	public void setIsActive (boolean IsActive);

	/** Get Active.
	  * The record is active in the system
	  */
	public boolean isActive();

    /** Column name Name */
    public static final String COLUMNNAME_Name = "Name";

	/** Set Name.
	  * Alphanumeric identifier of the entity
	  */
	public void setName (String Name);

	/** Get Name.
	  * Alphanumeric identifier of the entity
	  */
	public String getName();

    /** Column name Title */
    public static final String COLUMNNAME_Title = "Title";

	/** Set Titulo	  */
	public void setTitle (String Title);

	/** Get Titulo	  */
	public String getTitle();

    /** Column name Updated */
    public static final String COLUMNNAME_Updated = "Updated";

	/** Get Updated.
	  * Date this record was updated
	  */
	public Timestamp getUpdated();

    /** Column name UpdatedBy */
    public static final String COLUMNNAME_UpdatedBy = "UpdatedBy";

	/** Get Updated By.
	  * User who updated this records
	  */
	public int getUpdatedBy();
}
