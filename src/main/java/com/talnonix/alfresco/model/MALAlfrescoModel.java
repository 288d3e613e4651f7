package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;

import org.compiere.model.Query;

/**
 * Model class for Alfresco model records; adds access to the file entries that point at this
 * model.
 */
public class MALAlfrescoModel extends X_AL_Alfresco_Model {

	/**
	 * Generated serialization UID
	 */
	private static final long serialVersionUID = 7329472057434626283L;

	/******************************************************************************
	 * Constructor.
	 * @param ctx  	current context 
	 * @param AL_Alfresco_Model_ID 0, new model entry object
	 * @param trxName	current transaction
	 ****************************************************************************/
	public MALAlfrescoModel(Properties ctx, int AL_Alfresco_Model_ID, String trxName) {
		// An ID of 0 creates a new, unsaved model record.
		super(ctx, AL_Alfresco_Model_ID, trxName);
	}

	/******************************************************************************
	 * Constructor.
	 * @param ctx	current context 
	 * @param rs	result set to load from
	 * @param trxName	current transaction
	 ****************************************************************************/
	public MALAlfrescoModel(Properties ctx, ResultSet rs, String trxName) {
		// Loads from the result set's current row; the caller positions the cursor.
		super(ctx, rs, trxName);
	}

	/******************************************************************************
	 * Returns the list of file entries of current model (this)
	 * @return List<MALFileList> entryList
	 ****************************************************************************/
	public List<MALFileList> getFileList() {
		// A bound parameter, so the ID is never spliced into the SQL text.
		final String whereClause = "AL_Alfresco_Model_ID = ?";
		// Runs in this record's transaction, so rows written there but not yet committed are
		// visible. No order or active-only filter is set, so the result includes inactive rows in
		// database order.
		Query q = new Query(getCtx(), MALFileList.Table_Name, whereClause, get_TrxName())
		   					.setParameters(new Object[]{getAL_Alfresco_Model_ID()});
		// Returns an empty list when nothing matches. For an unsaved model the ID reads as 0, so
		// the query looks for ID 0.
		return q.list();
	}

}
