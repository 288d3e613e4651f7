/* Stand-in for WebServiceFactory of Alfresco's web-service client (util), written for this project: each endpoint address is its own in-memory server. */
package org.alfresco.webservice.util;

import org.alfresco.webservice.authoring.AuthoringServiceSoapBindingStub;
import org.alfresco.webservice.content.ContentServiceSoapBindingStub;
import org.alfresco.webservice.repository.RepositoryServiceSoapBindingStub;

/**
 * No session ticket is attached to these services, unlike Alfresco's, which send the current
 * ticket with each call.
 */
public class WebServiceFactory {

	private static String endpointAddress = "http://localhost:8080/alfresco/api";

	public static void setEndpointAddress(String endpointAddress) {
		WebServiceFactory.endpointAddress = endpointAddress;
	}

	public static RepositoryServiceSoapBindingStub getRepositoryService() {
		return new RepositoryServiceSoapBindingStub(InMemoryRepository.at(endpointAddress));
	}

	public static ContentServiceSoapBindingStub getContentService() {
		return new ContentServiceSoapBindingStub(InMemoryRepository.at(endpointAddress));
	}

	public static AuthoringServiceSoapBindingStub getAuthoringService() {
		return new AuthoringServiceSoapBindingStub(InMemoryRepository.at(endpointAddress));
	}
}
