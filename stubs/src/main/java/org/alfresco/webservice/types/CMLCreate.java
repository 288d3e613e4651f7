/* Stand-in for CMLCreate of Alfresco's web-service client (types), written for this project: the child is named by its parent reference. */
package org.alfresco.webservice.types;

public class CMLCreate {

	private final String id;
	private final ParentReference parent;
	private final String type;
	private final NamedValue[] property;

	/**
	 * parent_id, associationType and childName are dropped here, unlike Alfresco's class, which
	 * keeps them.
	 */
	public CMLCreate(String id, ParentReference parent, String parent_id, String associationType, String childName,
			String type, NamedValue[] property) {
		this.id = id;
		this.parent = parent;
		this.type = type;
		this.property = property;
	}

	public String getId() {
		return id;
	}

	public ParentReference getParent() {
		return parent;
	}

	public String getType() {
		return type;
	}

	public NamedValue[] getProperty() {
		return property;
	}
}
