/* Stand-in for Content of Alfresco's web-service client (content service), written for this project. */
package org.alfresco.webservice.content;

import org.alfresco.webservice.types.Reference;

public class Content {

	private final Reference node;
	private final String url;

	public Content(Reference node, String url) {
		this.node = node;
		this.url = url;
	}

	public Reference getNode() {
		return node;
	}

	public String getUrl() {
		return url;
	}
}
