package com.talnonix.alfresco;

/**
 * A custom Alfresco aspect: its domain, name and the names and values of its properties
 */
public class Aspect {

	private String aspect_domain;
	private String aspect_name;
	private String[] property_names;
	private String[] property_values;

	public String getAspect_domain() {
		return aspect_domain;
	}

	public String getAspect_name() {
		return aspect_name;
	}

	public String[] getProperty_names_as_array() {
		return property_names;
	}

	public String[] getProperty_values_as_array() {
		return property_values;
	}

}
