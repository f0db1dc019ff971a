package com.ibm.rpa.asi.table.model;

import com.ibm.rpa.asi.RPAInstrumentMessages;

/**
 * The row shown under a remote host while its servers are being fetched.
 */
public class TreePendingElement
{
	public String getName()
	{
		// The text is read from the message key again on each call.
		return new RPAInstrumentMessages().getString("progress.remote.fetch"); //$NON-NLS-1$
	}
}
