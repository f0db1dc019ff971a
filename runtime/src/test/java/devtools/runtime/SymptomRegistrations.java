/*
 * Looks up the symptom package by its namespace in the EMF registry and creates a
 * SymptomContainer. It then adapts the container through a ComposedAdapterFactory over the global
 * item-provider registry, where plugin.xml registrations are found. A text, an image and an image
 * for each create-child command show that the item providers and their resources are reachable.
 */
package devtools.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.edit.command.CommandActionDelegate;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Inside the runtime: the package registry gives SymptomPackage for the symptom namespace, and an
 * adapter factory composed over the item-provider registry labels a new container and gives an image
 * for each of its create-child commands.
 */
public class SymptomRegistrations implements Runnable {
	@Override
	public void run() {
		EPackage symptom = EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/tptp/platform/models/symptom.ecore");
		assertTrue(String.valueOf(symptom), symptom instanceof SymptomPackage);
		EObject container = symptom.getEFactoryInstance().create((EClass) symptom.getEClassifier("SymptomContainer"));
		assertTrue(container instanceof SymptomContainer);
		// Composing over the descriptor registry finds the item-provider factories by package and
		// type, without naming any class.
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		IItemLabelProvider labels = (IItemLabelProvider) adapterFactory.adapt(container, IItemLabelProvider.class);
		assertEquals("Symptom Container", labels.getText(container));
		assertNotNull(labels.getImage(container));
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(adapterFactory, new BasicCommandStack());
		// Each new-child descriptor becomes a create-child command whose image must be non-null.
		// If there are no descriptors, nothing is checked.
		for (Object descriptor : domain.getNewChildDescriptors(container, null))
			assertNotNull(String.valueOf(descriptor), ((CommandActionDelegate) CreateChildCommand.create(domain, container,
					descriptor, Collections.singleton(container))).getImage());
	}
}
