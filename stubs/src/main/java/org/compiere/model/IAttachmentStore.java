/* Stand-in for iDempiere's IAttachmentStore, written for this project: where a storage provider's attachments are kept. */
package org.compiere.model;

public interface IAttachmentStore {

	public boolean loadLOBData(MAttachment attach, MStorageProvider prov);

	public boolean save(MAttachment attach, MStorageProvider prov);

	public boolean delete(MAttachment attach, MStorageProvider prov);

	public boolean deleteEntry(MAttachment attach, MStorageProvider prov, int index);
}
