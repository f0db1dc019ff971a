/*
 * Builds the unit package's single abstract class, ProcessUnitType, with three optional string
 * attributes taken from one name table. init reuses a registered package or else runs
 * createContents and then initializeContents, once each; the second step reads the class and
 * attribute list that the first one made.
 */
package org.eclipse.hyades.logging.adapter.model.internal.unit.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.impl.SchemaPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.unit.ProcessUnitType;
import org.eclipse.hyades.logging.adapter.model.internal.unit.UnitPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class UnitPackageImpl extends SchemaPackageImpl implements UnitPackage {
	/**
	 * The array order sets the feature IDs, uniqueID 0, name 1 and description 2, and each name is
	 * also the XML attribute name.
	 */
	private static final String[] PROCESS_UNIT_TYPE_FEATURES = { "uniqueID", "name", "description" };

	private EClass processUnitTypeEClass = null;

	private UnitPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b>; later calls return the registered one.
	 */
	public static UnitPackage init() {
		return (UnitPackage) init(eNS_URI, UnitPackageImpl::new);
	}

	public EClass getProcessUnitType() {
		return processUnitTypeEClass;
	}

	protected void createContents() {
		// Attributes are created at IDs 0, 1 and 2, matching their array index, so
		// initializeContents can find each one by get(i).
		processUnitTypeEClass = createEClass(0);
		for (int i = 0; i < PROCESS_UNIT_TYPE_FEATURES.length; i++)
			createEAttribute(processUnitTypeEClass, i);
	}

	protected void initializeContents() {
		String source = ExtendedMetaData.ANNOTATION_URI;
		// The true flag makes the class abstract; kind empty in the annotation below means it has
		// no element content in XML.
		initEClass(processUnitTypeEClass, ProcessUnitType.class, "ProcessUnitType", true, false);
		addAnnotation(processUnitTypeEClass, source, new String[] { "name", "ProcessUnitType", "kind", "empty" });
		// Optional string attributes, in XML as attributes of the same name.
		for (int i = 0; i < PROCESS_UNIT_TYPE_FEATURES.length; i++) {
			EAttribute attribute = (EAttribute) processUnitTypeEClass.getEStructuralFeatures().get(i);
			initEAttribute(attribute, ecorePackage.getEString(), PROCESS_UNIT_TYPE_FEATURES[i], null, 0, 1,
				false, false, true, false, false, false, false);
			addAnnotation(attribute, source, new String[] { "kind", "attribute", "name", PROCESS_UNIT_TYPE_FEATURES[i] });
		}

		createResource(eNS_URI);
	}
} //UnitPackageImpl
