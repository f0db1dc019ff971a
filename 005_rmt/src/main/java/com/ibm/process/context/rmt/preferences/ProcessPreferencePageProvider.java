/*
 * Wraps a new ProcessPreferencePage in a preference node, with the page titled from the message
 * bundle.
 */
package com.ibm.process.context.rmt.preferences;

import com.ibm.process.context.rmt.Message;
import com.ibm.process.preferences.ProcessPreferencePage;
import com.ibm.rational.test.mt.interfaces.IPreferencePageProvider;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceNode;

public class ProcessPreferencePageProvider implements IPreferencePageProvider {

	public IPreferenceNode getPreferencePageNode() {
		IPreferenceNode targetNode = null;
		ProcessPreferencePage processPrefPage = new ProcessPreferencePage();
		processPrefPage.setTitle(Message.fmt("preferences.process.title")); //$NON-NLS-1$
		// The node's id is the same localized title text, so the id changes with the default
		// locale.
		targetNode = new PreferenceNode(Message.fmt("preferences.process.title"), //$NON-NLS-1$
				processPrefPage);
		return targetNode;
	}

}
