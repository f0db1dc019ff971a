/*
 * Declares the symptom metamodel's namespace, the fixed integer IDs of its eight classes and their
 * features, and an accessor for each class and feature. Each _FEATURE_COUNT is one past its
 * class's last feature ID. Adding or moving a feature therefore means renumbering the IDs after it
 * and the count. Resolving eINSTANCE or any Literals constant builds the package.
 */
package org.eclipse.tptp.platform.models.symptom;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.impl.SymptomPackageImpl;

/**
 * The <b>Package</b> of the symptom model: its namespace, the classifier and feature IDs that
 * {@link SymptomPackageImpl} creates its contents with, and the accessors it implements.
 */
public interface SymptomPackage extends EPackage {
	String eNAME = "symptom";

	/**
	 * Differs from the namespaces of the packages whose elements the wildcards take ("##other").
	 */
	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom.ecore";

	String eNS_PREFIX = "sym";

	/**
	 * Set once, when the interface is first initialized, to the value that SymptomPackageImpl.init
	 * returns. Code reached from init cannot read it yet, because it is still null at that point.
	 */
	SymptomPackage eINSTANCE = SymptomPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 7, one per class in the order below: document root, symptom,
	 * catalog, container, definition, effect, engine and rule.
	 */
	int DOCUMENT_ROOT = 0;
	/**
	 * IDs 0 to 2 are the usual XML document-root features for mixed content, the xmlns prefix map
	 * and the xsi:schemaLocation map. Top-level elements start at 3, as they do in the action
	 * package.
	 */
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__SYMPTOM = 3;
	int DOCUMENT_ROOT__SYMPTOM_CATALOG = 4;
	int DOCUMENT_ROOT__SYMPTOM_CONTAINER = 5;
	int DOCUMENT_ROOT__SYMPTOM_DEFINITION = 6;
	int DOCUMENT_ROOT__SYMPTOM_EFFECT = 7;
	int DOCUMENT_ROOT__SYMPTOM_ENGINE = 8;
	int DOCUMENT_ROOT__SYMPTOM_RULE = 9;
	/**
	 * Seven element references sit at 3 through 9, so the count is 3 + 7 = 10.
	 */
	int DOCUMENT_ROOT_FEATURE_COUNT = 10;

	int SYMPTOM = 1;
	/**
	 * Symptom shares only uuid, name and version (0 to 2) with the other named classes; from 3 on,
	 * its IDs differ from theirs.
	 */
	int SYMPTOM__UUID = 0;
	int SYMPTOM__NAME = 1;
	int SYMPTOM__VERSION = 2;
	int SYMPTOM__STATE = 3;
	int SYMPTOM__CREATED = 4;
	int SYMPTOM__CHANGED = 5;
	int SYMPTOM__EXPIRED = 6;
	int SYMPTOM__RESOURCE = 7;
	int SYMPTOM__CONTEXT = 8;
	int SYMPTOM__DEFINITION = 9;
	int SYMPTOM__ENGINE = 10;
	int SYMPTOM__CORRELATION_TRAIL = 11;
	int SYMPTOM__EXAMPLE = 12;
	int SYMPTOM__SOLUTION = 13;
	/**
	 * The wildcard content sits at 14, before priority and probability. A feature inserted ahead
	 * of it shifts 14 to 16 and raises SYMPTOM_FEATURE_COUNT above 17.
	 */
	int SYMPTOM__ANY = 14;
	int SYMPTOM__PRIORITY = 15;
	int SYMPTOM__PROBABILITY = 16;
	int SYMPTOM_FEATURE_COUNT = 17;

	int SYMPTOM_CATALOG = 2;
	/**
	 * Catalog, definition, effect, engine and rule all put uuid, name, version, description and
	 * comment at 0 to 4.
	 */
	int SYMPTOM_CATALOG__UUID = 0;
	int SYMPTOM_CATALOG__NAME = 1;
	int SYMPTOM_CATALOG__VERSION = 2;
	int SYMPTOM_CATALOG__DESCRIPTION = 3;
	int SYMPTOM_CATALOG__COMMENT = 4;
	int SYMPTOM_CATALOG__URL = 5;
	int SYMPTOM_CATALOG__MIRROR = 6;
	int SYMPTOM_CATALOG__GROUP = 7;
	int SYMPTOM_CATALOG__SYMPTOM_DEFINITION = 8;
	int SYMPTOM_CATALOG__SYMPTOM_RULE = 9;
	int SYMPTOM_CATALOG__SYMPTOM_EFFECT = 10;
	int SYMPTOM_CATALOG__SYMPTOM_ENGINE = 11;
	/**
	 * Any is the last feature here, so the count is 12 + 1 = 13.
	 */
	int SYMPTOM_CATALOG__ANY = 12;
	int SYMPTOM_CATALOG_FEATURE_COUNT = 13;

