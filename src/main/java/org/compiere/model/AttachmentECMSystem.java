/*
 * Serves as the attachment store for records whose table names an Alfresco model. Each call that
 * needs the server finds the model through AD_Table's AL_Alfresco_Model_ID, fills its destination
 * path with the record's column values and reaches the schema's server through an AlfrescoUpload.
 * loadLOBData turns the documents of that folder into MAttachmentECMEntry objects that keep their
 * AlfrescoFile, and for a File List model shown in a WAttachment it also builds a FileItem per
 * listed file. save sends new and changed entries, while delete and deleteEntry remove the
 * documents those entries came from.
 */
package org.compiere.model;

import com.talnonix.alfresco.AlfrescoFile;
import com.talnonix.alfresco.AlfrescoUpload;
import com.talnonix.alfresco.model.MALAlfrescoModel;
import com.talnonix.alfresco.model.MALFileList;
import com.talnonix.alfresco.model.X_AL_Alfresco_Model;
import com.talnonix.alfresco.model.X_AL_Alfresco_Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.adempiere.webui.component.FileItem;
import org.adempiere.webui.panel.WAttachment;
import org.alfresco.webservice.types.Reference;

/**
 * Attachment store that keeps the attachment of a record whose table has an Alfresco model in Alfresco,
 * in the model's destination path
 */
public class AttachmentECMSystem implements IAttachmentStore {

	private static final Pattern VARIABLE = Pattern.compile("@(\\w+)@");

	/******************************************************************************
	 * Path with each @ColumnName@ replaced by that column's value in the record of the attachment
	 ****************************************************************************/
	public static String parsePath(MAttachment attach, String path) {
		PO po = MTable.get(attach.getCtx(), attach.getAD_Table_ID()).getPO(attach.getRecord_ID(), attach.get_TrxName());
		// Example: with DocumentNo ORD-1000, "/orders/@DocumentNo@" becomes "/orders/ORD-1000"; a
		// null value becomes the text "null", and quoteReplacement keeps a $ or \ in a value from
		// being read as a group reference.
		return VARIABLE.matcher(path).replaceAll(variable -> Matcher.quoteReplacement(String.valueOf(po.get_Value(variable.group(1)))));
	}

	/******************************************************************************
	 * Alfresco server of the schema of the model of the attachment's table, alfresco.properties' one when
	 * the model names no schema or the schema leaves a field, or the HostAddress' port, not set
	 ****************************************************************************/
	public static AlfrescoUpload getAlfrescoUpload(MAttachment attach) {
		return getAlfrescoUpload(attach, getModel(attach));
	}

	private static AlfrescoUpload getAlfrescoUpload(MAttachment attach, MALAlfrescoModel model) {
		if (model == null || model.getAL_Alfresco_Schema_ID() <= 0)
			return new AlfrescoUpload();
		X_AL_Alfresco_Schema schema = new X_AL_Alfresco_Schema(attach.getCtx(), model.getAL_Alfresco_Schema_ID(), attach.get_TrxName());
		// Appending ":" and splitting with limit -1 gives at least two parts: "host:8080" gives
		// host and 8080, "host" gives host and an empty port, and a null address gives two empty
		// strings.
		String[] hostPort = (Objects.toString(schema.getHostAddress(), "") + ":").split(":", -1);
		return new AlfrescoUpload(hostPort[0], hostPort[1], Objects.toString(schema.getUserName(), ""), Objects.toString(schema.getPassword(), ""));
	}

	/** @return the Alfresco model of the attachment's table, or null */
	private static MALAlfrescoModel getModel(MAttachment attach) {
		// Zero or no value means the table is not kept in Alfresco.
		int model = MTable.get(attach.getCtx(), attach.getAD_Table_ID()).get_ValueAsInt("AL_Alfresco_Model_ID");
		return model > 0 ? new MALAlfrescoModel(attach.getCtx(), model, attach.get_TrxName()) : null;
	}

	/** @return the document an entry was loaded from, or null */
	private static AlfrescoFile getAlfrescoFile(MAttachmentEntry entry) {
		return entry instanceof MAttachmentECMEntry ? ((MAttachmentECMEntry) entry).getAlf_File() : null;
	}

