/* Stand-in for iDempiere's web UI Row, written for this project: the ZK Row. */
package org.adempiere.webui.component;

public class Row extends org.zkoss.zul.Row {

	private static final long serialVersionUID = 1L;
}
