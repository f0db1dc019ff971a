/*
 * Stand-in for the defect-tracking client and server: the action that opens the login window; the login it asks for
 * becomes the current one.
 */
package com.ibm.rational.dct.ui.actions;

import com.ibm.rational.clearquest.ui.util.LoginHandler;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class LoginWindowActionDelegate implements IWorkbenchWindowActionDelegate {
	private IWorkbenchWindow window;

	public LoginWindowActionDelegate() {
	}

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	public void run(IAction action) {
		LoginHandler.ask(window == null ? null : window.getShell(), null);
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}
}
