/* Stand-in for AuthenticationUtils of Alfresco's web-service client (util), written for this project: any user may sign in. */
package org.alfresco.webservice.util;

import java.util.UUID;

import org.alfresco.webservice.authentication.AuthenticationFault;

public class AuthenticationUtils {

	private static AuthenticationDetails details;

	public static void startSession(String username, String password) throws AuthenticationFault {
		details = new AuthenticationDetails(username, "TICKET_" + UUID.randomUUID());
	}

	public static AuthenticationDetails getAuthenticationDetails() {
		return details;
	}

	public static void endSession() {
		details = null;
	}
}
