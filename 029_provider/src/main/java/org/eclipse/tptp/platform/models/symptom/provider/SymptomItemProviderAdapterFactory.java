/*
 * Adapts symptom-model objects to the EMF edit item-provider interfaces. Only a SymptomContainer
 * gets an adapter, and that adapter is one lazily created SymptomContainerItemProvider reused for
 * every container. adapt(Object, type) first checks the type against the model package or the five
 * interfaces listed in the constructor. It then lets AdapterFactoryImpl find or create the
 * adapter, and returns it only if it implements a requested Class. Change notifications reach this
 * factory's own listeners and then a parent composed factory, when one was set.
 */
package org.eclipse.tptp.platform.models.symptom.provider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;

/**
 * Makes the item providers of the symptom model; plugin.xml registers it for the symptom
 * namespace. All containers share one {@link SymptomContainerItemProvider}.
 */
public class SymptomItemProviderAdapterFactory extends AdapterFactoryImpl implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * Set when a composed factory includes this one; while it is null this factory is its own root
	 * and notifications stay with its own listeners.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The item-provider interfaces that isFactoryForType accepts as adapter types, filled once in
	 * the constructor.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Shared by all SymptomContainer targets; null until the first container is adapted.
	 */
	protected SymptomContainerItemProvider symptomContainerItemProvider;

	public SymptomItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * Creates the provider on the first call and returns the same instance after that, so every
	 * container is served by one adapter object.
	 */
	public Adapter createSymptomContainerAdapter() {
		if (symptomContainerItemProvider == null) {
			symptomContainerItemProvider = new SymptomContainerItemProvider(this);
		}
		return symptomContainerItemProvider;
	}

	/**
	 * Any notifier that is not a SymptomContainer gets null here, so no adapter is created for it.
	 */
	protected Adapter createAdapter(Notifier target) {
		return target instanceof SymptomContainer ? createSymptomContainerAdapter() : null;
	}

	public boolean isFactoryForType(Object type) {
		return type == SymptomPackage.eINSTANCE || supportedTypes.contains(type);
	}

	/**
	 * Ignores the requested type and passes this factory instead, so the adapter found on or
	 * attached to the notifier is the one this factory made, whatever interface was asked for.
	 */
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * Example: asking for IItemLabelProvider.class on a container passes the type check and yields
	 * the shared SymptomContainerItemProvider, which is returned if it implements that interface.
	 * An unsupported type, or an adapter that is not an instance of the requested Class, gives
	 * null. A type that is not a Class, such as the package itself, skips the instance check.
	 */
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || ((Class<?>)type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the parent chain, so nested composed factories resolve to the outermost one.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * Tells this factory's listeners, then those of the composed factory it belongs to.
	 */
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * Does nothing when no container was ever adapted.
	 */
	public void dispose() {
		if (symptomContainerItemProvider != null) symptomContainerItemProvider.dispose();
	}
}
