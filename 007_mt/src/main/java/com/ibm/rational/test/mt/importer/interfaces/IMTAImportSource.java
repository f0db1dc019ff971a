package com.ibm.rational.test.mt.importer.interfaces;

import java.util.Iterator;

/**
 * The MTA import source interface.
 * <p>
 * This interface is used to obtain logical Nodes from an
 * import source configuration.
 */
public interface IMTAImportSource
{
	/**
	 * Establish the import source, prepare to import nodes.
	 * 
	 * @param cfgSettings
	 *        Configuration information for this import source
	 *        (e.g. The ftp config data to import from a remote
	 *        ftp server or the local hard drive directory/ies
	 *        to import from.)
	 * 
	 * @return Status of initialize ('true' is successful)
	 */
	public boolean initialize(IMTAImportSourceConfigSettings cfgSettings);

	/**
	 * Clean up any resources required following the completion of the
	 * node importing process.
	 * 
	 * @return Status of destroy ('true' is successful)
	 */
	public boolean destroy();

	/**
	 * Fetch the list of documents that have been imported.
	 * 
	 * @return A list of additional properties describing the
	 *         MTA document that is being imported.
	 */
	public Iterator getDocuments();

	/**
	 * 
	 * @return
	 *        The fully qualified path to the document currently being imported.
	 */
	public String getCurrentDocumentPath();

	/**
	 * Any errors that occurred trying to import the script will have gathered into a 
	 * string.  
	 * 
	 * @return The value of the detected errors on import or 'null' on no errors.
	 */
	public String getLastError();
}
