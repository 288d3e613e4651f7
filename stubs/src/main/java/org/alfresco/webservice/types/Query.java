/* Stand-in for Query of Alfresco's web-service client (types), written for this project: no query is run here. */
package org.alfresco.webservice.types;

public class Query {

	/**
	 * language and statement are dropped here; Alfresco's class keeps both.
	 */
	public Query(String language, String statement) {
	}
}
