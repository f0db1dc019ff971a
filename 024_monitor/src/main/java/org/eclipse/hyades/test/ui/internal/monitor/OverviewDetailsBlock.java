package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.jdt.internal.ui.JavaPluginImages;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.pde.internal.ui.PDEPluginImages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;

/**
 * Master/details block for the monitor view: the overview part on the master side and one shared
 * details page, laid out in the inherited sash form.
 */
class OverviewDetailsBlock extends MasterDetailsBlock {
  private IManagedForm managedForm;
  private OverviewFormPart  overviewPart;
  private boolean collapseRequest;

  
  /**
   * Keeps the managed form because the orientation methods reflow it later. The overview part is
   * registered with the form so the form calls its initialize, where its sections are built.
   */
  protected void createMasterPart(IManagedForm  managedForm, Composite  parent) {
    this.managedForm = managedForm;
    // Applies the horizontal layout at creation so it matches the horizontal toolbar radio, which
    // starts checked.
    this.setHorizontalOrientation();
    managedForm.getToolkit();
    overviewPart = new OverviewFormPart(parent);
    managedForm.addPart(overviewPart);
    
  }
  
  /**
   * Every selection maps to the same empty key, so the details part always shows the single
   * DynamicDetailsPage instance.
   */
  protected void registerPages(DetailsPart detailsPart) {    
    final IDetailsPage page = new DynamicDetailsPage();
    detailsPart.setPageProvider(new IDetailsPageProvider() {
      public Object getPageKey(Object object) {        
        return "";
      }

      public IDetailsPage getPage(Object key) {        
        return page;
      }      
    });
    // Sends one selection from the overview part so the shared page is shown at startup, before
    // any real selection exists.
    detailsPart.selectionChanged(overviewPart, new StructuredSelection(""));
    
  }
  
  /**
   * Adds the block's own toolbar to the form header, apart from the view toolbar built in
   * TestExecutionMonitor.
   */
  protected void createToolBarActions(IManagedForm managedForm) {
    IToolBarManager toolbarManager  = managedForm.getForm().getToolBarManager();
    Action previousDetailsAction = new Action("Previous Details",  IAction.AS_PUSH_BUTTON){
      public void run() {
                  
      }
    };
    previousDetailsAction.setDescription("Previous Details");
    previousDetailsAction.setToolTipText("Previous Details");
    
    Action nextDetailsAction = new Action("Next Details",  IAction.AS_PUSH_BUTTON){
      public void run() {
                  
      }
    };
    nextDetailsAction.setDescription("Next Details");
    nextDetailsAction.setToolTipText("Next Details");
    
    // The three radio actions act as one group: horizontal, vertical, or overview only.
    Action horizontalViewAction = new Action("Horizontal View Orientation",  IAction.AS_RADIO_BUTTON){
      public void run() {
          setHorizontalOrientation();                    
      }
    };
    // Starts checked to match the horizontal orientation set in createMasterPart.
    horizontalViewAction.setChecked(true);
    horizontalViewAction.setDescription("Horizontal View Orientation");
    horizontalViewAction.setToolTipText("Horizontal View Orientation");
    horizontalViewAction.setImageDescriptor(PDEPluginImages.DESC_HORIZONTAL);
    horizontalViewAction.setDisabledImageDescriptor(PDEPluginImages.DESC_HORIZONTAL_DISABLED);    
    
    Action verticalViewAction = new Action("Vertical View Orientation",  IAction.AS_RADIO_BUTTON){
      public void run() {
          setVerticalOrientation();
      }
    };
    verticalViewAction.setDescription("Vertical View Orientation");
    verticalViewAction.setToolTipText("Vertical View Orientation");    
    verticalViewAction.setImageDescriptor(PDEPluginImages.DESC_VERTICAL);
    verticalViewAction.setDisabledImageDescriptor(PDEPluginImages.DESC_VERTICAL_DISABLED);
    
    Action overviewViewOnlyAction = new Action("Overview View Only", IAction.AS_RADIO_BUTTON){
      public void run() {
          setMaximizeOverview(true);
      }
    };
    overviewViewOnlyAction.setDescription("Overview View Only");
    overviewViewOnlyAction.setToolTipText("Overview View Only");     
    JavaPluginImages.setLocalImageDescriptors(overviewViewOnlyAction, "th_single.gif");
    
          
    
    toolbarManager.add(previousDetailsAction);
    toolbarManager.add(nextDetailsAction);
    toolbarManager.add(new Separator());
    toolbarManager.add(horizontalViewAction);
    toolbarManager.add(verticalViewAction);
    toolbarManager.add(overviewViewOnlyAction);
  }
  
  /**
   * Passing true maximizes the sash form's first child; passing false clears the maximized control
   * so both sides show again.
   */
  final void setMaximizeOverview(boolean maximizeOverview) {    
    this.sashForm.setMaximizedControl((maximizeOverview) ? this.sashForm.getChildren()[0] : null);
  }
  
  /**
   * Clears any overview-only maximize first, so choosing an orientation always brings the details
   * side back. It then reflows so the form lays out for the new orientation.
   */
  final void setHorizontalOrientation() {    
    setMaximizeOverview(false);
    sashForm.setOrientation(SWT.HORIZONTAL);
    managedForm.reflow(true);
  }
  
  final void setVerticalOrientation() {    
    setMaximizeOverview(false);
    sashForm.setOrientation(SWT.VERTICAL);    
    managedForm.reflow(true);
  }  
  
  void collapseAll() {
    overviewPart.collapseSections();
  }
  
  void expandAll() {
    overviewPart.expandSections();
  }

}
