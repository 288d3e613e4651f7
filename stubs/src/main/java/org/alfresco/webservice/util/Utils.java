/* Stand-in for Utils of Alfresco's web-service client (util), written for this project. */
package org.alfresco.webservice.util;

import org.alfresco.webservice.types.NamedValue;

public class Utils {

	public static NamedValue createNamedValue(String name, String value) {
		return new NamedValue(name, false, value, null);
	}
}
