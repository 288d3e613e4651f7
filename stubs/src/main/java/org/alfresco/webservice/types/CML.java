/* Stand-in for CML of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

/**
 * Unlike the real CML, carries no move, copy or remove-aspect statements.
 */
public class CML {

	private CMLCreate[] create;
	private CMLAddAspect[] addAspect;
	private CMLUpdate[] update;
	private CMLDelete[] delete;

	public CMLCreate[] getCreate() {
		return create;
	}

	public void setCreate(CMLCreate[] create) {
		this.create = create;
	}

	public CMLAddAspect[] getAddAspect() {
		return addAspect;
	}

	public void setAddAspect(CMLAddAspect[] addAspect) {
		this.addAspect = addAspect;
	}

	public CMLUpdate[] getUpdate() {
		return update;
	}

	public void setUpdate(CMLUpdate[] update) {
		this.update = update;
	}

	public CMLDelete[] getDelete() {
		return delete;
	}

	public void setDelete(CMLDelete[] delete) {
		this.delete = delete;
	}
}
