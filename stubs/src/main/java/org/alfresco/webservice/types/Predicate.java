/* Stand-in for Predicate of Alfresco's web-service client (types), written for this project: only its node list is used. */
package org.alfresco.webservice.types;

public class Predicate {

	private final Reference[] nodes;

	/**
	 * store and query are dropped here; Alfresco's class keeps both.
	 */
	public Predicate(Reference[] nodes, Store store, Query query) {
		this.nodes = nodes;
	}

	public Reference[] getNodes() {
		return nodes;
	}

	public Reference getNodes(int i) {
		return nodes[i];
	}
}
