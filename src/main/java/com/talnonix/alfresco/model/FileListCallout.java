/*
 * Column callout that rebuilds the tab's current record as a generic persistent object and returns
 * what the validator reports for it.
 */
package com.talnonix.alfresco.model;

import com.talnonix.alfresco.Validator;

import java.util.Properties;

import org.adempiere.base.IColumnCallout;
import org.adempiere.model.GenericPO;
import org.compiere.model.CalloutEngine;
import org.compiere.model.GridField;
import org.compiere.model.GridTab;
import org.compiere.util.Env;

public class FileListCallout extends CalloutEngine implements IColumnCallout {

	@Override
	public String start(Properties ctx, int WindowNo, 
			GridTab mTab, GridField mField, Object value, Object oldValue) {
		
		// Uses the global context, not the ctx argument passed in.
		GenericPO gpo = new GenericPO(mTab.getTableName(), Env.getCtx(), mTab.getRecord_ID());
		return Validator.ValidateECMFiles(gpo);
	}

}
