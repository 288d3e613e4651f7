/*
 * Wraps the Alfresco web-service client to manage folders ("spaces") and documents in the
 * workspace SpacesStore under company home. A caller first runs startSession, which fills the
 * connection fields and authenticates through WebServiceFactory and AuthenticationUtils, then uses
 * the operations, then calls endSession. Writes are built as CML batches (create, update, add
 * aspect, delete) and sent through the repository service's update call, while bytes go in and out
 * through the content service. Document updates check out a working copy, write to it and check it
 * back in to produce a version, then refresh metadata. The mutable content_* and space_description
 * fields are shared state that is stamped onto every node these methods create or update.
 */
package com.talnonix.alfresco.content;

import com.talnonix.alfresco.AlfrescoFile;
import com.talnonix.alfresco.Aspect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.alfresco.webservice.authoring.AuthoringFault;
import org.alfresco.webservice.authoring.AuthoringServiceSoapBindingStub;
import org.alfresco.webservice.authoring.CheckoutResult;
import org.alfresco.webservice.content.Content;
import org.alfresco.webservice.content.ContentServiceSoapBindingStub;
import org.alfresco.webservice.repository.QueryResult;
import org.alfresco.webservice.repository.RepositoryFault;
import org.alfresco.webservice.repository.RepositoryServiceSoapBindingStub;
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
import org.alfresco.webservice.types.Store;
import org.alfresco.webservice.types.Version;
import org.alfresco.webservice.types.VersionHistory;
import org.alfresco.webservice.util.AuthenticationUtils;
import org.alfresco.webservice.util.Constants;
import org.alfresco.webservice.util.ContentUtils;
import org.alfresco.webservice.util.ISO9075;
import org.alfresco.webservice.util.Utils;
import org.alfresco.webservice.util.WebServiceFactory;

/**
 * Settings and metadata live in protected mutable fields, so a subclass or package caller sets
 * content_title, content_author and so on before calling createDocument or updateDocument; values
 * left from a previous call are sent again.
 */
public class AlfrescoContentService {

	protected static final String SEPARATOR = "/";

	/**
	 * Unqualified key used both when checking in a version and when reading version commentaries
	 * back in getVersionDetails; both sides must use the same key or every description reads back
	 * as null.
	 */
	protected static final String PROP_NOTES = "description";
	/**
	 * Fully qualified QName, namespace in braces, so the server maps it to the author property
	 * without a prefix lookup.
	 */
	protected static final String PROP_AUTHOR = "{http://www.alfresco.org/model/content/1.0}author";

	final String DEFAULT_DESCRIPTION = "iDempiere Managed Space";

	/**
	 * An empty string means "not configured"; setSessionProperties replaces all four server fields
	 * from the properties file as soon as any one of them is empty, even those already set.
	 */
	protected String server_host = "";
	protected String server_port = "";
	protected String server_username = "";
	protected String server_password = "";
	protected String space_description = DEFAULT_DESCRIPTION;
	/**
	 * These three values go into every create and every property update made through
	 * getContentProperties.
	 */
	protected String content_description = "";
	protected String content_title = "";
	protected String content_author = "";

	/**
	 * Every Reference, ParentReference and Predicate built here uses this store, so all operations
	 * are confined to the workspace SpacesStore.
	 */
	protected final Store STORE = new Store("workspace", "SpacesStore");
	private static Logger log = Logger.getLogger(AlfrescoContentService.class.getCanonicalName());

	/**
	 * Loads "alfresco.properties" from the classpath, resolved relative to the package of the
	 * runtime class. A load failure is only logged; the getProperty calls then return null and the
	 * fields become null.
	 */
	protected void setSessionProperties() {
		if (this.server_host.length() <= 0 || this.server_port.length() <= 0 || this.server_username.length() <= 0
				|| this.server_password.length() <= 0) {
			Properties prop = new Properties();
			try {
				prop.load(getClass().getResourceAsStream("alfresco.properties"));
			} catch (Exception e) {
				log.info("Can not load alfresco.properties");
			}
			this.server_host = prop.getProperty("server.host");
			this.server_port = prop.getProperty("server.port");
			this.server_username = prop.getProperty("server.user");
			this.server_password = prop.getProperty("server.password");
		}
	}

