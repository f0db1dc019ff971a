package devtools.runtime.mt;

import static org.junit.Assert.assertEquals;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Inside the workbench: the Process Guidance view, opened while no other part is active, shows nothing;
 * once the Project Explorer is activated, it shows the guidance the registered manual-tester provider
 * resolves for it.
 */
public class ProcessGuidance implements Runnable {
	@Override
	public void run() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			IViewPart view = page.showView("com.ibm.process.views.ProcessGuidanceView");
			// The view's widget comes from its MPart; the first Text found under it is the one
			// checked, and a view without one fails on the next line.
			Text text = text((Control) view.getSite().getService(MPart.class).getWidget());
			// With no other part active yet, the view starts empty.
			assertEquals("", text.getText());
			// The same Text is read again, so the view must update its text in place when the
			// active part changes.
			page.activate(page.findView(IPageLayout.ID_PROJECT_EXPLORER));
			assertEquals("Author a manual test script: write its steps and verification points in order.\n\n"
					+ "(part.authoringeditor)", text.getText());
		} catch (PartInitException e) {
			// A view that cannot open fails the test rather than escaping as a checked exception.
			throw new AssertionError(e);
		}
	}

	/**
	 * Depth-first: the control itself, then its children in order. Null when no Text is found.
	 */
	private static Text text(Control control) {
		if (control instanceof Text)
			return (Text) control;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				if (text(child) != null)
					return text(child);
		return null;
	}
}
