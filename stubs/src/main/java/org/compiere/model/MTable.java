/*
 * Stand-in for iDempiere's MTable, written for this project: a row of AD_Table, and the host's way of
 * building the PO of a table's record through the registered model factories, else a GenericPO.
 */
package org.compiere.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.adempiere.base.Core;
import org.adempiere.base.IModelFactory;
import org.adempiere.model.GenericPO;
import org.compiere.util.DB;

public class MTable extends PO {

	private static final long serialVersionUID = 1L;

	public static final String Table_Name = "AD_Table";
	public static final int Table_ID = 100;

	public MTable(Properties ctx, int AD_Table_ID, String trxName) {
		super(ctx, AD_Table_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 4;
	}

	public static MTable get(Properties ctx, int AD_Table_ID) {
		return new MTable(ctx, AD_Table_ID, null);
	}

	/** @return the table, or null when there is none of that name */
	public static MTable get(Properties ctx, String tableName) {
		int AD_Table_ID = getTable_ID(tableName);
		return AD_Table_ID > 0 ? get(ctx, AD_Table_ID) : null;
	}

	/** @return the table's ID, or -1 */
	public static int getTable_ID(String tableName) {
		return DB.getSQLValue(null, "SELECT AD_Table_ID FROM AD_Table WHERE UPPER(TableName)=UPPER(?)", tableName);
	}

	/** @return the model class a registered factory gives the table, or null */
	public static Class<?> getClass(String tableName) {
		for (IModelFactory factory : Core.getServices(IModelFactory.class)) {
			Class<?> clazz = factory.getClass(tableName);
			if (clazz != null)
				return clazz;
		}
		return null;
	}

	public String getTableName() {
		return (String) get_Value("TableName");
	}

	public PO getPO(int Record_ID, String trxName) {
		for (IModelFactory factory : Core.getServices(IModelFactory.class)) {
			PO po = factory.getPO(getTableName(), Record_ID, trxName);
			if (po != null)
				return po;
		}
		return new GenericPO(getTableName(), getCtx(), Record_ID, trxName);
	}

	public PO getPO(ResultSet rs, String trxName) {
		for (IModelFactory factory : Core.getServices(IModelFactory.class)) {
			PO po = factory.getPO(getTableName(), rs, trxName);
			if (po != null)
				return po;
		}
		return new GenericPO(getTableName(), getCtx(), rs, trxName);
	}
}
