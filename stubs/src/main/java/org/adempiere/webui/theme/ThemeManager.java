/* Stand-in for iDempiere's ThemeManager, written for this project: the one theme's resources. */
package org.adempiere.webui.theme;

public final class ThemeManager {

	public static String getThemeResource(String name) {
		return "theme/default" + name;
	}
}
