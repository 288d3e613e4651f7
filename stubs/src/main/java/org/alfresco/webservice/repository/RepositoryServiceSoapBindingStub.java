/* Stand-in for the repository service of Alfresco's web-service client, written for this project: it works on an in-memory repository. */
package org.alfresco.webservice.repository;

import java.rmi.RemoteException;

import org.alfresco.webservice.types.CML;
import org.alfresco.webservice.types.Node;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.util.InMemoryRepository;

/**
 * Unlike the Axis stub, no SOAP request is sent: the given repository answers, and refusals come
 * as RepositoryFault.
 */
public class RepositoryServiceSoapBindingStub {

	private final InMemoryRepository repository;

	public RepositoryServiceSoapBindingStub(InMemoryRepository repository) {
		this.repository = repository;
	}

	public Node[] get(Predicate where) throws RemoteException, RepositoryFault {
		return repository.get(where, RepositoryFault::new);
	}

	public UpdateResult[] update(CML statements) throws RemoteException, RepositoryFault {
		return repository.update(statements, RepositoryFault::new);
	}

	public QueryResult queryChildren(Reference node) throws RemoteException, RepositoryFault {
		return repository.queryChildren(node, RepositoryFault::new);
	}
}
