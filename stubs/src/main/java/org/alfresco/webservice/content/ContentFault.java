/* Stand-in for ContentFault of Alfresco's web-service client (content service), written for this project. */
package org.alfresco.webservice.content;

import java.rmi.RemoteException;

public class ContentFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	public ContentFault(String message) {
		super(message);
	}
}
