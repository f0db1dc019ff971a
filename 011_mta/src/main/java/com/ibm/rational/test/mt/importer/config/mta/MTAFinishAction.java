/*
 * Import source that names its native implementer by a fixed string and replaces any failure from
 * the inherited validation with one not-available message.
 */
package com.ibm.rational.test.mt.importer.config.mta;

import com.ibm.rational.test.mt.importer.impl.MTAImportSource;

public class MTAFinishAction extends MTAImportSource {
	
	protected String getNativeImplementer()
	{
		return "MTARationalImporter.RationalImportSource";
	}
	
    public String validateImportSource() 
    {
    	String result = super.validateImportSource();
    	if (result != null)
    	{
    		return Message.fmt("tmimporter.notavailable");
    	}
    	return null;
    }
}
