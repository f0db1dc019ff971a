/*
 * Sets up the single workbench window. The constructor turns on the progress indicator, and
 * preWindowOpen hides the cool bar, status line and perspective bar and sets the title. After the
 * window is created, postWindowCreate strips every menu entry the action bar advisor did not
 * register. It then loads the saved remote hosts into the tree model, creates the
 * InstrumentManager instance and refreshes the tree UI. postWindowOpen hides unused platform
 * action sets in each open window. Closing is refused while any job of the AbstractJob family is
 * still running.
 */
package com.ibm.rpa.asi.ui;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.jobs.AbstractJob;
import com.ibm.rpa.asi.remote.RemoteHostRegistry;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.elements.InstrumentUI;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The workbench advisor is strongly tailored to keep functionality to the bare minimum that we need, and nothing more. Edit only the portions of the code that you know the purpose of.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
{
    public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
    {
        super(configurer);
        // This enables the progress indicator that running jobs report through.
        configurer.setShowProgressIndicator(true);
    }

    @Override
    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer)
    {
        // The advisor is kept in a field so that postWindowCreate can check menu item ids against
        // its registered actions. This means the method must run before that pruning step.
        _actionAdvisor = new ApplicationActionBarAdvisor(configurer);
        return _actionAdvisor;
    }

    @Override
    public void preWindowOpen() // sets features of the window
    {
        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
        configurer.setShowCoolBar(false);
        configurer.setShowStatusLine(false);
        configurer.setShowPerspectiveBar(false);
        // The title is read from the message bundle key "main.title", which is also used as the
        // warning dialog title in preWindowShellClose.
        configurer.setTitle(new RPAInstrumentMessages().getString("main.title"));
    }

    @Override
    public void postWindowOpen()
    {
        super.postWindowOpen();
        // The loop covers every workbench window, not just this one, and skips any window that has
        // no active page.
        IWorkbenchWindow windows[] = PlatformUI.getWorkbench().getWorkbenchWindows();
        for (int i = 0; i < windows.length; i++)
        {
            IWorkbenchPage page = windows[i].getActivePage();
            if (page != null)
            {
                // hide the unused platform action sets
                page.hideActionSet("org.eclipse.ui.actionSet.openFiles");
                page.hideActionSet("org.eclipse.ui.edit.text.actionSet.convertLineDelimitersTo");
                page.hideActionSet("org.eclipse.search.searchActionSet");
                page.hideActionSet("org.eclipse.ui.edit.text.actionSet.annotationNavigation");
                page.hideActionSet("org.eclipse.ui.edit.text.actionSet.navigation");
            }
        }
    }

    @Override
    public void postWindowCreate()
    {
        super.postWindowCreate();
        IMenuManager mainMenu = getWindowConfigurer().getActionBarConfigurer().getMenuManager();
        IContributionItem[] mainMenuItems = mainMenu.getItems();
        // Pruning works on two levels. A top-level item that is not an RPAMenuManager is removed
        // outright. Inside each RPAMenuManager, every item that is not a separator and whose id is
        // not registered is removed.
        for (int i = 0; i < mainMenuItems.length; i++)
        {
            if (mainMenuItems[i] instanceof RPAMenuManager)
            {
                RPAMenuManager mainMenuItem = (RPAMenuManager) mainMenuItems[i];
                // The items are copied into an array before any removal, so removing entries
                // during the loop does not shift the indexes being walked.
                IContributionItem[] menuItemElements = mainMenuItem.getItems();
                for (int j = 0; j < menuItemElements.length; j++)
                {
                    // Separators are always kept, even when every item around them has been
                    // removed.
                    if (!(menuItemElements[j] instanceof Separator))
                    {
                        if (_actionAdvisor.getRegisteredActionsById().contains(menuItemElements[j].getId()))
                        {
                            // do nothing
                        }
                        else
                        {
                            // otherwise remove from the Ui
                            mainMenuItem.remove(menuItemElements[j].getId());
                            // The sub-menu is refreshed after each removal so that the UI matches
                            // the manager's contents.
                            mainMenuItem.update();
                        }
                    }
                }
            }
            else
            {
                // otherwise remove from the Ui (this is a top level element
                // that's unnecessary
                mainMenu.remove(mainMenuItems[i].getId());
                mainMenu.update(true);
            }
        }
        // Hosts are added to the tree model before updateUI runs, so the first refresh already
        // shows them.
        testPermissions();
        registerRemoteHosts();
        
        //instantiate the static InstrumentManager service
        InstrumentManager.getInstance();
        
        //refresh the UI from the TreeInstrumentModel instance
        TreeInstrumentModel.getInstance().updateUI();
    }

    private void testPermissions()
    {
    }

    /**
     * Each registered host enters the tree under its canonical DNS name when it resolves, and
     * under the stored name otherwise. For example, a stored "db1" might appear as
     * "db1.lab.local".
     */
    public void registerRemoteHosts()
    {
        // load clears the in-memory registry and rereads the file, so any registrations that were
        // never saved are dropped.
        RemoteHostRegistry.getInstance().load();
        ArrayList<SshHostElement> hosts = RemoteHostRegistry.getInstance().getHostRegistry();
        Iterator<SshHostElement> i = hosts.iterator();
        while (i.hasNext())
        {
            SshHostElement curHost = i.next();
            String hostname = curHost.getHostname();
            TreeHostElement hostElement = null;
            try
            {
                InetAddress addr = InetAddress.getByName(hostname);
                hostElement = new TreeHostElement(addr.getCanonicalHostName());
            }
            catch (UnknownHostException e)
            {
                hostElement = new TreeHostElement(hostname);
            }
            TreeInstrumentModel.getInstance().addHost(hostElement, true);
        }
    }

    public boolean preWindowShellClose()
    {
        // This asks the job manager for jobs whose family is AbstractJob.class, which covers the
        // application's own background operations.
        Job[] jobs = Job.getJobManager().find(AbstractJob.class);
        if (jobs.length > 0)
        {
        	// After the warning, returning false vetoes the shell close, so the window stays open
        	// until those jobs finish.
        	MessageDialog.openWarning(InstrumentUI.getShell(), new RPAInstrumentMessages().getString("main.title"), new RPAInstrumentMessages().getString("progress.message"));
            return false;
        }
        return true;
    }

    /**
     * This field stays null until the workbench calls createActionBarAdvisor.
     */
    private ApplicationActionBarAdvisor _actionAdvisor;
}
