package org.eclipse.hyades.test.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Images of the test UI plug-in. The icons ship in this plug-in under icons/full: elcl16 holds the
 * enabled images and dlcl16 the disabled ones, under the same file names.
 */
public class TestUIImages {
	/**
	 * Shared instance. The class keeps no state.
	 */
	public static final TestUIImages INSTANCE = new TestUIImages();

	/**
	 * Sets the action's image and disabled image from the icon file of that name.
	 */
	public void setImageDescriptors(IAction action, String iconFile) {
		// The leading "/" resolves the path from the class-path root, not this class's package.
		// The same file name must exist in both folders.
		action.setImageDescriptor(ImageDescriptor.createFromFile(TestUIImages.class, "/icons/full/elcl16/" + iconFile)); //$NON-NLS-1$
		action.setDisabledImageDescriptor(ImageDescriptor.createFromFile(TestUIImages.class, "/icons/full/dlcl16/" + iconFile)); //$NON-NLS-1$
	}
}
