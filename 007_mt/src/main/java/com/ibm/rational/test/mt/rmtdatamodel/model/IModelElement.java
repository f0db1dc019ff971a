package com.ibm.rational.test.mt.rmtdatamodel.model;

/**
 * An element of a manual-test script, as the views show it.
 */
public interface
IModelElement
{
	/**
	 * The text the views label this element with.
	 */
	public String
	getDisplayName();
}
