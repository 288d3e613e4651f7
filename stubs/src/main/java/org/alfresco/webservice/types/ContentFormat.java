/* Stand-in for ContentFormat of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class ContentFormat {

	private final String mimetype;
	private final String encoding;

	public ContentFormat(String mimetype, String encoding) {
		this.mimetype = mimetype;
		this.encoding = encoding;
	}

	public String getMimetype() {
		return mimetype;
	}

	public String getEncoding() {
		return encoding;
	}
}
