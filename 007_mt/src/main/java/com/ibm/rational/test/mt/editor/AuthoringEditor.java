/*
 * A minimal editor part whose only control is a multi-line, wrapping, vertically scrolling text
 * widget. It never reports itself dirty, allows no save-as, and its save methods do nothing. The
 * package-visible text field is where other code in the package reads the selected text.
 */
package com.ibm.rational.test.mt.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * The editor of a manual-test script; its control is a text widget for the script text.
 */
public class
AuthoringEditor extends EditorPart
{
	/**
	 * Null until createPartControl runs, so setFocus depends on the control having been created
	 * first.
	 */
	Text text;

	public void createPartControl(Composite parent)
	{
		text = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	public void init(IEditorSite site, IEditorInput input)
	{
		// Site and input are stored without checking their type.
		setSite(site);
		setInput(input);
	}

	public void setFocus()
	{
		text.setFocus();
	}

	public void doSave(IProgressMonitor monitor)
	{
	}

	public void doSaveAs()
	{
	}

	public boolean isDirty()
	{
		return false;
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}
}
