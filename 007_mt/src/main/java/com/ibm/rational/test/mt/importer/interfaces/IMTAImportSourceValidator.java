package com.ibm.rational.test.mt.importer.interfaces;

/**
 * Checks the import source before importing; a null result means no error, and a non-null string
 * is a localized message for the user.
 */
public interface IMTAImportSourceValidator
{
	/**
	 * Validate that the working state of the import source.
	 * <p>
	 * Examples:
	 * Local File System:  One or more destination folders and/or content folders
	 *                     has been identified.  If no content folders are identified,
	 *                     it assumes all content folders are to be considered for
	 *                     import.
	 * FTP:  The ftp server connection is operational, the source folder or folders
	 *       have been established/identified.
	 * <p>
	 * The error string returned should be NLS enabled.
	 * 
	 * @return The value of the detected error or 'null' if there is no error
	 * 		identified.
	 */
	public String validateImportSource();
}
