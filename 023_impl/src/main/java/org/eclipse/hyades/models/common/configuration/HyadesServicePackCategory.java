package org.eclipse.hyades.models.common.configuration;

/**
 * A representation of the model object '<em><b>Hyades Service Pack Category</b></em>'.
 */
public interface HyadesServicePackCategory extends CFGCategory {
} //HyadesServicePackCategory
