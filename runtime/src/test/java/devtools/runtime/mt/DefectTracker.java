package devtools.runtime.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.cqproxy.Activator;
import com.ibm.rational.test.mt.cqproxy.ClearQuestIntegration;
import com.ibm.rational.test.mt.cqproxy.Defect;
import com.ibm.rational.test.mt.rmtdatamodel.defecttracking.DefectTrackerHandler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * Inside the workbench, through the Manual Test menu and the registered tracker: a defect is filed (after a login) and
 * shown, a filing is cancelled, the user logs in again, the defect is picked in the find dialog and shown, a defect with a
 * broken internal ID is reported, and without the client the menu's commands are disabled.
 */
public class DefectTracker implements Runnable {
	@Override
	public void run() {
		Shell shell = Dialogs.shell();
		// Takes the first registration of the extension point; this fails if there is none or if
		// it has another class.
		ClearQuestIntegration tracker = registered();

		// Expects three dialogs in order: the login, the new record, and the display of the filed
		// defect.
		List<String> seen = Dialogs.answer(login -> {
			Dialogs.fill(login, "TESTDB", "tester");
			Dialogs.press(login, "OK");
		}, record -> Dialogs.press(record, "OK"), shown -> Dialogs.press(shown, "OK"));
		// A Selection event runs the menu action synchronously, as a click would, while the
		// Dialogs timer answers each dialog.
		menu("Submit Defect\u2026").notifyListeners(SWT.Selection, new Event());
		assertEquals(3, seen.size());
		assertTrue(seen.get(1), seen.get(1).startsWith("New Defect - TESTDB"));
		// The display's first line is "Defect <id>", so "Defect TESTDB00000042" gives
		// "TESTDB00000042".
		String visibleID = seen.get(2).lines().findFirst().get().substring("Defect ".length());
		assertTrue(visibleID, visibleID.matches("TESTDB\\d{8}"));
		// One file of the store must hold both the id and a dbid entry.
		assertTrue(stored("id=" + visibleID, "dbid="));

		// Already logged in, so only the record dialog appears.
		seen = Dialogs.answer(record -> Dialogs.press(record, "Cancel"));
		menu("Submit Defect\u2026").notifyListeners(SWT.Selection, new Event());
		assertEquals(1, seen.size());

		// Logs in again as another user, and later lookups must use that user.
		seen = Dialogs.answer(login -> {
			Dialogs.fill(login, "TESTDB", "reviewer");
			Dialogs.press(login, "OK");
		});
		tracker.runLoginWindowActionDelegate();
		assertEquals(1, seen.size());

		// The find dialog picks the id in its combo or list and clears its text fields.
		seen = Dialogs.answer(find -> {
			Dialogs.fill(find, visibleID, "");
			Dialogs.press(find, "OK");
		}, record -> Dialogs.press(record, "OK"));
		menu("Find Defects\u2026").notifyListeners(SWT.Selection, new Event());
		assertEquals("reviewer", Activator.cqLoginID);
		assertEquals(2, seen.size());
		assertTrue(seen.get(1), seen.get(1).startsWith("Defect " + visibleID));

		List<IStatus> logged = new ArrayList<>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		// "abc" is not a number, so showing this defect fails inside the tracker.
		seen = Dialogs.answer(info -> Dialogs.press(info, "OK"));
		tracker.showDefect(shell, new Defect("DefectStore", "TESTDB", "Defect", "abc", visibleID));
		// The error may be logged after the dialog was answered, so this waits for it, for up to
		// 30 s.
		Dialogs.waitFor(() -> !logged.isEmpty());
		Platform.removeLogListener(listener);
		// Stops the polling so that no later dialog gets closed.
		Dialogs.done();
		assertEquals(1, seen.size());
		assertTrue(seen.get(0), seen.get(0).contains("For input string: \"abc\""));
		assertEquals(1, logged.size());
		assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
		assertEquals("com.ibm.rational.test.mt.cqproxy", logged.get(0).getPlugin());
		assertEquals("CQ Show Exception: For input string: \"abc\"", logged.get(0).getMessage());

		String store = System.getProperty("defecttracker.store");
		// With the store pointing at a missing folder, the commands must be disabled. The property
		// is restored only when the assertion passes.
		System.setProperty("defecttracker.store", store + "/missing");
		assertFalse(menu("Find Defects\u2026").isEnabled());
		System.setProperty("defecttracker.store", store);
	}

	/** The tracker registered on the manual tester's extension point. */
	private static ClearQuestIntegration registered() {
		try {
			return (ClearQuestIntegration) Platform.getExtensionRegistry()
					.getConfigurationElementsFor(DefectTrackerHandler.EXTENSION_POINT)[0].createExecutableExtension("class");
		} catch (CoreException e) {
			throw new AssertionError(e);
		}
	}

	/** The item of that label in the Manual Test menu of the menu bar, after the menu is shown. */
	private static MenuItem menu(String label) {
		for (MenuItem menu : Dialogs.shell().getMenuBar().getItems())
			if (menu.getText().replace("&", "").equals("Manual Test")) {
				// A Show event lets the menu update its items and their enablement before they are
				// read.
				menu.getMenu().notifyListeners(SWT.Show, new Event());
				for (MenuItem item : menu.getMenu().getItems())
					if (item.getText().replace("&", "").equals(label))
						return item;
			}
		throw new AssertionError("no menu item " + label);
	}

	/** Whether a file of the store holds all the texts. */
	private static boolean stored(String... texts) {
		// Walks the whole store; all the texts must be in the same file.
		try (Stream<Path> files = Files.walk(Path.of(System.getProperty("defecttracker.store")))) {
			return files.filter(Files::isRegularFile).map(DefectTracker::read)
					.anyMatch(content -> Stream.of(texts).allMatch(content::contains));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
