/*
 * Stand-in for iDempiere's AdempiereActivator, written for this project: the base of a plug-in's activator.
 * On start it packs in the bundle's dictionary once, as iDempiere packs in a bundle's 2Pack; here the 2Pack
 * is a SQL script, META-INF/2Pack.sql.
 */
package org.adempiere.plugin.utils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.compiere.util.DB;
import org.h2.tools.RunScript;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class AdempiereActivator implements BundleActivator {

	/** Symbolic names of the bundles packed in */
	private static final Set<String> s_packedIn = new HashSet<String>();

	protected BundleContext context;

	public void start(BundleContext context) throws Exception {
		this.context = context;
		URL script = context.getBundle().getEntry("/META-INF/2Pack.sql");
		if (script != null && s_packedIn.add(context.getBundle().getSymbolicName())) {
			try (Reader reader = new InputStreamReader(script.openStream(), StandardCharsets.UTF_8)) {
				RunScript.execute(DB.getConnectionRW(), reader);
			}
		}
	}

	public void stop(BundleContext context) throws Exception {
		this.context = null;
	}
}
