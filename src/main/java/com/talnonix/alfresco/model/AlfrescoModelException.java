package com.talnonix.alfresco.model;

/**
 * 
 * @category Custom simple exception class
 *
 */
public class AlfrescoModelException extends Exception {

	/**
	 * Fixed value so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 8349821466083409371L;

}
