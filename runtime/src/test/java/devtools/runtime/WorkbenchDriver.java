package devtools.runtime;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Runs inside the test bundle: waits for the workbench window, runs a test body (a Runnable of the
 * test bundle) on the UI thread, then closes the workbench, whatever the body did.
 */
public class WorkbenchDriver implements Consumer<String> {
	@Override
	public void accept(String bodyClass) {
		try {
			// Gives up after 120 s, polling every 200 ms.
			long deadline = System.currentTimeMillis() + 120_000;
			// isWorkbenchRunning comes first because windowOpen calls getWorkbench, which needs a
			// workbench already created.
			while (!PlatformUI.isWorkbenchRunning() || !windowOpen()) {
				if (System.currentTimeMillis() > deadline)
					throw new AssertionError("the workbench window did not open");
				Thread.sleep(200);
			}
			// Loaded through this class's loader, which is the test bundle's.
			Runnable body = (Runnable) getClass().getClassLoader().loadClass(bodyClass).getConstructor().newInstance();
			// Kept and rethrown on this thread after syncExec returns, so the failure reaches the
			// caller.
			RuntimeException[] thrown = new RuntimeException[1];
			Error[] error = new Error[1];
			Display.getDefault().syncExec(() -> {
				try {
					body.run();
				} catch (RuntimeException e) {
					thrown[0] = e;
				} catch (Error e) {
					error[0] = e;
				}
			});
			if (error[0] != null)
				throw error[0];
			if (thrown[0] != null)
				throw thrown[0];
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new AssertionError(e);
		} finally {
			// Always closes, even when the body failed or the window never opened, so the
			// application run on the other thread returns. asyncExec keeps this thread from
			// waiting on the UI thread.
			if (PlatformUI.isWorkbenchRunning()) {
				IWorkbench workbench = PlatformUI.getWorkbench();
				workbench.getDisplay().asyncExec(workbench::close);
			}
		}
	}

	private static boolean windowOpen() {
		boolean[] open = new boolean[1];
		Display display = PlatformUI.getWorkbench().getDisplay();
		// The active window is read on the UI thread.
		display.syncExec(() -> open[0] = PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null);
		return open[0];
	}
}