	int SYMPTOM_CONTAINER = 3;
	int SYMPTOM_CONTAINER__SYMPTOM = 0;
	int SYMPTOM_CONTAINER__ANY = 1;
	int SYMPTOM_CONTAINER_FEATURE_COUNT = 2;

	int SYMPTOM_DEFINITION = 4;
	int SYMPTOM_DEFINITION__UUID = 0;
	int SYMPTOM_DEFINITION__NAME = 1;
	int SYMPTOM_DEFINITION__VERSION = 2;
	int SYMPTOM_DEFINITION__DESCRIPTION = 3;
	int SYMPTOM_DEFINITION__COMMENT = 4;
	int SYMPTOM_DEFINITION__URL = 5;
	int SYMPTOM_DEFINITION__MIRROR = 6;
	int SYMPTOM_DEFINITION__RESOURCE = 7;
	int SYMPTOM_DEFINITION__CONTEXT = 8;
	int SYMPTOM_DEFINITION__RULE = 9;
	int SYMPTOM_DEFINITION__EFFECT = 10;
	int SYMPTOM_DEFINITION__PARENT = 11;
	int SYMPTOM_DEFINITION__CHILD = 12;
	int SYMPTOM_DEFINITION__EXAMPLE = 13;
	int SYMPTOM_DEFINITION__SOLUTION = 14;
	int SYMPTOM_DEFINITION__ANY = 15;
	int SYMPTOM_DEFINITION__CATEGORY = 16;
	/**
	 * Category and type come after the wildcard at 15, so the count is 17 + 1 = 18.
	 */
	int SYMPTOM_DEFINITION__TYPE = 17;
	int SYMPTOM_DEFINITION_FEATURE_COUNT = 18;

	int SYMPTOM_EFFECT = 5;
	int SYMPTOM_EFFECT__UUID = 0;
	int SYMPTOM_EFFECT__NAME = 1;
	int SYMPTOM_EFFECT__VERSION = 2;
	int SYMPTOM_EFFECT__DESCRIPTION = 3;
	int SYMPTOM_EFFECT__COMMENT = 4;
	/**
	 * Effect adds only its definition reference, at 5, before the wildcard at 6.
	 */
	int SYMPTOM_EFFECT__DEFINITION = 5;
	int SYMPTOM_EFFECT__ANY = 6;
	int SYMPTOM_EFFECT_FEATURE_COUNT = 7;

	int SYMPTOM_ENGINE = 6;
	int SYMPTOM_ENGINE__UUID = 0;
	int SYMPTOM_ENGINE__NAME = 1;
	int SYMPTOM_ENGINE__VERSION = 2;
	int SYMPTOM_ENGINE__DESCRIPTION = 3;
	int SYMPTOM_ENGINE__COMMENT = 4;
	/**
	 * Engine has nothing beyond the shared header at 0 to 4, so the wildcard is at 5 and the count
	 * is 6.
	 */
	int SYMPTOM_ENGINE__ANY = 5;
	int SYMPTOM_ENGINE_FEATURE_COUNT = 6;

	int SYMPTOM_RULE = 7;
	int SYMPTOM_RULE__UUID = 0;
	int SYMPTOM_RULE__NAME = 1;
	int SYMPTOM_RULE__VERSION = 2;
	int SYMPTOM_RULE__DESCRIPTION = 3;
	int SYMPTOM_RULE__COMMENT = 4;
	int SYMPTOM_RULE__ENGINE = 5;
	int SYMPTOM_RULE__DEFINITION = 6;
	/**
	 * ConvertedFrom is at 7 and the wildcard at 8, so the count is 9.
	 */
	int SYMPTOM_RULE__CONVERTED_FROM = 7;
	int SYMPTOM_RULE__ANY = 8;
	int SYMPTOM_RULE_FEATURE_COUNT = 9;

