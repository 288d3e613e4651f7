/* Stand-in for iDempiere's CLogger, written for this project: a java.util.logging logger. */
package org.compiere.util;

import java.util.logging.Logger;

public class CLogger extends Logger {

	private CLogger(String name) {
		super(name, null);
		setParent(Logger.getLogger(""));
	}

	/**
	 * A new logger on every call here; iDempiere's returns the one registered for that name.
	 */
	public static CLogger getCLogger(Class<?> clazz) {
		return new CLogger(clazz.getName());
	}
}
