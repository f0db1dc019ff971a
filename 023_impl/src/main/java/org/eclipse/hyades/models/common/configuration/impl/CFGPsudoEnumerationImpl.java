/*
 * Holds the state shared by pseudo enumerations, a lazily made list of unique strings and a single
 * category, and keeps EMF notifications and the category's container in step when the category
 * changes. setCategory does the inverse bookkeeping and passes the resulting chain to
 * basicSetCategory, which stores the field and adds its own notification before the chain is
 * dispatched once.
 */
package org.eclipse.hyades.models.common.configuration.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.hyades.models.common.configuration.CFGCategory;
import org.eclipse.hyades.models.common.configuration.CFGPsudoEnumeration;
import org.eclipse.hyades.models.common.configuration.Common_ConfigurationPackage;

/**
 * An implementation of the abstract model object '<em><b>CFG Psudo Enumeration</b></em>'. The
 * reflective methods are in the subclasses.
 */
public abstract class CFGPsudoEnumerationImpl extends EObjectImpl implements CFGPsudoEnumeration {
	protected EList values = null;

	protected CFGCategory category = null;

	protected CFGPsudoEnumerationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return Common_ConfigurationPackage.eINSTANCE.getCFGPsudoEnumeration();
	}

	public EList getValues() {
		// Made on first call; the unique list ignores a string already present and notifies under
		// the values feature ID.
		if (values == null)
			values = new EDataTypeUniqueEList(String.class, this, Common_ConfigurationPackage.CFG_PSUDO_ENUMERATION__VALUES);
		return values;
	}

	public CFGCategory getCategory() {
		return category;
	}

	/**
	 * Stores without touching the category's container; the SET notification joins the caller's
	 * chain, or starts one when msgs is null, and the caller must dispatch it.
	 */
	public NotificationChain basicSetCategory(CFGCategory newCategory, NotificationChain msgs) {
		CFGCategory oldCategory = category;
		category = newCategory;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
				Common_ConfigurationPackage.CFG_PSUDO_ENUMERATION__CATEGORY, oldCategory, newCategory);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setCategory(CFGCategory newCategory) {
		// Setting the same category again skips the inverse calls but still sends a SET
		// notification whose old and new values are equal.
		if (newCategory != category) {
			NotificationChain msgs = null;
			// The old category is released before the new one is attached, and every notification
			// gathered goes out in one dispatch at the end.
			if (category != null)
				msgs = ((InternalEObject) category).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE - Common_ConfigurationPackage.CFG_PSUDO_ENUMERATION__CATEGORY, null, msgs);
			if (newCategory != null)
				msgs = ((InternalEObject) newCategory).eInverseAdd(this,
					EOPPOSITE_FEATURE_BASE - Common_ConfigurationPackage.CFG_PSUDO_ENUMERATION__CATEGORY, null, msgs);
			msgs = basicSetCategory(newCategory, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				Common_ConfigurationPackage.CFG_PSUDO_ENUMERATION__CATEGORY, newCategory, newCategory));
	}
} //CFGPsudoEnumerationImpl
