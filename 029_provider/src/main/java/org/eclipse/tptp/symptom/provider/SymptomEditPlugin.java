package org.eclipse.tptp.symptom.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The edit plug-in of the symptom model: the strings and icons of its item providers. Outside
 * Eclipse they are found beside this class on the class path.
 */
public final class SymptomEditPlugin extends EMFPlugin {
	public static final SymptomEditPlugin INSTANCE = new SymptomEditPlugin();

	private static Implementation plugin;

	public SymptomEditPlugin() {
		// An empty array, so no other plug-in's resources are consulted.
		super(new ResourceLocator[] {});
	}

	public ResourceLocator getPluginResourceLocator() {
		// Null until Eclipse has run the activator below.
		return plugin;
	}

	/**
	 * The bundle activator.
	 */
	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();
			// Set when Eclipse starts the bundle.
			plugin = this;
		}
	}
}
