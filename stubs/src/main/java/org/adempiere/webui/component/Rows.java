/* Stand-in for iDempiere's web UI Rows, written for this project: the ZK Rows. */
package org.adempiere.webui.component;

public class Rows extends org.zkoss.zul.Rows {

	private static final long serialVersionUID = 1L;
}
