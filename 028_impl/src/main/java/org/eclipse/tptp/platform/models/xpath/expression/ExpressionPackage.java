package org.eclipse.tptp.platform.models.xpath.expression;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.tptp.platform.models.xpath.expression.impl.ExpressionPackageImpl;

/**
 * XPath expressions, as top-level elements that symptom content may hold.
 */
public interface ExpressionPackage extends EPackage {
	String eNAME = "expression";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/xpath/expression.ecore";

	String eNS_PREFIX = "xpath";

	ExpressionPackage eINSTANCE = ExpressionPackageImpl.init();

	/**
	 * The only classifier; its one element holds text, not an object.
	 */
	int DOCUMENT_ROOT = 0;

	/**
	 * After the document root's mixed, xMLNSPrefixMap and xSISchemaLocation.
	 */
	int DOCUMENT_ROOT__XPATH_EXPRESSION = 3;

	/**
	 * An EAttribute, unlike the elements of the other packages, which are references.
	 */
	EAttribute getDocumentRoot_XpathExpression();

	interface Literals {
		EAttribute DOCUMENT_ROOT__XPATH_EXPRESSION = eINSTANCE.getDocumentRoot_XpathExpression();
	}
}
