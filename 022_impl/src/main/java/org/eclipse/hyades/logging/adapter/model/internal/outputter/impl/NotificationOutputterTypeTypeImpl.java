/*
 * Builds a notification outputter as a dynamic EMF object typed by the outputter package's class;
 * its features sit in dynamic slots read with eGet and eSet, and the outputter factory calls this
 * constructor.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.NotificationOutputterTypeType;
import org.eclipse.hyades.logging.adapter.model.internal.outputter.OutputterPackage;

/**
 * An implementation of the model object '<em><b>Notification Outputter Type Type</b></em>'.
 */
public class NotificationOutputterTypeTypeImpl extends DynamicEObjectImpl implements NotificationOutputterTypeType {
	protected NotificationOutputterTypeTypeImpl() {
		super(OutputterPackage.eINSTANCE.getNotificationOutputterTypeType());
	}
} //NotificationOutputterTypeTypeImpl
