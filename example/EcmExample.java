import com.talnonix.adempiere.ecmbase.EcmHost;
import com.talnonix.alfresco.model.FileListCallout;
import com.talnonix.alfresco.model.MALAlfrescoModel;
import com.talnonix.alfresco.model.MALFileList;

import org.adempiere.base.Core;
import org.adempiere.webui.component.FileItem;
import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.panel.WAttachment;
import org.compiere.model.GridTab;
import org.compiere.model.PO;
import org.zkoss.util.media.AMedia;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Menuitem;

/**
 * The host's part, as iDempiere and its users play it: starts the plug-in, gives the orders a File List
 * model of two files, uploads one of them for an order through its attachment window, runs the callout
 */
public class EcmExample {

	public static void main(String[] args) throws Exception {
		// iDempiere starts the bundle: its OSGI-INF components, then Activator.start
		EcmHost.start();

		// an administrator: the orders must carry an invoice and a delivery note
		MALAlfrescoModel model = EcmHost.orderModel("FL", "invoice.pdf", "delivery.pdf");
		System.out.println("Model " + model.getName() + " on " + model.getAlfrescoDestinationPath() + ":");
		for (MALFileList file : model.getFileList())
			System.out.println("  " + file.getName() + " (" + file.getFileName() + ")");

		// a user: a new order, its invoice uploaded through the attachment window, OK
		PO order = EcmHost.order("ORD-1000");
		WAttachment window = new WAttachment(0, order.get_Table_ID(), order.get_ID(), null);
		FileItem invoice = EcmHost.find(window, FileItem.class, item -> item.getMFile().getFileName().equals("invoice.pdf"));
		Component addUpdate = EcmHost.find(invoice, Menuitem.class,
				menu -> FileItem.ADD_EVENT.equals(menu.getAttribute(FileItem.EVENT_ATTRIBUTE)));
		EcmHost.fire(new UploadEvent(Events.ON_UPLOAD, addUpdate,
				new Media[] { new AMedia("scan-0042.pdf", "pdf", "application/pdf", "%PDF-1.4 invoice".getBytes()) }));
		EcmHost.fire(new Event(Events.ON_CLICK, EcmHost.find(window, Button.class, button -> button.getImage().endsWith("Ok24.png"))));

		// the callout on the order
		System.out.println("FileListCallout: " + new FileListCallout().start(EcmHost.ctx, 0,
				new GridTab("C_Order", order.get_ID()), null, null, null));

		// the attachment window opened again
		window = new WAttachment(0, order.get_Table_ID(), order.get_ID(), null);
		System.out.println("Attachment window of " + order.get_Value("DocumentNo") + ":");
		Listbox fileList = EcmHost.find(window, Listbox.class, list -> list.getFirstChild() instanceof FileItem);
		for (Component item : fileList.getChildren())
			System.out.println("  [" + (((FileItem) item).getChecked() ? "x" : " ") + "] " + ((FileItem) item).getName());

		Core.stopBundle(EcmHost.BUNDLE);
	}
}
