/* Stand-in for VersionHistory of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class VersionHistory {

	private final Version[] versions;

	public VersionHistory(Version[] versions) {
		this.versions = versions;
	}

	public Version[] getVersions() {
		return versions;
	}
}
