/*
 * Defines the expression package: a document root whose single element, xpathExpression, is an
 * attribute holding an EString rather than a reference to a class, so the package has no classes
 * and is built with a generic factory from EcoreFactory.
 */
package org.eclipse.tptp.platform.models.xpath.expression.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;
import org.eclipse.tptp.platform.models.xpath.expression.ExpressionPackage;

/**
 * An implementation of the expression <b>Package</b>.
 */
public class ExpressionPackageImpl extends BasePackageImpl implements ExpressionPackage {
	private ExpressionPackageImpl() {
		super(eNS_URI, eNAME, eNS_PREFIX, EcoreFactory.eINSTANCE.createEFactory());
	}

	public static ExpressionPackage init() {
		return (ExpressionPackage)init(eNS_URI, ExpressionPackageImpl::new);
	}

	public EAttribute getDocumentRoot_XpathExpression() {
		// Cast to EAttribute because createContents makes feature 3 with createEAttribute, which
		// also sends it down initElement's attribute branch.
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__XPATH_EXPRESSION);
	}

	protected void createContents() {
		createDocumentRoot(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__XPATH_EXPRESSION);
	}

	protected void initializeContents() {
		initDocumentRoot();
		initElement(getDocumentRoot_XpathExpression(), ecorePackage.getEString(), "xpathExpression");
	}
}
