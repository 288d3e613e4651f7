/* Stand-in for ISO9075 of Alfresco's web-service client (util), written for this project: encodes a name for a path. */
package org.alfresco.webservice.util;

public class ISO9075 {

	/** Writes each character an XML name may not hold there as _xHHHH_ */
	public static String encode(String name) {
		StringBuilder encoded = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			boolean kept = Character.isLetter(c) || c == '_'
					|| i > 0 && (Character.isDigit(c) || c == '.' || c == '-');
			encoded.append(kept ? String.valueOf(c) : String.format("_x%04X_", (int) c));
		}
		return encoded.toString();
	}
}
