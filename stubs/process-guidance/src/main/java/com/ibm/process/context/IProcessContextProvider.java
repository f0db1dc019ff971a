/*
 * Stand-in for the process-guidance framework: what the guidance host calls on a provider after
 * creating it with its no-arg constructor.
 */
package com.ibm.process.context;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

public interface IProcessContextProvider {
	void init();

	IProcessContext getProcessContext(String perspectiveId);

	IProcessContext getProcessContext(IWorkbenchPart part);

	IProcessContext getProcessContext(IWorkbenchPart part, ISelection selection);
}
