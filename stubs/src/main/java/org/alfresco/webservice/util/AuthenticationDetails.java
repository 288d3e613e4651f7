/* Stand-in for AuthenticationDetails of Alfresco's web-service client (util), written for this project: who signed in, with which ticket. */
package org.alfresco.webservice.util;

public class AuthenticationDetails {

	private final String userName;
	private final String ticket;

	public AuthenticationDetails(String userName, String ticket) {
		this.userName = userName;
		this.ticket = ticket;
	}
}
