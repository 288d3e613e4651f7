/* Stand-in for iDempiere's GridTab, written for this project: a window tab on one record of its table. */
package org.compiere.model;

public class GridTab {

	private final String m_TableName;
	private final int m_Record_ID;

	/**
	 * Built from a table name and record ID here; iDempiere's GridTab is built from its tab
	 * definition.
	 */
	public GridTab(String TableName, int Record_ID) {
		m_TableName = TableName;
		m_Record_ID = Record_ID;
	}

	public String getTableName() {
		return m_TableName;
	}

	public int getRecord_ID() {
		return m_Record_ID;
	}
}
