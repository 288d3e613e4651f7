/* Stand-in for CheckinResult of Alfresco's web-service client (authoring service), written for this project: nothing reads it here. */
package org.alfresco.webservice.authoring;

import org.alfresco.webservice.types.Reference;

public class CheckinResult {

	private final Reference[] workingCopies;
	private final Reference[] checkedIn;

	public CheckinResult(Reference[] workingCopies, Reference[] checkedIn) {
		this.workingCopies = workingCopies;
		this.checkedIn = checkedIn;
	}
}
