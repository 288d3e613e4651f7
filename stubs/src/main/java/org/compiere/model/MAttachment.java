/*
 * Stand-in for iDempiere's MAttachment, written for this project: the attachment of a record. As in
 * iDempiere, its entries are loaded on first access through the attachment store of the client's storage
 * provider, which also saves and deletes them.
 */
package org.compiere.model;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;

import org.adempiere.base.Core;
import org.compiere.util.DB;
import org.compiere.util.Env;

public class MAttachment extends PO {

	private static final long serialVersionUID = 1L;

	public static final String Table_Name = "AD_Attachment";

	/** The entries, null until first loaded */
	public ArrayList<MAttachmentEntry> m_items = null;

	private MStorageProvider provider;
	private IAttachmentStore prov;

	public MAttachment(Properties ctx, int AD_Attachment_ID, String trxName) {
		super(ctx, AD_Attachment_ID, trxName);
	}

	public MAttachment(Properties ctx, int AD_Table_ID, int Record_ID, String trxName) {
		this(ctx, getID(AD_Table_ID, Record_ID) > 0 ? getID(AD_Table_ID, Record_ID) : 0, trxName);
		if (get_ID() == 0) {
			setAD_Table_ID(AD_Table_ID);
			setRecord_ID(Record_ID);
		}
	}

	public MAttachment(Properties ctx, ResultSet rs, String trxName) {
		super(ctx, rs, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, MTable.getTable_ID(Table_Name), get_TrxName());
	}

	protected int get_AccessLevel() {
		return 6;
	}

	/** @return the record's attachment, or null */
	public static MAttachment get(Properties ctx, int AD_Table_ID, int Record_ID) {
		return new Query(ctx, Table_Name, "AD_Table_ID=? AND Record_ID=?", null)
				.setParameters(AD_Table_ID, Record_ID).first();
	}

	/** @return the ID of the record's attachment, or -1 */
	public static int getID(int Table_ID, int Record_ID) {
		return DB.getSQLValue(null, "SELECT AD_Attachment_ID FROM AD_Attachment WHERE AD_Table_ID=? AND Record_ID=?",
				Table_ID, Record_ID);
	}

	public int getAD_Table_ID() {
		return get_ValueAsInt("AD_Table_ID");
	}

	public void setAD_Table_ID(int AD_Table_ID) {
		set_Value("AD_Table_ID", AD_Table_ID);
	}

	public int getRecord_ID() {
		return get_ValueAsInt("Record_ID");
	}

	public void setRecord_ID(int Record_ID) {
		set_Value("Record_ID", Record_ID);
	}

	/** @return the store of the client's storage provider, or null when there is none */
	private IAttachmentStore getStore() {
		if (provider == null) {
			provider = new MStorageProvider(getCtx(), DB.getSQLValue(get_TrxName(), "SELECT MAX(AD_StorageProvider_ID) "
					+ "FROM AD_StorageProvider WHERE IsActive='Y' AND AD_Client_ID=?", Env.getAD_Client_ID(getCtx())), get_TrxName());
			prov = Core.getAttachmentStore(provider.getMethod());
			if (prov == null)
				log.severe("No attachment store for the storage provider " + provider.getMethod());
		}
		return prov;
	}

	private void loadLOBData() {
		m_items = new ArrayList<MAttachmentEntry>();
		if (getStore() != null)
			prov.loadLOBData(this, provider);
	}

	public MAttachmentEntry[] getEntries() {
		if (m_items == null)
			loadLOBData();
		return m_items.toArray(new MAttachmentEntry[0]);
	}

	public int getEntryCount() {
		return getEntries().length;
	}

	/** @return the entry, or null */
	public MAttachmentEntry getEntry(int index) {
		MAttachmentEntry[] entries = getEntries();
		return index >= 0 && index < entries.length ? entries[index] : null;
	}

	public byte[] getEntryData(int index) {
		MAttachmentEntry entry = getEntry(index);
		return entry == null ? null : entry.getData();
	}

	public boolean addEntry(String name, byte[] data) {
		int index = getEntryCount() + 1;
		return m_items.add(new MAttachmentEntry(name, data, index));
	}

	public boolean updateEntry(int index, byte[] data) {
		MAttachmentEntry entry = getEntry(index);
		if (entry == null)
			return false;
		entry.setData(data);
		return true;
	}

	public boolean deleteEntry(int index) {
		return getEntry(index) != null && getStore() != null && prov.deleteEntry(this, provider, index);
	}

	protected boolean beforeSave(boolean newRecord) {
		return getStore() != null && prov.save(this, provider);
	}

	protected boolean beforeDelete() {
		return getStore() == null || prov.delete(this, provider);
	}
}
