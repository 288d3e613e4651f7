/* Stand-in for QueryResult of Alfresco's web-service client (repository service), written for this project. */
package org.alfresco.webservice.repository;

import org.alfresco.webservice.types.ResultSet;

public class QueryResult {

	private final ResultSet resultSet;

	public QueryResult(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}
}
