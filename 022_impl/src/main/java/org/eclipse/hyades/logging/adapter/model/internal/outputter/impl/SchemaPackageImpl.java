package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import java.util.function.Supplier;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * A package of the adapter configuration schemas that the outputter package initializes with
 * itself: its two setup phases each do their work on the first call only.
 */
public abstract class SchemaPackageImpl extends EPackageImpl {
	/**
	 * Guards createContents, so a second createPackageContents call does not add the classifiers
	 * twice.
	 */
	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Registers this package under its namespace URI, with a default factory.
	 */
	protected SchemaPackageImpl(String nsURI, String name, String nsPrefix) {
		super(nsURI);
		setName(name);
		setNsPrefix(nsPrefix);
		setNsURI(nsURI);
	}

	/**
	 * Returns the package registered under the URI, or creates, registers and initializes one.
	 */
	protected static EPackage init(String nsURI, Supplier<SchemaPackageImpl> constructor) {
		// Only a SchemaPackageImpl under the URI is reused; any other registered entry is replaced
		// when the new package's constructor registers itself.
		Object registered = EPackage.Registry.INSTANCE.get(nsURI);
		if (registered instanceof SchemaPackageImpl)
			return (EPackage) registered;
		SchemaPackageImpl thePackage = constructor.get();
		// Create must come before initialize, which names and types the classifiers created here.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		return thePackage;
	}

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
		createContents();
	}

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;
		initializeContents();
	}

	/**
	 * Creates the classifiers and features of the package; none by default.
	 */
	protected void createContents() {
	}

	/**
	 * Names and types the classifiers and features of the package; none by default.
	 */
	protected void initializeContents() {
	}
}
