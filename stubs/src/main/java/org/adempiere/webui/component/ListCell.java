/* Stand-in for iDempiere's web UI ListCell, written for this project: the ZK Listcell. */
package org.adempiere.webui.component;

public class ListCell extends org.zkoss.zul.Listcell {

	private static final long serialVersionUID = 1L;
}
