/*
 * Picks process contexts from the RMTProcessContextBundle by key, based on the perspective, the
 * active workbench part or the current selection. Perspective requests and unknown parts fall back
 * to the authoring editor key, while outline and favorites views get their own keys. For a
 * selection, the key is the lower-cased selected editor text, or the display name of a single
 * selected model element. init holds no setup, so no call order is needed.
 */
package com.ibm.process.context.rmt;

import com.ibm.process.context.IProcessContext;
import com.ibm.process.context.IProcessContextProvider;
import com.ibm.rational.test.mt.editor.AuthoringEditor;
import com.ibm.rational.test.mt.editor.EditorUtil;
import com.ibm.rational.test.mt.rmtdatamodel.model.IModelElement;
import com.ibm.rational.test.mt.views.FavoritesView;
import com.ibm.rational.test.mt.views.OutlineView;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

@SuppressWarnings("nls")
public class RMTProcessContextProvider implements IProcessContextProvider {

	public void init() {
	}

	public IProcessContext getProcessContext(String perspectiveId) {
		return RMTProcessContextBundle.getContext("part.authoringeditor");
	}

	public IProcessContext getProcessContext(IWorkbenchPart part) {
		if (part instanceof AuthoringEditor)
			return RMTProcessContextBundle.getContext("part.authoringeditor");
		else if (part instanceof OutlineView)
			return RMTProcessContextBundle.getContext("part.outlineview");
		else if (part instanceof FavoritesView)
			return RMTProcessContextBundle.getContext("part.favoritesview");
		else
			return RMTProcessContextBundle.getContext("part.authoringeditor");
	}

	/**
	 * Returns null for a non-structured selection, for parts of other types, for zero or several
	 * selected elements in the outline or favorites view, and for null or empty text.
	 */
	public IProcessContext getProcessContext(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof StructuredSelection) {
			StructuredSelection sel = (StructuredSelection) selection;

			Object[] elems = sel.toArray();
			String text = null;

			// The editor's text comes from EditorUtil whatever the number of selected elements.
			if (part instanceof AuthoringEditor) {
				AuthoringEditor editor = (AuthoringEditor) part;
				text = EditorUtil.getSelection(editor);
			} else if ((elems.length == 1) && (part instanceof OutlineView || part instanceof FavoritesView)) {
				if (elems[0] instanceof IModelElement) {
					IModelElement elem = (IModelElement) elems[0];
					text = elem.getDisplayName();
				}
			} else
				text = null;
			// The selected text, lower-cased, is used as the context key
			if ((text != null) && (text.length() > 0)) {
				// For example, a display name "Step One" becomes the key "Step One".toLowerCase(),
				// that is "step one", with spaces kept as they are.
				return RMTProcessContextBundle.getContext(text.toLowerCase());
			}
		}
		return null;
	}

}