	/**
	 * Order matters: properties first, then the endpoint, so that the authentication call is sent
	 * to the configured server. Any failure is only logged, so a caller gets no exception and
	 * cannot assume a session exists.
	 */
	protected void startSession() {
		try {
			setSessionProperties();
			log.fine("Connecting to: " + "http://" + this.server_host + ":" + this.server_port + "/alfresco");
			WebServiceFactory.setEndpointAddress(
					"http://" + this.server_host + ":" + this.server_port + "/alfresco/api");
			AuthenticationUtils.startSession(this.server_username, this.server_password);
			AuthenticationUtils.getAuthenticationDetails();
		} catch (Exception e) {
			log.severe("Can not initiate session with Alfresco server: " + e.getMessage());
		}
	}

	/**
	 * Releases the session ticket held by AuthenticationUtils; call it once the operations started
	 * after startSession are finished.
	 */
	protected void endSession() {
		log.fine("Closing connection.");
		AuthenticationUtils.endSession();
	}

	/**
	 * Builds the name, description, title and author metadata for a content node from docname and
	 * the content_* fields; with empty fields, for example, "report.pdf" is sent with empty
	 * description, title and author strings.
	 */
	protected NamedValue[] getContentProperties(String docname) {
		return new NamedValue[] {
				Utils.createNamedValue(Constants.PROP_NAME, docname),
				Utils.createNamedValue(Constants.PROP_DESCRIPTION, content_description),
				Utils.createNamedValue(Constants.PROP_TITLE, content_title),
				Utils.createNamedValue(PROP_AUTHOR, content_author) };
	}

	/**
	 * Metadata for a new folder: the shared space_description plus the given name, which is kept
	 * as passed, without normalization.
	 */
	protected NamedValue[] getSpaceProperties(String spacename) {
		return new NamedValue[] {
				Utils.createNamedValue(Constants.PROP_DESCRIPTION, this.space_description),
				Utils.createNamedValue(Constants.PROP_NAME, spacename) };
	}

	/**
	 * Protected so subclasses can supply other stubs; note that createSpace(Reference, Object) and
	 * both deleteSpace methods call WebServiceFactory directly instead.
	 */
	protected RepositoryServiceSoapBindingStub getRepositoryService() {
		return WebServiceFactory.getRepositoryService();
	}

	protected AuthoringServiceSoapBindingStub getAuthoringService() {
		return WebServiceFactory.getAuthoringService();
	}

	protected ContentServiceSoapBindingStub getContentService() {
		return WebServiceFactory.getContentService();
	}

	/**
	 * Convert Reference object to ParentReference
	 * 
	 * @param spaceref
	 */
	protected ParentReference ReferenceToParent(Reference spaceref) {
		// Copies only the path and uuid and always uses this class's STORE. The child name is left
		// unset, so the caller must set it before using the result in a CMLCreate, as
		// createDocument does.
		ParentReference parent = new ParentReference();
		parent.setStore(this.STORE);
		parent.setPath(spaceref.getPath());
		parent.setUuid(spaceref.getUuid());

		// The contains association is the parent-child link used for folder members, which is what
		// CMLCreate needs to place the new node.
		parent.setAssociationType(Constants.ASSOC_CONTAINS);

		return parent;
	}

	/**
	 * Only spaces are changed, for example "My Docs" becomes "My_Docs"; other characters pass
	 * through unchanged and are not ISO9075-encoded.
	 */
	protected String normalizeNodeName(String name) {
		return name.replace(" ", "_");
	}

	/**
	 * Path to company home
	 */
	protected ParentReference getCompanyHome() {
		// A new object is returned on each call, so callers such as createSpace can set a child
		// name on it without affecting other calls.
		return new ParentReference(STORE, null, "/app:company_home",
				Constants.ASSOC_CONTAINS, null);
	}

	/**
	 * The path must start with "/": "/Invoices/2020 Q1" becomes "/cm:Invoices/cm:2020 Q1", is
	 * normalized to "/cm:Invoices/cm:2020_Q1" and is appended to "/app:company_home". Without the
	 * leading slash the first segment is glued straight onto "company_home".
	 */
	protected Reference getSpaceReference(String path) {
		path = path.replaceAll("/", "/cm:");
		return new Reference(STORE, null, this.getCompanyHome().getPath() + normalizeNodeName(path));
	}

