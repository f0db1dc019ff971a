/*
 * Holds one search service's settings: ids, the proxy class name, URLs, category descriptors,
 * extension properties and message keys for its display text. The constructors chain down to the
 * no-argument one, and the one taking categories also links each descriptor back to this object.
 * nlsInit swaps the display name, categories label, category texts and taxonomy entries for
 * strings looked up through a MessagesAccessor, so these getters return keys before that call and
 * looked-up text after it. instantiateRobot loads the proxy class by name and hands it this
 * configuration.
 */
package com.ibm.esupport.client.search;

import com.ibm.esupport.client.MessagesAccessor;

import java.util.Properties;

/**
 * A collection of data that defines the configuration for a search service.
 */
public class ServiceConfiguration { 
		
	public String internalId;
	public String proxyClassName;
	public String serviceUrl;		
	public String siteUrl;		
	public ServiceDocumentCategoryDescriptor[] categories;
	public Properties extensionProperties;

	//Text Values that need NLS...
	private String displayName;
	private String categoriesLabel; 
	/**
	 * Holds message keys like displayName; nlsInit replaces the array with a new one rather than
	 * writing into this one.
	 */
	private String[] serviceTaxonomy;
		
	public ServiceConfiguration()	{
		// Every other constructor starts here, so the shorter ones never leave categories or
		// extensionProperties null, though the longer ones may overwrite them with null.
		categories = new ServiceDocumentCategoryDescriptor[0];
		extensionProperties = new Properties(); 
	}
	
	public ServiceConfiguration( String internalId, String displayName, String proxyClassName )	{
		this();
		this.internalId = internalId;
		this.displayName = displayName;
		this.proxyClassName = proxyClassName;
	}

	
	public ServiceConfiguration( String internalId, String displayName, String proxyClassName, String serviceUrl,String siteUrl )	{
		this(internalId, displayName, proxyClassName );
		this.serviceUrl = serviceUrl;
		this.siteUrl = siteUrl;
	}

	public ServiceConfiguration( String internalId, String displayName, String proxyClassName, String serviceUrl, String siteUrl, ServiceDocumentCategoryDescriptor[] categories,
			String categoriesLabel, Properties extensionProperties)	{
		// Runs the category constructor first, then replaces the empty Properties with the given
		// object, which may be null.
		this(internalId, displayName, proxyClassName, serviceUrl, siteUrl, categories, categoriesLabel);
		this.extensionProperties = extensionProperties;		
	}

	public ServiceConfiguration( String internalId, String displayName, String[] serviceTaxonomy, String proxyClassName, String serviceUrl, String siteUrl, ServiceDocumentCategoryDescriptor[] categories,
			String categoriesLabel, Properties extensionProperties)	{
		this(internalId, displayName, proxyClassName, serviceUrl, siteUrl, categories, categoriesLabel);
		this.serviceTaxonomy = serviceTaxonomy;
		this.extensionProperties = extensionProperties;		
	}

	public ServiceConfiguration(String internalId, String displayName, String proxyClassName, String serviceUrl, String siteUrl, ServiceDocumentCategoryDescriptor[] categories, String categoriesLabel) {
		this(internalId, displayName, proxyClassName, serviceUrl, siteUrl);
		this.categories = categories;
		this.categoriesLabel = categoriesLabel;
		
		// A null array is allowed, but a null element would throw here; each descriptor gets a
		// back-reference to this configuration.
		if( categories != null)	{
			for(int i=0; i < categories.length; i++)	{
				categories[i].setService(this);
			}
		}
		
	}
	
	/** Produce an array of categories. */
	public CategoryEncoding[] getCategories() {
		// Categories may be null when passed to the full constructor; getCategoryEncoding and
		// nlsInit check this too.
		if(categories == null)
			return new CategoryEncoding[0];
		
		// New CategoryEncoding objects are built on every call, so callers cannot change the
		// descriptors through them.
		CategoryEncoding[] cats= new CategoryEncoding[categories.length];
		for(int i=0; i < categories.length; i++) {
			cats[i] = new CategoryEncoding(categories[i].getDisplayName(), categories[i].getInternalId());
		}
		return cats;		
	}
	
	/** Take an internal category identifier and produce the human readable category name. */
	public String lookupCategoryName( String categoryId)	{
		CategoryEncoding enc = getCategoryEncoding( categoryId );
		if(enc != null)
			return enc.getDisplayName();
		else
			return null;
	}
	

	public CategoryEncoding getCategoryEncoding( String categoryId)	{
		if(categories == null)
			return null;
		for(int i=0; i < categories.length; i++) {
			// The first descriptor with an equal id wins, and a null categoryId never matches,
			// giving null.
			if(categories[i].getInternalId().equals(categoryId))
				return new CategoryEncoding(categories[i].getDisplayName(), categories[i].getInternalId());
		}
		
		return null;
	}	
	
	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	
	public String getInternalId()	{
		return internalId;
	}
	/**
	 * @return the proxyClassName
	 */
	public String getProxyClassName() {
		return proxyClassName;
	}

	/**
	 * @return the serviceUrl
	 */
	public String getServiceUrl() {
		return serviceUrl;
	}

	/**
	 * @return the siteUrl
	 */
	public String getSiteUrl() {
		return siteUrl;
	}
	
	
	public String[] getServiceTaxonomy() {
		return serviceTaxonomy;
	}
	
	public boolean hasTaxonomy(){
		// False for both a null and an empty taxonomy.
		if (serviceTaxonomy != null && serviceTaxonomy.length > 0)
			return true;
		else
			return false;
	}

	/**
	 * @return the categoriesLabel
	 */
	public String getCategoriesLabel() {
		return categoriesLabel;
	}
	
	/**
	 * @return Search robot instance as configured by service descriptor.
	 */
	public SearchRobot instantiateRobot() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		
		// The named class must be a SearchRobot with a public no-argument constructor.
		SearchRobot robot = (SearchRobot)Class.forName(proxyClassName).newInstance();
		try {
			robot.configure( this );
		} catch (Exception e) {
			// Any failure in configure becomes an InstantiationException that keeps only the
			// message, not the original exception.
			throw new InstantiationException(e.getMessage());
		}
		return robot;
	}

	/**
	 * @return the extensionProperties
	 */
	public Properties getExtensionProperties() {
		return extensionProperties;
	}

	
	public void nlsInit(MessagesAccessor labelsAccessor) {
		
		if(this.displayName != null)
			this.displayName = labelsAccessor.getString( displayName );
		if(this.categoriesLabel != null)
			this.categoriesLabel = labelsAccessor.getString( categoriesLabel );
		if(categories != null)
			for(int i=0; i < categories.length; i++)	{
				categories[i].nlsInit(labelsAccessor);
			}	
		
		if( serviceTaxonomy != null && serviceTaxonomy.length > 0){
			// Looked-up strings go into a new array, so the array passed to the constructor keeps
			// its keys; an empty taxonomy is left unchanged.
			String[] t_serviceTaxonomy = new String[serviceTaxonomy.length];
			for (int i = 0; i < t_serviceTaxonomy.length; i++){
				t_serviceTaxonomy[i] = labelsAccessor.getString(serviceTaxonomy[i]);
			}
			serviceTaxonomy = t_serviceTaxonomy;
		}
	}
	
	
	
}
