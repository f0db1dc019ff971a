package devtools.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Runs inside the runtime: finds both models through the global package registry, where only their
 * plugin.xml has put them (no class of theirs is touched before), and makes an object of each.
 */
public class EmfModelRegistry implements Runnable {
	private static EObject create(String nsURI, String className) {
		// A Descriptor and not an EPackage shows that the package was registered, not yet loaded.
		// The check must come before getEPackage, which loads it.
		assertTrue(nsURI, EPackage.Registry.INSTANCE.get(nsURI) instanceof EPackage.Descriptor);
		EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(nsURI);
		assertEquals(nsURI, ePackage.getNsURI());
		return ePackage.getEFactoryInstance().create((EClass) ePackage.getEClassifier(className));
	}

	public void run() {
		EObject config = create("http://www.eclipse.org/hyades/schema/Outputter.xsd", "OutputterConfigType");
		assertEquals("org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.OutputterConfigTypeImpl",
			config.getClass().getName());
		// The default value of the type feature.
		assertEquals("StandardOutOutputter", config.eGet(config.eClass().getEStructuralFeature("type")).toString());

		EObject servicePacks = create("http:///org/eclipse/hyades/models/common/configuration.ecore",
			"HyadesServicePackEnumeration");
		// The values feature must hold 27 entries.
		assertEquals(27, ((List<?>) servicePacks.eGet(servicePacks.eClass().getEStructuralFeature("values"))).size());
	}
}
