package com.ibm.rational.test.mt.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The user's favourite script statements. Nothing opens it yet; the process guidance tells it by its type.
 */
public class
FavoritesView extends ViewPart
{
	/**
	 * No controls: the view opens empty.
	 */
	public void createPartControl(Composite parent)
	{
	}

	/**
	 * Nothing to focus.
	 */
	public void setFocus()
	{
	}
}
