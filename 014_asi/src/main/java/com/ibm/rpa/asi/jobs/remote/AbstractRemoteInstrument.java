package com.ibm.rpa.asi.jobs.remote;

/**
 * Base of the remote jobs that run the instrument tool on the remote host.
 */
public abstract class AbstractRemoteInstrument extends AbstractRemoteJob
{
	/**
	 * The subclasses shown pass -install or -uninstall to toolCommand in generateInstrString.
	 */
	public AbstractRemoteInstrument(String name)
	{
		super(name);
	}
}
