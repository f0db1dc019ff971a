package com.ibm.rational.test.mt.editor;

/**
 * Helpers for the authoring editor.
 */
public class
EditorUtil
{
	/**
	 * The text selected in the editor; "" when nothing is selected or the editor has no control.
	 */
	public static String getSelection(AuthoringEditor editor)
	{
		// SWT throws when a disposed widget is used, so disposal is checked before reading the
		// selection.
		if (editor.text == null || editor.text.isDisposed())
			return ""; //$NON-NLS-1$
		return editor.text.getSelectionText();
	}
}
