/*
 * Drives the attachment window WAttachment as a user would, to test that the ECM attachment store
 * keeps its entries in Alfresco. Each test sets the order model, creates an order and opens the
 * window. It then delivers ZK events through EcmHost.fire to buttons found by their image and to
 * file items found by their name. Ok saves, and opening the window again reloads what the store
 * kept. Results are checked through the window's entries and also straight on the server, through
 * the AlfrescoUpload that alfresco gets from the attachment system for the record.
 */
package org.compiere.model;

import static com.talnonix.adempiere.ecmbase.EcmHost.find;
import static com.talnonix.adempiere.ecmbase.EcmHost.fire;
import static org.junit.jupiter.api.Assertions.*;

import com.talnonix.adempiere.ecmbase.EcmHost;
import com.talnonix.alfresco.AlfrescoUpload;
import com.talnonix.alfresco.model.FileListCallout;
import com.talnonix.alfresco.model.X_AL_Alfresco_Schema;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.FileItem;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.panel.WAttachment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.zkoss.util.media.AMedia;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Iframe;
import org.zkoss.zul.Menuitem;
import org.zkoss.zul.Menupopup;
import org.zkoss.zul.Popup;

class AttachmentECMSystemTest {

	@BeforeAll
	static void start() throws Exception {
		EcmHost.start();
	}

	@Test
	void uploadsOfTheWindowAreKeptInAlfresco() throws Exception {
		// A model of type FU with no listed files, so files come in through the window's Import
		// button.
		EcmHost.orderModel("FU");
		PO order = EcmHost.order("FU-1");
		WAttachment window = open(order);
		uploadAndSave(window, media("a.txt", 1), media("b.txt", 2));

		window = open(order);
		MAttachmentEntry[] entries = window.getAttachment().getEntries();
		assertEquals(List.of("a.txt", "b.txt"), Arrays.stream(entries).map(MAttachmentEntry::getName).toList());
		assertArrayEquals(new byte[] { 2 }, entries[1].getData());
		// Entries loaded back are MAttachmentECMEntry objects that hold the Alfresco document they
		// came from.
		assertNotNull(((MAttachmentECMEntry) entries[1]).getAlf_File().getUuid());

		find(window, Listbox.class, list -> true).setSelectedIndex(0);
		// Deleting the selected first entry removes a.txt from Alfresco right away, without
		// pressing Ok.
		fire(new Event(Events.ON_CLICK, button(window, "/images/Delete24.png")));
		AlfrescoUpload alfresco = alfresco(order);
		assertFalse(alfresco.fileExists("ECM/Orders/FU-1", "a.txt"));
		assertTrue(alfresco.fileExists("ECM/Orders/FU-1", "b.txt"));

		// The Delete button in the south panel deletes the whole attachment: the last document
		// goes and so does the attachment row, so getID gives -1.
		fire(new Event(Events.ON_CLICK, button(((Borderlayout) window.getFirstChild()).getSouth(), "/images/Delete24.png")));
		assertFalse(alfresco.fileExists("ECM/Orders/FU-1", "b.txt"));
		assertEquals(-1, MAttachment.getID(order.get_Table_ID(), order.get_ID()));
	}

	@Test
	void schemaFieldNotSetTakesThePropertiesServer() throws Exception {
		// Each key is an order number, and each value spoils one server field: a host address with
		// no port, or no user name.
		Map<String, Consumer<X_AL_Alfresco_Schema>> notSet = Map.of("NP-1", schema -> schema.setHostAddress("localhost"),
				"NU-1", schema -> schema.setUserName(null));
		for (Map.Entry<String, Consumer<X_AL_Alfresco_Schema>> field : notSet.entrySet()) {
			X_AL_Alfresco_Schema schema = new X_AL_Alfresco_Schema(EcmHost.ctx, EcmHost.orderModel("FU").getAL_Alfresco_Schema_ID(), null);
			field.getValue().accept(schema);
			schema.save();
			PO order = EcmHost.order(field.getKey());
			WAttachment window = open(order);
			new AlfrescoUpload("localhost", "9001", "admin", "admin").fileExists("ECM", "a.txt");
			uploadAndSave(window, media("a.txt", 1));
			// The upload must land on localhost:8080, the server the properties file gives, in the
			// order's folder.
			assertTrue(new AlfrescoUpload("localhost", "8080", "admin", "admin").fileExists("ECM/Orders/" + field.getKey(), "a.txt"), field.getKey());
		}
	}

	@Test
	void tableWithoutModelKeepsNothing() throws Exception {
		EcmHost.orderModel(null);
		PO order = EcmHost.order("NM-1");
		WAttachment window = open(order);
		uploadAndSave(window, media("a.txt", 1));
		// With no model on C_Order, upload and Ok leave no attachment row and no entries.
		assertEquals(-1, MAttachment.getID(order.get_Table_ID(), order.get_ID()));
		assertEquals(0, open(order).getAttachment().getEntryCount());
	}

