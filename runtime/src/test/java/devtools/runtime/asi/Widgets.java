package devtools.runtime.asi;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

import com.ibm.rpa.asi.jobs.AbstractJob;

/** Inside the runtime, on the UI thread: finds and works the instrumenter's widgets as a user would. */
final class Widgets {
	private Widgets() {
	}

	/**
	 * Depth-first search that tests root itself before its children. Returns the first match, or
	 * null when none matches.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Control> T find(Control root, Class<T> type, Predicate<T> test) {
		if (type.isInstance(root) && test.test((T) root))
			return (T) root;
		if (root instanceof Composite)
			for (Control child : ((Composite) root).getChildren()) {
				T found = find(child, type, test);
				if (found != null)
					return found;
			}
		return null;
	}

	static Button button(Control root, String text) {
		return find(root, Button.class, b -> text.equals(b.getText()));
	}

	/** Sends the event to the widget, with item as the event's item. */
	static void send(Widget widget, int type, Widget item) {
		Event event = new Event();
		event.item = item;
		widget.notifyListeners(type, event);
	}

	/** Runs the event loop until the condition holds (at most 60 s). */
	static void waitFor(BooleanSupplier condition) {
		Display display = Display.getCurrent();
		long deadline = System.currentTimeMillis() + 60_000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("timed out");
			if (!display.readAndDispatch())
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
		}
	}

	static boolean idle() {
		return Job.getJobManager().find(AbstractJob.class).length == 0;
	}

	/** When the next dialog opens, fills its text fields with texts, in order, and presses OK. */
	static void answerNextDialog(String... texts) {
		Display display = Display.getCurrent();
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells())
					if (shell.isVisible() && shell.getParent() != null && shell.getData() instanceof Window) {
						for (String text : texts) {
							Text field = find(shell, Text.class, t -> t.getEditable() && t.getText().isEmpty());
							field.setText(text);
						}
						send(button(shell, "OK"), org.eclipse.swt.SWT.Selection, null);
						return;
					}
				display.timerExec(100, this);
			}
		});
	}
}
