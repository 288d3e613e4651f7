/* Stand-in for iDempiere's I_Persistent, written for this project: the marker the generated models carry. */
package org.compiere.model;

public interface I_Persistent {
}
