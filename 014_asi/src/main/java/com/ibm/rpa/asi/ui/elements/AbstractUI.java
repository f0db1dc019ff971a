package com.ibm.rpa.asi.ui.elements;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A panel of controls that tells its listeners when its content changes.
 */
public abstract class AbstractUI
{
	protected Control _control;

	private List<Listener> _listeners = new ArrayList<Listener>();

	/**
	 * Builds the controls under parent and returns the top one, which is kept in _control.
	 */
	public abstract Control createControl(Composite parent);

	/**
	 * Returns null when valid, an error text, or "emptyfield" when a field is not filled in yet.
	 */
	public abstract String isValid();

	public abstract boolean isComplete();

	protected void uiChanged()
	{
		// Notifies over a copy, so a listener may add or remove listeners while it is being
		// called.
		for (Listener listener : new ArrayList<Listener>(_listeners))
			listener.handleEvent(new Event());
	}

	public void addListener(Listener listener)
	{
		_listeners.add(listener);
	}

	public void removeListener(Listener listener)
	{
		_listeners.remove(listener);
	}

	public Shell getShell()
	{
		// Needs createControl to have run; until then _control is null.
		return _control.getShell();
	}

	public boolean isDisposed()
	{
		// A panel not built yet counts as disposed, so dispose() before createControl does
		// nothing.
		return _control == null || _control.isDisposed();
	}

	public void dispose()
	{
		if (!isDisposed())
			_control.dispose();
	}
}
