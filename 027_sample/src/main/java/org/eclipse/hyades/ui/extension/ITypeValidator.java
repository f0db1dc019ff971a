package org.eclipse.hyades.ui.extension;

/**
 * Tells whether a type, such as a test case type, is valid for the owner of the validator.
 */
public interface ITypeValidator {
    /**
     * The implementations shown return false for null and for types that differ only in case.
     */
    public boolean isValidType(String type);
}
