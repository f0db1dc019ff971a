/*
 * Stand-in for the process-guidance framework: its view. It creates each provider registered on the
 * extension point com.ibm.process.contextProviders once, and shows the guidance of the first provider
 * that resolves one for the workbench window's active part and its selection.
 */
package com.ibm.process.views;

import com.ibm.process.context.IProcessContext;
import com.ibm.process.context.IProcessContextProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.ViewPart;

public class ProcessGuidanceView extends ViewPart implements ISelectionListener, IPartListener2 {
	public static final String EXTENSION_POINT = "com.ibm.process.contextProviders"; //$NON-NLS-1$

	private static List<IProcessContextProvider> providers;

	private Text text;

	/** The registered providers, each created with its no-arg constructor and initialised on the first call. */
	private static synchronized List<IProcessContextProvider> providers() {
		if (providers == null) {
			providers = new ArrayList<>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				try {
					IProcessContextProvider provider = (IProcessContextProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
					provider.init();
					providers.add(provider);
				} catch (CoreException e) {
					ILog.of(ProcessGuidanceView.class).log(e.getStatus());
				}
			}
		}
		return providers;
	}

	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		IWorkbenchPage page = getSite().getPage();
		page.addSelectionListener(this);
		page.addPartListener(this);
		if (page.getActivePart() != null)
			show(page.getActivePart());
	}

	public void partActivated(IWorkbenchPartReference reference) {
		show(reference.getPart(false));
	}

	/** Shows the guidance for the part and the selection of its selection provider. */
	private void show(IWorkbenchPart part) {
		ISelectionProvider selectionProvider = part.getSite().getSelectionProvider();
		selectionChanged(part, selectionProvider == null ? null : selectionProvider.getSelection());
	}

	/** Shows the guidance for the part and its selection; the view's own activation changes nothing. */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (part == this)
			return;
		String perspectiveId = getSite().getPage().getPerspective().getId();
		for (IProcessContextProvider provider : providers()) {
			IProcessContext context = provider.getProcessContext(part, selection);
			if (context == null)
				context = provider.getProcessContext(part);
			if (context == null)
				context = provider.getProcessContext(perspectiveId);
			if (context != null) {
				text.setText(context.getText() + "\n\n(" + context.getId() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
		}
		text.setText(""); //$NON-NLS-1$
	}

	public void setFocus() {
		text.setFocus();
	}

	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		getSite().getPage().removePartListener(this);
		super.dispose();
	}
}
