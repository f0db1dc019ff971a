/*
 * Stand-in for the defect-tracking client and server: the native bridge, here the install probe. The client counts as
 * installed when the system property defecttracker.store names an existing folder (the store).
 */
package com.rational.clearquest.cqjni;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.io.File;

public class CQClearQuest {
	public CQClearQuest() {
		File store = ProviderLocation.store();
		if (store == null || !store.isDirectory())
			throw new UnsatisfiedLinkError("defect-tracking client absent: set defecttracker.store to an existing folder");
	}
}
