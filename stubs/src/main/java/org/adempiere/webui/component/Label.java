/* Stand-in for iDempiere's web UI Label, written for this project: the ZK Label. */
package org.adempiere.webui.component;

public class Label extends org.zkoss.zul.Label {

	private static final long serialVersionUID = 1L;

	public Label() {
	}

	public Label(String value) {
		super(value);
	}
}
