package devtools.runtime.lum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import com.ibm.etools.lum.utils.LUMCheck;
import com.ibm.etools.lum.utils.LUMUtilsPlugin;

/**
 * Inside the workbench, on the UI thread: the early-startup scan has logged lumtest's unsigned file, and
 * lumtest's licence request shows the refusal in an information dialog, then throws.
 */
public class LumWorkbench implements Runnable {
	@Override
	public void run() {
		assertNull(System.getProperty("DISABLE_LUM"));
		Display display = Display.getCurrent();
		// The file may not exist yet; read() then returns "".
		Path log = Platform.getLogFileLocation().toFile().toPath();
		// The warning comes from the early-startup scan. This polls for up to 60 s, dispatching UI
		// events so that startup work can run on this UI thread.
		for (long deadline = System.currentTimeMillis() + 60_000; !read(log).contains(
				"LUM file lum/product.xml in plugin lumtest does not have valid digest.");) {
			if (System.currentTimeMillis() > deadline)
				fail("no early-startup warning in " + log);
			// Drains every pending event before sleeping 100 ms.
			while (display.readAndDispatch())
				;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertNotNull(LUMUtilsPlugin.getDefault().getBundle());

		StringBuilder shown = new StringBuilder();
		// Queued before the request, because requestLicense blocks in the modal dialog. The
		// runnable runs inside that dialog's event loop, closes it, and checks again every 100 ms
		// until an Information shell appears.
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells())
					if ("Information".equals(shell.getText())) {
						labels(shell, shown);
						shell.close();
						return;
					}
				display.timerExec(100, this);
			}
		});
		try {
			// Returns only after the dialog has been closed.
			LUMCheck.requestLicense(LumRequests.lumtest());
			fail("licence granted");
		} catch (CoreException e) {
			assertEquals(IStatus.INFO, e.getStatus().getSeverity());
			assertEquals("com.ibm.etools.lum.utils.core", e.getStatus().getPlugin());
			assertEquals("Plug-in lumtest has no license.", e.getStatus().getMessage());
		}
		assertTrue(shown.toString(), shown.toString().contains(LumRequests.FEATURE_NO_LICENSE));
	}

	private static String read(Path file) {
		try {
			// A missing file reads as empty.
			return Files.exists(file) ? Files.readString(file) : "";
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	private static void labels(Control control, StringBuilder into) {
		if (control instanceof Label)
			into.append(((Label) control).getText()).append('\n');
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				labels(child, into);
	}
}
