/* Stand-in for Store of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class Store {

	private final String scheme;
	private final String address;

	public Store(String scheme, String address) {
		this.scheme = scheme;
		this.address = address;
	}

	public String getScheme() {
		return scheme;
	}

	public String getAddress() {
		return address;
	}
}
