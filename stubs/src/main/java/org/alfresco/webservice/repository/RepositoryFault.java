/* Stand-in for RepositoryFault of Alfresco's web-service client (repository service), written for this project. */
package org.alfresco.webservice.repository;

import java.rmi.RemoteException;

public class RepositoryFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	public RepositoryFault(String message) {
		super(message);
	}
}
