/* Stand-in for iDempiere's MAttachmentEntry, written for this project: one file of an attachment. */
package org.compiere.model;

public class MAttachmentEntry {

	private final String m_name;
	private byte[] m_data;
	private final int m_index;

	public MAttachmentEntry(String name, byte[] data, int index) {
		m_name = name;
		m_data = data;
		m_index = index;
	}

	public String getName() {
		return m_name;
	}

	public byte[] getData() {
		return m_data;
	}

	public void setData(byte[] data) {
		m_data = data;
	}

	public int getIndex() {
		return m_index;
	}
}
