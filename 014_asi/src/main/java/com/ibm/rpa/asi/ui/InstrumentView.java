package com.ibm.rpa.asi.ui;

import com.ibm.rpa.asi.ui.elements.InstrumentUI;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The main view, com.ibm.rpa.asi.view: the host and server tree of InstrumentUI.
 */
public class InstrumentView extends ViewPart
{
	@Override
	public void createPartControl(Composite parent)
	{
		// The InstrumentUI built here is not kept by the view.
		new InstrumentUI().createControl(parent);
	}

	@Override
	public void setFocus()
	{
	}
}
