/*
 * Builds the category package on the shared base. It creates the SymptomCategory data type at ID 0
 * and gives it String as its instance class, so its values are plain strings.
 */
package org.eclipse.tptp.platform.models.symptom.category.impl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.tptp.platform.models.symptom.category.CategoryPackage;
import org.eclipse.tptp.platform.models.symptom.common.impl.BasePackageImpl;

/**
 * An implementation of the category <b>Package</b>.
 */
public class CategoryPackageImpl extends BasePackageImpl implements CategoryPackage {
	private EDataType symptomCategoryEDataType = null;

	private CategoryPackageImpl() {
		// A plain EFactory from Ecore is enough, since the package has no classes for a factory to
		// create.
		super(eNS_URI, eNAME, eNS_PREFIX, EcoreFactory.eINSTANCE.createEFactory());
	}

	public static CategoryPackage init() {
		return (CategoryPackage)init(eNS_URI, CategoryPackageImpl::new);
	}

	public EDataType getSymptomCategory() {
		return symptomCategoryEDataType;
	}

	protected void createContents() {
		symptomCategoryEDataType = createEDataType(SYMPTOM_CATEGORY);
	}

	protected void initializeContents() {
		initEDataType(symptomCategoryEDataType, String.class, "SymptomCategory", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}
}
