/* Stand-in for iDempiere's web UI Grid, written for this project: the ZK Grid. */
package org.adempiere.webui.component;

public class Grid extends org.zkoss.zul.Grid {

	private static final long serialVersionUID = 1L;
}
