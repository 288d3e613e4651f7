/* Stand-in for iDempiere's Util, written for this project: the members the plug-in calls. */
package org.compiere.util;

public final class Util {

	/** Removes the mnemonic marker & from a label */
	public static String cleanAmp(String in) {
		// Every & is removed here; iDempiere's removes only the first, and leaves one followed by
		// a space.
		return in == null ? null : in.replace("&", "");
	}
}
