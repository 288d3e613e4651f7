/* Stand-in for UpdateResult of Alfresco's web-service client (repository service), written for this project. */
package org.alfresco.webservice.repository;

import org.alfresco.webservice.types.Reference;

public class UpdateResult {

	private final Reference destination;

	public UpdateResult(Reference destination) {
		this.destination = destination;
	}

	public Reference getDestination() {
		return destination;
	}
}
