/*
 * Tests the plug-in's start-up, its dictionary models and its callout against the host that
 * EcmHost sets up. The bundle is started once before all tests. orderModel rewrites the model
 * column of C_Order, so each test first sets the model it relies on and only then builds orders.
 * The callout tests upload documents through the AlfrescoUpload of the order's attachment, then
 * run FileListCallout on a GridTab for the order and check the message it returns, or that it
 * returns null.
 */
package com.talnonix.adempiere.ecmbase;

import static com.talnonix.adempiere.ecmbase.EcmHost.ctx;
import static org.junit.jupiter.api.Assertions.*;

import com.talnonix.alfresco.AlfrescoUpload;
import com.talnonix.alfresco.model.FileListCallout;
import com.talnonix.alfresco.model.MALAlfrescoModel;
import com.talnonix.alfresco.model.MALFileList;
import com.talnonix.alfresco.model.MAttachment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.adempiere.base.Core;
import org.adempiere.model.GenericPO;
import org.compiere.model.AttachmentECMSystem;
import org.compiere.model.GridField;
import org.compiere.model.GridTab;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ActivatorTest {

	@BeforeAll
	static void start() throws Exception {
		EcmHost.start();
	}

	@Test
	void startPacksInTheDictionary() throws Exception {
		// The bundle is stopped first because startBundle returns at once for a bundle that
		// already runs, so the activator would neither run nor print.
		Core.stopBundle(EcmHost.BUNDLE);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Core.startBundle(EcmHost.BUNDLE);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("TalnoNix ECM Bundle Loaded!"));
		// Each dictionary table the 2Pack script creates must have a table ID.
		for (String table : List.of("AL_Alfresco_Schema", "AL_Alfresco_Model", "AL_Aspect", "AL_AspectModel", "AL_FileList"))
			assertTrue(MTable.getTable_ID(table) > 0, table);
	}

	@Test
	void hostBuildsThePluginModels() {
		MALAlfrescoModel model = EcmHost.orderModel("FL", "a1.pdf", "a2.pdf");
		// A second model replaces the first on C_Order, yet the first model's file list must still
		// hold only its own two files.
		EcmHost.orderModel("FL", "b1.pdf");
		List<MALFileList> files = model.getFileList();
		assertEquals(List.of("a1.pdf", "a2.pdf"), files.stream().map(MALFileList::getFileName).toList());
		assertInstanceOf(MALFileList.class, MTable.get(ctx, "AL_FileList").getPO(files.get(0).get_ID(), null));

		PO order = EcmHost.order("F-1");
		EcmHost.attach(order);
		MAttachment attachment = assertInstanceOf(MAttachment.class, order.getAttachment());
		assertInstanceOf(MAttachment.class, MTable.get(ctx, "AD_Attachment").getPO(attachment.get_ID(), null));
		assertInstanceOf(GenericPO.class, MTable.get(ctx, "C_Order").getPO(order.get_ID(), null));
	}

	@Test
	void calloutNamesTheMissingFilesOfAFileList() {
		EcmHost.orderModel("FL", "invoice.pdf", "receipt.pdf");
		PO order = EcmHost.order("CO-1");
		EcmHost.attach(order);
		AlfrescoUpload alfresco = AttachmentECMSystem.getAlfrescoUpload(order.getAttachment());
		alfresco.uploadBytesToAlfresco("ECM/Orders/CO-1", "invoice.pdf", new byte[] { 1 });

		String message = callout(order);
		assertTrue(message.contains("Missing ECM Files"));
		assertTrue(message.contains("File receipt.pdf"));
		assertFalse(message.contains("File invoice.pdf"));

		alfresco.uploadBytesToAlfresco("ECM/Orders/CO-1", "receipt.pdf", new byte[] { 2 });
		assertNull(callout(order));

		// CO-3 has no attachment row, and the callout still reports its files as missing.
		assertTrue(callout(EcmHost.order("CO-3")).contains("File invoice.pdf"), "a record without an attachment");
	}

	@Test
	void calloutIsSilentWithoutAFileList() {
		// A model of type FU still lists a file, yet the callout returns null for it.
		EcmHost.orderModel("FU", "missing.pdf");
		PO order = EcmHost.order("CO-2");
		EcmHost.attach(order);
		assertNull(callout(order));

		EcmHost.orderModel(null);
		assertNull(callout(order));
	}

	static String callout(PO record) {
		return new FileListCallout().start(ctx, 0, new GridTab(record.get_TableName(), record.get_ID()), new GridField(), null, null);
	}
}
