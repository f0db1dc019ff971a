package com.ibm.rational.test.mt.interfaces;

import java.util.ArrayList;

/**
 * The log data an export formatter reads; getRootEvents holds the top-level events, each of which
 * may carry children.
 */
public interface
ILogDocument
{
	/**
	 * Returns the list of root LogEventNode objects.
	 * 
	 * @return The children of this LogDocument.
	 */
	public ArrayList getRootEvents();
	
	/**
	 * Returns the name of the file associated with this log document.
	 * 
	 * @return The filename of this LogDocument.
	 */
	public String getFileName();
	
	/**
	 *  Returns the name of the script that produced the events in this document.
	 *  Note:  We assume all of the event in one document are body events created
	 *  by the same script.
	 *  
	 * @return
	 * 		The name of the script that generated the log data in this documention.
	 */
	public String getScriptFileName();
}
