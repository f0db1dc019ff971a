/*
 * Lays out the monitor's overview and details panes in the sash inherited from MasterDetailsBlock,
 * and adds toolbar buttons that change that layout. createMasterPart places an OverviewFormPart in
 * the sash. registerPages maps every selection to one shared details page and selects it at once.
 * The orientation and maximize methods all work on the inherited sashForm and reflow the stored
 * managed form, so createMasterPart must store that form before any of them runs.
 */
package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.hyades.test.ui.TestUIImages;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;

class OverviewDetailsBlock extends MasterDetailsBlock {
    private IManagedForm  managedForm;
    private OverviewFormPart overviewPart;

    protected void createMasterPart(IManagedForm managedForm, Composite parent) {
      // Stored before setHorizontalOrientation below, which calls managedForm.reflow and would
      // fail on a null field.
      this.managedForm = managedForm;
      setHorizontalOrientation();
    
      overviewPart = new OverviewFormPart(parent);
      // Adding the part lets the managed form initialize it, which is when the part builds its
      // sections inside parent.
      managedForm.addPart(overviewPart);
    }

    protected void registerPages(DetailsPart detailsPart) {
      // One page instance serves every selection, because getPageKey returns the same key for any
      // object and getPage ignores the key it is given.
      final IDetailsPage page = new DynamicDetailsPage();
      detailsPart.setPageProvider(new IDetailsPageProvider() {
         public Object getPageKey(Object object) {
             return "";
         }
    
         public IDetailsPage getPage(Object key) {
             return page;
         }
      });
      // Sends an initial selection from the overview part so the details pane shows the shared
      // page as soon as the block is built.
      detailsPart.selectionChanged(overviewPart, new StructuredSelection(""));
    }

    protected void createToolBarActions(IManagedForm managedForm) {
        IToolBarManager toolbarManager = managedForm.getForm().getToolBarManager();
        
        // Details Navigation
        
        Action showPreviousDetailsAction = new Action("Previous Details", Action.AS_PUSH_BUTTON) {
        	public void run() {
        	}
        };
        showPreviousDetailsAction.setDescription("Previous Details");
        showPreviousDetailsAction.setToolTipText("Previous Details");
        
        Action showNextDetailsAction = new Action("Next Details", Action.AS_PUSH_BUTTON) {
        	public void run() {
        	}
        };
        showNextDetailsAction.setDescription("Next Details");
        showNextDetailsAction.setToolTipText("Next Details");
        
        // View Orientation
        
        Action showViewInHorizontalOrientation = new Action("Horizontal View Orientation", Action.AS_RADIO_BUTTON) {
        	public void run() {
        		setHorizontalOrientation();
        	}
        };
        // Starts checked because createMasterPart has already set the horizontal layout, which
        // keeps the toolbar state in step with the panes.
        showViewInHorizontalOrientation.setChecked(true);
        showViewInHorizontalOrientation.setDescription("Horizontal View Orientation");
        showViewInHorizontalOrientation.setToolTipText("Horizontal View Orientation");
        TestUIImages.INSTANCE.setImageDescriptors(showViewInHorizontalOrientation, "th_horizontal.gif");
        
        Action showViewInVerticalOrientation = new Action("Vertical View Orientation", Action.AS_RADIO_BUTTON) {
        	public void run() {
        		setVerticalOrientation();
        	}
        };
        showViewInVerticalOrientation.setDescription("Vertical View Orientation");
        showViewInVerticalOrientation.setToolTipText("Vertical View Orientation");
        TestUIImages.INSTANCE.setImageDescriptors(showViewInVerticalOrientation, "th_vertical.gif");
        
        Action showOverviewOnly = new Action("Overview View Only", Action.AS_RADIO_BUTTON) {
        	public void run() {
        		setMaximizeOverview(true);
        	}
        };
        showOverviewOnly.setDescription("Overview View Only");
        showOverviewOnly.setToolTipText("Overview View Only");
        TestUIImages.INSTANCE.setImageDescriptors(showOverviewOnly, "th_single.gif");
        	
        // Add actions to toolbar
        toolbarManager.add(showPreviousDetailsAction);
        toolbarManager.add(showNextDetailsAction);
        toolbarManager.add(new Separator());
        toolbarManager.add(showViewInHorizontalOrientation);
        toolbarManager.add(showViewInVerticalOrientation);
        toolbarManager.add(showOverviewOnly);
    }
    
    final void setMaximizeOverview(boolean maximizeOverview) {
    	// Maximizing the first sash child hides the other pane, and passing null restores both.
    	// For example, setMaximizeOverview(true) followed by setVerticalOrientation() first clears
    	// the maximized control, so both panes come back, stacked.
    	sashForm.setMaximizedControl(maximizeOverview ? sashForm.getChildren()[0] : null);
    }
    
    final void setHorizontalOrientation() {     	
        // Clearing any maximized control first keeps the details pane from staying hidden when the
        // user leaves overview-only mode for this layout.
        setMaximizeOverview(false);
        sashForm.setOrientation(SWT.HORIZONTAL);
        // Passing true forces the form to recompute its layout after the sash change.
        managedForm.reflow(true);
    }

    final void setVerticalOrientation() {
        setMaximizeOverview(false);
        sashForm.setOrientation(SWT.VERTICAL);
        managedForm.reflow(true);
    }

    void collapseAll() {
        // Delegates to the overview part, which exists only after createMasterPart has run.
        overviewPart.collapseSections();
    }

    void expandAll() {
        overviewPart.expandSections();
    }
}
