/* Stand-in for iDempiere's web UI ListItem, written for this project: the ZK Listitem. */
package org.adempiere.webui.component;

public class ListItem extends org.zkoss.zul.Listitem {

	private static final long serialVersionUID = 1L;
}
