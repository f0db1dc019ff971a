package com.ibm.rational.test.mt.importer.interfaces;

/**
 * The base import source provider might need information to import from the data
 * source.  This API permits site specific properties to be added to the
 * import source configuration.
 */
public interface IMTAImportSourceConfigSettings
{
	/**
	 * Establish a property into the config settings.
	 * 
	 * @param propName
	 *        The property name for the property being added.
	 * @param propValue
	 *        The property data (content).
	 */
	public void setProperty(String propName, Object propValue);
	
	/**
	 * Return the property value associated with the property name passed in.
	 * 
	 * @param propName
	 *        The name of the property to seek.
	 * 
	 * @return The object (content) for the specific property or
	 *        'null' if the property is not found.
	 */
	public Object getProperty(String propName);

	/**
	 * Return the list of properties contained within these import source
	 * config settings.
	 * 
	 * @return An array of String objects naming the registered properties.
	 */
	public String[] getProperties();
}
