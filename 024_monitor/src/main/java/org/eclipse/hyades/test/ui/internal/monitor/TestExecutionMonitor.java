package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.debug.internal.ui.DebugPluginImages;
import org.eclipse.hyades.test.ui.TestUIImages;
import org.eclipse.jdt.internal.ui.JavaPluginImages;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.pde.internal.ui.PDEPluginImages;
import org.eclipse.search.internal.ui.SearchPluginImages;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.part.ViewPart;

/**
 * View that hosts the test execution overview: a managed form holding an OverviewDetailsBlock,
 * plus the view's toolbar.
 */
public class TestExecutionMonitor extends ViewPart {
  public static final String ID = "org.eclipse.hyades.test.ui.TestExecutionMonitor";
  private IManagedForm form;
  OverviewDetailsBlock block;

  /**
   * The block is created before the toolbar actions because Expand All and Collapse All call into
   * it. createContent then builds the block's master and details parts in the form.
   */
  public void createPartControl(Composite parent) {
    form = new ManagedForm(parent);
    form.getForm().setText("Test Executions");
    block = new OverviewDetailsBlock();
    createToolbarActions();
    block.createContent(form);    
    // Gives the form focus once its content exists.
    setFocus();
  }

  public void setFocus() {   
    form.getForm().setFocus();
  }
  
  /**
   * Fills the view toolbar, whose items are separate from the form-header toolbar the block adds.
   * Named separators divide the items into groups: remove, expansion, details behavior, and
   * execution control.
   */
  private void createToolbarActions() {
    IToolBarManager toolbarManager  = getViewSite().getActionBars().getToolBarManager();
    Action removeFinishedAction = new Action("Remove Finished",  IAction.AS_PUSH_BUTTON){
      public void run() {
                  
      }
    };
    removeFinishedAction.setDescription("Remove Finished");
    removeFinishedAction.setToolTipText("Remove Finished");
    SearchPluginImages.setImageDescriptors(removeFinishedAction, "lcl16/", "org.eclipse.search.ui.search_rem.gif");
    
    Action removeAllFinishedAction = new Action("Remove All Finished",  IAction.AS_PUSH_BUTTON){
      public void run() {
                  
      }
    };
    removeAllFinishedAction.setDescription("Remove All Finished");
    removeAllFinishedAction.setToolTipText("Remove All Finished");
    SearchPluginImages.setImageDescriptors(removeAllFinishedAction, "lcl16/", "org.eclipse.search.ui.search_remall.gif");
    
        
    // Expands both overview sections through the block. If the block's content has not been built
    // yet, the section fields are null.
    Action expandAllAction = new Action("Expand All",  IAction.AS_PUSH_BUTTON){
      public void run() {
          block.expandAll();
      }
    };
    expandAllAction.setDescription("Expand All");
    expandAllAction.setToolTipText("Expand All");
    SearchPluginImages.setImageDescriptors(expandAllAction, "lcl16/", "org.eclipse.search.ui.expandall.gif");
    
    Action collapseAllAction = new Action("Collapse All",  IAction.AS_PUSH_BUTTON){
      public void run() {
          block.collapseAll();
      }
    };
    collapseAllAction.setDescription("Collapse All");
    collapseAllAction.setToolTipText("Collapse All");
    collapseAllAction.setImageDescriptor(PDEPluginImages.DESC_COLLAPSE_ALL);
    // The same descriptor is set as the disabled image, so the button looks unchanged when
    // disabled.
    collapseAllAction.setDisabledImageDescriptor(PDEPluginImages.DESC_COLLAPSE_ALL);

    
    
    // A check-box action, so the toolbar shows a toggle that keeps its checked state.
    Action lockDetailsAction = new Action("Lock Details",  IAction.AS_CHECK_BOX){
      public void run() {        
      }
    };
    lockDetailsAction.setDescription("Lock Details");
    lockDetailsAction.setToolTipText("Lock Details");         
    JavaPluginImages.setLocalImageDescriptors(lockDetailsAction, "impl_co.gif");
    
    Action resumeExecutionAction = new Action("Resume Execution",  IAction.AS_PUSH_BUTTON){
      public void run() {        
        
      }
    };
    resumeExecutionAction.setDescription("Resume Execution");
    resumeExecutionAction.setToolTipText("Resume Execution");        
    TestUIImages.INSTANCE.setImageDescriptors(resumeExecutionAction, "resume_co.gif");
    Action suspendExecutionAction = new Action("Suspend Execution",  IAction.AS_PUSH_BUTTON){
      public void run() {        
        
      }
    };
    suspendExecutionAction.setDescription("Suspend Execution");
    suspendExecutionAction.setToolTipText("Suspend Execution");  
    TestUIImages.INSTANCE.setImageDescriptors(suspendExecutionAction, "suspend_co.gif");
    Action terminateExecutionAction = new Action("Terminate Execution",  IAction.AS_PUSH_BUTTON){
      public void run() {        
       
      }
    };
    terminateExecutionAction.setDescription("Terminate Execution");
    terminateExecutionAction.setToolTipText("Terminate Execution");   
    terminateExecutionAction.setImageDescriptor(DebugPluginImages.getImageDescriptor("IMG_LCL_TERMINATE"));
    terminateExecutionAction.setDisabledImageDescriptor(DebugPluginImages.getImageDescriptor("IMG_DLCL_TERMINATE"));
    
    
    
    toolbarManager.add(removeFinishedAction);
    toolbarManager.add(removeAllFinishedAction);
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
    
    // Only a separator goes into the view menu; no menu actions are added.
    IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();    
    menuManager.add(new Separator());
    
  }



}
