/* Stand-in for iDempiere's Msg, written for this project: no translations here, a message is its key. */
package org.compiere.util;

import java.util.Properties;

public final class Msg {

	public static String getMsg(Properties ctx, String AD_Message) {
		return AD_Message;
	}
}
