/*
 * Adapts symptom container model objects for EMF editing viewers and commands. It gives them a
 * fixed label and icon, exposes their symptom list and the wildcard "any" feature map as tree
 * children, and offers a menu of new child objects. Property descriptors and children features are
 * built on the first request and cached in inherited fields. Model notifications pass through
 * notifyChanged, which turns changes to the child lists into viewer refreshes and sends all others
 * to the base adapter.
 */
package org.eclipse.tptp.platform.models.symptom.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomFactory;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;
import org.eclipse.tptp.platform.models.symptom.action.ActionFactory;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;
import org.eclipse.tptp.platform.models.symptom.common.CommonFactory;
import org.eclipse.tptp.platform.models.symptom.recommendation.RecommendationPackage;
import org.eclipse.tptp.platform.models.symptom.resource.ResourceFactory;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;
import org.eclipse.tptp.platform.models.xpath.expression.ExpressionPackage;
import org.eclipse.tptp.symptom.provider.SymptomEditPlugin;

public class SymptomContainerItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public SymptomContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}


	/**
	 * No container-specific properties are added, so the inherited call only creates the cached
	 * list that later calls return.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}


	/**
	 * Symptom is registered before any, so in the tree a container's symptoms appear before its
	 * wildcard entries.
	 */
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(SymptomPackage.Literals
					.SYMPTOM_CONTAINER__SYMPTOM);
			childrenFeatures.add(SymptomPackage.Literals
					.SYMPTOM_CONTAINER__ANY);
		}
		return childrenFeatures;
	}


	/**
	 * Delegates unchanged to the base class to find which children feature holds the given child.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {

		return super.getChildFeature(object, child);
	}


	/**
	 * The icon key is resolved against the plugin returned by getResourceLocator.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SymptomContainer");
	}


	/**
	 * Every container gets the same localized type name, and none of its attributes appear in the
	 * label.
	 */
	public String getText(Object object) {
		return getString("_UI_SymptomContainer_type");
	}


	public void notifyChanged(Notification notification) {
		// Child wrappers are brought in line with the model before any viewer is told of the
		// change.
		updateChildren(notification);

		// Changes to the container's symptoms or wildcard content refresh the viewer's content
		switch (notification.getFeatureID(SymptomContainer.class)) {
			case SymptomPackage.SYMPTOM_CONTAINER__SYMPTOM :
			case SymptomPackage.SYMPTOM_CONTAINER__ANY :
				// The two flags ask for a content refresh without a label update, and returning
				// here stops a second notification from the base class.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}


	/**
	 * Each descriptor pairs a feature with a prototype value. Entries for any wrap the value in a
	 * feature map entry keyed by another package's document-root feature.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__SYMPTOM, SymptomFactory.eINSTANCE
				.createSymptom()));

		// The XPath expression entry starts from an empty string instead of a model object.
		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__ANY, FeatureMapUtil.createEntry(
				ExpressionPackage.Literals.DOCUMENT_ROOT__XPATH_EXPRESSION,
				"")));

		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__ANY, FeatureMapUtil.createEntry(
				RecommendationPackage.Literals
						.DOCUMENT_ROOT__RECOMMENDATION, CommonFactory.eINSTANCE
						.createLocalizedMessage())));

		// This recommendation descriptor shares its feature with the one above and differs only in
		// holding a comment instead of a localized message.
		newChildDescriptors
				.add(createChildParameter(SymptomPackage.Literals
						.SYMPTOM_CONTAINER__ANY, FeatureMapUtil
						.createEntry(RecommendationPackage.Literals
								.DOCUMENT_ROOT__RECOMMENDATION,
								CommonFactory.eINSTANCE.createComment())));

		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__ANY, FeatureMapUtil.createEntry(
				ActionPackage.Literals.DOCUMENT_ROOT__ACTION,
				ActionFactory.eINSTANCE.createAction())));

		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__ANY, FeatureMapUtil.createEntry(
				ResourcePackage.Literals.DOCUMENT_ROOT__RESOURCE_INSTANCE,
				ResourceFactory.eINSTANCE.createResourceInstance())));

		newChildDescriptors.add(createChildParameter(SymptomPackage.Literals
				.SYMPTOM_CONTAINER__ANY, FeatureMapUtil.createEntry(
				ResourcePackage.Literals.DOCUMENT_ROOT__RESOURCE_TYPE,
				ResourceFactory.eINSTANCE.createResourceType())));
	}


	/**
	 * Strings and images for this provider are looked up through the symptom edit plugin
	 * singleton.
	 */
	public ResourceLocator getResourceLocator() {
		return SymptomEditPlugin.INSTANCE;
	}

}
