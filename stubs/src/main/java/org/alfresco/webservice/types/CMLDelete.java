/* Stand-in for CMLDelete of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class CMLDelete {

	private final Predicate where;

	public CMLDelete(Predicate where) {
		this.where = where;
	}

	public Predicate getWhere() {
		return where;
	}
}
