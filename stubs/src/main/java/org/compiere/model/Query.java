/* Stand-in for iDempiere's Query, written for this project: the records of a table, built as the host builds POs (MTable.getPO). */
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.compiere.util.DB;

/**
 * Loads matching rows as POs through MTable.getPO, always sorted by the table's _ID column;
 * iDempiere's Query orders only after setOrderBy.
 */
public class Query {

	private final Properties ctx;
	private final String tableName;
	private final String whereClause;
	private final String trxName;
	private Object[] parameters;

	public Query(Properties ctx, String tableName, String whereClause, String trxName) {
		this.ctx = ctx;
		this.tableName = tableName;
		this.whereClause = whereClause;
		this.trxName = trxName;
	}

	public Query setParameters(Object... parameters) {
		this.parameters = parameters;
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends PO> List<T> list() {
		MTable table = MTable.get(ctx, tableName);
		String sql = "SELECT * FROM " + tableName + (whereClause == null ? "" : " WHERE " + whereClause)
				+ " ORDER BY " + tableName + "_ID";
		List<T> list = new ArrayList<T>();
		try (PreparedStatement stmt = DB.prepareStatement(sql, trxName)) {
			DB.setParameters(stmt, parameters);
			ResultSet rs = stmt.executeQuery();
			while (rs.next())
				list.add((T) table.getPO(rs, trxName));
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return list;
	}

	/** @return the first record, or null */
	public <T extends PO> T first() {
		List<T> list = list();
		return list.isEmpty() ? null : list.get(0);
	}
}
