/*
 * Binds the generic import source to the native Excel importer and maps any validation error to
 * one Excel-specific message.
 */
package com.ibm.rational.test.mt.importer.config.excel;

import com.ibm.rational.test.mt.importer.impl.MTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;

public class ExcelFinishAction extends MTAImportSource
{
	protected String getNativeImplementer()
	{
		return "MTAExcelImporter.ExcelImportSource"; //$NON-NLS-1$
	}

	public String validateImportSource()
	{
		String err = super.validateImportSource();
		// Whatever error text the superclass returns, the user sees only the Excel-not-available
		// message; null still means the source is usable.
		if (err != null)	// non-null indicates an error
		{
			return Message.fmt("excelimporter.notavailable");
		}
		return null;
	}

	protected IMTAImportSourceConfigSettings createTestConfig()
	{
		IMTAImportSourceConfigSettings config = super.createTestConfig();
		config.setProperty("FileSource", "C:\\"); //$NON-NLS-1$ //$NON-NLS-2$
		return config;
	}
}
