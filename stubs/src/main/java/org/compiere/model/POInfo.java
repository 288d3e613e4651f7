/* Stand-in for iDempiere's POInfo, written for this project: a table's name and columns, read from the database. */
package org.compiere.model;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.compiere.util.DB;

/**
 * Holds a table's ID, name and column labels, read from JDBC metadata of an empty query rather
 * than the AD_Column records iDempiere's POInfo uses.
 */
public class POInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int m_AD_Table_ID;
	private final String m_TableName;
	private final List<String> m_columns = new ArrayList<String>();

	private POInfo(int AD_Table_ID, String TableName) {
		m_AD_Table_ID = AD_Table_ID;
		m_TableName = TableName;
	}

	/** @return the table's info, or null when the dictionary has no such table */
	public static POInfo getPOInfo(Properties ctx, int AD_Table_ID, String trxName) {
		String tableName = DB.getSQLValueString(trxName, "SELECT TableName FROM AD_Table WHERE AD_Table_ID=?", AD_Table_ID);
		if (tableName == null)
			return null;
		POInfo info = new POInfo(AD_Table_ID, tableName);
		try (PreparedStatement stmt = DB.prepareStatement("SELECT * FROM " + tableName + " WHERE 1=0", trxName)) {
			ResultSetMetaData meta = stmt.executeQuery().getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++)
				info.m_columns.add(meta.getColumnLabel(i));
		} catch (SQLException e) {
			throw new IllegalStateException(tableName, e);
		}
		return info;
	}

	public int getAD_Table_ID() {
		return m_AD_Table_ID;
	}

	public String getTableName() {
		return m_TableName;
	}

	public int getColumnCount() {
		return m_columns.size();
	}

	public String getColumnName(int index) {
		return m_columns.get(index);
	}
}
