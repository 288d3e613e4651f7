/*
 * Checks that every file required by the Alfresco model linked to a record's table is present at
 * its ECM destination. The table's AL_Alfresco_Model_ID column selects the model, and each listed
 * file is looked up under the destination path parsed for the record's attachment. Returns an HTML
 * list of missing files, or null when nothing is missing or no file-list model applies.
 */
package com.talnonix.alfresco;

import com.talnonix.alfresco.model.MALAlfrescoModel;
import com.talnonix.alfresco.model.MALFileList;
import com.talnonix.alfresco.model.MAttachment;

import java.util.List;

import org.compiere.model.AttachmentECMSystem;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Util;

public class Validator {

	public static String ValidateECMFiles(PO po) {

		String error = null;

		if (po == null)
			return error;

		MALAlfrescoModel alfrescoModel = null;
		MAttachment attach = new MAttachment(po.getCtx(), po.get_Table_ID(), po.get_ID(), po.get_TrxName());

		MTable table = MTable.get(Env.getCtx(), attach.getAD_Table_ID());

		// Zero or less means no model is linked, so the result stays null.
		int model = table.get_ValueAsInt("AL_Alfresco_Model_ID");

		if (model > 0) {

			alfrescoModel = new MALAlfrescoModel(attach.getCtx(), model, attach.get_TrxName());
		}

		if (alfrescoModel != null && alfrescoModel.getType().equals(MALAlfrescoModel.TYPE_FileList)) {

			StringBuffer buffMissing = new StringBuffer();

			List<MALFileList> flist = alfrescoModel.getFileList();

			if (flist != null && flist.size() > 0) {

				for (MALFileList _file : flist) {

					String path = alfrescoModel.getAlfrescoDestinationPath();

					// The destination path is parsed and a new upload client is obtained for every
					// listed file.
					String adp = AttachmentECMSystem.parsePath(attach, path);

					AlfrescoUpload alfUp = AttachmentECMSystem.getAlfrescoUpload(attach);

					AlfrescoFile alfFile = alfUp.getContent(adp, _file.getFileName());

					// getContent always returns an object, so a null UUID is what marks a file as
					// absent.
					if (alfFile.getUuid() == null) {

						buffMissing.append(" * " + _file.getName() + " <BR> ");

					}

				}
			}

			if (buffMissing.length() > 0) {

				// Only the heading passes through Util.cleanAmp; the list of missing names is
				// appended after it.
				return Util.cleanAmp("<strong>" + Msg.getMsg(Env.getCtx(), "Missing ECM Files"))
						+ "</strong> <BR>" + buffMissing.toString();

			}

		}

		return error;

	}

}
