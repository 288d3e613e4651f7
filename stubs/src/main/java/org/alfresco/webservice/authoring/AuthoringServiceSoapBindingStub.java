/* Stand-in for the authoring service of Alfresco's web-service client, written for this project: it works on an in-memory repository. */
package org.alfresco.webservice.authoring;

import java.rmi.RemoteException;

import org.alfresco.webservice.types.NamedValue;
import org.alfresco.webservice.types.ParentReference;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.types.VersionHistory;
import org.alfresco.webservice.util.InMemoryRepository;

/**
 * Unlike the Axis stub, this sends no SOAP request: the repository passed in answers, and its
 * refusals are thrown as AuthoringFault.
 */
public class AuthoringServiceSoapBindingStub {

	private final InMemoryRepository repository;

	public AuthoringServiceSoapBindingStub(InMemoryRepository repository) {
		this.repository = repository;
	}

	public CheckoutResult checkout(Predicate items, ParentReference destination) throws RemoteException, AuthoringFault {
		return repository.checkout(items, destination, AuthoringFault::new);
	}

	public CheckinResult checkin(Predicate items, NamedValue[] comments, boolean keepCheckedOut)
			throws RemoteException, AuthoringFault {
		return repository.checkin(items, comments, keepCheckedOut, AuthoringFault::new);
	}

	public VersionHistory getVersionHistory(Reference node) throws RemoteException, AuthoringFault {
		return repository.versionHistory(node, AuthoringFault::new);
	}
}
