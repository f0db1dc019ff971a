package org.eclipse.hyades.ui.sample.validator;

import org.eclipse.hyades.ui.extension.ITypeValidator;

/**
 * A simple <code>ITypeValidator</code> implementation.
 * Valid types are the test case types "testCaseType1"
 * and "testCaseType2".
 */
public class TestSuiteType2 implements ITypeValidator {

    /* (non-Javadoc)
     * @see org.eclipse.hyades.ui.extension.ITypeValidator#isValidType(java.lang.String)
     */
    public boolean isValidType(String type){
        // Only these two exact, case-sensitive strings are accepted; a null type matches neither
        // and returns false without throwing.
        return(
            "testCaseType1".equals(type) ||
            "testCaseType2".equals(type));
    }
}
