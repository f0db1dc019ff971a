/*
 * Opens the monitor view in the running workbench and checks it through its widgets and
 * contribution managers: it walks the shell's control tree to find the form titled "Test
 * Executions", then walks the form to find its sections and sash. The two toolbars are checked by
 * item order and by the images of their actions. The actions are then run against the same widget
 * objects found earlier, so the order of the steps matters: collapse before expand, and vertical
 * and overview-only before horizontal. TestExecutionMonitorTest runs this class by name inside the
 * workbench.
 */
package devtools.runtime.testui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Inside the workbench: Window > Show View's view opens as a form with two expanded sections, a
 * details pane, the view toolbar and the form's header toolbar; its actions fold the sections and
 * turn the sash. The sample new-test-case wizards, which only a host that hands them a test suite can
 * open, are not in the new-wizard registry.
 */
public class MonitorView implements Runnable {
	@Override
	public void run() {
		IViewPart part;
		// Runnable.run cannot throw the checked PartInitException, so it is rethrown as an
		// AssertionError, and a view that fails to open fails the test.
		try {
			part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("org.eclipse.hyades.test.ui.TestExecutionMonitor");
		} catch (PartInitException e) {
			throw new AssertionError(e);
		}
		assertEquals("org.eclipse.hyades.test.ui.internal.monitor.TestExecutionMonitor", part.getClass().getName());
		List<Control> controls = new ArrayList<>();
		// The search starts from the whole shell, not from the part's own control. The form is
		// picked by type and title, and if several controls match, the last one wins.
		collect(part.getSite().getShell(), controls);
		ScrolledForm form = null;
		for (Control control : controls)
			if (control instanceof ScrolledForm && "Test Executions".equals(((ScrolledForm) control).getText()))
				form = (ScrolledForm) control;
		assertNotNull("the form Test Executions", form);
		List<Control> inForm = new ArrayList<>();
		collect(form, inForm);
		List<String> sections = new ArrayList<>();
		SashForm sash = null;
		// The walk visits parents before children, so the list records expanded sections in tree
		// order and checks both their order and their state. If the form holds more than one
		// SashForm, the last one is kept.
		for (Control control : inForm)
			if (control instanceof Section && ((Section) control).isExpanded())
				sections.add(((Section) control).getText());
			else if (control instanceof SashForm)
				sash = (SashForm) control;
		assertEquals(List.of("Executing Tests", "Completed Tests"), sections);

		IContributionManager toolbar = part.getViewSite().getActionBars().getToolBarManager();
		// names() turns every non-action item into "|" plus its id, so "|null" is a contribution
		// item without an id, and its position is part of the check.
		assertEquals(List.of("Remove Finished", "Remove All Finished", "|Overview Expansion", "Expand All", "Collapse All",
				"|Overview Details Behavior", "Lock Details", "|Execution Control", "Resume Execution", "Suspend Execution",
				"Terminate Execution", "|null"), names(toolbar));
		assertEquals(List.of("Previous Details", "Next Details", "|null", "Horizontal View Orientation",
				"Vertical View Orientation", "Overview View Only"), names(form.getToolBarManager()));
		// Images are checked for every action of the view toolbar, but on the form toolbar only
		// for the three orientation actions.
		for (IContributionItem item : toolbar.getItems())
			if (item instanceof ActionContributionItem)
				assertImages(((ActionContributionItem) item).getAction());
		for (String radio : List.of("Horizontal View Orientation", "Vertical View Orientation", "Overview View Only"))
			assertImages(action(form.getToolBarManager(), radio));

		action(toolbar, "Collapse All").run();
		// Every Section in the form is checked here, not only the two that were expanded at the
		// start.
		for (Control control : inForm)
			if (control instanceof Section)
				assertEquals(false, ((Section) control).isExpanded());
		action(toolbar, "Expand All").run();
		for (Control control : inForm)
			if (control instanceof Section)
				assertEquals(true, ((Section) control).isExpanded());

		action(form.getToolBarManager(), "Vertical View Orientation").run();
		assertEquals(SWT.VERTICAL, sash.getOrientation());
		action(form.getToolBarManager(), "Overview View Only").run();
		// "Overview View Only" maximizes the sash's first child. Switching back to horizontal must
		// restore the orientation and also clear that maximized control.
		assertSame(sash.getChildren()[0], sash.getMaximizedControl());
		action(form.getToolBarManager(), "Horizontal View Orientation").run();
		assertEquals(SWT.HORIZONTAL, sash.getOrientation());
		assertNull(sash.getMaximizedControl());

		// Each id is the prefix plus the name, for example
		// "org.eclipse.hyades.ui.sample.wizard.TestCaseType1", and findWizard must give null for
		// it.
		for (String wizard : List.of("TestCaseType1", "TestCaseType2"))
			assertNull(wizard, PlatformUI.getWorkbench().getNewWizardRegistry()
					.findWizard("org.eclipse.hyades.ui.sample.wizard." + wizard));
	}

	private static void collect(Control control, List<Control> into) {
		// The control itself is added before its children, so the result includes the starting
		// control.
		into.add(control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				collect(child, into);
	}

	/** The action texts in order; a separator is "|" and its group name. */
	private static List<String> names(IContributionManager manager) {
		List<String> names = new ArrayList<>();
		for (IContributionItem item : manager.getItems())
			names.add(item instanceof ActionContributionItem ? ((ActionContributionItem) item).getAction().getText()
					: "|" + item.getId());
		return names;
	}

	private static IAction action(IContributionManager manager, String text) {
		// The first action with exactly this text is returned, and other kinds of items are
		// skipped. A missing text fails with an AssertionError that names it.
		for (IContributionItem item : manager.getItems())
			if (item instanceof ActionContributionItem && text.equals(((ActionContributionItem) item).getAction().getText()))
				return ((ActionContributionItem) item).getAction();
		throw new AssertionError("no action " + text);
	}

	private static void assertImages(IAction action) {
		for (ImageDescriptor descriptor : new ImageDescriptor[] { action.getImageDescriptor(), action.getDisabledImageDescriptor() }) {
			assertNotNull(action.getText(), descriptor);
			// With false, JFace gives null instead of a default missing image when the image
			// cannot be built, so the assert catches images that are missing or unreadable.
			Image image = descriptor.createImage(false);
			assertNotNull(action.getText(), image);
			// Each image is disposed at once because SWT images hold system resources until they
			// are disposed.
			image.dispose();
		}
	}
}
