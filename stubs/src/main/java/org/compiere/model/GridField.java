/* Stand-in for iDempiere's GridField, written for this project: the field a callout runs for. */
package org.compiere.model;

/**
 * Empty here; iDempiere's GridField holds the field's definition and value.
 */
public class GridField {
}