	/**
	 * Each getter returns the class or feature whose ID shares its name. The return type shows the
	 * kind: EAttribute for plain values and wildcard content, EReference for objects.
	 */
	EClass getDocumentRoot();
	EAttribute getDocumentRoot_Mixed();
	EReference getDocumentRoot_XMLNSPrefixMap();
	EReference getDocumentRoot_XSISchemaLocation();
	EReference getDocumentRoot_Symptom();
	EReference getDocumentRoot_SymptomCatalog();
	EReference getDocumentRoot_SymptomContainer();
	EReference getDocumentRoot_SymptomDefinition();
	EReference getDocumentRoot_SymptomEffect();
	EReference getDocumentRoot_SymptomEngine();
	EReference getDocumentRoot_SymptomRule();
	EClass getSymptom();
	EAttribute getSymptom_Uuid();
	EAttribute getSymptom_Name();
	EAttribute getSymptom_Version();
	EAttribute getSymptom_State();
	EAttribute getSymptom_Created();
	EAttribute getSymptom_Changed();
	EAttribute getSymptom_Expired();
	EAttribute getSymptom_Resource();
	EAttribute getSymptom_Context();
	EReference getSymptom_Definition();
	EReference getSymptom_Engine();
	EAttribute getSymptom_CorrelationTrail();
	EReference getSymptom_Example();
	EReference getSymptom_Solution();
	EAttribute getSymptom_Any();
	EAttribute getSymptom_Priority();
	EAttribute getSymptom_Probability();
	EClass getSymptomCatalog();
	EAttribute getSymptomCatalog_Uuid();
	EAttribute getSymptomCatalog_Name();
	EAttribute getSymptomCatalog_Version();
	/**
	 * For catalog, definition, effect, engine and rule, description and comment are references,
	 * not attributes like uuid, name and version.
	 */
	EReference getSymptomCatalog_Description();
	EReference getSymptomCatalog_Comment();
	EAttribute getSymptomCatalog_Url();
	EAttribute getSymptomCatalog_Mirror();
	EAttribute getSymptomCatalog_Group();
	EReference getSymptomCatalog_SymptomDefinition();
	EReference getSymptomCatalog_SymptomRule();
	EReference getSymptomCatalog_SymptomEffect();
	EReference getSymptomCatalog_SymptomEngine();
	EAttribute getSymptomCatalog_Any();
	EClass getSymptomContainer();
	EReference getSymptomContainer_Symptom();
	EAttribute getSymptomContainer_Any();
	EClass getSymptomDefinition();
	EAttribute getSymptomDefinition_Uuid();
	EAttribute getSymptomDefinition_Name();
	EAttribute getSymptomDefinition_Version();
	EReference getSymptomDefinition_Description();
	EReference getSymptomDefinition_Comment();
	EAttribute getSymptomDefinition_Url();
	EAttribute getSymptomDefinition_Mirror();
	EAttribute getSymptomDefinition_Resource();
	EAttribute getSymptomDefinition_Context();
	EReference getSymptomDefinition_Rule();
	EReference getSymptomDefinition_Effect();
	EReference getSymptomDefinition_Parent();
	EReference getSymptomDefinition_Child();
	EReference getSymptomDefinition_Example();
	EReference getSymptomDefinition_Solution();
	EAttribute getSymptomDefinition_Any();
	EAttribute getSymptomDefinition_Category();
	EAttribute getSymptomDefinition_Type();
	EClass getSymptomEffect();
	EAttribute getSymptomEffect_Uuid();
	EAttribute getSymptomEffect_Name();
	EAttribute getSymptomEffect_Version();
	EReference getSymptomEffect_Description();
	EReference getSymptomEffect_Comment();
	EReference getSymptomEffect_Definition();
	EAttribute getSymptomEffect_Any();
	EClass getSymptomEngine();
	EAttribute getSymptomEngine_Uuid();
	EAttribute getSymptomEngine_Name();
	EAttribute getSymptomEngine_Version();
	EReference getSymptomEngine_Description();
	EReference getSymptomEngine_Comment();
	EAttribute getSymptomEngine_Any();
	EClass getSymptomRule();
	EAttribute getSymptomRule_Uuid();
	EAttribute getSymptomRule_Name();
	EAttribute getSymptomRule_Version();
	EReference getSymptomRule_Description();
	EReference getSymptomRule_Comment();
	EReference getSymptomRule_Engine();
	EReference getSymptomRule_Definition();
	EReference getSymptomRule_ConvertedFrom();
	EAttribute getSymptomRule_Any();
	SymptomFactory getSymptomFactory();

	/**
	 * Holds constants for the two container features, filled from eINSTANCE when Literals is first
	 * initialized. Reading one therefore forces the package to be built first.
	 */
	interface Literals {
		EReference SYMPTOM_CONTAINER__SYMPTOM = eINSTANCE.getSymptomContainer_Symptom();

		EAttribute SYMPTOM_CONTAINER__ANY = eINSTANCE.getSymptomContainer_Any();
	}
}