	@Override
	public boolean loadLOBData(MAttachment attach, MStorageProvider prov) {
		// The entries are reset before the model check, so a table without a model ends with an
		// empty list and false.
		attach.m_items = new ArrayList<MAttachmentEntry>();
		MALAlfrescoModel model = getModel(attach);
		if (model == null)
			return false;
		String adp = parsePath(attach, model.getAlfrescoDestinationPath());
		AlfrescoUpload alfUp = getAlfrescoUpload(attach, model);
		// A null listing is treated as an empty folder; entry indexes start at 1 in listing order.
		List<AlfrescoFile> files = alfUp.getContent(adp);
		for (int i = 0; files != null && i < files.size(); i++)
			attach.m_items.add(new MAttachmentECMEntry(files.get(i).getFileName(), files.get(i).getFileData(), i + 1, files.get(i)));

		// FileItems are built only for the plug-in's MAttachment subclass opened from a
		// WAttachment, and only for a File List model.
		if (attach instanceof com.talnonix.alfresco.model.MAttachment ecmAttach
				&& ecmAttach.getStorageWindow() instanceof WAttachment window
				&& X_AL_Alfresco_Model.TYPE_FileList.equals(model.getType())) {
			for (MALFileList file : model.getFileList()) {
				FileItem item = new FileItem(file, attach, window, alfUp);
				item.setAdp(adp);
				// The last loaded entry with the listed file name wins; -1 marks a file not in the
				// folder, which leaves its item unchecked.
				int index = -1;
				for (int i = 0; i < attach.m_items.size(); i++)
					if (attach.m_items.get(i).getName().equals(file.getFileName()))
						index = i;
				item.setFileIndex(index);
				item.appendFile();
				item.setChecked(index >= 0);
			}
		}
		return true;
	}

	@Override
	public boolean save(MAttachment attach, MStorageProvider prov) {
		MALAlfrescoModel model = getModel(attach);
		if (model == null)
			return false;
		String adp = parsePath(attach, model.getAlfrescoDestinationPath());
		AlfrescoUpload alfUp = getAlfrescoUpload(attach, model);
		List<MALFileList> fileList = model.getFileList();
		for (MAttachmentEntry entry : attach.getEntries()) {
			// Entries that are not MAttachmentECMEntry, such as those added by addEntry, count as
			// new; loaded entries keep mode 0 unless something sets them to new or update.
			int mode = entry instanceof MAttachmentECMEntry ? ((MAttachmentECMEntry) entry).getMode() : MAttachmentECMEntry.MODE_NEW;
			if (mode != MAttachmentECMEntry.MODE_NEW && mode != MAttachmentECMEntry.MODE_UPDATE)
				continue;	// loaded and unchanged
			// The last File List line with the entry's name gives the title, author and
			// description; a name not on the list gets empty strings.
			MALFileList file = null;
			for (MALFileList f : fileList)
				if (f.getFileName().equals(entry.getName()))
					file = f;
			String description = file == null ? "" : file.getDescription();
			// The metadata is set on the one AlfrescoUpload before each transfer, so each entry
			// replaces the values of the one before.
			alfUp.setContentTitle(file == null ? "" : file.getTitle());
			alfUp.setContentAuthor(file == null ? "" : file.getAuthor());
			alfUp.setContentDescription(description);
			Reference doc = mode == MAttachmentECMEntry.MODE_UPDATE
					? alfUp.updateBytesToAlfresco(adp, entry.getName(), entry.getData(), description)
					: alfUp.uploadBytesToAlfresco(adp, entry.getName(), entry.getData());
			// The first transfer that returns null ends the save with false; entries sent before
			// it stay in Alfresco.
			if (doc == null)
				return false;
		}
		return true;
	}

	@Override
	public boolean delete(MAttachment attach, MStorageProvider prov) {
		// Only entries loaded from Alfresco have a document to delete; true is returned whatever
		// deleteDocument reports.
		AlfrescoUpload alfUp = getAlfrescoUpload(attach);
		for (MAttachmentEntry entry : attach.getEntries())
			if (getAlfrescoFile(entry) != null)
				alfUp.deleteDocument(getAlfrescoFile(entry));
		return true;
	}

	@Override
	public boolean deleteEntry(MAttachment attach, MStorageProvider prov, int index) {
		// m_items must already be loaded and the index in range; when the document delete fails
		// the entry stays, and an entry with no document is only removed from the list.
		AlfrescoFile alfFile = getAlfrescoFile(attach.m_items.get(index));
		if (alfFile != null && !getAlfrescoUpload(attach).deleteDocument(alfFile))
			return false;
		attach.m_items.remove(index);
		return true;
	}

}
