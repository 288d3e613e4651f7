package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

/**
 * Model class for file list entries, with no behaviour beyond the generated base.
 */
public class MALFileList extends X_AL_FileList{

	/**
	 * Generated serialization UID
	 */
	private static final long serialVersionUID = -3330603566427992819L;

	/******************************************************************************
	 * Constructor.
	 * @param ctx  	current context 
	 * @param AL_FileList_ID id of file list object or 0 for new one
	 * @param trxName	current transaction
	 ****************************************************************************/
	public MALFileList(Properties ctx, int AL_FileList_ID, String trxName) {
		// An ID of 0 creates a new, unsaved entry.
		super(ctx, AL_FileList_ID, trxName);
	}

	/******************************************************************************
	 * Constructor.
	 * @param ctx	current context 
	 * @param rs	result set to load from
	 * @param trxName	current transaction
	 ****************************************************************************/
	public MALFileList(Properties ctx, ResultSet rs, String trxName) {
		// Loads from the result set's current row without querying again; the caller positions the
		// cursor.
		super(ctx, rs, trxName);
	}

}
