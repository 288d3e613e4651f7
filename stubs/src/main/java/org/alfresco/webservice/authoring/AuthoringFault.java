/* Stand-in for AuthoringFault of Alfresco's web-service client (authoring service), written for this project. */
package org.alfresco.webservice.authoring;

import java.rmi.RemoteException;

public class AuthoringFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	public AuthoringFault(String message) {
		super(message);
	}
}
