/* Stand-in for Content of Alfresco's web-service client (content service), written for this project. */
package org.alfresco.webservice.content;

import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.Reference;

public class Content {

	private final Reference node;
	private final long length;
	private final ContentFormat format;
	private final String url;

	public Content(Reference node, long length, ContentFormat format, String url) {
		this.node = node;
		this.length = length;
		this.format = format;
		this.url = url;
	}

	public Reference getNode() {
		return node;
	}

	public long getLength() {
		return length;
	}

	public ContentFormat getFormat() {
		return format;
	}

	public String getUrl() {
		return url;
	}
}
