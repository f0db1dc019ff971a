package com.ibm.rational.test.mt.exporter.interfaces;

import com.ibm.rational.test.mt.interfaces.ILogDocument;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Runs as a progress-reporting operation, so the log document and destination file should be set
 * before run is called.
 */
public interface
IMTAExportFormatter
extends IRunnableWithProgress
{
	/**
	 * Establish the model that is being exported.
	 * 
	 * @param logDoc	A model object which contains the document structure / contents.
	 */
	public void
	setLogDocument(ILogDocument logDoc);

	/**
	 * Establish the destination file for the export operation.
	 * 
	 * @param destFile	The path to the destination (to create)
	 */
	public void
	setDestinationFile(String destFile);
	
	/**
	 * Return the destination file.
	 * 
	 * @return			The destination file.  Could be 'null'
	 */
	public String
	getDestinationFile();
	
	/**
	 * Any errors that occurred trying to export the script will have gathered into a 
	 * string.  
	 * 
	 * @return The value of the detected errors on export or 'null' on no error
	 */
	public String
	getLastError();
}
