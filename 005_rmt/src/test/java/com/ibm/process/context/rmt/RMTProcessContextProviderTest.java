/*
 * Calls RMTProcessContextProvider the three ways its host does, by perspective id, by workbench
 * part and by part plus selection, and compares the returned context ids. JUnit creates a new
 * instance for each test method, so every test gets a provider freshly initialised in the
 * constructor. The last test builds a real SWT shell so that selected text in the authoring editor
 * can decide the context.
 */
package com.ibm.process.context.rmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.process.context.IProcessContext;
import com.ibm.rational.test.mt.editor.AuthoringEditor;
import com.ibm.rational.test.mt.rmtdatamodel.model.IModelElement;
import com.ibm.rational.test.mt.views.FavoritesView;
import com.ibm.rational.test.mt.views.OutlineView;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.Test;

/** The guidance host's calls: the context for a perspective, a part, and a part with its selection. */
public class RMTProcessContextProviderTest {
	private final RMTProcessContextProvider provider = new RMTProcessContextProvider();

	public RMTProcessContextProviderTest() {
		// init runs before any getProcessContext call.
		provider.init();
	}

	private static String id(IProcessContext context) {
		// Maps a missing context to null, so assertEquals and assertNull can compare ids directly.
		return context == null ? null : context.getId();
	}

	private static IModelElement element(String name) {
		// IModelElement works as a lambda target here, so its one abstract method returns name.
		return () -> name;
	}

	@Test
	public void perspectivesAndPartsHaveTheirParts() {
		// Any perspective id, and below a null part, falls back to the authoring editor's context.
		assertEquals("part.authoringeditor", id(provider.getProcessContext("any.perspective")));
		assertEquals("part.outlineview", id(provider.getProcessContext(new OutlineView())));
		assertEquals("part.favoritesview", id(provider.getProcessContext(new FavoritesView())));
		assertEquals("part.authoringeditor", id(provider.getProcessContext((IWorkbenchPart) null)));
	}

	@Test
	public void aSelectedElementGivesTheContextOfItsLowerCasedName() {
		// "Step" is lower-cased to the id "step".
		assertEquals("step", id(provider.getProcessContext(new OutlineView(), new StructuredSelection(element("Step")))));
		assertNull(provider.getProcessContext(new FavoritesView(), new StructuredSelection(element("No such statement"))));
		// Two selected elements give no context even when both have a known name; a null selection
		// gives none either.
		assertNull(provider.getProcessContext(new OutlineView(),
				new StructuredSelection(new Object[] { element("Step"), element("Step") })));
		assertNull(provider.getProcessContext(new OutlineView(), null));
	}

	@Test
	public void theEditorsSelectedTextGivesItsContext() {
		Shell shell = new Shell(Display.getDefault());
		try {
			AuthoringEditor editor = new AuthoringEditor();
			editor.createPartControl(shell);
			// createPartControl puts a single text widget into the empty shell, so it is child 0.
			Text text = (Text) shell.getChildren()[0];
			text.setText("then the verification point ends it");
			// Selects offsets 9 to 26: "then the " is 9 characters, and "verification point" is 18
			// characters long, ending before 27.
			text.setSelection(9, 27);
			// An empty structured selection lets the editor's selected text decide the context.
			IProcessContext context = provider.getProcessContext(editor, StructuredSelection.EMPTY);
			assertEquals("verification point", id(context));
			assertEquals("A verification point states the result the tester checks, and passes or fails.", context.getText());
		} finally {
			// Disposed in finally so a failed assertion does not leave the shell open.
			shell.dispose();
		}
	}
}
