/*
 * Declares a package with one data type, SymptomCategory, at classifier ID 0, and no classes.
 */
package org.eclipse.tptp.platform.models.symptom.category;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.tptp.platform.models.symptom.category.impl.CategoryPackageImpl;

/**
 * The categories of symptom definitions.
 */
public interface CategoryPackage extends EPackage {
	String eNAME = "category";

	String eNS_URI = "http:///org/eclipse/tptp/platform/models/symptom/category.ecore";

	String eNS_PREFIX = "symcategory";

	/**
	 * Built by CategoryPackageImpl.init when this interface is first used.
	 */
	CategoryPackage eINSTANCE = CategoryPackageImpl.init();

	int SYMPTOM_CATEGORY = 0;

	EDataType getSymptomCategory();
}
