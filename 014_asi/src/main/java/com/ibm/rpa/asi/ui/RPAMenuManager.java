package com.ibm.rpa.asi.ui;

import org.eclipse.jface.action.MenuManager;

/**
 * A menu of this application; ApplicationWorkbenchWindowAdvisor.postWindowCreate keeps only these.
 */
public class RPAMenuManager extends MenuManager
{
	/**
	 * Adds nothing to MenuManager; only the type matters.
	 */
	public RPAMenuManager(String text, String id)
	{
		super(text, id);
	}
}
