package com.ibm.rational.test.mt.preferences;

import com.ibm.rational.test.mt.interfaces.IPreferencePageProvider;

import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

/**
 * Adds the nodes of every preference page provider (extension point preferencePageProviders) under
 * the manual-test preference page.
 */
public class
PreferencePageProviderStartup implements IStartup
{
	public static final String EXTENSION_POINT = "com.ibm.rational.test.mt.preferencePageProviders"; //$NON-NLS-1$

	public void earlyStartup()
	{
		// earlyStartup does not run on the UI thread, so the preference tree is changed on the
		// display thread.
		PlatformUI.getWorkbench().getDisplay().asyncExec(this::addProviderNodes);
	}

	private void addProviderNodes()
	{
		// The manual-test page must already be registered under MTPreferencePage.ID to serve as
		// the parent.
		IPreferenceNode parent = PlatformUI.getWorkbench().getPreferenceManager().find(MTPreferencePage.ID);
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT))
		{
			try
			{
				// A provider that fails to load is logged and skipped, and the others are still
				// added.
				IPreferencePageProvider provider = (IPreferencePageProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
				IPreferenceNode node = provider.getPreferencePageNode();
				if (node != null)
					parent.add(new ProviderNode(provider, node, new int[0]));
			}
			catch (CoreException e)
			{
				ILog.of(PreferencePageProviderStartup.class).log(e.getStatus());
			}
		}
	}

	/**
	 * A provider node's id, label and sub-nodes; its page comes from a new call of the provider
	 * whenever the dialog creates it, since the dialog disposes its pages when it closes.
	 */
	private static class
	ProviderNode extends PreferenceNode
	{
		private final IPreferencePageProvider provider;

		/**
		 * Child indices leading from the provider's top node: {1, 0} is the first sub-node of its
		 * second sub-node.
		 */
		private final int[] path;

		ProviderNode(IPreferencePageProvider provider, IPreferenceNode node, int[] path)
		{
			// No page class and no image; the page is supplied only by createPage.
			super(node.getId(), node.getLabelText(), null, null);
			this.provider = provider;
			this.path = path;
			IPreferenceNode[] subNodes = node.getSubNodes();
			for (int i = 0; i < subNodes.length; i++)
			{
				int[] subPath = Arrays.copyOf(path, path.length + 1);
				subPath[path.length] = i;
				add(new ProviderNode(provider, subNodes[i], subPath));
			}
		}

		public void createPage()
		{
			// A new node tree is fetched on every call. Its shape must match the tree the path was
			// built from at startup.
			IPreferenceNode node = provider.getPreferencePageNode();
			for (int i : path)
				node = node.getSubNodes()[i];
			setPage(node.getPage());
		}
	}
}
