/*
 * Eclipse view that hosts the test-execution monitor: it builds a managed form titled "Test
 * Executions", fills it with an OverviewDetailsBlock and populates the view's toolbar. The expand
 * and collapse actions forward to the block, which forwards to the overview part. The block field
 * is shared between createPartControl and those actions. The form is created here and released in
 * dispose.
 */
package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.hyades.test.ui.TestUIImages;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.part.ViewPart;

public class TestExecutionMonitor extends ViewPart {

    /**
     * Identifier string for referring to this view from elsewhere in the workbench.
     */
    public static final String ID = "org.eclipse.hyades.test.ui.TestExecutionMonitor"; //$NON-NLS-1$
    
    private ManagedForm form;
    OverviewDetailsBlock block;
        
	public void createPartControl(Composite parent) {
		form = new ManagedForm(parent);
		form.getForm().setText("Test Executions");
		
		// Assigned before createToolbarActions, so the block exists by the time any toolbar action
		// runs; its content is built only by createContent below.
		block = new OverviewDetailsBlock();
		createToolbarActions();
		// Builds the sash with the overview and details panes. Through the block's own hook, it
		// also adds the block's layout buttons to the form's toolbar, which is separate from the
		// view toolbar filled above.
		block.createContent(form);
		
		// Gives the form keyboard focus once it is fully built.
		setFocus();
	}

	public void setFocus() {
		form.getForm().setFocus();	
	}

	public void dispose() {
		// The managed form created its own toolkit; disposing the form frees the toolkit too.
		form.dispose();
		// Runs after the form is disposed, so the workbench part teardown comes last.
		super.dispose();
	}
    
    private void createToolbarActions() {    
    	IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
    	    	
    	// Clean up
    	
    	Action removeFinishedAction = new Action("Remove Finished", Action.AS_PUSH_BUTTON) {
    		public void run() {
    		}
    	};
    	removeFinishedAction.setDescription("Remove Finished");
    	removeFinishedAction.setToolTipText("Remove Finished");
    	// Icons are looked up by file name through the shared TestUIImages instance, and every
    	// icon-bearing action below uses the same call.
    	TestUIImages.INSTANCE.setImageDescriptors(removeFinishedAction, "rem_co.gif");

    	Action removeAllFinishedAction = new Action("Remove All Finished", Action.AS_PUSH_BUTTON) {
    		public void run() {
    		}
    	};
    	removeAllFinishedAction.setDescription("Remove All Finished");
    	removeAllFinishedAction.setToolTipText("Remove All Finished");
    	TestUIImages.INSTANCE.setImageDescriptors(removeAllFinishedAction, "remall_co.gif");
    	
    	// Overview Expansion
    	
    	Action expandAllAction = new Action("Expand All", Action.AS_PUSH_BUTTON) {
    		public void run() {
    			// Expands every section in the overview at once; see
    			// OverviewFormPart.expandSections.
    			block.expandAll();
    		}
    	};
    	expandAllAction.setDescription("Expand All");
    	expandAllAction.setToolTipText("Expand All");
    	TestUIImages.INSTANCE.setImageDescriptors(expandAllAction, "expandall.gif");

    	Action collapseAllAction = new Action("Collapse All", Action.AS_PUSH_BUTTON) {
    		public void run() {
    			block.collapseAll();
    		}
    	};
    	collapseAllAction.setDescription("Collapse All");
    	collapseAllAction.setToolTipText("Collapse All");
    	TestUIImages.INSTANCE.setImageDescriptors(collapseAllAction, "collapseall.gif");

    	// Overview Details Behavior
    	
    	Action lockDetailsAction = new Action("Lock Details", Action.AS_CHECK_BOX) {
    		public void run() {
    		}
    	};
    	lockDetailsAction.setDescription("Lock Details");
    	lockDetailsAction.setToolTipText("Lock Details");
    	TestUIImages.INSTANCE.setImageDescriptors(lockDetailsAction, "lock_co.gif");
    	
    	// Execution Control
    	
    	Action resumeExecutionAction = new Action("Resume Execution", Action.AS_PUSH_BUTTON) {
    		public void run() {
    		}
    	};
    	resumeExecutionAction.setDescription("Resume Execution");
    	resumeExecutionAction.setToolTipText("Resume Execution");
    	TestUIImages.INSTANCE.setImageDescriptors(resumeExecutionAction, "resume_co.gif");

    	Action suspendExecutionAction = new Action("Suspend Execution", Action.AS_PUSH_BUTTON) {
    		public void run() {
    		}
    	};
    	suspendExecutionAction.setDescription("Suspend Execution");
    	suspendExecutionAction.setToolTipText("Suspend Execution");
    	TestUIImages.INSTANCE.setImageDescriptors(suspendExecutionAction, "suspend_co.gif");

    	Action terminateExecutionAction = new Action("Terminate Execution", Action.AS_PUSH_BUTTON) {
    		public void run() {
    		}
    	};
    	terminateExecutionAction.setDescription("Terminate Execution");
    	terminateExecutionAction.setToolTipText("Terminate Execution");
    	TestUIImages.INSTANCE.setImageDescriptors(terminateExecutionAction, "terminate_co.gif");

    	// Add actions to toolbar
    	toolbarManager.add(removeFinishedAction);
    	toolbarManager.add(removeAllFinishedAction);
    	// Named separators also open groups that other contributions can target by that name.
    	toolbarManager.add(new Separator("Overview Expansion"));
    	toolbarManager.add(expandAllAction);
    	toolbarManager.add(collapseAllAction);
    	toolbarManager.add(new Separator("Overview Details Behavior"));
    	toolbarManager.add(lockDetailsAction);
    	toolbarManager.add(new Separator("Execution Control"));
    	toolbarManager.add(resumeExecutionAction);
    	toolbarManager.add(suspendExecutionAction);
    	toolbarManager.add(terminateExecutionAction);

    	toolbarManager.add(new Separator());
    	
    	IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    	menuManager.add(new Separator());
    }
}
