/* Stand-in for Constants of Alfresco's web-service client (util), written for this project: the names used here. */
package org.alfresco.webservice.util;

public class Constants {

	public static final String NAMESPACE_SYSTEM_MODEL = "http://www.alfresco.org/model/system/1.0";
	public static final String NAMESPACE_CONTENT_MODEL = "http://www.alfresco.org/model/content/1.0";

	public static final String TYPE_FOLDER = "{" + NAMESPACE_CONTENT_MODEL + "}folder";
	public static final String TYPE_CONTENT = "{" + NAMESPACE_CONTENT_MODEL + "}content";
	public static final String ASSOC_CONTAINS = "{" + NAMESPACE_CONTENT_MODEL + "}contains";
	public static final String ASPECT_VERSIONABLE = "{" + NAMESPACE_CONTENT_MODEL + "}versionable";
	public static final String PROP_NAME = "{" + NAMESPACE_CONTENT_MODEL + "}name";
	public static final String PROP_TITLE = "{" + NAMESPACE_CONTENT_MODEL + "}title";
	public static final String PROP_DESCRIPTION = "{" + NAMESPACE_CONTENT_MODEL + "}description";
	public static final String PROP_CONTENT = "{" + NAMESPACE_CONTENT_MODEL + "}content";

	public static String createQNameString(String namespace, String name) {
		return "{" + namespace + "}" + name;
	}
}
