/*
 * Shows messages to the user as a titled information dialog, implementing IMessager so the license
 * checks in LUMCheck can report through the workbench UI.
 */
package com.ibm.etools.lum.utils;

import com.ibm.etools.lum.utils.core.IMessager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DialogMessager implements IMessager{

    public void displayMessage(String message){
        MessageDialog.openInformation(getActiveWorkbenchShell(),
        "Information", message);
    }
  
    /**
     * Returns null when there is no active workbench window; the dialog is then opened with a null
     * parent shell.
     */
    private static Shell getActiveWorkbenchShell() {
        IWorkbenchWindow workBenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (workBenchWindow == null) {
            return null;
        }
        return workBenchWindow.getShell();
    }
}