	/**
	 * Creates a folder directly under company home if a lookup of it fails. Any exception from the
	 * lookup counts as "does not exist".
	 */
	protected Reference createSpace(String spacename) throws Exception {
		Reference space = null;

		// check for the space and create it if its not there
		try {
			System.out.println("Entering space " + spacename);
			// Built before the lookup and returned in both branches, so the result is path-based
			// and carries no uuid, even after creation.
			space = new Reference(STORE, null, this.getCompanyHome().getPath() + "/cm:" + normalizeNodeName(spacename));

			Predicate pred = new Predicate(new Reference[] { space }, STORE, null);
			getRepositoryService().get(pred);
		} catch (Exception e1) {
			System.out.println("The space named " + spacename + " does not exist. Creating it.");
			ParentReference companyHome = getCompanyHome();
			// The association child name uses the normalized name while the name property keeps
			// the original, so "My Docs" is linked as cm:My_Docs but named "My Docs".
			companyHome.setChildName(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL,
					normalizeNodeName(spacename)));
			NamedValue[] properties = getSpaceProperties(spacename);
			// "1" is this statement's id within the CML batch; no other statement refers to it
			// here.
			CMLCreate create = new CMLCreate("1", companyHome, null, null, null, Constants.TYPE_FOLDER, properties);

			CML cml = new CML();
			cml.setCreate(new CMLCreate[] { create });

			try {
				getRepositoryService().update(cml);
			} catch (Exception e2) {
				System.err.println("Can not create the space.");
				// Rethrown so the caller learns the folder was neither found nor created.
				throw e2;
			}
		}
		return space;
	}

	/**
	 * Finds or creates a folder under any parent and returns the server's reference for it.
	 * String.valueOf lets callers pass numbers or other objects as the name.
	 */
	protected Reference createSpace(Reference parentref, Object spacename) throws Exception {
		Reference space = null;
		Node node = null;

		ParentReference parent = ReferenceToParent(parentref);
		String space_name = "";
		// check for the space and create it if its not there
		try {
			System.out.println("Entering space " + spacename);
			space_name = String.valueOf(spacename);
			// The lookup path uses the ISO9075-encoded name, so "My Docs" is looked up as
			// "/cm:My_x0020_Docs" under the parent path.
			Reference ref = new Reference(STORE, null, parent.getPath().concat("/cm:").concat(ISO9075.encode(space_name)));
			Predicate pred = new Predicate(new Reference[] { ref }, STORE, null);
			// An empty result makes [0] throw, and that exception is handled like any lookup
			// failure, by creating the folder.
			node = WebServiceFactory.getRepositoryService().get(pred)[0];
		} catch (Exception e1) {
			// If not then create the space
			System.out.println("The space named " + spacename + " does not exist. Creating it.");

			ParentReference spaceParentReference = new ParentReference(STORE, null, parent.getPath(),
					Constants.ASSOC_CONTAINS,
					Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL, space_name));

			NamedValue[] spaceProperties = getSpaceProperties(space_name);

			CMLCreate create = new CMLCreate("1", spaceParentReference, null, null, null, Constants.TYPE_FOLDER,
					spaceProperties);

			CML cml = new CML();
			cml.setCreate(new CMLCreate[] { create });

			// execute the remote call
			UpdateResult[] results = WebServiceFactory.getRepositoryService().update(cml);
			// A local Node is built only to carry the destination reference, so both branches end
			// in the same node.getReference() step.
			node = new Node(results[0].getDestination(), Constants.TYPE_FOLDER, null, spaceProperties);

		}
		space = node == null ? null : node.getReference();
		return space;
	}

	/**
	 * Lists the parent folder's document children as AlfrescoFile objects with name, path, uuid,
	 * version history and full content. The parent path is first resolved to a node so that
	 * queryChildren receives the server's reference with its uuid. A failure on one child is
	 * printed and that child is skipped, so the list can be shorter than the child count; the
	 * content of every listed file is downloaded.
	 */
	protected List<AlfrescoFile> queryChildren(Reference parentref) throws Exception {
		List<AlfrescoFile> ret = null;
		AlfrescoFile afile;
		Reference refFile;
		RepositoryServiceSoapBindingStub repoService = getRepositoryService();

		Predicate predicate = new Predicate(new Reference[] { new Reference(STORE, null, parentref.getPath()) }, STORE,
				null);

		Node[] nodes = repoService.get(predicate);

		// Lucene query for the children (only logged; the lookup below uses queryChildren)
		String strQueryChildren = "+PARENT:\"workspace://SpacesStore/" + nodes[0].getReference().getUuid() + "\"";
		System.out.println(">>> strQueryChildren: " + strQueryChildren);
		QueryResult queryChildrenResult = repoService.queryChildren(nodes[0].getReference());

		// display the search result
		ResultSet resultSet = queryChildrenResult.getResultSet();
		ResultSetRow[] rows = resultSet.getRows();
		System.out.println(">>> Searching Children of \"@cm:name:\"" + parentref.getPath() + "\"");

		ret = new ArrayList<AlfrescoFile>();
		for (ResultSetRow row : rows) {
			System.out.println("ID de Nodo: " + row.getNode().getId());
			System.out.println("Tipo de Nodo: " + row.getNode().getType());
			// Only node types ending in "article" or "content" are kept; folders and other types
			// are skipped.
			if (row.getNode().getType().endsWith("article") || row.getNode().getType().endsWith("content")) {
				try {
					afile = new AlfrescoFile();
					String fileName = "";
					// The file name comes from the first column whose name ends in "name"; if none
					// matches, fileName stays "" and the path ends in "/cm:".
					for (NamedValue value : row.getColumns()) {
						if (value.getName().endsWith("name")) {
							fileName = value.getValue();
							break;
						}
					}
					// The reference carries both the row's node id and a path built from the
					// encoded name, so later calls can resolve it either way.
					refFile = new Reference(STORE, row.getNode().getId(), parentref.getPath().concat("/cm:").concat(ISO9075.encode(fileName)));
					afile.setFileName(fileName);
					afile.setPath(refFile.getPath());
					afile.setUuid(refFile.getUuid());
					// Get the History of each file
					System.out.println("The version history:");
					VersionHistory versionHistory = getAuthoringService().getVersionHistory(refFile);
					// Guarded because a node may have no version entries; version labels and
					// descriptions are then left unchanged.
					if (versionHistory.getVersions() != null && versionHistory.getVersions().length > 0) {
						for (Version version : versionHistory.getVersions()) {
							afile.getVersionNumber().add(version.getLabel());
							// Index 1 is the description from getVersionDetails, which is null
							// when the version has no notes entry.
							afile.getVersionDesc().add(getVersionDetails(version)[1]);
						}
					}
					afile.setFileData(getContentAsByte(refFile));
					ret.add(afile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * Reads the content property of the node at the parent's path and returns the node references
	 * of the content items. On any failure it returns null rather than an empty list, so callers
	 * must check for null.
	 */
	protected List<Reference> getContent(Reference parentref) throws Exception {
		Content[] read;

		List<Reference> ret = null;
		try {
			read = getContentService()
					.read(new Predicate(new Reference[] { new Reference(STORE, null, parentref.getPath()) }, STORE, null),
							Constants.PROP_CONTENT);

			ret = new ArrayList<Reference>();
			for (Content content : read) {
				ret.add(content.getNode());
			}
			System.out.println("Got " + read.length + " content elements.");
			return ret;
		} catch (Exception e) {
			System.err.println("Can not get the content: " + e.getLocalizedMessage());
			ret = null;
		}
		return ret;
	}
	
	/**
	 * Resolves a child by encoded name under the parent path and returns the node of the first
	 * content item. Any failure, including an empty result, is logged and gives null.
	 */
	protected Reference getContent(Reference parentref, String docname) throws Exception {
		Content[] read;

		Reference content;
		try {
			read = getContentService()
					.read(new Predicate(new Reference[] { new Reference(STORE, null, parentref.getPath().concat("/cm:").concat(ISO9075.encode(docname))) }, STORE, null),
							Constants.PROP_CONTENT);

			content = read[0].getNode();

			System.out.println("Got " + read.length + " content elements.");
		} catch (Exception e) {
			System.err.println("Can not get the content: " + e.getLocalizedMessage());
			content = null;
		}
		return content;
	}

	/**
	 * Builds the child reference locally without a server call, so it is returned even when no
	 * such document exists.
	 */
	protected Reference getDocumentReference(Reference parentref, String docname) throws Exception{
		Reference doc = null;
		try {
			doc = new Reference(STORE, parentref.getUuid(), parentref.getPath().concat("/cm:").concat(ISO9075.encode(docname)));

		} catch (Exception e) {
			System.err.println("Can not get the content: " + e.getLocalizedMessage());
			doc = null;
		}
		return doc;
	}

	/**
	 * Reads the node's content descriptor, then streams it through ContentUtils into a byte array.
	 * A failed read is only logged, leaving content null before streaming starts.
	 */
	protected byte[] getContentAsByte(Reference currentref) throws Exception {

		Content content;
		try {
			Content[] read = getContentService().read(new Predicate(new Reference[] { currentref }, STORE, null),
					Constants.PROP_CONTENT);

			content = read[0];

			System.out.println("Got " + read.length + " content elements.");
		} catch (Exception e) {
			System.err.println("Can not get the content: " + e.getLocalizedMessage());
			content = null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = ContentUtils.getContentAsInputStream(content);
		byte[] buf = new byte[2048];
		int size;

		// Copies in 2048-byte chunks until read returns -1; a 5000-byte file, for example, may
		// arrive as 2048, 2048 and 904 bytes.
		while ((size = in.read(buf)) != -1) {
			out.write(buf, 0, size);
		}

		return out.toByteArray();
	}

	/**
	 * Same as the single-reference overload, but it first builds the child path from the parent
	 * path and the ISO9075-encoded document name.
	 */
	protected byte[] getContentAsByte(Reference parentref, String docname) throws Exception {
		Content content;
		try {
			Content[] read = getContentService().read(
					new Predicate(new Reference[] { new Reference(STORE, null, parentref.getPath().concat("/cm:").concat(ISO9075.encode(docname))) },
							STORE, null),
					Constants.PROP_CONTENT);

			content = read[0];

			System.out.println("Got " + read.length + " content elements.");
		} catch (Exception e) {
			System.err.println("Can not get the content: " + e.getLocalizedMessage());
			content = null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = ContentUtils.getContentAsInputStream(content);
		byte[] buf = new byte[2048];
		int size;

		while ((size = in.read(buf)) != -1) {
			out.write(buf, 0, size);
		}

		return out.toByteArray();
	}

	/**
	 * Two server calls in a fixed order: the CML create returns the new node's reference, which
	 * the content write then needs. If the write fails, the node made by the first call is not
	 * removed and the exception is rethrown.
	 */
	protected Reference createDocument(Reference parentref, String docname, byte[] content) throws Exception {
		Reference document = null;

		ParentReference parent = ReferenceToParent(parentref);
		parent.setChildName(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL,
				docname));
		NamedValue[] properties = getContentProperties(docname);
		CMLCreate create = new CMLCreate("1", parent, null, null, null, Constants.TYPE_CONTENT, properties);

		CML cml = new CML();
		cml.setCreate(new CMLCreate[] { create });

		UpdateResult[] results = null;
		try {
			System.out.println("Creating the document " + docname);
			results = getRepositoryService().update(cml);
			document = results[0].getDestination();
		} catch (Exception e) {
			System.err.println("Can not create the document.");
			throw e;
		}

		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		// The MIME type is guessed from the file extension through the JDK table; for example
		// "notes.txt" maps to "text/plain", and unknown extensions fall back to
		// application/octet-stream.
		String mime = fileNameMap.getContentTypeFor(docname);
		if (mime == null) {
			mime = "application/octet-stream";
		}
		// UTF-8 is declared as the encoding whatever the MIME type, binary content included.
		ContentFormat format = new ContentFormat(mime, "UTF-8");

		try {
			System.out.println("Setting the content of the document");
			getContentService().write(document, Constants.PROP_CONTENT, content, format);
		} catch (Exception e) {
			System.err.println("Can not set the content of the document.");
			throw e;
		}
		return document;
	}

	/**
	 * Like the plain createDocument, but the aspect goes in the same CML batch as the create. Each
	 * aspect property name is prefixed with the aspect domain.
	 */
	protected Reference createDocument(Reference parentref, String docname, byte[] content, Aspect aspect)
			throws Exception {
		Reference document = null;

		ParentReference parent = ReferenceToParent(parentref);
		parent.setChildName(Constants.createQNameString(Constants.NAMESPACE_CONTENT_MODEL,
				docname));
		NamedValue[] properties = getContentProperties(docname);
		CMLCreate create = new CMLCreate("1", parent, null, null, null, Constants.TYPE_CONTENT, properties);
		String[] aspect_prop_tmp = aspect.getProperty_names_as_array();
		String[] aspect_val_tmp = aspect.getProperty_values_as_array();
		NamedValue[] aspect_properties = new NamedValue[aspect_prop_tmp.length];
		// The loop length comes from the names array, so a values array with fewer entries throws
		// before any server call.
		for (int i = 0; i < aspect_prop_tmp.length; i++) {
			aspect_properties[i] = Utils
					.createNamedValue(aspect.getAspect_domain() + aspect_prop_tmp[i], aspect_val_tmp[i]);
		}
		CMLAddAspect addaspect = new CMLAddAspect();
		addaspect.setAspect(aspect.getAspect_domain() + aspect.getAspect_name());
		addaspect.setProperty(aspect_properties);
		// where_id "1" matches the CMLCreate id "1", which makes the server apply the aspect to
		// the node created earlier in this batch.
		addaspect.setWhere_id("1");

		CML cml = new CML();
		cml.setCreate(new CMLCreate[] { create });
		cml.setAddAspect(new CMLAddAspect[] { addaspect });

		UpdateResult[] results = null;
		try {
			System.out.println("Creating the document " + docname + " with aspect " + aspect.getAspect_name() + ".");
			results = getRepositoryService().update(cml);
			document = results[0].getDestination();
		} catch (Exception e) {
			System.err.println("Can not create the document: " + e.getMessage());
			throw e;
		}

		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		String mime = fileNameMap.getContentTypeFor(docname);
		if (mime == null) {
			mime = "application/octet-stream";
		}
		ContentFormat format = new ContentFormat(mime, "UTF-8");

		try {
			System.out.println("Setting the content of the document");
			getContentService().write(document, Constants.PROP_CONTENT, content, format);
		} catch (Exception e) {
			System.err.println("Can not set the content of the document.");
			throw e;
		}
		return document;
	}

	/**
	 * Makes a new version: read the node, add the versionable aspect, check out a working copy,
	 * write the bytes to it, check it in with the description as version notes, then refresh
	 * metadata on the original. Returns the same reference that was passed in.
	 */
	protected Reference updateDocument(Reference ref, String docname, byte[] file_content, String description)
			throws Exception {
		Predicate itemToCheckOut = null;
		System.out.println("Versioning document");
		{
			itemToCheckOut = new Predicate(new Reference[] { ref },
					STORE, null);

			Node node = getRepositoryService().get(itemToCheckOut)[0];

			for (String aspect : node.getAspects()) {
				if (!Constants.ASPECT_VERSIONABLE.equals(aspect)) {
					makeVersionable(itemToCheckOut);
				}
			}

			// A null destination leaves the working copy's location to the server; the first
			// working copy is the one written to.
			CheckoutResult checkOutResult = getAuthoringService().checkout(itemToCheckOut, null);
			Reference workingCopyReference = checkOutResult.getWorkingCopies()[0];

			FileNameMap fileNameMap = URLConnection.getFileNameMap();
			String mime = fileNameMap.getContentTypeFor(docname);
			if (mime == null) {
				mime = "application/octet-stream";
			}
			ContentFormat format = new ContentFormat(mime, "UTF-8");
			getContentService().write(workingCopyReference, Constants.PROP_CONTENT, file_content, format);

			// The store is null here because the working-copy reference already carries its own
			// store.
			Predicate predicate = new Predicate(new Reference[] { workingCopyReference }, null, null);
			NamedValue[] comments = new NamedValue[] { Utils.createNamedValue(PROP_NOTES, description) };
			// false means the node is not kept checked out, so check-in ends the working copy and
			// its content becomes a new version of the original.
			getAuthoringService().checkin(predicate, comments, false);

			// Rebuilt on the original reference because later steps must target the original node,
			// not the working copy.
			itemToCheckOut = new Predicate(new Reference[] { ref }, STORE, null);
			// Reapplies name, description, title and author from docname and the content_* fields
			// after the check-in.
			updateProperties(itemToCheckOut, docname);

			// Get the History of each file
			System.out.println("The version history:");
			// The history is read only so that getVersionDetails can print each version; nothing
			// is returned from it.
			VersionHistory versionHistory = getAuthoringService().getVersionHistory(ref);
			for (Version version : versionHistory.getVersions()) {
				getVersionDetails(version);
			}
		}

		return itemToCheckOut.getNodes(0);
	}

	/**
	 * Same versioning flow as the description overload, but with a fixed version note, and the
	 * aspect is added to the original node after the properties update.
	 */
	protected Reference updateDocument(Reference ref, String docname, byte[] file_content, Aspect localAspect)
			throws Exception {
		Predicate itemToCheckOut = null;
		System.out.println("Versioning document with Aspect: " + localAspect.getAspect_name());
		{
			itemToCheckOut = new Predicate(new Reference[] { ref },
					STORE, null);

			Node node = getRepositoryService().get(itemToCheckOut)[0];

			for (String aspect : node.getAspects()) {
				if (!Constants.ASPECT_VERSIONABLE.equals(aspect)) {
					makeVersionable(itemToCheckOut);
				}
			}

			CheckoutResult checkOutResult = getAuthoringService().checkout(itemToCheckOut, null);
			Reference workingCopyReference = checkOutResult.getWorkingCopies()[0];

			FileNameMap fileNameMap = URLConnection.getFileNameMap();
			String mime = fileNameMap.getContentTypeFor(docname);
			if (mime == null) {
				mime = "application/octet-stream";
			}
			ContentFormat format = new ContentFormat(mime, "UTF-8");
			getContentService().write(workingCopyReference, Constants.PROP_CONTENT, file_content, format);

			Predicate predicate = new Predicate(new Reference[] { workingCopyReference }, null, null);
			NamedValue[] comments = new NamedValue[] { Utils.createNamedValue(PROP_NOTES, "El contenido ha sido actualizado") };
			getAuthoringService().checkin(predicate, comments, false);

			itemToCheckOut = new Predicate(new Reference[] { ref }, STORE, null);
			updateProperties(itemToCheckOut, docname);

			addCustomAspect(itemToCheckOut, localAspect);

			// Get the History of each file
			System.out.println("The version history:");
			VersionHistory versionHistory = getAuthoringService().getVersionHistory(ref);
			for (Version version : versionHistory.getVersions()) {
				getVersionDetails(version);
			}
		}

		return itemToCheckOut.getNodes(0);
	}

	/**
	 * Overwrites the name, description, title and author of the matched nodes with docname and the
	 * current content_* fields in a single CML update.
	 */
	private UpdateResult[] updateProperties(Predicate itemToUpdate, String docname) throws Exception {
		CMLUpdate updateGlobalProperties = new CMLUpdate(getContentProperties(docname), itemToUpdate, null);

		CML cml = new CML();
		cml.setUpdate(new CMLUpdate[] { updateGlobalProperties });

		UpdateResult[] result = getRepositoryService().update(cml);
		System.out.println("properties successfully updated...");

		return result;
	}

	/**
	 * Adds the versionable aspect with no properties so the node can take check-in versions; both
	 * catch blocks rethrow the fault unchanged.
	 */
	private void makeVersionable(Predicate itemToCheckOut) throws Exception {
		try {
			// Add the versionable aspect
			CMLAddAspect addAspect = new CMLAddAspect(Constants.ASPECT_VERSIONABLE, null, itemToCheckOut, null);

			// Call update method
			CML cml = new CML();
			cml.setAddAspect(new CMLAddAspect[] { addAspect });
			getRepositoryService().update(cml);
		} catch (RepositoryFault e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		}
	}

	/**
	 * Builds domain-prefixed aspect properties as createDocument does, but targets an existing
	 * node through a where predicate instead of a where_id inside the same batch.
	 */
	private void addCustomAspect(Predicate itemToCheckOut, Aspect aspect) throws Exception {
		try {
			// Add the custom aspect with its properties
			String[] aspect_prop_tmp = aspect.getProperty_names_as_array();
			String[] aspect_val_tmp = aspect.getProperty_values_as_array();

			NamedValue[] aspect_properties = new NamedValue[aspect_prop_tmp.length];
			for (int i = 0; i < aspect_prop_tmp.length; i++) {
				aspect_properties[i] = Utils.createNamedValue(aspect.getAspect_domain() + aspect_prop_tmp[i],
						aspect_val_tmp[i]);
			}

			CMLAddAspect addaspect = new CMLAddAspect();
			addaspect.setAspect(aspect.getAspect_domain() + aspect.getAspect_name());
			addaspect.setProperty(aspect_properties);
			addaspect.setWhere(itemToCheckOut);

			// Call update method
			CML cml = new CML();
			cml.setAddAspect(new CMLAddAspect[] { addaspect });
			getRepositoryService().update(cml);
		} catch (RepositoryFault e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		}
	}

	/**
	 * Deletes the node matched by the given reference in one CML delete; a failure is logged and
	 * rethrown.
	 */
	protected void deleteSpace(Reference space) throws Exception {

		CMLDelete delete = new CMLDelete(new Predicate(new Reference[] { space }, null, null));

		CML cml = new CML();
		cml.setDelete(new CMLDelete[] { delete });

		try {
			System.out.println("Deleting the space " + space.getPath());
			WebServiceFactory.getRepositoryService().update(cml);
		} catch (Exception e) {
			System.err.println("Can not delete the space.");
			throw e;
		}
	}

	/**
	 * Rebuilds a reference from the file's uuid and path, so it deletes documents as well as
	 * folders, and returns the reference it used.
	 */
	protected Reference deleteSpace(AlfrescoFile alfFile) throws Exception {

		Reference doc = null;

		doc = new Reference(STORE, alfFile.getUuid(), alfFile.getPath());
		
		Predicate predicate = new Predicate(new Reference[] {doc}, STORE, null);

		CMLDelete delete = new CMLDelete(predicate);

		CML cml = new CML();
		cml.setDelete(new CMLDelete[] { delete });

		try {
			System.out.println("Deleting the document/space " + doc.getPath());
			WebServiceFactory.getRepositoryService().update(cml);
		} catch (Exception e) {
			System.err.println("Can not delete the space.");
			throw e;
		}
		
		return doc;
	}

	/**
	 * Returns {label, description}. The description is the value of the commentary named
	 * PROP_NOTES, with the last match winning, and it stays null when no such commentary exists.
	 */
	private String[] getVersionDetails(Version version) {

		String versionLabelAndDesc[] = new String[2];

		String versionLabel = null;
		String description = null;

		for (NamedValue namedValue : version.getCommentaries()) {

			if (namedValue.getName().equals(PROP_NOTES)) {
				description = namedValue.getValue();
			}
		}

		versionLabel = version.getLabel();

		versionLabelAndDesc[0] = versionLabel;
		versionLabelAndDesc[1] = description;

		System.out.println("Version: " + versionLabel + " - Description:" + description);

		return versionLabelAndDesc;

	}

	/**
	 * Returns {localName, value} pairs for the node's single-valued properties except content,
	 * followed by one "Versioned Document" row that joins all versions. A repository fault is
	 * printed and still leads to the version lookup, and a version-lookup fault returns whatever
	 * pairs were already collected.
	 */
	protected List<String[]> getProperties(Reference ref) {
		
		List<String[]> props = new ArrayList<String[]>();
		String[] prop = new String[] {};

		try {
			Predicate itemToRead = new Predicate(new Reference[] { ref }, STORE, null);
			Node node = getRepositoryService().get(itemToRead)[0];
			
			for (NamedValue nval : node.getProperties()) {
				if(!nval.getIsMultiValue()) {
					String name = "Undefined";
					try {
						name = nval.getName().substring(nval.getName().lastIndexOf("}")+1, nval.getName().length());
					} catch (Exception e) { }
					if(!name.equals("content")) {
						prop = new String[] {name, nval.getValue()};
						props.add(prop);
					}
				}
			}
		} catch (RepositoryFault e) {
			System.out.println("No data");
		} catch (RemoteException e) {
			System.out.println("No data");
		}
		
		try {
			VersionHistory versionHistory = this.getAuthoringService().getVersionHistory(ref);
			if (versionHistory != null && versionHistory.getVersions() != null) {
				String title = "Versioned Document";
				String values = "";
				for (Version version : versionHistory.getVersions()) {
					String[] verProp = getVersionDetails(version);
					// For one version "1.0" with notes "Initial", the three appends give
					// "Version:1.0 / Description:Initial /  -- ".
					values += "Version:" + verProp[0] + " / ";
					values += "Description:" + verProp[1] + " / ";
					values += " -- ";
				}
				prop = new String[] {title, values};
				props.add(prop);
				return props;
			}
		} catch (AuthoringFault e) {
			System.out.println("No versions");
		} catch (RemoteException e) { 
			System.out.println("No versions");
		}

		return props;
	}

}
