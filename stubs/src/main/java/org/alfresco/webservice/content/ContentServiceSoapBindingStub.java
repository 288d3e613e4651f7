/* Stand-in for the content service of Alfresco's web-service client, written for this project: it works on an in-memory repository. */
package org.alfresco.webservice.content;

import java.rmi.RemoteException;

import org.alfresco.webservice.types.ContentFormat;
import org.alfresco.webservice.types.Predicate;
import org.alfresco.webservice.types.Reference;
import org.alfresco.webservice.util.InMemoryRepository;

public class ContentServiceSoapBindingStub {

	private final InMemoryRepository repository;

	public ContentServiceSoapBindingStub(InMemoryRepository repository) {
		this.repository = repository;
	}

	/** The property is always taken to be cm:content. */
	public Content[] read(Predicate items, String property) throws RemoteException, ContentFault {
		return repository.read(items, ContentFault::new);
	}

	/**
	 * The property is ignored here, while Alfresco writes to the named one.
	 */
	public Content write(Reference node, String property, byte[] content, ContentFormat format)
			throws RemoteException, ContentFault {
		return repository.write(node, content, format, ContentFault::new);
	}
}
