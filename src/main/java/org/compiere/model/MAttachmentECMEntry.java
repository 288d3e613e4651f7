package org.compiere.model;

import com.talnonix.alfresco.AlfrescoFile;

/**
 * Attachment entry kept in Alfresco: the document it was loaded from, and what the save has to do with it
 */
public class MAttachmentECMEntry extends MAttachmentEntry {

	/** To be uploaded as a new document */
	public static final int MODE_NEW = 1;
	/** To be checked in as a new version of its document */
	public static final int MODE_UPDATE = 2;

	private int mode = 0;

	private AlfrescoFile alf_File;

	public MAttachmentECMEntry(String name, byte[] data, int index, AlfrescoFile alfFile) {
		super(name, data, index);
		alf_File = alfFile;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public AlfrescoFile getAlf_File() {
		return alf_File;
	}

}
