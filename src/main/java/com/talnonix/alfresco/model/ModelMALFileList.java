/*
 * Model factory that maps the file-list and attachment table names to their model classes and
 * builds instances either by ID or from a result set. Any other table name gets null from every
 * method.
 */
package com.talnonix.alfresco.model;

import java.sql.ResultSet;

import org.adempiere.base.IModelFactory;
import org.compiere.model.PO;
import org.compiere.util.Env;

public class ModelMALFileList implements IModelFactory {
	
	private final String T_FileList = MALFileList.Table_Name;
	private final String T_Attachment = MAttachment.Table_Name;

	@Override
	public Class<?> getClass(String tableName) {
		if (T_FileList.equals(tableName)) {
			return MALFileList.class;
		} else if (T_Attachment.equals(tableName)) {
			return MAttachment.class;
		}
		
		return null;
	}

	@Override
	public PO getPO(String tableName, int Record_ID, String trxName) {
		PO po = null;
		if (T_FileList.equals(tableName)) {
			po = new MALFileList(Env.getCtx(), Record_ID, trxName);
		} else if (T_Attachment.equals(tableName)) {
			// The window argument is null, so attachments built here carry no storage window.
			po = new MAttachment(Env.getCtx(), Record_ID, trxName, null);
		}
		
		return po;
	}

	@Override
	public PO getPO(String tableName, ResultSet rs, String trxName) {
		PO po = null;
		if (T_FileList.equals(tableName)) {
			po = new MALFileList(Env.getCtx(), rs, trxName);
		} else if (T_Attachment.equals(tableName)) {
			po = new MAttachment(Env.getCtx(), rs, trxName);
		}
		
		return po;
	}

}
