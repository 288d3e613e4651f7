/* Stand-in for CheckoutResult of Alfresco's web-service client (authoring service), written for this project. */
package org.alfresco.webservice.authoring;

import org.alfresco.webservice.types.Reference;

public class CheckoutResult {

	private final Reference[] originals;
	private final Reference[] workingCopies;

	public CheckoutResult(Reference[] originals, Reference[] workingCopies) {
		this.originals = originals;
		this.workingCopies = workingCopies;
	}

	public Reference[] getOriginals() {
		return originals;
	}

	public Reference[] getWorkingCopies() {
		return workingCopies;
	}
}
