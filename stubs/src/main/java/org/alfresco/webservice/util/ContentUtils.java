/* Stand-in for ContentUtils of Alfresco's web-service client (util), written for this project: "downloads" from the in-memory server. */
package org.alfresco.webservice.util;

import java.io.InputStream;

import org.alfresco.webservice.content.Content;

public class ContentUtils {

	public static InputStream getContentAsInputStream(Content content) {
		return InMemoryRepository.download(content.getUrl());
	}
}
