/* Stand-in for CMLAddAspect of Alfresco's web-service client (types), written for this project. */
package org.alfresco.webservice.types;

public class CMLAddAspect {

	private String aspect;
	private NamedValue[] property;
	private Predicate where;
	private String where_id;

	public CMLAddAspect() {
	}

	public CMLAddAspect(String aspect, NamedValue[] property, Predicate where, String where_id) {
		this.aspect = aspect;
		this.property = property;
		this.where = where;
		this.where_id = where_id;
	}

	public String getAspect() {
		return aspect;
	}

	public void setAspect(String aspect) {
		this.aspect = aspect;
	}

	public NamedValue[] getProperty() {
		return property;
	}

	public void setProperty(NamedValue[] property) {
		this.property = property;
	}

	public Predicate getWhere() {
		return where;
	}

	public void setWhere(Predicate where) {
		this.where = where;
	}

	public String getWhere_id() {
		return where_id;
	}

	public void setWhere_id(String where_id) {
		this.where_id = where_id;
	}
}
