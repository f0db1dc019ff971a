/*
 * Exercises SymptomItemProviderAdapterFactory end to end on a container that holds two symptoms.
 * It checks the label text and image, the tree children, the new-child descriptors an editing
 * domain offers, and the effect of executing one create-child command. The descriptor checks
 * expect one Symptom child for the symptom feature, followed by six entries for the container's
 * any feature map. Each of those is a FeatureMap.Entry for a document-root feature of another
 * model package. The final part listens on the factory and checks that adding an action through
 * the command stack both changes the feature map and fires a content-refresh viewer notification.
 */
package org.eclipse.tptp.platform.models.symptom.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.CommandActionDelegate;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.tptp.platform.models.symptom.Symptom;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomFactory;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;
import org.eclipse.tptp.platform.models.symptom.action.Action;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;
import org.eclipse.tptp.platform.models.symptom.common.Comment;
import org.eclipse.tptp.platform.models.symptom.common.LocalizedMessage;
import org.eclipse.tptp.platform.models.symptom.recommendation.RecommendationPackage;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceInstance;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceType;
import org.eclipse.tptp.platform.models.xpath.expression.ExpressionPackage;
import org.junit.Test;

public class SymptomContainerItemProviderTest {
	@Test
	@SuppressWarnings("unchecked")
	public void editsSymptomContainerInTree() {
		SymptomItemProviderAdapterFactory factory = new SymptomItemProviderAdapterFactory();
		// Built through the generic create(EClass) call on the package's container class.
		SymptomContainer container = (SymptomContainer)SymptomFactory.eINSTANCE.create(SymptomPackage.eINSTANCE.getSymptomContainer());
		Symptom first = SymptomFactory.eINSTANCE.createSymptom();
		Symptom second = SymptomFactory.eINSTANCE.createSymptom();
		((List<Symptom>)container.eGet(SymptomPackage.Literals.SYMPTOM_CONTAINER__SYMPTOM)).addAll(Arrays.asList(first, second));

		// Both adapt calls reach the same cached provider, requested through two different
		// interfaces.
		IItemLabelProvider labels = (IItemLabelProvider)factory.adapt(container, IItemLabelProvider.class);
		assertEquals("Symptom Container", labels.getText(container));
		assertNotNull(labels.getImage(container));
		ITreeItemContentProvider tree = (ITreeItemContentProvider)factory.adapt(container, ITreeItemContentProvider.class);
		// Copying into an ArrayList makes the comparison check both order and count: exactly the
		// two symptoms, in the order they were added.
		assertEquals(Arrays.asList(first, second), new ArrayList<Object>(tree.getChildren(container)));

		// The domain finds item providers through this factory, so the descriptors and commands
		// below go through SymptomContainerItemProvider.
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
		// A null sibling asks for every child the container can take.
		List<CommandParameter> descriptors = new ArrayList<CommandParameter>((List<CommandParameter>)domain.getNewChildDescriptors(container, null));
		// Seven is one Symptom descriptor plus the six any-feature entries listed in entries.
		assertEquals(7, descriptors.size());
		assertEquals(SymptomPackage.Literals.SYMPTOM_CONTAINER__SYMPTOM, descriptors.get(0).getFeature());
		assertTrue(descriptors.get(0).getValue() instanceof Symptom);
		// Row i-1 gives the expected document-root feature and value class of descriptor i; the
		// recommendation feature appears twice, once with a LocalizedMessage value and once with a
		// Comment value.
		Object[][] entries = {
				{ExpressionPackage.Literals.DOCUMENT_ROOT__XPATH_EXPRESSION, String.class},
				{RecommendationPackage.Literals.DOCUMENT_ROOT__RECOMMENDATION, LocalizedMessage.class},
				{RecommendationPackage.Literals.DOCUMENT_ROOT__RECOMMENDATION, Comment.class},
				{ActionPackage.Literals.DOCUMENT_ROOT__ACTION, Action.class},
				{ResourcePackage.Literals.DOCUMENT_ROOT__RESOURCE_INSTANCE, ResourceInstance.class},
				{ResourcePackage.Literals.DOCUMENT_ROOT__RESOURCE_TYPE, ResourceType.class}};
		for (int i = 0; i < 7; i++) {
			CommandParameter descriptor = descriptors.get(i);
			// Each descriptor is wrapped in a create-child command only to check that it has a
			// non-empty label and an icon; the descriptor text is the failure message when the
			// icon is missing.
			Command create = CreateChildCommand.create(domain, container, descriptor, Collections.singleton(container));
			assertFalse(((CommandActionDelegate)create).getText().isEmpty());
			assertNotNull(descriptor.toString(), ((CommandActionDelegate)create).getImage());
			// Descriptor 0 is the Symptom child, already checked above, and its value is not a
			// feature map entry.
			if (i == 0) continue;
			assertEquals(SymptomPackage.Literals.SYMPTOM_CONTAINER__ANY, descriptor.getFeature());
			FeatureMap.Entry entry = (FeatureMap.Entry)descriptor.getValue();
			assertEquals(entries[i - 1][0], entry.getEStructuralFeature());
			assertTrue(entry.getValue().getClass().getName(), ((Class<?>)entries[i - 1][1]).isInstance(entry.getValue()));
		}
		// The third descriptor carries the LocalizedMessage variant of the recommendation feature
		// rather than the Comment one, so the two recommendation descriptors differ in value type.
		assertFalse(((FeatureMap.Entry)descriptors.get(2).getValue()).getValue() instanceof Comment);
		// The XPath expression descriptor starts out with an empty string as its value.
		assertEquals("", ((FeatureMap.Entry)descriptors.get(1).getValue()).getValue());

		List<Notification> notifications = new ArrayList<Notification>();
		// Collects the notifications fired through the factory; only the last one is inspected
		// after the command runs.
		factory.addListener(notifications::add);
		// Descriptor 4 is the action entry, matching entries[3].
		Command addAction = CreateChildCommand.create(domain, container, descriptors.get(4), Collections.singleton(container));
		assertTrue(addAction.canExecute());
		// Running through the domain's command stack applies the change to the container.
		domain.getCommandStack().execute(addAction);
		FeatureMap any = (FeatureMap)container.eGet(SymptomPackage.Literals.SYMPTOM_CONTAINER__ANY);
		assertEquals(1, any.size());
		EStructuralFeature added = any.getEStructuralFeature(0);
		assertEquals(ActionPackage.Literals.DOCUMENT_ROOT__ACTION, added);
		assertTrue(any.getValue(0) instanceof Action);
		// The last notification must be a viewer notification that refreshes the container's
		// children but not its label.
		IViewerNotification refresh = (IViewerNotification)notifications.get(notifications.size() - 1);
		assertTrue(refresh.isContentRefresh());
		assertFalse(refresh.isLabelUpdate());
	}
}
