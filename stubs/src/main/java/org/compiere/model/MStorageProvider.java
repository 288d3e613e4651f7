/* Stand-in for iDempiere's MStorageProvider, written for this project: a row of AD_StorageProvider naming a store's method. */
package org.compiere.model;

import java.util.Properties;

public class MStorageProvider extends PO {

	private static final long serialVersionUID = 1L;

	public static final String Table_Name = "AD_StorageProvider";

	public MStorageProvider(Properties ctx, int AD_StorageProvider_ID, String trxName) {
		super(ctx, AD_StorageProvider_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, MTable.getTable_ID(Table_Name), get_TrxName());
	}

	protected int get_AccessLevel() {
		return 6;
	}

	public String getMethod() {
		return (String) get_Value("Method");
	}

	public void setMethod(String Method) {
		set_Value("Method", Method);
	}
}
