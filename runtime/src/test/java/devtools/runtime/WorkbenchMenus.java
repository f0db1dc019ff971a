package devtools.runtime;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.PlatformUI;

/** Inside the workbench: its window has the File, Window and Help menus. */
public class WorkbenchMenus implements Runnable {
	@Override
	public void run() {
		List<String> menus = new ArrayList<>();
		for (MenuItem item : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getMenuBar().getItems())
			menus.add(item.getText().replace("&", ""));
		assertTrue(menus.toString(), menus.containsAll(List.of("File", "Window", "Help")));
	}
}
