package devtools.runtime.mt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/** Inside the workbench: the provider nodes under Manual Test; the Process page shows in two dialogs. */
public class MtPreferences implements Runnable {
	static final String MT = "com.ibm.rational.test.mt.preferences.MTPreferencePage";

	@Override
	public void run() {
		PreferenceManager manager = PlatformUI.getWorkbench().getPreferenceManager();
		IPreferenceNode mt = manager.find(MT);
		// The provider nodes appear later than the Manual Test node; this waits up to 30 s for
		// both.
		Dialogs.waitFor(() -> mt.getSubNodes().length == 2);
		// tree() sorts the labels, so the order of registration does not matter.
		assertEquals("[Defect Tracking[Advanced[], File Associations[]], Process[]]", tree(mt.getSubNodes()));
		// The second dialog checks that the page opens again after the first dialog has disposed
		// it.
		for (int i = 0; i < 2; i++) {
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(Dialogs.shell(), MT, null, null);
			// Not blocking, so this thread can go on to drive the dialog.
			dialog.setBlockOnOpen(false);
			dialog.open();
			dialog.getTreeViewer().setSelection(new StructuredSelection(manager.find(MT + "/Process")), true);
			PreferencePage page = (PreferencePage) dialog.getSelectedPage();
			assertEquals("Process", page.getTitle());
			assertTrue(page.getControl().isVisible());
			dialog.close();
		}
	}

	/** The labels of the nodes, sorted, each with its sub-nodes; every id equals its label. */
	private static String tree(IPreferenceNode[] nodes) {
		return Arrays.stream(nodes).map(node -> {
			// Every node's id must equal its label, at every depth.
			assertEquals(node.getLabelText(), node.getId());
			return node.getLabelText() + tree(node.getSubNodes());
		}).sorted().toList().toString();
	}
}
