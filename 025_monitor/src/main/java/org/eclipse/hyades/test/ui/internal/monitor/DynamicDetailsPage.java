package org.eclipse.hyades.test.ui.internal.monitor;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;

/**
 * The one details page of the monitor. It is shown for every selection, so it rebuilds its
 * contents each time: a label with the selected element.
 */
class DynamicDetailsPage extends AbstractFormPart implements IDetailsPage {
    private Composite parent;

    /**
     * selectionChanged uses this parent, so it must not run before createContents.
     */
    public void createContents(Composite parent) {
        this.parent = parent;
        parent.setLayout(new GridLayout());
    }

    public void selectionChanged(IFormPart part, ISelection selection) {
        // Old children are disposed first, or each selection would add another label.
        for (Control child : parent.getChildren())
            child.dispose();
        // Assumes a structured selection. Only the first element is shown, and an empty selection
        // shows "null".
        Object element = ((IStructuredSelection) selection).getFirstElement();
        getManagedForm().getToolkit().createLabel(parent, String.valueOf(element));
        // Relayout so that the new label gets a size.
        parent.layout(true);
    }
}
