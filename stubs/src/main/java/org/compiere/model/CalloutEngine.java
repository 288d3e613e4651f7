/* Stand-in for iDempiere's CalloutEngine, written for this project: the base of the host's callouts. */
package org.compiere.model;

/**
 * Empty here; iDempiere's CalloutEngine carries the callout dispatch.
 */
public class CalloutEngine {
}
