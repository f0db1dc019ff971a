package devtools.runtime.mt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/** Test support on the UI thread: answers the dialogs that a call opens, as a user would. */
final class Dialogs {
	/**
	 * A generation counter: only the poll of the latest answer() call keeps running.
	 */
	private static int answering;

	private Dialogs() {
	}

	static Shell shell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	/** Runs the event loop until the condition holds (at most 30 s). */
	static void waitFor(BooleanSupplier condition) {
		Display display = Display.getCurrent();
		// Gives up silently after 30 s, so the caller still has to assert the condition.
		for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end;)
			if (!display.readAndDispatch()) {
				// An empty timer wakes sleep() after at most 50 ms, so the condition is checked
				// again even when no events arrive.
				display.timerExec(50, () -> {
				});
				display.sleep();
			}
	}

	/**
	 * Answers the dialogs that open from now on, the n-th with the n-th answer, and closes any further
	 * one; returns the texts of every dialog seen. A later call ends the answering of this one.
	 */
	@SafeVarargs
	static List<String> answer(Consumer<Shell>... answers) {
		Display display = Display.getCurrent();
		// Shells open before this call are never answered or counted.
		Set<Shell> before = Set.of(display.getShells());
		List<String> seen = new ArrayList<>();
		int mine = ++answering;
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			if (answering != mine)
				return;
			for (Shell shell : display.getShells())
				if (shell.isVisible() && !before.contains(shell)) {
					seen.add(text(shell));
					(seen.size() <= answers.length ? answers[seen.size() - 1] : (Consumer<Shell>) Shell::close).accept(shell);
					break;
				}
			// Rearms every 100 ms until a newer answer() or done() makes this generation stale.
			display.timerExec(100, poll[0]);
		};
		display.timerExec(100, poll[0]);
		// Filled later by the timer; read it after the call that opens the dialogs has returned.
		return seen;
	}

	/** Ends the answering, before the workbench closes. */
	static void done() {
		// Every pending poll sees a changed generation and stops.
		answering++;
	}

	/** Picks the item in every combo, sets every text, selects the list items that contain the text. */
	static void fill(Shell shell, String item, String text) {
		walk(shell, control -> {
			// If the item is missing, indexOf gives -1, which select ignores.
			if (control instanceof Combo combo)
				combo.select(combo.indexOf(item));
			else if (control instanceof Text field)
				field.setText(text);
			else if (control instanceof org.eclipse.swt.widgets.List list)
				for (int i = 0; i < list.getItemCount(); i++)
					if (list.getItem(i).contains(item))
						list.select(i);
		});
	}

	/** Presses the button of that label. */
	static void press(Shell shell, String label) {
		walk(shell, control -> {
			// Every button with that label, mnemonic stripped, gets a Selection event.
			if (control instanceof Button button && button.getText().replace("&", "").equals(label))
				button.notifyListeners(SWT.Selection, new Event());
		});
	}

	/** The title and the texts of the shell's labels, text fields and lists. */
	static String text(Shell shell) {
		StringBuilder text = new StringBuilder(shell.getText());
		walk(shell, control -> {
			if (control instanceof Label label)
				text.append('\n').append(label.getText());
			else if (control instanceof Text field)
				text.append('\n').append(field.getText());
			else if (control instanceof org.eclipse.swt.widgets.List list)
				text.append('\n').append(String.join("\n", list.getItems()));
		});
		return text.toString();
	}

	private static void walk(Control control, Consumer<Control> action) {
		// Skips disposed controls, for example those of a shell that an earlier press closed.
		if (control.isDisposed())
			return;
		action.accept(control);
		if (control instanceof Composite composite)
			for (Control child : composite.getChildren())
				walk(child, action);
	}
}
