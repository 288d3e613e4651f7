/* Stand-in for iDempiere's Env: the session context of the host, written for this project. */
package org.compiere.util;

import java.util.Properties;

public final class Env {

	private static final Properties s_ctx = new Properties();

	public static Properties getCtx() {
		return s_ctx;
	}

	public static int getContextAsInt(Properties ctx, String context) {
		return Integer.parseInt(ctx.getProperty(context, "0"));
	}

	public static int getAD_Client_ID(Properties ctx) {
		return getContextAsInt(ctx, "#AD_Client_ID");
	}

	public static int getAD_User_ID(Properties ctx) {
		return getContextAsInt(ctx, "#AD_User_ID");
	}
}
