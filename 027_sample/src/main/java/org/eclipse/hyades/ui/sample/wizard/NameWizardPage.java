package org.eclipse.hyades.ui.sample.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A simple wizard page. Contains a label and a text field to
 * display and edit a test case name.
 */
public class NameWizardPage extends WizardPage{
    
    private Text nameText;
    
/**
 * @param pageName
 */
public NameWizardPage(String pageName) {
    super(pageName);
}

/**
 * Returns the test case name entered in this page.
 * Returns null if the page was not created or initialized.
 * 
 * @return String the test case name
 */
public String getTestCaseName(){
    // nameText is only assigned in createControl, so before the page control exists this returns
    // null instead of throwing.
    if(nameText!=null){
        return(nameText.getText());
    }
    return(null);
}

/**
 * Creates and sets the wizard page control.
 * 
 * @param parent
 */
public void createControl(Composite parent) {
    Composite composite;
    Label label;
    
    composite = new Composite(parent,SWT.NONE);
    composite.setLayout(new GridLayout());
    composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    label = new Label(composite,SWT.NONE);
    label.setText("Name");
    
    // Kept in a field so getTestCaseName can read the entered text after the page is built.
    nameText=new Text(composite,SWT.BORDER);
    nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    nameText.setFocus();
    
    // createControl must register its top-level control with setControl for the page to be shown.
    setControl(composite);
}
}
