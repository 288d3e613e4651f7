/* Stand-in for iDempiere's web UI Listbox, written for this project: the ZK Listbox. */
package org.adempiere.webui.component;

public class Listbox extends org.zkoss.zul.Listbox {

	private static final long serialVersionUID = 1L;
}
