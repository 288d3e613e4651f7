/*
 * Attachment subclass that can carry an extra storage window object. The five-argument constructor
 * reuses the attachment already stored for a table and record, or starts a new one bound to them.
 */
package com.talnonix.alfresco.model;

import java.sql.ResultSet;
import java.util.Properties;

public class MAttachment extends org.compiere.model.MAttachment {

	/**
	 * Generated serialization ID 
	 */
	private static final long serialVersionUID = 3124444078281400901L;

	/** Storage window object */
	private Object storageWindow;
	
	
	public MAttachment(Properties ctx, int AD_Attachment_ID, String trxName, Object window) {
		super(ctx, AD_Attachment_ID, trxName);
		storageWindow = window;
	}

	public MAttachment(Properties ctx, int AD_Table_ID, int Record_ID, String trxName, Object window) {
		// An ID of zero or below becomes 0, so the superclass creates a new record.
		super(ctx, getID(AD_Table_ID, Record_ID) > 0 ? getID(AD_Table_ID, Record_ID) : 0, trxName);
		storageWindow = window;
		// A loaded record keeps its own table and record values.
		if (get_ID() == 0) {
			setAD_Table_ID(AD_Table_ID);
			setRecord_ID(Record_ID);
		}
	}
	
	
	public MAttachment(Properties ctx, int AD_Attachment_ID, String trxName) {
		super(ctx, AD_Attachment_ID, trxName);
	}

	public MAttachment(Properties ctx, int AD_Table_ID, int Record_ID, String trxName) {
		super(ctx, AD_Table_ID, Record_ID, trxName);
	}
	
	public MAttachment(Properties ctx, ResultSet rs, String trxName) {
		super(ctx, rs, trxName);
	}

	public Object getStorageWindow() {
		return storageWindow;
	}
	
	
}
