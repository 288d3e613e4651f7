/* Stand-in for CMLUpdate of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class CMLUpdate {

	private final NamedValue[] property;
	private final Predicate where;
	private final String where_id;

	public CMLUpdate(NamedValue[] property, Predicate where, String where_id) {
		this.property = property;
		this.where = where;
		this.where_id = where_id;
	}

	public NamedValue[] getProperty() {
		return property;
	}

	public Predicate getWhere() {
		return where;
	}

	public String getWhere_id() {
		return where_id;
	}
}
