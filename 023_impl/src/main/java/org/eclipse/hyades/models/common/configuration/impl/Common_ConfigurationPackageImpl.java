/*
 * Builds the common configuration metamodel once: init returns the registered package on later
 * calls, and otherwise constructs it, calls createPackageContents to make the four classes and
 * their features, then initializePackageContents to name, type and link them, which reads what the
 * first step made. The two abstract classes carry the values list and the category reference; the
 * two concrete service pack classes extend them, the enumeration adding one string attribute per
 * name and default pair in the service pack table.
 */
package org.eclipse.hyades.models.common.configuration.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.hyades.models.common.configuration.CFGCategory;
import org.eclipse.hyades.models.common.configuration.CFGPsudoEnumeration;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationFactory;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationPackage;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackCategory;
import org.eclipse.hyades.models.common.configuration.HyadesServicePackEnumeration;

/**
 * An implementation of the model <b>Package</b>.
 */
public class Common_ConfigurationPackageImpl extends EPackageImpl implements Common_ConfigurationPackage {
	/**
	 * The service pack attributes in feature ID order, each name followed by its default value.
	 */
	private static final String[] SERVICE_PACKS = {
			"SP_1", "1", "SP_2", "2", "SP_3", "3",
			"SP_4", "4", "SP_5", "5", "SP_6", "6",
			"SP_7", "7", "SP_8", "8", "SP_9", "9",
			"SP_100", "1a", "SP_101", "1b", "SP_200", "2a",
			"SP_201", "2b", "SP_300", "3a", "SP_301", "3b",
			"SP_400", "4a", "SP_401", "4b", "SP_500", "5a",
			"SP_501", "5b", "SP_600", "6a", "SP_601", "6b",
			"SP_700", "7a", "SP_701", "7b", "SP_800", "8a",
			"SP_801", "8b", "SP_900", "9a", "SP_901", "9b",
	};

	/**
	 * Null until createPackageContents runs, so each getter below returns null before then.
	 */
	private EClass cfgCategoryEClass = null;

	private EClass cfgPsudoEnumerationEClass = null;

	private EClass hyadesServicePackCategoryEClass = null;

	private EClass hyadesServicePackEnumerationEClass = null;

	private Common_ConfigurationPackageImpl() {
		// Registers this package under its namespace URI.
		super(eNS_URI, Common_ConfigurationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static Common_ConfigurationPackage init() {
		if (isInited)
			return (Common_ConfigurationPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		Common_ConfigurationPackageImpl theCommon_ConfigurationPackage =
			(Common_ConfigurationPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof EPackage
				? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new Common_ConfigurationPackageImpl());
		// Set before the contents are built, so a call to init made during that work returns the
		// package the constructor already registered instead of building another.
		isInited = true;

		theCommon_ConfigurationPackage.createPackageContents();
		theCommon_ConfigurationPackage.initializePackageContents();
		return theCommon_ConfigurationPackage;
	}

	public EClass getCFGCategory() {
		return cfgCategoryEClass;
	}

	public EClass getCFGPsudoEnumeration() {
		return cfgPsudoEnumerationEClass;
	}

	public EAttribute getCFGPsudoEnumeration_Values() {
		// Index 0 and 1 hold because createPackageContents creates the values attribute before the
		// category reference.
		return (EAttribute) cfgPsudoEnumerationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCFGPsudoEnumeration_Category() {
		return (EReference) cfgPsudoEnumerationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getHyadesServicePackCategory() {
		return hyadesServicePackCategoryEClass;
	}

	public EClass getHyadesServicePackEnumeration() {
		return hyadesServicePackEnumerationEClass;
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package, on the first call only.
	 */
	public void createPackageContents() {
		// The flag is set before the work, so any second call returns at once without making
		// duplicate classes.
		if (isCreated)
			return;
		isCreated = true;

		cfgCategoryEClass = createEClass(CFG_CATEGORY);

		cfgPsudoEnumerationEClass = createEClass(CFG_PSUDO_ENUMERATION);
		createEAttribute(cfgPsudoEnumerationEClass, CFG_PSUDO_ENUMERATION__VALUES);
		createEReference(cfgPsudoEnumerationEClass, CFG_PSUDO_ENUMERATION__CATEGORY);

		hyadesServicePackCategoryEClass = createEClass(HYADES_SERVICE_PACK_CATEGORY);

		hyadesServicePackEnumerationEClass = createEClass(HYADES_SERVICE_PACK_ENUMERATION);
		// Steps by two over the name and default pairs, so i / 2 runs from 0 to 26; for example i
		// = 18, the SP_100 pair, creates feature ID SP_1 + 9.
		for (int i = 0; i < SERVICE_PACKS.length; i += 2)
			createEAttribute(hyadesServicePackEnumerationEClass, HYADES_SERVICE_PACK_ENUMERATION__SP_1 + i / 2);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model, on the first call only.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Supertypes come before initialization; through them the enumeration gains the inherited
		// values list and category reference on top of its own attributes.
		hyadesServicePackCategoryEClass.getESuperTypes().add(getCFGCategory());
		hyadesServicePackEnumerationEClass.getESuperTypes().add(getCFGPsudoEnumeration());

		initEClass(cfgCategoryEClass, CFGCategory.class, "CFGCategory", true, false);

		initEClass(cfgPsudoEnumerationEClass, CFGPsudoEnumeration.class, "CFGPsudoEnumeration", true, false);
		// The values repeat the service pack attributes and are filled by the constructor, so they
		// are transient: saving them would double them on load.
		initEAttribute(getCFGPsudoEnumeration_Values(), ecorePackage.getEString(), "values", null, 0, -1,
			true, false, true, false, false, true, false);
		// The category is contained by its pseudo enumeration, which is why setCategory moves its
		// container with inverse remove and add calls.
		initEReference(getCFGPsudoEnumeration_Category(), getCFGCategory(), null, "category", null, 0, 1,
			false, false, true, true, false, false, true, false);

		initEClass(hyadesServicePackCategoryEClass, HyadesServicePackCategory.class, "HyadesServicePackCategory",
			false, false);

		initEClass(hyadesServicePackEnumerationEClass, HyadesServicePackEnumeration.class,
			"HyadesServicePackEnumeration", false, false);
		// getEStructuralFeatures lists only this class's own attributes in creation order, so
		// index i / 2 matches pair i; for i = 20 that is SP_101 with default 1b.
		for (int i = 0; i < SERVICE_PACKS.length; i += 2)
			initEAttribute((EAttribute) hyadesServicePackEnumerationEClass.getEStructuralFeatures().get(i / 2),
				ecorePackage.getEString(), SERVICE_PACKS[i], SERVICE_PACKS[i + 1], 0, 1,
				false, false, true, false, false, true, false);

		// Runs last, when every class is complete, giving the package a resource under its
		// namespace URI.
		createResource(eNS_URI);
	}
} //Common_ConfigurationPackageImpl
