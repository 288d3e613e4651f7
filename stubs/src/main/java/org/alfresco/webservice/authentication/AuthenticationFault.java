/* Stand-in for AuthenticationFault of Alfresco's web-service client (authentication service), written for this project. */
package org.alfresco.webservice.authentication;

import java.rmi.RemoteException;

public class AuthenticationFault extends RemoteException {

	private static final long serialVersionUID = 1L;
}
