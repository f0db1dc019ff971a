/*
 * Defines the recommendation package, which holds only a document root with one element,
 * recommendation, typed LocalizedMessage from the common package; since it has no classes of its
 * own to instantiate, it is built with a generic factory from EcoreFactory.
 */
package org.eclipse.tptp.platform.models.symptom.recommendation.impl;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.tptp.platform.models.symptom.common.CommonPackage;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;
import org.eclipse.tptp.platform.models.symptom.recommendation.RecommendationPackage;

/**
 * An implementation of the recommendation <b>Package</b>.
 */
public class RecommendationPackageImpl extends BasePackageImpl implements RecommendationPackage {
	private RecommendationPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, EcoreFactory.eINSTANCE.createEFactory());
	}

	public static RecommendationPackage init() {
		return (RecommendationPackage)init(eNS_URI, RecommendationPackageImpl::new);
	}

	public EReference getDocumentRoot_Recommendation() {
		// Returns feature 3 of the root, which comes after the three that createDocumentRoot adds;
		// this is valid only once createContents has run.
		return (EReference)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__RECOMMENDATION);
	}

	protected void createContents() {
		createDocumentRoot(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__RECOMMENDATION);
	}

	protected void initializeContents() {
		initDocumentRoot();
		initElement(getDocumentRoot_Recommendation(), CommonPackage.eINSTANCE.getLocalizedMessage(), "recommendation");
	}
}
