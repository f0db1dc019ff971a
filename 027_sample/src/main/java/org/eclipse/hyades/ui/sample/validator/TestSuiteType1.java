package org.eclipse.hyades.ui.sample.validator;

import org.eclipse.hyades.ui.extension.ITypeValidator;

/**
 * A simple <code>ITypeValidator</code> implementation
 * used to validate the test case type "testCaseType1".
 */
public class TestSuiteType1 implements ITypeValidator {

    /* (non-Javadoc)
     * @see org.eclipse.hyades.ui.extension.ITypeValidator#isValidType(java.lang.String)
     */
    public boolean isValidType(String type){
        // Comparing from the literal makes a null type return false instead of throwing; the match
        // is exact and case-sensitive.
        return("testCaseType1".equals(type));
    }
}
