/* Stand-in for ResultSetRowNode of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class ResultSetRowNode {

	private final String id;
	private final String type;
	private final String[] aspects;

	public ResultSetRowNode(String id, String type, String[] aspects) {
		this.id = id;
		this.type = type;
		this.aspects = aspects;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String[] getAspects() {
		return aspects;
	}
}
