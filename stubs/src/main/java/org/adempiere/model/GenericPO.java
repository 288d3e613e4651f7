/* Stand-in for iDempiere's GenericPO, written for this project: the PO of a table no model factory knows. */
package org.adempiere.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;

public class GenericPO extends PO {

	private static final long serialVersionUID = 1L;

	/** The table of the PO being built: PO's constructor asks for its info before this one's fields are set */
	private static final ThreadLocal<String> s_tableName = new ThreadLocal<String>();

	public GenericPO(String tableName, Properties ctx, int ID) {
		this(tableName, ctx, ID, null);
	}

	public GenericPO(String tableName, Properties ctx, int ID, String trxName) {
		super(building(tableName, ctx), ID, trxName);
	}

	public GenericPO(String tableName, Properties ctx, ResultSet rs, String trxName) {
		super(building(tableName, ctx), rs, trxName);
	}

	private static Properties building(String tableName, Properties ctx) {
		s_tableName.set(tableName);
		return ctx;
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, MTable.getTable_ID(s_tableName.get()), get_TrxName());
	}

	/**
	 * Fixed here, while iDempiere's GenericPO takes the table's access level.
	 */
	protected int get_AccessLevel() {
		return 3;
	}
}
