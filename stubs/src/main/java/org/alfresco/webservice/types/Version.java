/* Stand-in for Version of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

import java.util.Calendar;

public class Version {

	private final Calendar created;
	private final String label;
	private final NamedValue[] commentaries;

	public Version(Calendar created, String label, NamedValue[] commentaries) {
		this.created = created;
		this.label = label;
		this.commentaries = commentaries;
	}

	public Calendar getCreated() {
		return created;
	}

	public String getLabel() {
		return label;
	}

	public NamedValue[] getCommentaries() {
		return commentaries;
	}
}
