/* Stand-in for iDempiere's web UI Menupopup, written for this project: the ZK Menupopup. */
package org.adempiere.webui.component;

public class Menupopup extends org.zkoss.zul.Menupopup {

	private static final long serialVersionUID = 1L;
}
