/*
 * Runs on the UI thread of the instrumenter's window and works it through the Widgets helpers. It
 * adds folder server s1 by answering the Add dialog, checks the tree row, the files and the
 * record, starts app1 from the applications table, then removes the server. The server folder and
 * the ASI home come from system properties, so the launching test must set asi.test.srv and
 * com.ibm.rpa.asi.home.
 */
package devtools.runtime.asi;

import static devtools.runtime.asi.Widgets.answerNextDialog;
import static devtools.runtime.asi.Widgets.button;
import static devtools.runtime.asi.Widgets.find;
import static devtools.runtime.asi.Widgets.idle;
import static devtools.runtime.asi.Widgets.send;
import static devtools.runtime.asi.Widgets.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;

/** Inside the instrumenter's window: Add, the applications view and Remove, as a user works them. */
public class InstrumenterWindow implements Runnable {
	private final File srv = new File(System.getProperty("asi.test.srv"));
	private final File record = new File(System.getProperty("com.ibm.rpa.asi.home"), "config/InstrumentationRegistry.xml");

	/**
	 * Wraps IOException as unchecked because Runnable.run cannot throw checked exceptions.
	 */
	private static String read(File file) {
		try {
			return Files.readString(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void run() {
		Shell window = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		assertEquals("Application Server Instrumenter", window.getText());
		Tree tree = find(window, Tree.class, t -> true);
		Button add = button(window, "Add...");
		Button remove = button(window, "Remove");
		assertEquals(0, tree.getItemCount());

		// A remote host marked as already searched is added and then removed again. This checks
		// that Add stays enabled when only a remote host is listed, and leaves the tree empty for
		// the steps below.
		TreeHostElement remoteHost = new TreeHostElement("remote.invalid");
		remoteHost.justLookedForChildren();
		TreeInstrumentModel.getInstance().addHost(remoteHost, true);
		assertTrue("Add with only a remote host", add.isEnabled());
		TreeInstrumentModel.getInstance().removeHost(remoteHost, true);

		// The answers for the server name and server home are queued before the click that opens
		// the dialog.
		answerNextDialog("s1", srv.getPath());
		send(add, SWT.Selection, null);
		waitFor(() -> idle() && tree.getItemCount() == 1);
		TreeItem host = tree.getItem(0);
		// SWT does not fire Expand for setExpanded, so the event is sent by hand. The rows below
		// it are read only after that.
		send(tree, SWT.Expand, host);
		host.setExpanded(true);
		TreeItem row = host.getItem(0);
		assertEquals(List.of("Folder server", "s1", srv.getPath(), "Instrumented"),
				List.of(row.getText(0), row.getText(1), row.getText(2), row.getText(3)));
		assertTrue(read(new File(srv, "conf/server.properties")).contains("datacollector="));
		assertTrue(read(record).contains("name=\"s1\""));
		// Add is disabled once a local server is instrumented, in line with the one-server rule of
		// the command line.
		assertFalse("Add with a local server", add.isEnabled());
		waitFor(() -> find(window, StyledText.class, t -> t.getText().contains("The operation completed successfully.")) != null);

		tree.setSelection(row);
		// setSelection fires no Selection event, so it is sent to make the window show this
		// server's applications.
		send(tree, SWT.Selection, row);
		// The applications table is found as the one with two columns, and the toolbar below as
		// the one with four items.
		Table applications = find(window, Table.class, t -> t.getColumnCount() == 2);
		assertEquals(2, applications.getItemCount());
		assertEquals("app1 Stopped", applications.getItem(0).getText(0) + " " + applications.getItem(0).getText(1));
		applications.setSelection(0);
		send(applications, SWT.Selection, applications.getItem(0));
		ToolItem start = null;
		for (ToolItem item : find(window, ToolBar.class, b -> b.getItemCount() == 4).getItems())
			if ("Start".equals(item.getText()))
				start = item;
		// The password matches admin.password in AsiFixture.SERVER_PROPERTIES.
		answerNextDialog("secret");
		send(start, SWT.Selection, null);
		waitFor(() -> idle() && "Started".equals(applications.getItem(0).getText(1)));
		assertTrue(new File(srv, "apps/app1/.started").exists());

		tree.setSelection(row);
		send(tree, SWT.Selection, row);
		// With no values queued, the next dialog is just confirmed.
		answerNextDialog();
		send(remove, SWT.Selection, null);
		waitFor(() -> idle() && tree.getItemCount() == 0);
		// Remove restores the original server.properties, leaves no server in the record, and
		// enables Add again.
		assertEquals(AsiFixture.SERVER_PROPERTIES, read(new File(srv, "conf/server.properties")));
		assertFalse(read(record).contains("<server"));
		assertTrue(add.isEnabled());
	}
}
