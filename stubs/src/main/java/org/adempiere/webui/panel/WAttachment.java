/*
 * Stand-in for iDempiere's attachment window, written for this project. It is laid out as the window that
 * the plug-in reshapes (a Borderlayout; North: a div holding the tool bar with the upload and delete buttons,
 * the entry list cbContent and a label; Center: the preview; South: the delete-all and OK buttons), and it
 * is opened on the attachment class the model factories give AD_Attachment, built with this window.
 */
package org.adempiere.webui.panel;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.Label;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.model.MAttachment;
import org.compiere.model.MAttachmentEntry;
import org.compiere.model.MTable;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.zkoss.util.media.AMedia;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.WebApps;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hbox;
import org.zkoss.zul.Iframe;
import org.zkoss.zul.North;
import org.zkoss.zul.South;
import org.zkoss.zk.ui.util.Configuration;
import org.zkoss.zul.Window;

public class WAttachment extends Window implements EventListener<Event> {

	private static final long serialVersionUID = 1L;

	static {
		WebApplication.start();
	}

	private MAttachment m_attachment;
	private Listbox cbContent = new Listbox();
	private Iframe preview = new Iframe();
	private Button bLoad = new Button();
	private Button bDelete = new Button();
	private Button bDeleteAll = new Button();
	private Button bOk = new Button();

	public WAttachment(int WindowNo, int AD_Table_ID, int Record_ID, String trxName) throws Exception {
		Borderlayout mainPanel = new Borderlayout();
		appendChild(mainPanel);
		North north = new North();
		mainPanel.appendChild(north);
		Div div = new Div();
		north.appendChild(div);
		Hbox toolBar = new Hbox();
		div.appendChild(toolBar);
		addButton(toolBar, bLoad, "/images/Import24.png", Events.ON_UPLOAD).setUpload("true");
		addButton(toolBar, bDelete, "/images/Delete24.png", Events.ON_CLICK);
		cbContent.addEventListener(Events.ON_SELECT, this);
		toolBar.appendChild(cbContent);
		toolBar.appendChild(new Label(Msg.getMsg(Env.getCtx(), "Attachment")));
		Center center = new Center();
		mainPanel.appendChild(center);
		center.appendChild(preview);
		South south = new South();
		mainPanel.appendChild(south);
		Hbox confirmPanel = new Hbox();
		south.appendChild(confirmPanel);
		addButton(confirmPanel, bDeleteAll, "/images/Delete24.png", Events.ON_CLICK);
		addButton(confirmPanel, bOk, "/images/Ok24.png", Events.ON_CLICK);

		m_attachment = (MAttachment) MTable.getClass(MAttachment.Table_Name)
				.getConstructor(Properties.class, int.class, int.class, String.class, Object.class)
				.newInstance(Env.getCtx(), AD_Table_ID, Record_ID, trxName, this);
		for (MAttachmentEntry entry : m_attachment.getEntries())
			cbContent.appendItem(entry.getName(), entry.getName());
	}

	private Button addButton(Hbox parent, Button button, String image, String event) {
		button.setImage(ThemeManager.getThemeResource(image));
		button.addEventListener(event, this);
		parent.appendChild(button);
		return button;
	}

	public MAttachment getAttachment() {
		return m_attachment;
	}

	public void onEvent(Event event) throws Exception {
		if (event instanceof UploadEvent) {
			for (Media media : ((UploadEvent) event).getMedias())
				processUploadMedia(media);
		} else if (event.getTarget() == cbContent) {
			autoPreview(cbContent.getSelectedIndex(), false);
		} else if (event.getTarget() == bDelete) {
			int index = cbContent.getSelectedIndex();
			if (m_attachment.deleteEntry(index)) {
				cbContent.removeItemAt(index);
				clearPreview();
			}
		} else if (event.getTarget() == bDeleteAll) {
			m_attachment.delete(true);
			detach();
		} else if (event.getTarget() == bOk) {
			m_attachment.save();
			detach();
		}
	}

	/** Takes an upload in: the new data of the entry of that name, else a new entry */
	private void processUploadMedia(Media media) {
		for (int i = 0; i < m_attachment.getEntryCount(); i++) {
			if (m_attachment.getEntry(i).getName().equals(media.getName())) {
				m_attachment.updateEntry(i, media.getByteData());
				return;
			}
		}
		m_attachment.addEntry(media.getName(), media.getByteData());
		cbContent.appendItem(media.getName(), media.getName());
		cbContent.setSelectedIndex(cbContent.getItemCount() - 1);
		autoPreview(cbContent.getSelectedIndex(), false);
	}

	private void clearPreview() {
		preview.setContent(null);
	}

	private void autoPreview(int index, boolean immediate) {
		MAttachmentEntry entry = m_attachment.getEntry(index);
		if (entry != null)
			preview.setContent(new AMedia(entry.getName(), null, "application/octet-stream", entry.getData()));
	}

	/** The ZK web application the host runs in, as far as ZK asks for it: its configuration, when a component is removed */
	private static final class WebApplication extends WebApps {
		static void start() {
			Configuration config = new Configuration();
			_wapp = (WebApp) Proxy.newProxyInstance(WebApp.class.getClassLoader(), new Class<?>[] { WebApp.class },
					(proxy, method, args) -> {
						if (method.getName().equals("getConfiguration"))
							return config;
						throw new UnsupportedOperationException(method.getName());
					});
		}
	}
}
