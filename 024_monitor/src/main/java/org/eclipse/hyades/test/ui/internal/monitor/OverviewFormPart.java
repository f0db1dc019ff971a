package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Form part for the overview side, holding the "Executing Tests" and "Completed Tests" sections.
 * Its widgets are made in initialize, not in the constructor, because the toolkit comes from the
 * managed form.
 */
class OverviewFormPart extends AbstractFormPart {
  private Section executingTests, completedTests, aggregateTests;
  private Composite parent;
  
  OverviewFormPart(Composite parent) {
    this.parent = parent;
  }


  /**
   * Runs when the part is added to a managed form. Until then the section fields are null, and
   * collapseSections or expandSections would throw NullPointerException.
   */
  public void initialize(IManagedForm  form) {    
    super.initialize(form);
    FormToolkit toolkit = form.getToolkit();
    Composite container = toolkit.createComposite(parent);
    Layout layout = new TableWrapLayout();
    container.setLayout(layout);
    // Both sections start expanded. TWISTIE lets the user collapse each one from its title bar.
    executingTests = toolkit.createSection(container,  Section.TITLE_BAR|Section.TWISTIE|Section.EXPANDED);
    executingTests.marginWidth = 0;
    executingTests.marginHeight = 0;
    executingTests.setText("Executing Tests");
    // Both sections get the same TableWrapData(256) alignment.
    TableWrapData td = new TableWrapData(256);    
    executingTests.setLayoutData(td);
    createProgressArea(executingTests);
    
    completedTests = toolkit.createSection(container,  Section.TITLE_BAR|Section.TWISTIE|Section.EXPANDED);
    completedTests.marginWidth = 0;
    completedTests.marginWidth = 0;
    completedTests.setText("Completed Tests");
    TableWrapData td2 = new TableWrapData(256);    
    completedTests.setLayoutData(td2);
    createProgressArea(completedTests);    
    
  }
  
  private void createProgressArea(Section parent) {
    
  }
  
  /**
   * Only the executing and completed sections are collapsed or expanded. aggregateTests is never
   * assigned here.
   */
  void collapseSections() {
    executingTests.setExpanded(false);
    completedTests.setExpanded(false);
  }
  
  void expandSections() {
    executingTests.setExpanded(true);
    completedTests.setExpanded(true);
  }
}