	@Test
	void fileListItemTakesTheRequiredFile() throws Exception {
		EcmHost.orderModel("FL", "invoice.pdf", "receipt.pdf");
		PO order = EcmHost.order("FL-1");
		AlfrescoUpload alfresco = alfresco(order);
		// invoice.pdf is put straight into the order's folder before the window opens, so the
		// window must show it as present.
		alfresco.uploadBytesToAlfresco("ECM/Orders/FL-1", "invoice.pdf", new byte[] { 1 });

		WAttachment window = open(order);
		assertTrue(item(window, "File invoice.pdf").getChecked());
		assertFalse(item(window, "File receipt.pdf").getChecked());
		// A file-list model hides Import and Delete, so files come in only through each item's
		// Add/Update.
		assertFalse(button(window, "/images/Import24.png").isVisible());
		assertFalse(button(window, "/images/Delete24.png").isVisible());

		upload(item(window, "File receipt.pdf"), "scan.pdf");
		MAttachmentECMEntry entry = (MAttachmentECMEntry) window.getAttachment().getEntry(1);
		// The upload named scan.pdf becomes an entry under the item's file name receipt.pdf, to be
		// uploaded as a new document, and the item is checked before any save.
		assertEquals("receipt.pdf", entry.getName());
		assertEquals(MAttachmentECMEntry.MODE_NEW, entry.getMode());
		assertTrue(item(window, "File receipt.pdf").getChecked());
		fire(new Event(Events.ON_CLICK, button(window, "/images/Ok24.png")));

		List<String[]> properties = alfresco.getProperties("ECM/Orders/FL-1", "receipt.pdf");
		assertTrue(properties.stream().anyMatch(p -> p[0].equals("title") && p[1].equals("Title of receipt.pdf")));
		assertTrue(properties.stream().anyMatch(p -> p[0].equals("author") && p[1].equals("Author of receipt.pdf")));
		window = open(order);
		assertTrue(item(window, "File receipt.pdf").getChecked());
		// Both listed files now exist, so the callout returns null.
		assertNull(new FileListCallout().start(EcmHost.ctx, 0, new GridTab("C_Order", order.get_ID()), null, null, null));
	}

	@Test
	void fileListItemUpdatesShowsAndPreviews() throws Exception {
		EcmHost.orderModel("FL", "invoice.pdf");
		PO order = EcmHost.order("FL-2");
		WAttachment window = open(order);
		upload(item(window, "File invoice.pdf"), "first.pdf");
		fire(new Event(Events.ON_CLICK, button(window, "/images/Ok24.png")));

		window = open(order);
		FileItem item = item(window, "File invoice.pdf");
		// A second upload for an item whose document exists keeps one entry and marks it
		// MODE_UPDATE instead of adding another.
		upload(item, "second.pdf");
		MAttachmentECMEntry entry = (MAttachmentECMEntry) window.getAttachment().getEntry(0);
		assertEquals(1, window.getAttachment().getEntryCount());
		assertEquals(MAttachmentECMEntry.MODE_UPDATE, entry.getMode());
		fire(new Event(Events.ON_CLICK, button(window, "/images/Ok24.png")));
		AlfrescoUpload alfresco = alfresco(order);
		// Ok checks in a new version, giving two versions and the content of the second upload.
		assertEquals(2, alfresco.getContent("ECM/Orders/FL-2").get(0).getVersionNumber().size());
		assertArrayEquals("second.pdf".getBytes(), alfresco.readFile("ECM/Orders/FL-2", "invoice.pdf"));

		window = open(order);
		item = item(window, "File invoice.pdf");
		// The PROPERTIES menu item opens a popup of the document's properties; the match skips the
		// item's own Menupopup.
		fire(new Event(Events.ON_CLICK, find(item, Menuitem.class, menu -> "PROPERTIES".equals(menu.getAttribute(FileItem.EVENT_ATTRIBUTE)))));
		Popup popup = find(item, Popup.class, p -> !(p instanceof Menupopup));
		assertNotNull(find(popup, org.zkoss.zul.Label.class, label -> label.getValue().equals("Versioned Document")));

		// Clicking the item previews the document in an Iframe under its stored name.
		fire(new Event(Events.ON_CLICK, item));
		assertEquals("invoice.pdf", find(window, Iframe.class, frame -> true).getContent().getName());
	}

	static WAttachment open(PO record) throws Exception {
		return new WAttachment(0, record.get_Table_ID(), record.get_ID(), null);
	}

	static AlfrescoUpload alfresco(PO record) {
		// The attachment object is built only to get the AlfrescoUpload for the record's model
		// server, so the checks reach the server the window used.
		return AttachmentECMSystem.getAlfrescoUpload(new MAttachment(EcmHost.ctx, record.get_Table_ID(), record.get_ID(), null));
	}

	static Media media(String name, int data) {
		return new AMedia(name, null, "application/octet-stream", new byte[] { (byte) data });
	}

	/** Uploads the files through the window's Import, then saves them with its Ok */
	static void uploadAndSave(WAttachment window, Media... media) throws Exception {
		// The upload event goes to the Import button, whose listeners take in the media; Ok then
		// saves them.
		fire(new UploadEvent(Events.ON_UPLOAD, button(window, "/images/Import24.png"), media));
		fire(new Event(Events.ON_CLICK, button(window, "/images/Ok24.png")));
	}

	static Button button(Component window, String image) {
		return find(window, Button.class, button -> button.getImage().endsWith(image));
	}

	static FileItem item(WAttachment window, String name) {
		// Matches the item's shown name, which EcmHost sets as "File " plus the file name.
		return find(window, FileItem.class, item -> item.getName().equals(name));
	}

	/** Uploads a file through the item's Add/Update */
	static void upload(FileItem item, String fileName) throws Exception {
		Menuitem addUpdate = find(item, Menuitem.class, menu -> FileItem.ADD_EVENT.equals(menu.getAttribute(FileItem.EVENT_ATTRIBUTE)));
		fire(new UploadEvent(Events.ON_UPLOAD, addUpdate, new Media[] { new AMedia(fileName, null, "application/pdf", fileName.getBytes()) }));
	}
}
