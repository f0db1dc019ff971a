/*
 * Builds and serves the EMF metadata for the outputter model: classes for logging-agent,
 * notification, single-file and standard-out outputters, a config class holding at most one of
 * each plus a type attribute, an XML document root, an enum of outputter kinds, and an object data
 * type over that enum. The static init finds or creates the package, then runs a shared two-phase
 * setup on it and eight related packages: first createPackageContents on all of them, then
 * initializePackageContents on all of them. The getters return the created EClass fields or read
 * one entry from a class's feature list, so they only give real values once init has run.
 * ExtendedMetaData annotations tie each class and feature to its XML name and content kind.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.adapter.AdapterPackage;
import org.eclipse.hyades.logging.adapter.model.internal.adapter.impl.AdapterPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.configuration.ConfigurationPackage;
import org.eclipse.hyades.logging.adapter.model.internal.configuration.impl.ConfigurationPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.context.ContextPackage;
import org.eclipse.hyades.logging.adapter.model.internal.context.impl.ContextPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.extractor.ExtractorPackage;
import org.eclipse.hyades.logging.adapter.model.internal.extractor.impl.ExtractorPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.formatter.FormatterPackage;
import org.eclipse.hyades.logging.adapter.model.internal.formatter.impl.FormatterPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterFactory;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterType;
import org.eclipse.hyades.logging.adapter.model.internal.parser.ParserPackage;
import org.eclipse.hyades.logging.adapter.model.internal.parser.impl.ParserPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.sensor.SensorPackage;
import org.eclipse.hyades.logging.adapter.model.internal.sensor.impl.SensorPackageImpl;
import org.eclipse.hyades.logging.adapter.model.internal.unit.UnitPackage;
import org.eclipse.hyades.logging.adapter.model.internal.unit.impl.UnitPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class OutputterPackageImpl extends EPackageImpl implements OutputterPackage {
	/**
	 * Each EClass field stays null until createPackageContents fills it, so every getter for that
	 * class and its features depends on that step having run first.
	 */
	private EClass loggingAgentOutputterTypeTypeEClass = null;

	private EClass notificationOutputterTypeTypeEClass = null;

	private EClass outputterConfigTypeEClass = null;

	private EClass singleFileOutputterTypeTypeEClass = null;

	private EClass standardOutOutputterTypeTypeEClass = null;

	private EClass documentRootEClass = null;

	private EEnum outputterTypeEEnum = null;

	/**
	 * Filled by createDataType; initializePackageContents later binds it to the same Java class as
	 * the enum above.
	 */
	private EDataType outputterTypeObjectEDataType = null;

	/**
	 * Private, so instances come only from init; the superclass gets the namespace URI and
	 * OutputterFactory.eINSTANCE, which getOutputterFactory later casts back.
	 */
	private OutputterPackageImpl() {
		super(eNS_URI, OutputterFactory.eINSTANCE);
	}

	/**
	 * Static, so this guard covers the class as a whole and is never reset, unlike the
	 * per-instance isCreated and isInitialized flags.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  This method is
	 * no-op for repeated invocations.
	 */
	public static OutputterPackage init() {
		// Repeat calls skip all setup and return whatever the global registry holds under this
		// namespace URI.
		if (isInited)
			return (OutputterPackage) EPackage.Registry.INSTANCE
				.get(eNS_URI);

		// Obtain or create and register package
		OutputterPackageImpl theOutputterPackage =
			(OutputterPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI)
				instanceof EPackage
					? EPackage.Registry.INSTANCE.get(eNS_URI)
					: new OutputterPackageImpl());

		// Set before any related package is touched, so a call to init made while they are being
		// set up returns the registry entry instead of starting a second setup.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackageImpl.init();

		// Obtain or create and register interdependencies
		ParserPackageImpl theParserPackage =
			(ParserPackageImpl) (EPackage.Registry.INSTANCE
				.get(ParserPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(ParserPackage.eNS_URI)
					: ParserPackage.eINSTANCE);
		// Same pattern for each related package: the registered object if there is one, otherwise
		// that package's eINSTANCE constant, cast to its Impl class because the create and
		// initialize calls below are made on the implementation.
		UnitPackageImpl theUnitPackage =
			(UnitPackageImpl) (EPackage.Registry.INSTANCE
				.get(UnitPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(UnitPackage.eNS_URI)
					: UnitPackage.eINSTANCE);
		SensorPackageImpl theSensorPackage =
			(SensorPackageImpl) (EPackage.Registry.INSTANCE
				.get(SensorPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(SensorPackage.eNS_URI)
					: SensorPackage.eINSTANCE);
		ExtractorPackageImpl theExtractorPackage =
			(ExtractorPackageImpl) (EPackage.Registry.INSTANCE
				.get(ExtractorPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(
						ExtractorPackage.eNS_URI)
					: ExtractorPackage.eINSTANCE);
		ConfigurationPackageImpl theConfigurationPackage =
			(ConfigurationPackageImpl) (EPackage.Registry.INSTANCE
				.get(ConfigurationPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(
						ConfigurationPackage.eNS_URI)
					: ConfigurationPackage.eINSTANCE);
		FormatterPackageImpl theFormatterPackage =
			(FormatterPackageImpl) (EPackage.Registry.INSTANCE
				.get(FormatterPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(FormatterPackage.eNS_URI)
					: FormatterPackage.eINSTANCE);
		AdapterPackageImpl theAdapterPackage =
			(AdapterPackageImpl) (EPackage.Registry.INSTANCE
				.get(AdapterPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(AdapterPackage.eNS_URI)
					: AdapterPackage.eINSTANCE);
		ContextPackageImpl theContextPackage =
			(ContextPackageImpl) (EPackage.Registry.INSTANCE
				.get(ContextPackage.eNS_URI) instanceof EPackage
					? EPackage.Registry.INSTANCE.get(ContextPackage.eNS_URI)
					: ContextPackage.eINSTANCE);

		// Create package meta-data objects
		theOutputterPackage.createPackageContents();
		// Every package runs its create phase before any runs its initialize phase, because
		// initialization links across packages; this package's initializePackageContents adds the
		// unit package's ProcessUnitType as a supertype, and that EClass must already exist.
		theParserPackage.createPackageContents();
		theUnitPackage.createPackageContents();
		theSensorPackage.createPackageContents();
		theExtractorPackage.createPackageContents();
		theConfigurationPackage.createPackageContents();
		theFormatterPackage.createPackageContents();
		theAdapterPackage.createPackageContents();
		theContextPackage.createPackageContents();

		// Initialize created meta-data
		theOutputterPackage.initializePackageContents();
		// Each initialize call has its own once-only guard, so a package already set up elsewhere
		// is skipped rather than rebuilt.
		theParserPackage.initializePackageContents();
		theUnitPackage.initializePackageContents();
		theSensorPackage.initializePackageContents();
		theExtractorPackage.initializePackageContents();
		theConfigurationPackage.initializePackageContents();
		theFormatterPackage.initializePackageContents();
		theAdapterPackage.initializePackageContents();
		theContextPackage.initializePackageContents();

		// Returns the package whose contents were created and initialized above.
		return theOutputterPackage;
	}

	/**
	 * Returns the EClass field as created; null before createPackageContents.
	 */
	public EClass getLoggingAgentOutputterTypeType() {
		return loggingAgentOutputterTypeTypeEClass;
	}

	/**
	 * Feature getters index the class's own feature list, whose order is the order of the create
	 * calls; index 0 is the first attribute created here, which initializePackageContents names
	 * agentName.
	 */
	public EAttribute getLoggingAgentOutputterTypeType_AgentName() {
		return (EAttribute) loggingAgentOutputterTypeTypeEClass
			.getEStructuralFeatures()
			.get(0);
	}

	/**
	 * Index 1 is the second attribute created, waitUntilLoggingTime, the optional one with lower
	 * bound 0.
	 */
	public EAttribute getLoggingAgentOutputterTypeType_WaitUntilLoggingTime() {
		return (EAttribute) loggingAgentOutputterTypeTypeEClass
			.getEStructuralFeatures()
			.get(1);
	}

	public EClass getNotificationOutputterTypeType() {
		return notificationOutputterTypeTypeEClass;
	}

	/**
	 * Index 0 is the notification class's only feature, the required resourceURL string.
	 */
	public EAttribute getNotificationOutputterTypeType_ResourceURL() {
		return (EAttribute) notificationOutputterTypeTypeEClass
			.getEStructuralFeatures()
			.get(0);
	}

	public EClass getOutputterConfigType() {
		return outputterConfigTypeEClass;
	}

	/**
	 * The config class's feature list holds only its own features, not the inherited ones, so
	 * index 0 here is the reference created with feature ID 3; for this class each index is three
	 * less than its ID.
	 */
	public EReference getOutputterConfigType_SingleFileOutputterType() {
		return (EReference) outputterConfigTypeEClass
			.getEStructuralFeatures()
			.get(0);
	}

	public EReference getOutputterConfigType_StandardOutOutputterType() {
		return (EReference) outputterConfigTypeEClass
			.getEStructuralFeatures()
			.get(1);
	}

	public EReference getOutputterConfigType_LoggingAgentOutputterType() {
		return (EReference) outputterConfigTypeEClass
			.getEStructuralFeatures()
			.get(2);
	}

	public EReference getOutputterConfigType_NotificationOutputterType() {
		return (EReference) outputterConfigTypeEClass
			.getEStructuralFeatures()
			.get(3);
	}

	/**
	 * Index 4 pairs with feature ID 7, the last feature created for the config class, and holds
	 * the OutputterType enum value.
	 */
	public EAttribute getOutputterConfigType_Type() {
		return (EAttribute) outputterConfigTypeEClass
			.getEStructuralFeatures()
			.get(4);
	}

	public EClass getSingleFileOutputterTypeType() {
		return singleFileOutputterTypeTypeEClass;
	}

	/**
	 * Indices 0 and 1 of the single-file class are the required directory and fileName strings, in
	 * creation order.
	 */
	public EAttribute getSingleFileOutputterTypeType_Directory() {
		return (EAttribute) singleFileOutputterTypeTypeEClass
			.getEStructuralFeatures()
			.get(0);
	}

	public EAttribute getSingleFileOutputterTypeType_FileName() {
		return (EAttribute) singleFileOutputterTypeTypeEClass
			.getEStructuralFeatures()
			.get(1);
	}

	/**
	 * The standard-out class is created with no features, so it has no feature getters.
	 */
	public EClass getStandardOutOutputterTypeType() {
		return standardOutOutputterTypeTypeEClass;
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Document root order: index 0 is the mixed feature map, 1 and 2 the namespace-prefix and
	 * schema-location maps, and 3 to 6 the four outputter element references.
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the logging-agent reference; the root lists the outputters in a different order
	 * from the config class, where single-file comes first.
	 */
	public EReference getDocumentRoot_LoggingAgentOutputterType() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDocumentRoot_NotificationOutputterType() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocumentRoot_SingleFileOutputterType() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocumentRoot_StandardOutOutputterType() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Filled by createEEnum; its literals are only added during initializePackageContents.
	 */
	public EEnum getOutputterType() {
		return outputterTypeEEnum;
	}

	public EDataType getOutputterTypeObject() {
		return outputterTypeObjectEDataType;
	}

	/**
	 * Casts the factory handed to the superclass constructor, OutputterFactory.eINSTANCE.
	 */
	public OutputterFactory getOutputterFactory() {
		return (OutputterFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, set before anything is created, so a second call returns at once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		loggingAgentOutputterTypeTypeEClass = createEClass(LOGGING_AGENT_OUTPUTTER_TYPE_TYPE);
		// The integers are feature IDs; features are appended in call order, and that order fixes
		// the list indices the getters read, so reordering these calls changes what each getter
		// returns.
		createEAttribute(
			loggingAgentOutputterTypeTypeEClass,
			0);
		createEAttribute(
			loggingAgentOutputterTypeTypeEClass,
			1);

		notificationOutputterTypeTypeEClass = createEClass(NOTIFICATION_OUTPUTTER_TYPE_TYPE);
		createEAttribute(
			notificationOutputterTypeTypeEClass,
			0);

		outputterConfigTypeEClass = createEClass(OUTPUTTER_CONFIG_TYPE);
		// The config class's feature IDs run from 3 to 7 while its getters read indices 0 to 4;
		// adding a feature here means keeping both in step.
		createEReference(
			outputterConfigTypeEClass,
			3);
		createEReference(
			outputterConfigTypeEClass,
			4);
		createEReference(
			outputterConfigTypeEClass,
			5);
		createEReference(
			outputterConfigTypeEClass,
			6);
		createEAttribute(outputterConfigTypeEClass, 7);

		singleFileOutputterTypeTypeEClass = createEClass(SINGLE_FILE_OUTPUTTER_TYPE_TYPE);
		createEAttribute(
			singleFileOutputterTypeTypeEClass,
			0);
		createEAttribute(
			singleFileOutputterTypeTypeEClass,
			1);

		// Created without features; it still needs an EClass because config and root references
		// point at it.
		standardOutOutputterTypeTypeEClass = createEClass(STANDARD_OUT_OUTPUTTER_TYPE_TYPE);

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		// Document root features get IDs 0 to 6 in the same order that its getters index them.
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(
			documentRootEClass,
			2);
		createEReference(
			documentRootEClass,
			3);
		createEReference(
			documentRootEClass,
			4);
		createEReference(
			documentRootEClass,
			5);
		createEReference(
			documentRootEClass,
			6);

		// Create enums
		outputterTypeEEnum = createEEnum(OUTPUTTER_TYPE);

		// Create data types
		outputterTypeObjectEDataType = createEDataType(OUTPUTTER_TYPE_OBJECT);
	}

	/**
	 * Separate from isCreated; this phase assumes createPackageContents has already run on every
	 * package that init touches.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		XMLTypePackageImpl theXMLTypePackage =
			(XMLTypePackageImpl) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);
		// Both packages come from the registry, which init prepares by calling
		// XMLTypePackageImpl.init and obtaining the unit package first; if either were absent the
		// cast would yield null and the supertype step would fail.
		UnitPackageImpl theUnitPackage =
			(UnitPackageImpl) EPackage.Registry.INSTANCE
				.getEPackage(UnitPackage.eNS_URI);

		// Add supertypes to classes
		outputterConfigTypeEClass.getESuperTypes().add(
			theUnitPackage.getProcessUnitType());

		// Initialize classes and features; add operations and parameters
		initEClass(
			loggingAgentOutputterTypeTypeEClass,
			loggingAgentOutputterTypeTypeClass != null
				? loggingAgentOutputterTypeTypeClass
				: (loggingAgentOutputterTypeTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.LoggingAgentOutputterTypeType")),
			"LoggingAgentOutputterTypeType",
			false,
			false);
		// After the name come the default value (null), the lower and upper bounds and then the
		// EMF flags; bounds 1..1 make agentName a required single string of the XML schema string
		// type.
		initEAttribute(
			getLoggingAgentOutputterTypeType_AgentName(),
			theXMLTypePackage.getString(),
			"agentName",
			null,
			1,
			1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);
		// Lower bound 0 makes waitUntilLoggingTime optional, unlike agentName.
		initEAttribute(
			getLoggingAgentOutputterTypeType_WaitUntilLoggingTime(),
			theXMLTypePackage.getString(),
			"waitUntilLoggingTime",
			null,
			0,
			1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);

		// The Java class is resolved by name once and cached in the static field through the
		// assignment inside the conditional; the two false flags mark the class as neither
		// abstract nor an interface.
		initEClass(
			notificationOutputterTypeTypeEClass,
			notificationOutputterTypeTypeClass != null
				? notificationOutputterTypeTypeClass
				: (notificationOutputterTypeTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.NotificationOutputterTypeType")),
			"NotificationOutputterTypeType",
			false,
			false);
		initEAttribute(
			getNotificationOutputterTypeType_ResourceURL(),
			theXMLTypePackage.getString(),
			"resourceURL",
			null,
			1,
			1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);

		initEClass(
			outputterConfigTypeEClass,
			outputterConfigTypeClass != null
				? outputterConfigTypeClass
				: (outputterConfigTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterConfigType")),
			"OutputterConfigType",
			false,
			false);
		// Each of the four config references has bounds 0..1, so a config holds at most one
		// outputter of each kind, and the fourth flag, containment, is true, so the config owns
		// that object.
		initEReference(
			getOutputterConfigType_SingleFileOutputterType(),
			this.getSingleFileOutputterTypeType(),
			null,
			"singleFileOutputterType",
			null,
			0,
			1,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			false);
		initEReference(
			getOutputterConfigType_StandardOutOutputterType(),
			this.getStandardOutOutputterTypeType(),
			null,
			"standardOutOutputterType",
			null,
			0,
			1,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			false);
		initEReference(
			getOutputterConfigType_LoggingAgentOutputterType(),
			this.getLoggingAgentOutputterTypeType(),
			null,
			"loggingAgentOutputterType",
			null,
			0,
			1,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			false);
		initEReference(
			getOutputterConfigType_NotificationOutputterType(),
			this.getNotificationOutputterTypeType(),
			null,
			"notificationOutputterType",
			null,
			0,
			1,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			false);
		// The type attribute is required (1..1) and typed by this package's OutputterType enum;
		// its fourth flag, unsettable, is true, unlike the string attributes.
		initEAttribute(
			getOutputterConfigType_Type(),
			this.getOutputterType(),
			"type",
			null,
			1,
			1,
			false,
			false,
			true,
			true,
			false,
			false,
			false);

		initEClass(
			singleFileOutputterTypeTypeEClass,
			singleFileOutputterTypeTypeClass != null
				? singleFileOutputterTypeTypeClass
				: (singleFileOutputterTypeTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.SingleFileOutputterTypeType")),
			"SingleFileOutputterTypeType",
			false,
			false);
		initEAttribute(
			getSingleFileOutputterTypeType_Directory(),
			theXMLTypePackage.getString(),
			"directory",
			null,
			1,
			1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);
		initEAttribute(
			getSingleFileOutputterTypeType_FileName(),
			theXMLTypePackage.getString(),
			"fileName",
			null,
			1,
			1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);

		initEClass(
			standardOutOutputterTypeTypeEClass,
			standardOutOutputterTypeTypeClass != null
				? standardOutOutputterTypeTypeClass
				: (standardOutOutputterTypeTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.StandardOutOutputterTypeType")),
			"StandardOutOutputterTypeType",
			false,
			false);

		initEClass(
			documentRootEClass,
			documentRootClass != null
				? documentRootClass
				: (documentRootClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.DocumentRoot")),
			"DocumentRoot",
			false,
			false);
		// Upper bound -1 is EMF's unbounded multiplicity, so mixed holds any number of feature-map
		// entries carrying the root's content.
		initEAttribute(
			getDocumentRoot_Mixed(),
			ecorePackage.getEFeatureMapEntry(),
			"mixed",
			null,
			0,
			-1,
			false,
			false,
			true,
			false,
			false,
			false,
			false);
		// Both map references are unbounded, transient containments of string-to-string entries
		// from the Ecore package.
		initEReference(
			getDocumentRoot_XMLNSPrefixMap(),
			ecorePackage.getEStringToStringMapEntry(),
			null,
			"xMLNSPrefixMap",
			null,
			0,
			-1,
			true,
			false,
			true,
			true,
			false,
			false,
			false,
			false);
		initEReference(
			getDocumentRoot_XSISchemaLocation(),
			ecorePackage.getEStringToStringMapEntry(),
			null,
			"xSISchemaLocation",
			null,
			0,
			-1,
			true,
			false,
			true,
			true,
			false,
			false,
			false,
			false);
		// Upper bound -2 is EMF's unspecified multiplicity; these four references are marked
		// transient, volatile and derived, so their values are computed rather than held in a
		// field of their own.
		initEReference(
			getDocumentRoot_LoggingAgentOutputterType(),
			this.getLoggingAgentOutputterTypeType(),
			null,
			"loggingAgentOutputterType",
			null,
			0,
			-2,
			true,
			true,
			true,
			true,
			false,
			false,
			true,
			true);
		initEReference(
			getDocumentRoot_NotificationOutputterType(),
			this.getNotificationOutputterTypeType(),
			null,
			"notificationOutputterType",
			null,
			0,
			-2,
			true,
			true,
			true,
			true,
			false,
			false,
			true,
			true);
		initEReference(
			getDocumentRoot_SingleFileOutputterType(),
			this.getSingleFileOutputterTypeType(),
			null,
			"singleFileOutputterType",
			null,
			0,
			-2,
			true,
			true,
			true,
			true,
			false,
			false,
			true,
			true);
		initEReference(
			getDocumentRoot_StandardOutOutputterType(),
			this.getStandardOutOutputterTypeType(),
			null,
			"standardOutOutputterType",
			null,
			0,
			-2,
			true,
			true,
			true,
			true,
			false,
			false,
			true,
			true);

		// Initialize enums and add enum literals
		initEEnum(
			outputterTypeEEnum,
			outputterTypeClass != null
				? outputterTypeClass
				: (outputterTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterType")),
			"OutputterType");
		// Literals are appended in this order, which fixes their position in the enum's literal
		// list.
		addEEnumLiteral(
			outputterTypeEEnum,
			OutputterType.STANDARD_OUT_OUTPUTTER_LITERAL);
		addEEnumLiteral(
			outputterTypeEEnum,
			OutputterType.SINGLE_FILE_OUTPUTTER_LITERAL);
		addEEnumLiteral(
			outputterTypeEEnum,
			OutputterType.LOGGING_AGENT_OUTPUTTER_LITERAL);
		addEEnumLiteral(
			outputterTypeEEnum,
			OutputterType.NOTIFICATION_OUTPUTTER_LITERAL);
		// The data type set up next reuses the enum's cached Java class, so its lookup hits
		// outputterTypeClass, and its final true marks it serializable.
		addEEnumLiteral(outputterTypeEEnum, OutputterType.UNDECLARED_LITERAL);

		// Initialize data types
		initEDataType(
			outputterTypeObjectEDataType,
			outputterTypeClass != null
				? outputterTypeClass
				: (outputterTypeClass = classForName(
					"org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterType")),
			"OutputterTypeObject",
			true);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Every annotation uses the ExtendedMetaData source; each string array is read as
		// key/value pairs, so entries must come in even counts.
		String source = ExtendedMetaData.ANNOTATION_URI;
		// Kind empty marks a type with no element content, only the attributes annotated after it;
		// the name value gives the XML type name.
		addAnnotation(
			loggingAgentOutputterTypeTypeEClass,
			source,
			new String[] { "name", "LoggingAgentOutputterType_._type", "kind",
					"empty" });
		addAnnotation(
			getLoggingAgentOutputterTypeType_AgentName(),
			source,
			new String[] { "kind", "attribute", "name", "agentName" });
		addAnnotation(
			getLoggingAgentOutputterTypeType_WaitUntilLoggingTime(),
			source,
			new String[] {
					"kind",
					"attribute",
					"name",
					"waitUntilLoggingTime" });
		addAnnotation(
			notificationOutputterTypeTypeEClass,
			source,
			new String[] { "name", "NotificationOutputterType_._type", "kind",
					"empty" });
		addAnnotation(
			getNotificationOutputterTypeType_ResourceURL(),
			source,
			new String[] { "kind", "attribute", "name", "resourceURL" });
		// Kind elementOnly: the config type's content is the four child elements annotated next,
		// each in the target namespace.
		addAnnotation(
			outputterConfigTypeEClass,
			source,
			new String[] { "name", "OutputterConfigType", "kind", "elementOnly" });
		addAnnotation(
			getOutputterConfigType_SingleFileOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"SingleFileOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getOutputterConfigType_StandardOutOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"StandardOutOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getOutputterConfigType_LoggingAgentOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"LoggingAgentOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getOutputterConfigType_NotificationOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"NotificationOutputterType",
					"namespace",
					"##targetNamespace" });
		// The type enum is written as an XML attribute, not as a child element like the four
		// references above.
		addAnnotation(
			getOutputterConfigType_Type(),
			source,
			new String[] { "kind", "attribute", "name", "type" });
		addAnnotation(
			outputterTypeEEnum,
			source,
			new String[] { "name", "OutputterType" });
		// The object data type gets its own XML name and names OutputterType as its base type,
		// linking it to the enum.
		addAnnotation(
			outputterTypeObjectEDataType,
			source,
			new String[] { "name", "OutputterType:Object", "baseType",
					"OutputterType" });
		addAnnotation(
			singleFileOutputterTypeTypeEClass,
			source,
			new String[] { "name", "SingleFileOutputterType_._type", "kind",
					"empty" });
		addAnnotation(
			getSingleFileOutputterTypeType_Directory(),
			source,
			new String[] { "kind", "attribute", "name", "directory" });
		addAnnotation(
			getSingleFileOutputterTypeType_FileName(),
			source,
			new String[] { "kind", "attribute", "name", "fileName" });
		addAnnotation(
			standardOutOutputterTypeTypeEClass,
			source,
			new String[] { "name", "StandardOutOutputterType_._type", "kind",
					"empty" });
		// The root is marked mixed; its mixed feature is the element wildcard, and the four
		// references below map the top-level outputter elements.
		addAnnotation(
			documentRootEClass,
			source,
			new String[] { "name", "", "kind", "mixed" });
		addAnnotation(
			getDocumentRoot_Mixed(),
			source,
			new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(
			getDocumentRoot_XMLNSPrefixMap(),
			source,
			new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(
			getDocumentRoot_XSISchemaLocation(),
			source,
			new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		addAnnotation(
			getDocumentRoot_LoggingAgentOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"LoggingAgentOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getDocumentRoot_NotificationOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"NotificationOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getDocumentRoot_SingleFileOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"SingleFileOutputterType",
					"namespace",
					"##targetNamespace" });
		addAnnotation(
			getDocumentRoot_StandardOutOutputterType(),
			source,
			new String[] {
					"kind",
					"element",
					"name",
					"StandardOutOutputterType",
					"namespace",
					"##targetNamespace" });
	}

	// Instance classes, resolved by name on first use
	static Class loggingAgentOutputterTypeTypeClass;

	static Class notificationOutputterTypeTypeClass;

	static Class outputterConfigTypeClass;

	static Class singleFileOutputterTypeTypeClass;

	static Class standardOutOutputterTypeTypeClass;

	static Class documentRootClass;

	/**
	 * Shared by both the enum and the object data type, so whichever is initialized second reuses
	 * the cached value.
	 */
	static Class outputterTypeClass;

	/**
	 * Wraps Class.forName and turns ClassNotFoundException into NoClassDefFoundError, an unchecked
	 * Error, so the expressions in initializePackageContents need no try block; only the message
	 * is carried over, not the cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

} //OutputterPackageImpl
