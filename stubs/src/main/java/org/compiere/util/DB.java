/*
 * Stand-in for iDempiere's DB, written for this project: one in-memory H2 database, made on first use
 * with the host's own tables (idempiere.sql beside this class).
 */
package org.compiere.util;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.RunScript;

public final class DB {

	private static Connection s_connection;

	public static synchronized Connection getConnectionRW() {
		if (s_connection == null) {
			try (Reader script = new InputStreamReader(DB.class.getResourceAsStream("idempiere.sql"), StandardCharsets.UTF_8)) {
				s_connection = DriverManager.getConnection("jdbc:h2:mem:idempiere;DB_CLOSE_DELAY=-1");
				RunScript.execute(s_connection, script);
			} catch (Exception e) {
				throw new IllegalStateException("Cannot create the database", e);
			}
		}
		return s_connection;
	}

	public static PreparedStatement prepareStatement(String sql, String trxName) throws SQLException {
		return getConnectionRW().prepareStatement(sql);
	}

	public static void setParameters(PreparedStatement stmt, Object[] params) throws SQLException {
		for (int i = 0; params != null && i < params.length; i++)
			stmt.setObject(i + 1, params[i]);
	}

	/** @return the first column of the first row, or null */
	private static Object getSQLObject(String sql, Object... params) {
		try (PreparedStatement stmt = prepareStatement(sql, null)) {
			setParameters(stmt, params);
			ResultSet rs = stmt.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	/** @return the value, or -1 when there is none */
	public static int getSQLValue(String trxName, String sql, Object... params) {
		Object value = getSQLObject(sql, params);
		return value == null ? -1 : ((Number) value).intValue();
	}

	public static String getSQLValueString(String trxName, String sql, Object... params) {
		Object value = getSQLObject(sql, params);
		return value == null ? null : value.toString();
	}
}
