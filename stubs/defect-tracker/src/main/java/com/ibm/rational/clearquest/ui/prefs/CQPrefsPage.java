/*
 * Stand-in for the defect-tracking client and server: the client's advanced preference page; like the provider's page,
 * it shows the store folder and its databases, read-only.
 */
package com.ibm.rational.clearquest.ui.prefs;

import com.ibm.rational.dct.ui.prefs.PTGlobalPrefsPage;

public class CQPrefsPage extends PTGlobalPrefsPage {
	public CQPrefsPage() {
	}
}
