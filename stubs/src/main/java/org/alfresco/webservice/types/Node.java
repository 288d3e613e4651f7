/* Stand-in for Node of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class Node {

	private final Reference reference;
	private final String type;
	private final String[] aspects;
	private final NamedValue[] properties;

	public Node(Reference reference, String type, String[] aspects, NamedValue[] properties) {
		this.reference = reference;
		this.type = type;
		this.aspects = aspects;
		this.properties = properties;
	}

	public Reference getReference() {
		return reference;
	}

	public String getType() {
		return type;
	}

	public String[] getAspects() {
		return aspects;
	}

	public NamedValue[] getProperties() {
		return properties;
	}
}
