/*
 * Builds the ClearQuest preference tree, but only when a ClearQuest installation is detected. The
 * root node holds the global ClearQuest page, with two child nodes beneath it: file associations,
 * then advanced settings.
 */
package com.ibm.rational.test.mt.cqproxy.preferences;

import com.ibm.rational.clearquest.ui.prefs.CQPrefsPage;
import com.ibm.rational.dct.ui.prefs.PTGlobalPrefsPage;
import com.ibm.rational.test.mt.cqproxy.Activator;
import com.ibm.rational.test.mt.cqproxy.ClearQuestIntegration;
import com.ibm.rational.test.mt.cqproxy.Message;
import com.ibm.rational.test.mt.interfaces.IPreferencePageProvider;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.ui.internal.dialogs.FileEditorsPreferencePage;

public class CQPrefsPageProvider implements IPreferencePageProvider {

	public CQPrefsPageProvider() {}
	
	/**
	 * Returns null when ClearQuest is not detected, so callers must handle a missing node.
	 */
	public IPreferenceNode getPreferencePageNode() {
		IPreferenceNode targetNode = null;
		PreferenceNode cqTargetNode = null;
		
		boolean cqIntegrationEnabled = false;
		try {
			ClearQuestIntegration cqi = new ClearQuestIntegration();
			cqIntegrationEnabled = cqi.isCQInstalled();
		} catch (Throwable e) {
			cqIntegrationEnabled = false;
		}

		if (cqIntegrationEnabled) {
			PTGlobalPrefsPage cqpage = new PTGlobalPrefsPage();
			cqpage.setTitle(Message.fmt("preferences.cq.title")); //$NON-NLS-1$
			// The localized title doubles as the node id, so ids change with the locale.
			cqTargetNode = new PreferenceNode(Message.fmt("preferences.cq.title"), cqpage); //$NON-NLS-1$

			@SuppressWarnings("restriction")
			FileEditorsPreferencePage filepres = new FileEditorsPreferencePage();
			// The workbench comes from the plug-in activator, which must already be started here.
			filepres.init(Activator.getDefault().getWorkbench());
			filepres.setTitle(Message.fmt("preferences.fileassociations.title")); //$NON-NLS-1$
			targetNode = new PreferenceNode(Message.fmt("preferences.fileassociations.title"), filepres); //$NON-NLS-1$
			cqTargetNode.add(targetNode);
			
			CQPrefsPage cqprefs = new CQPrefsPage();
			cqprefs.setTitle(Message.fmt("preferences.advanced.title")); //$NON-NLS-1$
			targetNode = new PreferenceNode(Message.fmt("preferences.advanced.title"), cqprefs); //$NON-NLS-1$
			// The advanced page is added after file associations, so it follows it beneath the
			// root.
			cqTargetNode.add(targetNode);
		}

		return cqTargetNode;
	}

}
