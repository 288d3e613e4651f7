/*
 * Stand-in for the Alfresco server behind the web-service client, written for this project: the nodes, paths,
 * content and versions of one in-memory repository per endpoint address, shared by the three service stubs.
 * A request the server refuses is thrown as the fault the calling service makes of the message.
 */
package org.alfresco.webservice.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import org.alfresco.webservice.authoring.CheckinResult;
import org.alfresco.webservice.authoring.CheckoutResult;
import org.alfresco.webservice.content.Content;
import org.alfresco.webservice.repository.QueryResult;
import org.alfresco.webservice.repository.UpdateResult;
import org.alfresco.webservice.types.CML;
import org.alfresco.webservice.types.CMLAddAspect;
import org.alfresco.webservice.types.CMLCreate;
import org.alfresco.webservice.types.CMLDelete;
import org.alfresco.webservice.types.CMLUpdate;
import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.Node;
import org.alfresco.webservice.types.ParentReference;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.ResultSet;
import org.alfresco.webservice.types.ResultSetRow;
import org.alfresco.webservice.types.ResultSetRowNode;
import org.alfresco.webservice.types.Store;
import org.alfresco.webservice.types.Version;
import org.alfresco.webservice.types.VersionHistory;

/**
 * Holds each server's nodes in one list searched by uuid or path, and every service call runs
 * under that instance's lock. Unlike the Alfresco server, it sets no audit properties, locks no
 * original on checkout and gives working copies no aspect of their own.
 */
public final class InMemoryRepository {

	private static final Map<String, InMemoryRepository> SERVERS = new HashMap<>();
	private static final Store STORE = new Store("workspace", "SpacesStore");

	private static final class Entry {
		final String uuid = UUID.randomUUID().toString();
		final String type;
		final Entry parent;
		/** Local name of the association to its parent */
		final String name;
		final String path;
		final Map<String, String> properties = new LinkedHashMap<>();
		final Set<String> aspects = new LinkedHashSet<>();
		final List<Version> versions = new ArrayList<>();
		byte[] content;
		String mimetype;
		String encoding;
		/** Set on a working copy only */
		Entry original;

