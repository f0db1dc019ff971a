/*
 * Import configuration page that sets its m_configPage to a new MTAFileConfigPage, which builds
 * the input widgets.
 */
package com.ibm.rational.test.mt.importer.config.mta;

import com.ibm.rational.test.mt.wizards.importer.pages.MTAImportConfigPage;

public class MTAConfigPage extends MTAImportConfigPage {
	
	//
	//  Constructor for MTAConfigPage.
	//
	public MTAConfigPage()
	{
		this.m_configPage = new MTAFileConfigPage();
	}
}
