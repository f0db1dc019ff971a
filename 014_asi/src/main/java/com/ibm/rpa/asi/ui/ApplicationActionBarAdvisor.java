/*
 * Builds the window's menu bar. makeActions creates the standard Quit action, registers it and
 * records its id. fillMenuBar then places it in a File menu. The workbench calls makeActions
 * before fillMenuBar, so _quitAction is set by the time the menu is filled.
 */
package com.ibm.rpa.asi.ui;

import com.ibm.rpa.asi.RPAInstrumentMessages;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The menu bar: a File menu holding Quit.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor
{
	private Collection<String> _registeredIds = new ArrayList<String>();
	private IAction _quitAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
	{
		super(configurer);
	}

	@Override
	protected void makeActions(IWorkbenchWindow window)
	{
		_quitAction = ActionFactory.QUIT.create(window);
		// register hands the action to the advisor, which tracks it for key bindings and disposes
		// it with the window.
		register(_quitAction);
		_registeredIds.add(_quitAction.getId());
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar)
	{
		// The menu is built as an RPAMenuManager rather than a plain MenuManager, because other
		// code recognises the application's menus by that type.
		RPAMenuManager fileMenu = new RPAMenuManager(new RPAInstrumentMessages().getString("main.menu.file"), IWorkbenchActionConstants.M_FILE); //$NON-NLS-1$
		fileMenu.add(_quitAction);
		menuBar.add(fileMenu);
	}

	/**
	 * The ids of the actions this advisor registered.
	 */
	public Collection<String> getRegisteredActionsById()
	{
		// Returns the live collection, not a copy.
		return _registeredIds;
	}
}
