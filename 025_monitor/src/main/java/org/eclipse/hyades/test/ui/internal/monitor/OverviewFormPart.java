/*
 * Builds the overview pane's content, a composite in the parent given at construction. The
 * composite holds two expandable title-bar sections stacked by a TableWrapLayout. Nothing is built
 * until the managed form calls initialize, so collapseSections and expandSections depend on
 * initialize having run first; until then both section fields are null.
 */
package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

class OverviewFormPart extends AbstractFormPart {
    OverviewFormPart(Composite parent) {
		// Kept until initialize, because the toolkit needed to create controls comes from the
		// managed form, which is not available here.
		this.parent = parent;
	}
	private Composite parent;
    private Section executingTests, completedTests;
    
    public void initialize(IManagedForm form) { 
        super.initialize(form); 
        FormToolkit toolkit = form.getToolkit();
        
        Composite sectionPane = toolkit.createComposite(parent);
        sectionPane.setLayout(new TableWrapLayout());
        
        // TWISTIE with EXPANDED makes the section start open with a toggle the user can click, and
        // FILL_GRAB lets it take the full width of the pane.
        executingTests = toolkit.createSection(sectionPane, Section.TITLE_BAR|Section.TWISTIE|Section.EXPANDED);
        executingTests.marginWidth = 0;
        executingTests.marginHeight = 0;
        executingTests.setText("Executing Tests");
        executingTests.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
        createProgressArea(executingTests);
        
        completedTests = toolkit.createSection(sectionPane, Section.TITLE_BAR|Section.TWISTIE|Section.EXPANDED);
        completedTests.marginWidth = 0;
        completedTests.marginHeight = 0;
        completedTests.setText("Completed Tests");
        completedTests.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
        createProgressArea(completedTests);
    }
    
    private void createProgressArea(Section parent) {    		
    }
    
    void collapseSections() {
    	executingTests.setExpanded(false);
    	completedTests.setExpanded(false);
    }
    
    void expandSections() {
    	executingTests.setExpanded(true);
    	completedTests.setExpanded(true);
    }
}
