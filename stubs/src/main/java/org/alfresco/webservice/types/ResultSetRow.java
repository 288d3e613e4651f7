/* Stand-in for ResultSetRow of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class ResultSetRow {

	private final NamedValue[] columns;
	private final ResultSetRowNode node;

	public ResultSetRow(NamedValue[] columns, ResultSetRowNode node) {
		this.columns = columns;
		this.node = node;
	}

	public NamedValue[] getColumns() {
		return columns;
	}

	public ResultSetRowNode getNode() {
		return node;
	}
}
