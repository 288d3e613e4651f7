/* Stand-in for ResultSet of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class ResultSet {

	private final ResultSetRow[] rows;

	public ResultSet(ResultSetRow[] rows) {
		this.rows = rows;
	}

	public ResultSetRow[] getRows() {
		return rows;
	}
}