		Entry(String type, Entry parent, String name) {
			this.type = type;
			this.parent = parent;
			this.name = name;
			path = parent == null ? "/app:" + name : parent.path + "/cm:" + ISO9075.encode(name);
			aspects.add(Constants.createQNameString(Constants.NAMESPACE_SYSTEM_MODEL, "referenceable"));
			aspects.add(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL, "auditable"));
		}
	}

	private final String downloadPrefix;
	private final List<Entry> nodes = new ArrayList<>();

	private InMemoryRepository(String endpointAddress) {
		String base = endpointAddress.replaceFirst("/api$", "");
		downloadPrefix = base + "/download/direct/workspace/SpacesStore/";
		Entry root = new Entry(Constants.TYPE_FOLDER, null, "company_home");
		root.properties.put(Constants.PROP_NAME, "Company Home");
		nodes.add(root);
	}

	/** The server at that endpoint address, started empty the first time it is asked for */
	public static synchronized InMemoryRepository at(String endpointAddress) {
		return SERVERS.computeIfAbsent(endpointAddress, InMemoryRepository::new);
	}

	/** What the download URL of a Content gives: the current content of the node it names */
	public static synchronized InputStream download(String url) {
		for (InMemoryRepository server : SERVERS.values()) {
			if (url != null && url.startsWith(server.downloadPrefix)) {
				return server.contentOf(url.substring(server.downloadPrefix.length()).split("/")[0]);
			}
		}
		throw new IllegalArgumentException("Nothing to download at " + url);
	}

	private synchronized InputStream contentOf(String uuid) {
		for (Entry e : nodes) {
			if (e.uuid.equals(uuid) && e.content != null) {
				return new ByteArrayInputStream(e.content);
			}
		}
		throw new IllegalArgumentException("No content for node " + uuid);
	}

	public synchronized <E extends Exception> Node[] get(Predicate where, Function<String, E> fault) throws E {
		List<Node> found = new ArrayList<>();
		for (Entry e : findAll(where, fault)) {
			found.add(new Node(reference(e), e.type, e.aspects.toArray(new String[0]), properties(e)));
		}
		return found.toArray(new Node[0]);
	}

	/** Runs the statements in the server's order: creates, added aspects, updates, deletes */
	public synchronized <E extends Exception> UpdateResult[] update(CML cml, Function<String, E> fault) throws E {
		List<UpdateResult> results = new ArrayList<>();
		Map<String, Entry> created = new HashMap<>();
		for (CMLCreate create : list(cml.getCreate())) {
			ParentReference parent = create.getParent();
			String childName = parent.getChildName();
			Entry e = add(find(parent, fault), create.getType(), childName.substring(childName.indexOf('}') + 1), fault);
			put(e.properties, create.getProperty());
			created.put(create.getId(), e);
			results.add(new UpdateResult(reference(e)));
		}
		for (CMLAddAspect addAspect : list(cml.getAddAspect())) {
			for (Entry e : targets(addAspect.getWhere(), addAspect.getWhere_id(), created, fault)) {
				put(e.properties, addAspect.getProperty());
				if (e.aspects.add(addAspect.getAspect()) && Constants.ASPECT_VERSIONABLE.equals(addAspect.getAspect())) {
					addVersion(e, null);
				}
				results.add(new UpdateResult(reference(e)));
			}
		}
		for (CMLUpdate update : list(cml.getUpdate())) {
			for (Entry e : targets(update.getWhere(), update.getWhere_id(), created, fault)) {
				put(e.properties, update.getProperty());
				results.add(new UpdateResult(reference(e)));
			}
		}
		for (CMLDelete delete : list(cml.getDelete())) {
			for (Entry e : targets(delete.getWhere(), null, created, fault)) {
				// Drops the node, all below it and their working copies at once, where the
				// Alfresco server would move them to its archive store.
				nodes.removeIf(other -> within(other, e));
				results.add(new UpdateResult(null));
			}
		}
		return results.toArray(new UpdateResult[0]);
	}

	/** One row per child of the node, working copies left out */
	public synchronized <E extends Exception> QueryResult queryChildren(Reference node, Function<String, E> fault)
			throws E {
		Entry parent = find(node, fault);
		List<ResultSetRow> rows = new ArrayList<>();
		for (Entry e : nodes) {
			// The Alfresco server would list working copies here too, as they are children of
			// their folder like any other node.
			if (e.parent == parent && e.original == null) {
				rows.add(new ResultSetRow(properties(e), new ResultSetRowNode(e.uuid, e.type, e.aspects.toArray(new String[0]))));
			}
		}
		return new QueryResult(new ResultSet(rows.toArray(new ResultSetRow[0])));
	}

	public synchronized <E extends Exception> Content[] read(Predicate items, Function<String, E> fault) throws E {
		List<Content> found = new ArrayList<>();
		for (Entry e : findAll(items, fault)) {
			found.add(content(e));
		}
		return found.toArray(new Content[0]);
	}

	public synchronized <E extends Exception> Content write(Reference node, byte[] content, ContentFormat format,
			Function<String, E> fault) throws E {
		Entry e = find(node, fault);
		setContent(e, content.clone(), format.getMimetype(), format.getEncoding());
		return content(e);
	}

	/** Makes a working copy of each node, in the destination or else beside it */
	public synchronized <E extends Exception> CheckoutResult checkout(Predicate items, ParentReference destination,
			Function<String, E> fault) throws E {
		List<Reference> originals = new ArrayList<>();
		List<Reference> copies = new ArrayList<>();
		for (Entry e : findAll(items, fault)) {
			for (Entry other : nodes) {
				if (other.original == e) {
					throw fault.apply("Already checked out: " + e.path);
				}
			}
			Entry folder = destination == null ? e.parent : find(destination, fault);
			Entry copy = add(folder, e.type, e.name + " (Working Copy)", fault);
			// Only the copy records the checkout: the original stays unlocked and writable, while
			// the Alfresco server puts a read-only lock on it.
			copy.original = e;
			copy.properties.putAll(e.properties);
			copy.content = e.content;
			copy.mimetype = e.mimetype;
			copy.encoding = e.encoding;
			originals.add(reference(e));
			copies.add(reference(copy));
		}
		return new CheckoutResult(originals.toArray(new Reference[0]), copies.toArray(new Reference[0]));
	}

	/** Puts the content of each working copy back into its original as a new version */
	public synchronized <E extends Exception> CheckinResult checkin(Predicate items, NamedValue[] comments,
			boolean keepCheckedOut, Function<String, E> fault) throws E {
		List<Reference> copies = new ArrayList<>();
		List<Reference> checkedIn = new ArrayList<>();
		for (Entry copy : findAll(items, fault)) {
			Entry e = copy.original;
			if (e == null) {
				throw fault.apply("Not a working copy: " + copy.path);
			}
			if (copy.content != null) {
				setContent(e, copy.content, copy.mimetype, copy.encoding);
			}
			addVersion(e, comments);
			if (!keepCheckedOut) {
				nodes.remove(copy);
			}
			copies.add(reference(copy));
			checkedIn.add(reference(e));
		}
		return new CheckinResult(copies.toArray(new Reference[0]), checkedIn.toArray(new Reference[0]));
	}

	public synchronized <E extends Exception> VersionHistory versionHistory(Reference node, Function<String, E> fault)
			throws E {
		Entry e = find(node, fault);
		return new VersionHistory(e.versions.isEmpty() ? null : e.versions.toArray(new Version[0]));
	}

	/** The node a reference names: by its uuid when it has one, else by its path */
	private <E extends Exception> Entry find(Reference ref, Function<String, E> fault) throws E {
		String uuid = ref.getUuid();
		for (Entry e : nodes) {
			// A path matches only as the exact string built in Entry, cm: prefixes and encoded
			// names included, while the Alfresco server evaluates it as a path query.
			if (uuid != null ? uuid.equals(e.uuid) : e.path.equals(ref.getPath())) {
				return e;
			}
		}
		throw fault.apply("Node does not exist: " + (uuid != null ? uuid : ref.getPath()));
	}

	private <E extends Exception> List<Entry> findAll(Predicate where, Function<String, E> fault) throws E {
		List<Entry> found = new ArrayList<>();
		for (Reference ref : where.getNodes()) {
			found.add(find(ref, fault));
		}
		return found;
	}

	/** The nodes of a CML statement: those of its predicate and the one created by the statement whereId names */
	private <E extends Exception> List<Entry> targets(Predicate where, String whereId, Map<String, Entry> created,
			Function<String, E> fault) throws E {
		List<Entry> found = where == null ? new ArrayList<>() : findAll(where, fault);
		if (whereId != null) {
			if (!created.containsKey(whereId)) {
				throw fault.apply("No node was created with id " + whereId);
			}
			found.add(created.get(whereId));
		}
		return found;
	}

	private <E extends Exception> Entry add(Entry parent, String type, String name, Function<String, E> fault) throws E {
		Entry e = new Entry(type, parent, name);
		for (Entry other : nodes) {
			if (other.path.equals(e.path)) {
				throw fault.apply("Duplicate child name not allowed: " + name + " in " + parent.path);
			}
		}
		nodes.add(e);
		return e;
	}

	/** Whether the node is the top one, under it, or the working copy of one of those */
	private static boolean within(Entry e, Entry top) {
		for (Entry ancestor = e; ancestor != null; ancestor = ancestor.parent) {
			if (ancestor == top) {
				return true;
			}
		}
		return e.original != null && within(e.original, top);
	}

	private static void setContent(Entry e, byte[] content, String mimetype, String encoding) {
		e.content = content;
		e.mimetype = mimetype;
		e.encoding = encoding;
		e.properties.put(Constants.PROP_CONTENT, "mimetype=" + mimetype + "|size=" + content.length + "|encoding=" + encoding);
	}

	private static void addVersion(Entry e, NamedValue[] comments) {
		NamedValue[] commentaries = comments == null ? new NamedValue[0] : comments.clone();
		e.versions.add(new Version(Calendar.getInstance(), "1." + e.versions.size(), commentaries));
	}

	private Content content(Entry e) {
		return new Content(reference(e), e.content == null ? null
				: downloadPrefix + e.uuid + "/" + URLEncoder.encode(e.name, StandardCharsets.UTF_8));
	}

	private static Reference reference(Entry e) {
		return new Reference(STORE, e.uuid, e.path);
	}

	private static NamedValue[] properties(Entry e) {
		List<NamedValue> values = new ArrayList<>();
		e.properties.forEach((name, value) -> values.add(Utils.createNamedValue(name, value)));
		return values.toArray(new NamedValue[0]);
	}

	private static void put(Map<String, String> properties, NamedValue[] values) {
		if (values != null) {
			for (NamedValue value : values) {
				properties.put(value.getName(), value.getValue());
			}
		}
	}

	private static <T> List<T> list(T[] array) {
		return array == null ? List.of() : Arrays.asList(array);
	}
}
