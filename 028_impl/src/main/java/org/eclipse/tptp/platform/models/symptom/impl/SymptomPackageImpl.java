/*
 * Builds and holds the Ecore metadata for the symptom model: eight classes (a document root plus
 * Symptom, SymptomCatalog, SymptomContainer, SymptomDefinition, SymptomEffect, SymptomEngine and
 * SymptomRule), their attributes and references, and the XML mapping annotations used when
 * instances are read or written. Setup runs through the static init method. It obtains one package
 * instance and seven related packages, calls createPackageContents on all of them before any
 * initializePackageContents, and then freezes this package. createPackageContents fills the EClass
 * fields and appends features in a fixed order, and every feature getter reads back by a
 * hard-coded index. Creation order, getter indices and the numbered wildcard and group annotation
 * names must therefore change together. initializePackageContents then sets types, bounds and
 * flags, attaches a resource and adds the annotations.
 */
package org.eclipse.tptp.platform.models.symptom.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.tptp.platform.models.symptom.Symptom;
import org.eclipse.tptp.platform.models.symptom.SymptomCatalog;
import org.eclipse.tptp.platform.models.symptom.SymptomContainer;
import org.eclipse.tptp.platform.models.symptom.SymptomDefinition;
import org.eclipse.tptp.platform.models.symptom.SymptomEffect;
import org.eclipse.tptp.platform.models.symptom.SymptomEngine;
import org.eclipse.tptp.platform.models.symptom.SymptomFactory;
import org.eclipse.tptp.platform.models.symptom.SymptomPackage;
import org.eclipse.tptp.platform.models.symptom.SymptomRule;
import org.eclipse.tptp.platform.models.symptom.action.ActionPackage;
import org.eclipse.tptp.platform.models.symptom.action.impl.ActionPackageImpl;
import org.eclipse.tptp.platform.models.symptom.category.CategoryPackage;
import org.eclipse.tptp.platform.models.symptom.category.impl.CategoryPackageImpl;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;
import org.eclipse.tptp.platform.models.symptom.common.impl.CommonPackageImpl;
import org.eclipse.tptp.platform.models.symptom.recommendation.RecommendationPackage;
import org.eclipse.tptp.platform.models.symptom.recommendation.impl.RecommendationPackageImpl;
import org.eclipse.tptp.platform.models.symptom.resource.ResourcePackage;
import org.eclipse.tptp.platform.models.symptom.resource.impl.ResourcePackageImpl;
import org.eclipse.tptp.platform.models.symptom.resource.types.ResourceTypesPackage;
import org.eclipse.tptp.platform.models.symptom.resource.types.impl.ResourceTypesPackageImpl;
import org.eclipse.tptp.platform.models.xpath.expression.ExpressionPackage;
import org.eclipse.tptp.platform.models.xpath.expression.impl.ExpressionPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SymptomPackageImpl extends EPackageImpl implements SymptomPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it. The class getters
	 * return the field as it is, and the feature getters dereference it, so a feature getter
	 * called before creation throws a NullPointerException.
	 */
	private EClass documentRootEClass = null;

	/**
	 * Attributes and references of this class share one list, getEStructuralFeatures, in the order
	 * createPackageContents appends them; the getters below cast each position to EAttribute or
	 * EReference to match the create call used there.
	 */
	private EClass symptomEClass = null;

	private EClass symptomCatalogEClass = null;

	private EClass symptomContainerEClass = null;

	private EClass symptomDefinitionEClass = null;

	private EClass symptomEffectEClass = null;

	private EClass symptomEngineEClass = null;

	/**
	 * The last of the eight classes created, after the engine class, so its classifier is appended
	 * last to the package's classifier list.
	 */
	private EClass symptomRuleEClass = null;

	/**
	 * Private, so instances come only from init, which reuses a registered SymptomPackageImpl when
	 * one exists. The namespace URI and the factory singleton are passed to EPackageImpl, and
	 * getSymptomFactory later returns that same factory.
	 */
	private SymptomPackageImpl() {
		super(eNS_URI, SymptomFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards init for the whole class rather than per instance. Once it is true,
	 * every later init call returns whatever the global registry holds for eNS_URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package; on the first call the package and the packages
	 * it depends on are created and initialized.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SymptomPackage init() {
		// The early return looks the package up in the registry again instead of keeping a static
		// field, so after a first run the caller gets the registry entry for eNS_URI.
		if (isInited) return (SymptomPackage)EPackage.Registry.INSTANCE.getEPackage(SymptomPackage.eNS_URI);

		// Obtain or create and register package
		SymptomPackageImpl theSymptomPackage = (SymptomPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof SymptomPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new SymptomPackageImpl());

		// The flag is set before any dependency is touched, so an init call that arrives while the
		// related packages below are being set up returns the registry entry at once instead of
		// building a second SymptomPackageImpl.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();
		
		// Obtain or create and register interdependencies
		ExpressionPackageImpl theExpressionPackage = (ExpressionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ExpressionPackage.eNS_URI) instanceof ExpressionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ExpressionPackage.eNS_URI) : ExpressionPackage.eINSTANCE);
		// Each related package is taken from the registry when the entry there is its
		// implementation class, otherwise from the interface's eINSTANCE. The cast to the Impl
		// type lets init call createPackageContents and initializePackageContents on it directly.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI) : CommonPackage.eINSTANCE);
		RecommendationPackageImpl theRecommendationPackage = (RecommendationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(RecommendationPackage.eNS_URI) instanceof RecommendationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(RecommendationPackage.eNS_URI) : RecommendationPackage.eINSTANCE);
		ActionPackageImpl theActionPackage = (ActionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ActionPackage.eNS_URI) instanceof ActionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ActionPackage.eNS_URI) : ActionPackage.eINSTANCE);
		ResourcePackageImpl theResourcePackage = (ResourcePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ResourcePackage.eNS_URI) instanceof ResourcePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ResourcePackage.eNS_URI) : ResourcePackage.eINSTANCE);
		CategoryPackageImpl theCategoryPackage = (CategoryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(CategoryPackage.eNS_URI) instanceof CategoryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CategoryPackage.eNS_URI) : CategoryPackage.eINSTANCE);
		// All seven related packages are gathered before any contents are built, because the two
		// loops below need every one of them in hand.
		ResourceTypesPackageImpl theResourceTypesPackage = (ResourceTypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(ResourceTypesPackage.eNS_URI) instanceof ResourceTypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(ResourceTypesPackage.eNS_URI) : ResourceTypesPackage.eINSTANCE);

		// Create package meta-data objects
		theSymptomPackage.createPackageContents();
		// Every package's contents are created before any is initialized, because
		// initializePackageContents here types features with classifiers owned by other packages,
		// such as CommonPackage's GlobalInstanceId and CategoryPackage's SymptomCategory, and
		// those classifiers exist only after their package's createPackageContents.
		theExpressionPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theRecommendationPackage.createPackageContents();
		theActionPackage.createPackageContents();
		theResourcePackage.createPackageContents();
		theCategoryPackage.createPackageContents();
		theResourceTypesPackage.createPackageContents();

		// Initialize created meta-data
		theSymptomPackage.initializePackageContents();
		// The related packages are initialized after this one. Since the create loop has already
		// run for all of them, the classifier objects returned by getters such as
		// getGlobalInstanceId are present when this package's features are typed with them.
		theExpressionPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theRecommendationPackage.initializePackageContents();
		theActionPackage.initializePackageContents();
		theResourcePackage.initializePackageContents();
		theCategoryPackage.initializePackageContents();
		theResourceTypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSymptomPackage.freeze();

		// Only this package is frozen here. The related packages are created and initialized by
		// this method but not frozen by it.
		return theSymptomPackage;
	}

	/**
	 * Returns the field directly, so the result is null until createPackageContents has run on
	 * this instance; the same holds for every class getter below.
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Indices 0 to 2 of the document root hold the mixed feature map, the prefix map and the
	 * schema location, matching the first three create calls for that class.
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Casts to EReference because position 1 is created with createEReference. Swapping the create
	 * call would make this cast fail at run time.
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentRoot_Symptom() {
		// Indices 3 to 9 are the seven top-level element references, in the order
		// createPackageContents creates them.
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDocumentRoot_SymptomCatalog() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocumentRoot_SymptomContainer() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocumentRoot_SymptomDefinition() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDocumentRoot_SymptomEffect() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(7);
	}

	public EReference getDocumentRoot_SymptomEngine() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDocumentRoot_SymptomRule() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Symptom is the second class created, directly after the document root; its feature list is
	 * filled by the seventeen create calls that follow its createEClass.
	 */
	public EClass getSymptom() {
		return symptomEClass;
	}

	public EAttribute getSymptom_Uuid() {
		// Symptom has 17 features, indices 0 to 16, matching its create calls one for one.
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptom_Name() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptom_Version() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSymptom_State() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSymptom_Created() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSymptom_Changed() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSymptom_Expired() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSymptom_Resource() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSymptom_Context() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9 is the first reference in Symptom's list. Attributes and references are interleaved,
	 * so the cast at each index must match the create call used at that position.
	 */
	public EReference getSymptom_Definition() {
		return (EReference)symptomEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSymptom_Engine() {
		return (EReference)symptomEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * CorrelationTrail sits at 11 between two groups of references and is cast to EAttribute
	 * because it is a list of GlobalInstanceRef values, not object references.
	 */
	public EAttribute getSymptom_CorrelationTrail() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(11);
	}

	public EReference getSymptom_Example() {
		return (EReference)symptomEClass.getEStructuralFeatures().get(12);
	}

	public EReference getSymptom_Solution() {
		return (EReference)symptomEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSymptom_Any() {
		// Index 14 is the wildcard feature. Its extended metadata name ":14" refers to
		// this same position and must change with it.
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Priority and probability at 15 and 16 come after the wildcard; the annotation pass maps both
	 * to XML attributes rather than child elements.
	 */
	public EAttribute getSymptom_Priority() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSymptom_Probability() {
		return (EAttribute)symptomEClass.getEStructuralFeatures().get(16);
	}

	public EClass getSymptomCatalog() {
		return symptomCatalogEClass;
	}

	public EAttribute getSymptomCatalog_Uuid() {
		// SymptomCatalog has 13 features, indices 0 to 12, in the order of its create calls.
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomCatalog_Name() {
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptomCatalog_Version() {
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Description at 3 and comment at 4 are references, while url at 5 and mirror at 6 are
	 * attributes, so the casts change type within this class.
	 */
	public EReference getSymptomCatalog_Description() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSymptomCatalog_Comment() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSymptomCatalog_Url() {
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSymptomCatalog_Mirror() {
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Group at 7 is the feature map whose annotation name "group:7" carries this index. The
	 * catalog references at 8 to 11 and the wildcard at 12 are all annotated as members of it, so
	 * moving group means editing all five annotations.
	 */
	public EAttribute getSymptomCatalog_Group() {
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Positions 8 to 11 hold the definition, rule, effect and engine lists, in that order.
	 */
	public EReference getSymptomCatalog_SymptomDefinition() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSymptomCatalog_SymptomRule() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSymptomCatalog_SymptomEffect() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(10);
	}

	public EReference getSymptomCatalog_SymptomEngine() {
		return (EReference)symptomCatalogEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getSymptomCatalog_Any() {
		// Index 12 is the wildcard feature, named ":12" in its annotation.
		return (EAttribute)symptomCatalogEClass.getEStructuralFeatures().get(12);
	}

	public EClass getSymptomContainer() {
		return symptomContainerEClass;
	}

	public EReference getSymptomContainer_Symptom() {
		// SymptomContainer has two features: the symptom list at 0 and the wildcard at 1, named
		// ":1".
		return (EReference)symptomContainerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomContainer_Any() {
		return (EAttribute)symptomContainerEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSymptomDefinition() {
		return symptomDefinitionEClass;
	}

	public EAttribute getSymptomDefinition_Uuid() {
		// SymptomDefinition has 18 features, indices 0 to 17, in the order of its create calls.
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomDefinition_Name() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptomDefinition_Version() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSymptomDefinition_Description() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSymptomDefinition_Comment() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSymptomDefinition_Url() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSymptomDefinition_Mirror() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSymptomDefinition_Resource() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSymptomDefinition_Context() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Rule, effect, parent and child at 9 to 12 are all non-containment references, in the order
	 * of their create calls.
	 */
	public EReference getSymptomDefinition_Rule() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSymptomDefinition_Effect() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Parent at 11 and child at 12 both point back to SymptomDefinition itself.
	 */
	public EReference getSymptomDefinition_Parent() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(11);
	}

	public EReference getSymptomDefinition_Child() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(12);
	}

	public EReference getSymptomDefinition_Example() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(13);
	}

	public EReference getSymptomDefinition_Solution() {
		return (EReference)symptomDefinitionEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getSymptomDefinition_Any() {
		// Index 15 is the wildcard feature, named ":15". Category (16) and type (17)
		// follow it because they are XML attributes, not elements.
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSymptomDefinition_Category() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getSymptomDefinition_Type() {
		return (EAttribute)symptomDefinitionEClass.getEStructuralFeatures().get(17);
	}

	public EClass getSymptomEffect() {
		return symptomEffectEClass;
	}

	public EAttribute getSymptomEffect_Uuid() {
		// SymptomEffect has 7 features, indices 0 to 6. The wildcard at 6 is named ":6".
		return (EAttribute)symptomEffectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomEffect_Name() {
		return (EAttribute)symptomEffectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptomEffect_Version() {
		return (EAttribute)symptomEffectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSymptomEffect_Description() {
		return (EReference)symptomEffectEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSymptomEffect_Comment() {
		return (EReference)symptomEffectEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Definition at 5 is the only feature of SymptomEffect that targets SymptomDefinition; it
	 * comes after the description and comment references.
	 */
	public EReference getSymptomEffect_Definition() {
		return (EReference)symptomEffectEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSymptomEffect_Any() {
		return (EAttribute)symptomEffectEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSymptomEngine() {
		return symptomEngineEClass;
	}

	public EAttribute getSymptomEngine_Uuid() {
		// SymptomEngine has 6 features, indices 0 to 5. The wildcard at 5 is named ":5".
		return (EAttribute)symptomEngineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomEngine_Name() {
		return (EAttribute)symptomEngineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptomEngine_Version() {
		return (EAttribute)symptomEngineEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSymptomEngine_Description() {
		return (EReference)symptomEngineEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSymptomEngine_Comment() {
		return (EReference)symptomEngineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSymptomEngine_Any() {
		return (EAttribute)symptomEngineEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSymptomRule() {
		return symptomRuleEClass;
	}

	public EAttribute getSymptomRule_Uuid() {
		// SymptomRule has 9 features, indices 0 to 8. The wildcard at 8 is named ":8".
		return (EAttribute)symptomRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymptomRule_Name() {
		return (EAttribute)symptomRuleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSymptomRule_Version() {
		return (EAttribute)symptomRuleEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSymptomRule_Description() {
		return (EReference)symptomRuleEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSymptomRule_Comment() {
		return (EReference)symptomRuleEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Engine at 5 and definition at 6 precede convertedFrom at 7, which points back to
	 * SymptomRule.
	 */
	public EReference getSymptomRule_Engine() {
		return (EReference)symptomRuleEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSymptomRule_Definition() {
		return (EReference)symptomRuleEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSymptomRule_ConvertedFrom() {
		return (EReference)symptomRuleEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSymptomRule_Any() {
		return (EAttribute)symptomRuleEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * The cast relies on the factory given to the constructor, SymptomFactory.eINSTANCE, still
	 * being the package's factory instance when this is called.
	 */
	public SymptomFactory getSymptomFactory() {
		return (SymptomFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents per instance. Without it a second call would add duplicate
	 * classes and a second block of features, and the EClass fields would move to the new classes.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// createEAttribute and createEReference append to the owner's feature list and record the
		// given ID constant as the feature ID, so the call order here fixes the positions the
		// getters read.
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		// The seven top-level element references follow the three document-root infrastructure
		// features, in the same order as the seven model classes are created below.
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_CATALOG);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_CONTAINER);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_DEFINITION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_EFFECT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_ENGINE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SYMPTOM_RULE);

		// Each class is created with its classifier ID constant and immediately given its
		// features, so its features form one contiguous block in call order.
		symptomEClass = createEClass(SYMPTOM);
		createEAttribute(symptomEClass, SYMPTOM__UUID);
		createEAttribute(symptomEClass, SYMPTOM__NAME);
		createEAttribute(symptomEClass, SYMPTOM__VERSION);
		createEAttribute(symptomEClass, SYMPTOM__STATE);
		createEAttribute(symptomEClass, SYMPTOM__CREATED);
		createEAttribute(symptomEClass, SYMPTOM__CHANGED);
		createEAttribute(symptomEClass, SYMPTOM__EXPIRED);
		createEAttribute(symptomEClass, SYMPTOM__RESOURCE);
		createEAttribute(symptomEClass, SYMPTOM__CONTEXT);
		createEReference(symptomEClass, SYMPTOM__DEFINITION);
		createEReference(symptomEClass, SYMPTOM__ENGINE);
		createEAttribute(symptomEClass, SYMPTOM__CORRELATION_TRAIL);
		createEReference(symptomEClass, SYMPTOM__EXAMPLE);
		createEReference(symptomEClass, SYMPTOM__SOLUTION);
		// The wildcard is placed before priority and probability, keeping every feature that maps
		// to a child element ahead of the two that map to XML attributes.
		createEAttribute(symptomEClass, SYMPTOM__ANY);
		createEAttribute(symptomEClass, SYMPTOM__PRIORITY);
		createEAttribute(symptomEClass, SYMPTOM__PROBABILITY);

		symptomCatalogEClass = createEClass(SYMPTOM_CATALOG);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__UUID);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__NAME);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__VERSION);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__DESCRIPTION);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__COMMENT);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__URL);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__MIRROR);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__GROUP);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__SYMPTOM_DEFINITION);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__SYMPTOM_RULE);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__SYMPTOM_EFFECT);
		createEReference(symptomCatalogEClass, SYMPTOM_CATALOG__SYMPTOM_ENGINE);
		createEAttribute(symptomCatalogEClass, SYMPTOM_CATALOG__ANY);

		// SymptomContainer gets just two features, the symptom list and the wildcard.
		symptomContainerEClass = createEClass(SYMPTOM_CONTAINER);
		createEReference(symptomContainerEClass, SYMPTOM_CONTAINER__SYMPTOM);
		createEAttribute(symptomContainerEClass, SYMPTOM_CONTAINER__ANY);

		// SymptomDefinition has the longest block, eighteen create calls, shared in part with
		// Symptom (resource, context, example, solution) and with the catalog (description,
		// comment, url, mirror).
		symptomDefinitionEClass = createEClass(SYMPTOM_DEFINITION);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__UUID);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__NAME);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__VERSION);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__DESCRIPTION);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__COMMENT);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__URL);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__MIRROR);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__RESOURCE);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__CONTEXT);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__RULE);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__EFFECT);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__PARENT);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__CHILD);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__EXAMPLE);
		createEReference(symptomDefinitionEClass, SYMPTOM_DEFINITION__SOLUTION);
		// The wildcard is created before category and type, mirroring Symptom, where the
		// attribute-mapped features come last.
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__ANY);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__CATEGORY);
		createEAttribute(symptomDefinitionEClass, SYMPTOM_DEFINITION__TYPE);

		// SymptomEffect, SymptomEngine and SymptomRule each start with uuid, name, version,
		// description and comment, at positions 0 to 4.
		symptomEffectEClass = createEClass(SYMPTOM_EFFECT);
		createEAttribute(symptomEffectEClass, SYMPTOM_EFFECT__UUID);
		createEAttribute(symptomEffectEClass, SYMPTOM_EFFECT__NAME);
		createEAttribute(symptomEffectEClass, SYMPTOM_EFFECT__VERSION);
		createEReference(symptomEffectEClass, SYMPTOM_EFFECT__DESCRIPTION);
		createEReference(symptomEffectEClass, SYMPTOM_EFFECT__COMMENT);
		createEReference(symptomEffectEClass, SYMPTOM_EFFECT__DEFINITION);
		createEAttribute(symptomEffectEClass, SYMPTOM_EFFECT__ANY);

		symptomEngineEClass = createEClass(SYMPTOM_ENGINE);
		createEAttribute(symptomEngineEClass, SYMPTOM_ENGINE__UUID);
		createEAttribute(symptomEngineEClass, SYMPTOM_ENGINE__NAME);
		createEAttribute(symptomEngineEClass, SYMPTOM_ENGINE__VERSION);
		createEReference(symptomEngineEClass, SYMPTOM_ENGINE__DESCRIPTION);
		createEReference(symptomEngineEClass, SYMPTOM_ENGINE__COMMENT);
		createEAttribute(symptomEngineEClass, SYMPTOM_ENGINE__ANY);

		// SymptomRule adds engine, definition and convertedFrom before its wildcard.
		symptomRuleEClass = createEClass(SYMPTOM_RULE);
		createEAttribute(symptomRuleEClass, SYMPTOM_RULE__UUID);
		createEAttribute(symptomRuleEClass, SYMPTOM_RULE__NAME);
		createEAttribute(symptomRuleEClass, SYMPTOM_RULE__VERSION);
		createEReference(symptomRuleEClass, SYMPTOM_RULE__DESCRIPTION);
		createEReference(symptomRuleEClass, SYMPTOM_RULE__COMMENT);
		createEReference(symptomRuleEClass, SYMPTOM_RULE__ENGINE);
		createEReference(symptomRuleEClass, SYMPTOM_RULE__DEFINITION);
		createEReference(symptomRuleEClass, SYMPTOM_RULE__CONVERTED_FROM);
		createEAttribute(symptomRuleEClass, SYMPTOM_RULE__ANY);
	}

	private boolean isInitialized = false;

	/**
	 * Configures the classes and features made by createPackageContents, which must already have
	 * run on this instance, because every getter used below reads the EClass fields and their
	 * feature lists.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		// Like isCreated, this makes a second call a no-op, so features are not configured twice
		// and the resource and annotations are not added again.
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		CategoryPackage theCategoryPackage = (CategoryPackage)EPackage.Registry.INSTANCE.getEPackage(CategoryPackage.eNS_URI);

		// Initialize classes and features
		initEClass(documentRootEClass, org.eclipse.tptp.platform.models.symptom.DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and -1 make mixed an unbounded list of feature map entries; IS_UNIQUE is off,
		// so equal entries may repeat, as repeated text or elements in a document would need.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The prefix map and schema location are transient, so they are not saved as ordinary
		// model content, yet they are containment lists of string-to-string map entries with proxy
		// resolution off.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -2 is EMF's unspecified multiplicity. Each of the seven top-level
		// references is transient, volatile and derived, which EMF uses for features whose value
		// is computed rather than held in a field of their own.
		initEReference(getDocumentRoot_Symptom(), this.getSymptom(), null, "symptom", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomCatalog(), this.getSymptomCatalog(), null, "symptomCatalog", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomContainer(), this.getSymptomContainer(), null, "symptomContainer", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomDefinition(), this.getSymptomDefinition(), null, "symptomDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomEffect(), this.getSymptomEffect(), null, "symptomEffect", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomEngine(), this.getSymptomEngine(), null, "symptomEngine", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SymptomRule(), this.getSymptomRule(), null, "symptomRule", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Symptom's instance class is the Symptom interface; each feature below passes
		// Symptom.class as its containing class.
		initEClass(symptomEClass, Symptom.class, "Symptom", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// uuid is Symptom's only ID attribute and is required, bounds 1..1. Catalog, definition,
		// effect, engine and rule declare uuid the same way, while SymptomContainer has no ID
		// feature.
		initEAttribute(getSymptom_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptom_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Version and state are both required, 1..1, and use string-based types from CommonPackage
		// rather than plain XML strings.
		initEAttribute(getSymptom_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptom_State(), theCommonPackage.getStateString(), "state", null, 1, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Created, changed and expired are optional single dateTime values; a lower bound of 0
		// lets each be absent.
		initEAttribute(getSymptom_Created(), theXMLTypePackage.getDateTime(), "created", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptom_Changed(), theXMLTypePackage.getDateTime(), "changed", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptom_Expired(), theXMLTypePackage.getDateTime(), "expired", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Resource is a required GlobalInstanceRef value, an attribute rather than a reference, so
		// it names its target instead of linking to an object.
		initEAttribute(getSymptom_Resource(), theCommonPackage.getGlobalInstanceRef(), "resource", null, 1, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Context is an unbounded list of strings with IS_UNIQUE off, so the same string may
		// appear more than once.
		initEAttribute(getSymptom_Context(), theXMLTypePackage.getString(), "context", null, 0, -1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Definition and engine are non-containment references with proxy resolution on, so a
		// target held in another resource can be loaded as a proxy and resolved when accessed.
		initEReference(getSymptom_Definition(), this.getSymptomDefinition(), null, "definition", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptom_Engine(), this.getSymptomEngine(), null, "engine", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// CorrelationTrail is an unbounded, non-unique list of GlobalInstanceRef values;
		// duplicates are kept and order is preserved.
		initEAttribute(getSymptom_CorrelationTrail(), theCommonPackage.getGlobalInstanceRef(), "correlationTrail", null, 0, -1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Example and solution are optional containment references to LocalizedMessage, so a
		// Symptom owns these message objects; proxy resolution is off, as for every containment
		// reference here.
		initEReference(getSymptom_Example(), theCommonPackage.getLocalizedMessage(), null, "example", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptom_Solution(), theCommonPackage.getLocalizedMessage(), null, "solution", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Symptom's wildcard is a single-valued feature map entry, upper bound 1, and is stored;
		// the catalog's wildcard instead is unbounded and derived.
		initEAttribute(getSymptom_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Priority defaults to the literal "50" and is unsettable, so an unset priority reads as
		// 50 while isSet still reports false, telling it apart from an explicit 50.
		initEAttribute(getSymptom_Priority(), theCommonPackage.getPercentage(), "priority", "50", 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Probability follows the same rule with default "100": reading it unset gives 100, and
		// isSet is false until a value is assigned.
		initEAttribute(getSymptom_Probability(), theCommonPackage.getPercentage(), "probability", "100", 0, 1, Symptom.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symptomCatalogEClass, SymptomCatalog.class, "SymptomCatalog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSymptomCatalog_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomCatalog_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomCatalog_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The catalog requires exactly one description, 1..1 containment, while comments are an
		// optional unbounded containment list of Comment objects.
		initEReference(getSymptomCatalog_Description(), theCommonPackage.getLocalizedMessage(), null, "description", null, 1, 1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomCatalog_Comment(), theCommonPackage.getComment(), null, "comment", null, 0, -1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Url is required, a single anyURI; mirror holds zero or more further anyURI values.
		initEAttribute(getSymptomCatalog_Url(), theXMLTypePackage.getAnyURI(), "url", null, 1, 1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomCatalog_Mirror(), theXMLTypePackage.getAnyURI(), "mirror", null, 0, -1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Group is a stored, non-transient, unbounded feature map; it holds the catalog's
		// definitions, rules, effects, engines and foreign elements together in document order.
		initEAttribute(getSymptomCatalog_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SymptomCatalog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These four lists are transient, volatile and derived; their annotations tie them to
		// group:7, so their content is taken from the group feature map, which is the stored
		// feature.
		initEReference(getSymptomCatalog_SymptomDefinition(), this.getSymptomDefinition(), null, "symptomDefinition", null, 0, -1, SymptomCatalog.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomCatalog_SymptomRule(), this.getSymptomRule(), null, "symptomRule", null, 0, -1, SymptomCatalog.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomCatalog_SymptomEffect(), this.getSymptomEffect(), null, "symptomEffect", null, 0, -1, SymptomCatalog.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomCatalog_SymptomEngine(), this.getSymptomEngine(), null, "symptomEngine", null, 0, -1, SymptomCatalog.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Unlike every other wildcard in this package, the catalog's any is unbounded, transient,
		// volatile and derived, because it too is a member of the group feature map.
		initEAttribute(getSymptomCatalog_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, SymptomCatalog.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(symptomContainerEClass, SymptomContainer.class, "SymptomContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The container owns its Symptom objects through an unbounded containment list; this and
		// the wildcard are its whole content.
		initEReference(getSymptomContainer_Symptom(), this.getSymptom(), null, "symptom", null, 0, -1, SymptomContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomContainer_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, SymptomContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symptomDefinitionEClass, SymptomDefinition.class, "SymptomDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// SymptomDefinition's uuid, name, version, description, comment, url and mirror repeat the
		// catalog's declarations, including the required description and url.
		initEAttribute(getSymptomDefinition_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Description(), theCommonPackage.getLocalizedMessage(), null, "description", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Comment(), theCommonPackage.getComment(), null, "comment", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Url(), theXMLTypePackage.getAnyURI(), "url", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Mirror(), theXMLTypePackage.getAnyURI(), "mirror", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Resource is required here as on Symptom, while context is again an unbounded, non-unique
		// string list.
		initEAttribute(getSymptomDefinition_Resource(), theCommonPackage.getGlobalInstanceRef(), "resource", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Context(), theXMLTypePackage.getString(), "context", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Rule and effect are unbounded non-containment lists with proxy resolution, so a
		// definition refers to rules and effects stored elsewhere, such as in a catalog.
		initEReference(getSymptomDefinition_Rule(), this.getSymptomRule(), null, "rule", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Effect(), this.getSymptomEffect(), null, "effect", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Parent and child both target SymptomDefinition with a null opposite, so they are not
		// declared as opposites and setting one does not update the other.
		initEReference(getSymptomDefinition_Parent(), this.getSymptomDefinition(), null, "parent", null, 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Child(), this.getSymptomDefinition(), null, "child", null, 0, -1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Example(), theCommonPackage.getLocalizedMessage(), null, "example", null, 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomDefinition_Solution(), theCommonPackage.getLocalizedMessage(), null, "solution", null, 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomDefinition_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Category is required, 1..1, and typed by the SymptomCategory data type from
		// CategoryPackage, which is why that package is looked up above.
		initEAttribute(getSymptomDefinition_Category(), theCategoryPackage.getSymptomCategory(), "category", null, 1, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Type defaults to the literal "symptom" and is unsettable, so an unset type reads as
		// "symptom" while isSet reports false.
		initEAttribute(getSymptomDefinition_Type(), theXMLTypePackage.getString(), "type", "symptom", 0, 1, SymptomDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symptomEffectEClass, SymptomEffect.class, "SymptomEffect", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSymptomEffect_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEffect_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEffect_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomEffect_Description(), theCommonPackage.getLocalizedMessage(), null, "description", null, 1, 1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomEffect_Comment(), theCommonPackage.getComment(), null, "comment", null, 0, -1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An effect's definition list is an unbounded non-containment reference to
		// SymptomDefinition with proxies resolved on access.
		initEReference(getSymptomEffect_Definition(), this.getSymptomDefinition(), null, "definition", null, 0, -1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEffect_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, SymptomEffect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symptomEngineEClass, SymptomEngine.class, "SymptomEngine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSymptomEngine_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEngine_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEngine_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomEngine_Description(), theCommonPackage.getLocalizedMessage(), null, "description", null, 1, 1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomEngine_Comment(), theCommonPackage.getComment(), null, "comment", null, 0, -1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomEngine_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, SymptomEngine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symptomRuleEClass, SymptomRule.class, "SymptomRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSymptomRule_Uuid(), theCommonPackage.getGlobalInstanceId(), "uuid", null, 1, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomRule_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomRule_Version(), theCommonPackage.getVersionString(), "version", null, 1, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomRule_Description(), theCommonPackage.getLocalizedMessage(), null, "description", null, 1, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomRule_Comment(), theCommonPackage.getComment(), null, "comment", null, 0, -1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A rule's engine is required, 1..1, whereas Symptom's engine reference is optional, 0..1.
		initEReference(getSymptomRule_Engine(), this.getSymptomEngine(), null, "engine", null, 1, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSymptomRule_Definition(), this.getSymptomDefinition(), null, "definition", null, 0, -1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ConvertedFrom is an optional self-reference to another SymptomRule, non-containment,
		// with proxy resolution on.
		initEReference(getSymptomRule_ConvertedFrom(), this.getSymptomRule(), null, "convertedFrom", null, 0, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymptomRule_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, 1, SymptomRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Attaches ExtendedMetaData annotations that tell EMF's XML handling which element or
	 * attribute each class and feature maps to. It reads features through the getters, so it needs
	 * createPackageContents to have run, and initializePackageContents calls it last.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Every annotation below uses this single source key, so EMF's ExtendedMetaData support
		// finds them all.
		String source = ExtendedMetaData.ANNOTATION_URI;
		// Kind mixed on the document root allows character data to interleave with elements,
		// stored in the mixed feature at index 0.
		addAnnotation
		  (documentRootEClass, 
		   source, 
		   new String[] {
		   "name", "",
		   "kind", "mixed"
		   });		
		// The mixed feature is an element wildcard named ":mixed", the feature map that collects
		// the root's content in document order.
		addAnnotation
		  (getDocumentRoot_Mixed(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "name", ":mixed"
		   });		
		// The prefix map and schema location are mapped to the xmlns:prefix and xsi:schemaLocation
		// attributes rather than to child elements.
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "xmlns:prefix"
		   });		
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "xsi:schemaLocation"
		   });		
		// "##targetNamespace" qualifies the element with the package's own namespace; these seven
		// annotations give the top-level element names known to the document root.
		addAnnotation
		  (getDocumentRoot_Symptom(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptom",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomCatalog(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomCatalog",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomContainer(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomContainer",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomDefinition(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomDefinition",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomEffect(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomEffect",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomEngine(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomEngine",
		   "namespace", "##targetNamespace"
		   });		
		addAnnotation
		  (getDocumentRoot_SymptomRule(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomRule",
		   "namespace", "##targetNamespace"
		   });		
		// Kind elementOnly means a Symptom holds child elements and no character data of its own.
		addAnnotation
		  (symptomEClass, 
		   source, 
		   new String[] {
		   "name", "Symptom",
		   "kind", "elementOnly"
		   });		
		// Uuid maps to a child element named uuid, not an attribute; the other simple features of
		// each class do the same, except priority, probability, category and type.
		addAnnotation
		  (getSymptom_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptom_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptom_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptom_State(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "state"
		   });		
		addAnnotation
		  (getSymptom_Created(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "created"
		   });		
		addAnnotation
		  (getSymptom_Changed(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "changed"
		   });		
		addAnnotation
		  (getSymptom_Expired(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "expired"
		   });		
		addAnnotation
		  (getSymptom_Resource(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "resource"
		   });		
		// Context, being a list, maps to a repeated context element, one per string value.
		addAnnotation
		  (getSymptom_Context(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "context"
		   });		
		addAnnotation
		  (getSymptom_Definition(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "definition"
		   });		
		addAnnotation
		  (getSymptom_Engine(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "engine"
		   });		
		addAnnotation
		  (getSymptom_CorrelationTrail(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "correlationTrail"
		   });		
		addAnnotation
		  (getSymptom_Example(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "example"
		   });		
		addAnnotation
		  (getSymptom_Solution(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "solution"
		   });		
		// "##other" accepts elements from any namespace except the target namespace, and strict
		// processing requires such content to be declared in a schema that the reader knows.
		addAnnotation
		  (getSymptom_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":14",
		   "processing", "strict"
		   });		
		// Priority and probability map to XML attributes, matching their place after the wildcard
		// in the feature list.
		addAnnotation
		  (getSymptom_Priority(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "priority"
		   });		
		addAnnotation
		  (getSymptom_Probability(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "probability"
		   });		
		// The catalog is elementOnly like the other model classes, so its content is child
		// elements only.
		addAnnotation
		  (symptomCatalogEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomCatalog",
		   "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSymptomCatalog_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptomCatalog_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptomCatalog_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptomCatalog_Description(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "description"
		   });		
		addAnnotation
		  (getSymptomCatalog_Comment(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "comment"
		   });		
		addAnnotation
		  (getSymptomCatalog_Url(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "url"
		   });		
		addAnnotation
		  (getSymptomCatalog_Mirror(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "mirror"
		   });		
		// Kind group marks this feature map as a model group; the name "group:7" is what the
		// member annotations refer to with "#group:7".
		addAnnotation
		  (getSymptomCatalog_Group(), 
		   source, 
		   new String[] {
		   "kind", "group",
		   "name", "group:7"
		   });		
		// The "group" entry "#group:7" makes this element a member of the group feature map at
		// index 7, so its values are read from and written to that map.
		addAnnotation
		  (getSymptomCatalog_SymptomDefinition(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomDefinition",
		   "namespace", "##targetNamespace",
		   "group", "#group:7"
		   });		
		addAnnotation
		  (getSymptomCatalog_SymptomRule(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomRule",
		   "namespace", "##targetNamespace",
		   "group", "#group:7"
		   });		
		addAnnotation
		  (getSymptomCatalog_SymptomEffect(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomEffect",
		   "namespace", "##targetNamespace",
		   "group", "#group:7"
		   });		
		addAnnotation
		  (getSymptomCatalog_SymptomEngine(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptomEngine",
		   "namespace", "##targetNamespace",
		   "group", "#group:7"
		   });		
		// The catalog wildcard is also a member of group:7, which matches it being derived from
		// group.
		addAnnotation
		  (getSymptomCatalog_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":12",
		   "processing", "strict",
		   "group", "#group:7"
		   });		
		// SymptomContainer is mapped as an element-only type named SymptomContainer.
		addAnnotation
		  (symptomContainerEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomContainer",
		   "kind", "elementOnly"
		   });		
		// This container element, the four catalog members and the document-root elements carry a
		// "##targetNamespace" entry; the other features have no namespace entry.
		addAnnotation
		  (getSymptomContainer_Symptom(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "symptom",
		   "namespace", "##targetNamespace"
		   });		
		// The container's wildcard is named ":1", matching its index in the container's feature
		// list.
		addAnnotation
		  (getSymptomContainer_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":1",
		   "processing", "strict"
		   });		
		// SymptomDefinition is element-only, with category and type as its only XML attributes.
		addAnnotation
		  (symptomDefinitionEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomDefinition",
		   "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSymptomDefinition_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptomDefinition_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptomDefinition_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptomDefinition_Description(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "description"
		   });		
		addAnnotation
		  (getSymptomDefinition_Comment(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "comment"
		   });		
		addAnnotation
		  (getSymptomDefinition_Url(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "url"
		   });		
		addAnnotation
		  (getSymptomDefinition_Mirror(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "mirror"
		   });		
		addAnnotation
		  (getSymptomDefinition_Resource(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "resource"
		   });		
		addAnnotation
		  (getSymptomDefinition_Context(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "context"
		   });		
		// Rule, effect, parent and child are written as child elements even though they are
		// non-containment references.
		addAnnotation
		  (getSymptomDefinition_Rule(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "rule"
		   });		
		addAnnotation
		  (getSymptomDefinition_Effect(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "effect"
		   });		
		addAnnotation
		  (getSymptomDefinition_Parent(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "parent"
		   });		
		addAnnotation
		  (getSymptomDefinition_Child(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "child"
		   });		
		addAnnotation
		  (getSymptomDefinition_Example(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "example"
		   });		
		addAnnotation
		  (getSymptomDefinition_Solution(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "solution"
		   });		
		// The definition's wildcard is named ":15", its index in the definition's feature list,
		// and uses the same "##other" and strict settings as the other wildcards.
		addAnnotation
		  (getSymptomDefinition_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":15",
		   "processing", "strict"
		   });		
		// Category and type map to XML attributes, matching their place after the wildcard at 16
		// and 17.
		addAnnotation
		  (getSymptomDefinition_Category(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "category"
		   });		
		addAnnotation
		  (getSymptomDefinition_Type(), 
		   source, 
		   new String[] {
		   "kind", "attribute",
		   "name", "type"
		   });		
		// SymptomEffect is mapped as an element-only type under its own class name.
		addAnnotation
		  (symptomEffectEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomEffect",
		   "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSymptomEffect_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptomEffect_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptomEffect_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptomEffect_Description(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "description"
		   });		
		addAnnotation
		  (getSymptomEffect_Comment(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "comment"
		   });		
		addAnnotation
		  (getSymptomEffect_Definition(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "definition"
		   });		
		// The effect's wildcard is named ":6", the last index in its feature list.
		addAnnotation
		  (getSymptomEffect_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":6",
		   "processing", "strict"
		   });		
		// SymptomEngine is mapped as an element-only type under its own class name.
		addAnnotation
		  (symptomEngineEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomEngine",
		   "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSymptomEngine_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptomEngine_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptomEngine_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptomEngine_Description(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "description"
		   });		
		addAnnotation
		  (getSymptomEngine_Comment(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "comment"
		   });		
		// The engine's wildcard is named ":5", the last index in its feature list.
		addAnnotation
		  (getSymptomEngine_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":5",
		   "processing", "strict"
		   });		
		// SymptomRule is mapped as an element-only type under its own class name.
		addAnnotation
		  (symptomRuleEClass, 
		   source, 
		   new String[] {
		   "name", "SymptomRule",
		   "kind", "elementOnly"
		   });		
		addAnnotation
		  (getSymptomRule_Uuid(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "uuid"
		   });		
		addAnnotation
		  (getSymptomRule_Name(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "name"
		   });		
		addAnnotation
		  (getSymptomRule_Version(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "version"
		   });		
		addAnnotation
		  (getSymptomRule_Description(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "description"
		   });		
		addAnnotation
		  (getSymptomRule_Comment(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "comment"
		   });		
		addAnnotation
		  (getSymptomRule_Engine(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "engine"
		   });		
		addAnnotation
		  (getSymptomRule_Definition(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "definition"
		   });		
		// ConvertedFrom is written as a child element named convertedFrom.
		addAnnotation
		  (getSymptomRule_ConvertedFrom(), 
		   source, 
		   new String[] {
		   "kind", "element",
		   "name", "convertedFrom"
		   });		
		// The rule's wildcard is named ":8", the last index in its feature list, and is the last
		// annotation added.
		addAnnotation
		  (getSymptomRule_Any(), 
		   source, 
		   new String[] {
		   "kind", "elementWildcard",
		   "wildcards", "##other",
		   "name", ":8",
		   "processing", "strict"
		   });
	}

} //SymptomPackageImpl
