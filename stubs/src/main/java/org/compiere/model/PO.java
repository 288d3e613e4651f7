/*
 * Stand-in for iDempiere's PO (persistent object), written for this project: keeps a row's values by
 * column name and loads and saves the row in the host's in-memory database (DB) through JDBC.
 */
package org.compiere.model;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;

public abstract class PO implements Serializable {

	private static final long serialVersionUID = 1L;

	protected transient CLogger log = CLogger.getCLogger(getClass());
	protected transient POInfo p_info;
	private final Properties p_ctx;
	private final String m_trxName;
	private final Map<String, Object> m_values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

	public PO(Properties ctx, int ID, String trxName) {
		this(ctx, (ResultSet) null, trxName);
		if (ID > 0) {
			String sql = "SELECT * FROM " + get_TableName() + " WHERE " + getKeyColumnName() + "=?";
			try (PreparedStatement stmt = DB.prepareStatement(sql, trxName)) {
				stmt.setInt(1, ID);
				ResultSet rs = stmt.executeQuery();
				if (rs.next())
					load(rs);
			} catch (SQLException e) {
				throw new IllegalStateException(sql, e);
			}
		}
	}

	public PO(Properties ctx, ResultSet rs, String trxName) {
		p_ctx = ctx;
		m_trxName = trxName;
		p_info = initPO(ctx);
		if (rs != null)
			load(rs);
	}

	private void load(ResultSet rs) {
		try {
			ResultSetMetaData meta = rs.getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++)
				m_values.put(meta.getColumnLabel(i), rs.getObject(i));
		} catch (SQLException e) {
			throw new IllegalStateException(get_TableName(), e);
		}
	}

	protected abstract POInfo initPO(Properties ctx);

	protected abstract int get_AccessLevel();

	public Properties getCtx() {
		return p_ctx;
	}

	public String get_TrxName() {
		return m_trxName;
	}

	public String get_TableName() {
		return p_info.getTableName();
	}

	public int get_Table_ID() {
		return p_info.getAD_Table_ID();
	}

	private String getKeyColumnName() {
		return get_TableName() + "_ID";
	}

	public int get_ID() {
		return get_ValueAsInt(getKeyColumnName());
	}

	public Object get_Value(String columnName) {
		return m_values.get(columnName);
	}

	public int get_ValueAsInt(String columnName) {
		Object value = get_Value(columnName);
		// A value that is not a Number, such as a String, throws ClassCastException in this stub,
		// unlike iDempiere, which parses it.
		return value == null ? 0 : ((Number) value).intValue();
	}

	/**
	 * In this stub any column name is stored and true is returned without checks, unlike
	 * iDempiere, which returns false for a column the table does not have.
	 */
	public boolean set_Value(String columnName, Object value) {
		m_values.put(columnName, value);
		return true;
	}

	public boolean set_ValueNoCheck(String columnName, Object value) {
		return set_Value(columnName, value);
	}

	public int getAD_Client_ID() {
		return get_ValueAsInt("AD_Client_ID");
	}

	public int getAD_Org_ID() {
		return get_ValueAsInt("AD_Org_ID");
	}

	public void setAD_Org_ID(int AD_Org_ID) {
		set_Value("AD_Org_ID", AD_Org_ID);
	}

	public boolean isActive() {
		return !"N".equals(get_Value("IsActive"));
	}

	public void setIsActive(boolean active) {
		set_Value("IsActive", active ? "Y" : "N");
	}

	public Timestamp getCreated() {
		return (Timestamp) get_Value("Created");
	}

	public int getCreatedBy() {
		return get_ValueAsInt("CreatedBy");
	}

	public Timestamp getUpdated() {
		return (Timestamp) get_Value("Updated");
	}

	public int getUpdatedBy() {
		return get_ValueAsInt("UpdatedBy");
	}

	/** @return the attachment of this record, or null */
	public MAttachment getAttachment() {
		return MAttachment.get(getCtx(), get_Table_ID(), get_ID());
	}

	protected boolean beforeSave(boolean newRecord) {
		return true;
	}

	protected boolean beforeDelete() {
		return true;
	}

	/** Inserts a new record (with the next ID) or updates this one */
	public boolean save() {
		boolean newRecord = get_ID() == 0;
		if (!beforeSave(newRecord))
			return false;
		Timestamp now = new Timestamp(System.currentTimeMillis());
		set_Value("Updated", now);
		set_Value("UpdatedBy", Env.getAD_User_ID(p_ctx));
		if (newRecord) {
			// In this stub a new ID is one above the table's highest, 1000000 for an empty table,
			// unlike iDempiere, which takes it from its sequences.
			set_Value(getKeyColumnName(), DB.getSQLValue(m_trxName, "SELECT COALESCE(MAX(" + getKeyColumnName()
					+ "), 999999) + 1 FROM " + get_TableName()));
			set_Value("Created", now);
			set_Value("CreatedBy", Env.getAD_User_ID(p_ctx));
			m_values.putIfAbsent("AD_Client_ID", Env.getAD_Client_ID(p_ctx));
			m_values.putIfAbsent("AD_Org_ID", 0);
			m_values.putIfAbsent("IsActive", "Y");
		}
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < p_info.getColumnCount(); i++)
			columns.append(i > 0 ? ", " : "").append(p_info.getColumnName(i)).append(newRecord ? "" : "=?");
		String sql = newRecord ? "INSERT INTO " + get_TableName() + " (" + columns + ") VALUES ("
				+ "?, ".repeat(p_info.getColumnCount() - 1) + "?)"
				: "UPDATE " + get_TableName() + " SET " + columns + " WHERE " + getKeyColumnName() + "=" + get_ID();
		try (PreparedStatement stmt = DB.prepareStatement(sql, m_trxName)) {
			for (int i = 0; i < p_info.getColumnCount(); i++)
				stmt.setObject(i + 1, get_Value(p_info.getColumnName(i)));
			return stmt.executeUpdate() == 1;
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
			return false;
		}
	}

	/**
	 * force is ignored in this stub.
	 */
	public boolean delete(boolean force) {
		if (!beforeDelete())
			return false;
		String sql = "DELETE FROM " + get_TableName() + " WHERE " + getKeyColumnName() + "=" + get_ID();
		try (PreparedStatement stmt = DB.prepareStatement(sql, m_trxName)) {
			return stmt.executeUpdate() == 1;
		} catch (SQLException e) {
			log.log(Level.SEVERE, sql, e);
			return false;
		}
	}
}
