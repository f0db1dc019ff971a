package com.ibm.rpa.asi.ui;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;
import org.eclipse.ui.console.IConsoleConstants;

/**
 * This class sets up the application perspective. Edit the GUI elements you desire here. The key line here is the createInitialLayout method.
 */
public class Perspective implements IPerspectiveFactory
{

	/**
	 * Static, so it holds the layout of the most recent createInitialLayout call, and it is null
	 * before the first one.
	 */
	private static IPageLayout _layout;

	public static IPageLayout getLayout()
	{
		return _layout;
	}

	/**
	 * Creates the layout of the application.
	 */
	public void createInitialLayout(IPageLayout layout)
	{
		_layout = layout;
		String editorArea = layout.getEditorArea();

		// The editor area is hidden but is still used as the anchor for placing views.
		layout.setEditorAreaVisible(false);

		// The main view takes 40 percent above the editor area, and the console is placed below
		// it.
		layout.addView("com.ibm.rpa.asi.view", IPageLayout.TOP, 0.40f, editorArea);
		layout.addView(IConsoleConstants.ID_CONSOLE_VIEW, IPageLayout.BOTTOM, .6f, editorArea);

		// The main view cannot be closed.
		layout.getViewLayout("com.ibm.rpa.asi.view").setCloseable(false);
		
		// The folder takes the lower half of the main view, and its placeholders decide where the
		// console, progress and servers views open.
		IPlaceholderFolderLayout consoleProgress = _layout.createPlaceholderFolder("consoleProgress",IPageLayout.BOTTOM,0.5f,"com.ibm.rpa.asi.view");
		consoleProgress.addPlaceholder(IConsoleConstants.ID_CONSOLE_VIEW);
		consoleProgress.addPlaceholder("org.eclipse.ui.views.ProgressView");
		consoleProgress.addPlaceholder("com.ibm.rpa.asi.view.servers");
	}
}
