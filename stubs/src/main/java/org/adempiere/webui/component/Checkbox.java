/* Stand-in for iDempiere's web UI Checkbox, written for this project: the ZK Checkbox. */
package org.adempiere.webui.component;

public class Checkbox extends org.zkoss.zul.Checkbox {

	private static final long serialVersionUID = 1L;

	public void setText(String text) {
		setLabel(text);
	}

	public void setEnabled(boolean enabled) {
		setDisabled(!enabled);
	}
}
