/*
 * Declares one method through which an implementer supplies a JFace preference page node.
 */
package com.ibm.rational.test.mt.interfaces;

import org.eclipse.jface.preference.IPreferenceNode;

public interface
IPreferencePageProvider
{
	public IPreferenceNode
	getPreferencePageNode();
}
