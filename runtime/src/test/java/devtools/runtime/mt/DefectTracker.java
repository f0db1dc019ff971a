package devtools.runtime.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.cqproxy.Activator;
import com.ibm.rational.test.mt.cqproxy.ClearQuestIntegration;
import com.ibm.rational.test.mt.cqproxy.Defect;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;

/**
 * Inside the workbench, as the manual-test log calls the tracker: a defect is filed (after a login),
 * a filing is cancelled, the user logs in again, the defect is picked in the find dialog and shown, and a defect with a
 * broken internal ID is reported.
 */
public class DefectTracker implements Runnable {
	@Override
	public void run() {
		Shell shell = Dialogs.shell();
		ClearQuestIntegration tracker = new ClearQuestIntegration();
		HashMap<String, String> prefill = new HashMap<>(Map.of("Headline", "Login fails"));

		List<String> seen = Dialogs.answer(login -> {
			Dialogs.fill(login, "TESTDB", "tester");
			Dialogs.press(login, "OK");
		}, record -> Dialogs.press(record, "OK"));
		Defect created = (Defect) tracker.createDefect(shell, prefill);
		assertEquals(2, seen.size());
		assertTrue(seen.get(1), seen.get(1).contains("Login fails"));
		assertEquals("Defect", created.getRecordType());
		assertEquals("TESTDB", created.getLocation());
		assertTrue(created.getInternalID().matches("\\d+"));
		assertTrue(created.getVisibleID(), created.getVisibleID().matches("TESTDB\\d{8}"));
		assertTrue(stored(created.getVisibleID(), "Login fails"));

		Dialogs.answer(record -> Dialogs.press(record, "Cancel"));
		assertNull(tracker.createDefect(shell, prefill));

		seen = Dialogs.answer(login -> {
			Dialogs.fill(login, "TESTDB", "reviewer");
			Dialogs.press(login, "OK");
		});
		tracker.runLoginWindowActionDelegate();
		assertEquals(1, seen.size());

		Dialogs.answer(find -> {
			Dialogs.fill(find, created.getVisibleID(), "");
			Dialogs.press(find, "OK");
		});
		ArrayList<?> selected = tracker.selectDefects(null);
		assertEquals("reviewer", Activator.cqLoginID);
		assertEquals(created.generatePropertyString(new ArrayList<>(List.of(created))), created.generatePropertyString(selected));

		seen = Dialogs.answer(record -> Dialogs.press(record, "OK"));
		tracker.showDefect(shell, created);
		assertEquals(1, seen.size());
		assertTrue(seen.get(0), seen.get(0).startsWith("Defect " + created.getVisibleID()));

		List<IStatus> logged = new ArrayList<>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		seen = Dialogs.answer(info -> Dialogs.press(info, "OK"));
		tracker.showDefect(shell, new Defect(created.getProvider(), created.getLocation(), created.getRecordType(), "abc",
				created.getVisibleID()));
		Dialogs.waitFor(() -> !logged.isEmpty());
		Platform.removeLogListener(listener);
		Dialogs.done();
		assertEquals(1, seen.size());
		assertTrue(seen.get(0), seen.get(0).contains("For input string: \"abc\""));
		assertEquals(1, logged.size());
		assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
		assertEquals("com.ibm.rational.test.mt.cqproxy", logged.get(0).getPlugin());
		assertEquals("CQ Show Exception: For input string: \"abc\"", logged.get(0).getMessage());
	}

	/** Whether a file of the store holds both texts. */
	private static boolean stored(String... texts) {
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
