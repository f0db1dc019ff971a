package org.eclipse.tptp.platform.models.symptom.recommendation;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.tptp.platform.models.symptom.recommendation.impl.RecommendationPackageImpl;

/**
 * Recommendations, as top-level elements that symptom content may hold.
 */
public interface RecommendationPackage extends EPackage {
	String eNAME = "recommendation";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/recommendation.ecore";

	String eNS_PREFIX = "recommendation";

	/**
	 * Reading this field runs init; Literals reads it too, so touching Literals builds the
	 * package.
	 */
	RecommendationPackage eINSTANCE = RecommendationPackageImpl.init();

	/**
	 * The only classifier; recommendations are typed by the common LocalizedMessage.
	 */
	int DOCUMENT_ROOT = 0;

	/**
	 * After the document root's mixed, xMLNSPrefixMap and xSISchemaLocation.
	 */
	int DOCUMENT_ROOT__RECOMMENDATION = 3;

	EReference getDocumentRoot_Recommendation();

	interface Literals {
		/**
		 * Typed {@link org.eclipse.tptp.platform.models.symptom.common.LocalizedMessage}.
		 */
		EReference DOCUMENT_ROOT__RECOMMENDATION = eINSTANCE.getDocumentRoot_Recommendation();
	}
}
