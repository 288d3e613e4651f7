/* Stand-in for NamedValue of Alfresco's web-service client (types), written for this project: single values only. */
package org.alfresco.webservice.types;

public class NamedValue {

	private final String name;
	private final Boolean isMultiValue;
	private final String value;

	/**
	 * values is dropped here, unlike Alfresco's class, which keeps it.
	 */
	public NamedValue(String name, Boolean isMultiValue, String value, String[] values) {
		this.name = name;
		this.isMultiValue = isMultiValue;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Boolean getIsMultiValue() {
		return isMultiValue;
	}

	public String getValue() {
		return value;
	}
}
