package com.ibm.rational.test.mt.importer.interfaces;

/**
 * Common names for known properties of an import source.
 */
public class
MTANodeKnownProperties
{
	/**
	 * Property name for the name value of the data being imported.
	 */
	static public final String PROPERTY_NAME = "Name";
    /**
     * Property name for the description value of the data being imported.
     */
    static public final String PROPERTY_DESCRIPTION = "Description";
    /**
     * Property name for the attachment content of the data being imported.
     */
    static public final String PROPERTY_ATTACHMENTCONTENT = "AttachmentContent";
    /**
     * The name of the property for the file sources used by this
     * importer.  It is found in the property names (as set from the
     * configuration user interface.)
     */
    static public final String PROPERTY_FILESOURCE = "FileSource";
    
    /**
     * Deliminator used for stuffing the PROPERTY_FILESOURCE list into the source
     * properties (ie:  directory path1,directory path2,etc.).
     * For any application creating its own source page, it is important that the
     * PROPERTY_FILESOURCE values are stored by the UI's code in such a way that
     * it does not confuse this API.
     */
    static public final String PROPERTY_FILESOURCE_DELIMINATOR = ",";
    
    /**
     * Property name for the FTP user name that is setup to conduct the import from.
     */
    static public final String PROPERTY_USERNAME = "UserName";
    
    /**
     * Property name for the password value of the import source.
     */
    static public final String PROPERTY_PASSWD = "Password";
    
    /**
     * Property name for the project path selected by the user for the import.
     */
    static public final String PROPERTY_PROJECTPATH = "ProjectPath";
    
}
