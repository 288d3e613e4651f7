package com.talnonix.adempiere.ecmbase;

import com.talnonix.alfresco.model.MALAlfrescoModel;
import com.talnonix.alfresco.model.MALFileList;
import com.talnonix.alfresco.model.X_AL_Alfresco_Schema;

import java.util.Properties;
import java.util.function.Predicate;

import org.adempiere.base.Core;
import org.adempiere.model.GenericPO;
import org.compiere.model.MStorageProvider;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * The host's part in the tests: starts the plug-in as iDempiere does, sets up what an administrator and a
 * user set up, and delivers the web UI's events
 */
public final class EcmHost {

	public static final String BUNDLE = "com.talnonix.adempiere.ecmbase";
	public static final Properties ctx = Env.getCtx();

	/**
	 * Nothing resets this during a run, so each model's schema gets a port no earlier model used.
	 */
	private static int servers = 0;

	public static void start() throws Exception {
		Core.startBundle(BUNDLE);
		// The provider is added only when the table has none, so several test classes can each
		// call start and still leave one row.
		if (DB.getSQLValue(null, "SELECT COUNT(*) FROM AD_StorageProvider") == 0) {
			MStorageProvider provider = new MStorageProvider(ctx, 0, null);
			provider.setMethod("ECM");
			provider.save();
		}
	}

	/** Gives the orders a new model of that type, on a server of its own, listing those files; null: no model */
	public static MALAlfrescoModel orderModel(String type, String... fileNames) {
		MALAlfrescoModel model = null;
		if (type != null) {
			X_AL_Alfresco_Schema schema = new X_AL_Alfresco_Schema(ctx, 0, null);
			schema.setName("ECM");
			// The counter is raised before use, so the first model gets localhost:9101 and the
			// next localhost:9102. Another port means another repository, as AlfrescoUploadTest
			// shows.
			schema.setHostAddress("localhost:" + (9100 + ++servers));
			schema.setUserName("admin");
			schema.setPassword("admin");
			schema.save();
			model = new MALAlfrescoModel(ctx, 0, null);
			model.setName("Orders " + type);
			model.setType(type);
			model.setAL_Alfresco_Schema_ID(schema.get_ID());
			// @DocumentNo@ is filled from the record, so order FL-1 keeps its files in
			// ECM/Orders/FL-1.
			model.setAlfrescoDestinationPath("ECM/Orders/@DocumentNo@");
			model.save();
			for (String fileName : fileNames) {
				MALFileList file = new MALFileList(ctx, 0, null);
				file.setAL_Alfresco_Model_ID(model.get_ID());
				file.setName("File " + fileName);
				file.setFileName(fileName);
				file.setTitle("Title of " + fileName);
				file.setAuthor("Author of " + fileName);
				file.save();
			}
		}
		MTable orders = MTable.get(ctx, "C_Order");
		// The model is set on the C_Order table itself, so it holds for every order, including
		// those saved earlier. Null clears it.
		orders.set_Value("AL_Alfresco_Model_ID", model == null ? null : model.get_ID());
		orders.save();
		return model;
	}

	public static PO order(String documentNo) {
		PO order = new GenericPO("C_Order", ctx, 0);
		order.set_Value("DocumentNo", documentNo);
		order.save();
		return order;
	}

	/** Gives the record an attachment row */
	public static void attach(PO record) {
		PO attachment = new GenericPO("AD_Attachment", ctx, 0);
		attachment.set_Value("AD_Table_ID", record.get_Table_ID());
		attachment.set_Value("Record_ID", record.get_ID());
		attachment.save();
	}

	/** Delivers the event to the listeners of its target, as ZK does */
	@SuppressWarnings("unchecked")
	public static void fire(Event event) throws Exception {
		// An exception from any listener stops the loop and reaches the test.
		for (EventListener<? extends Event> listener : event.getTarget().getEventListeners(event.getName()))
			((EventListener<Event>) listener).onEvent(event);
	}

	/** @return the first component of that type under root that matches */
	public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> matches) {
		// The search is depth first in child order, so a match deep in an earlier child wins over
		// a later sibling. The root itself is never tested, and null comes back when nothing
		// matches.
		for (Component child : root.getChildren()) {
			if (type.isInstance(child) && matches.test(type.cast(child)))
				return type.cast(child);
			T found = find(child, type, matches);
			if (found != null)
				return found;
		}
		return null;
	}
}
