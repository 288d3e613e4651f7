/*
 * Holds one Alfresco document as a plain bean: the file name and path, the store and UUID that
 * locate it, its content bytes and its version numbers and descriptions.
 */
package com.talnonix.alfresco;

import java.util.ArrayList;
import java.util.List;

import org.alfresco.webservice.types.Store;

/**
 * A document of an Alfresco space: where it is, its data and its versions
 */
public class AlfrescoFile {

	private String fileName;
	private String path;
	private Store store;
	private String uuid;
	private byte[] fileData;
	/**
	 * Created empty and never replaced; with no setter, callers add versions through the list that
	 * the getter returns.
	 */
	private List<String> versionNumber = new ArrayList<String>();
	private List<String> versionDesc = new ArrayList<String>();

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Store getStore() {
		return store;
	}

	public void setStore(Store store) {
		this.store = store;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public byte[] getFileData() {
		return fileData;
	}

	/**
	 * Keeps the array it is given, so later changes to it show here.
	 */
	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}

	public List<String> getVersionNumber() {
		return versionNumber;
	}

	public List<String> getVersionDesc() {
		return versionDesc;
	}

}
