/* Stand-in for iDempiere's web UI Button, written for this project: the ZK Button. */
package org.adempiere.webui.component;

public class Button extends org.zkoss.zul.Button {

	private static final long serialVersionUID = 1L;

	public void setEnabled(boolean enabled) {
		setDisabled(!enabled);
	}
}
