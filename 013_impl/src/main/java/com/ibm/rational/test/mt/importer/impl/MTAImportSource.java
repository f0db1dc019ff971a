/*
 * Base for import sources backed by a named native implementer that subclasses supply through
 * getNativeImplementer. initialize looks the implementer up through a lazily created
 * ImportSourceManager, copies the settings into a temporary native config and initializes the
 * source. Later calls work on the stored ImportSource and give null, false or an empty iteration
 * until initialize succeeds. validateImportSource runs the same steps on a throwaway source with a
 * test config.
 */
package com.ibm.rational.test.mt.importer.impl;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceValidator;
import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import java.util.Iterator;

public abstract class MTAImportSource implements IMTAImportSource, IMTAImportSourceValidator {

	/**
	 * @see com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource#getLastError()
	 */
	public String getLastError() {
		if(m_importSource != null)
			return m_importSource.getLastError();
		else
			return null;
	}

	/**
	 * Returns the name of the native implementer of this IMTAImportSource.
	 */
	protected abstract String getNativeImplementer();

	/**
	 * On a failed lookup m_importSource keeps its previous value; a native result of 0 or more
	 * counts as success, and the temporary config is deleted right after Initialize returns,
	 * whatever the result.
	 */
	public boolean initialize(IMTAImportSourceConfigSettings cfg) {
		ImportSource src = getImportSourceManager().getImplementer(getNativeImplementer());
		if(src == null)
			return false;
		m_importSource = src;
		ImportSourceConfig	sourceConfig = interopConfigFromConfig(cfg);
		int ret = m_importSource.Initialize(sourceConfig);
		if(sourceConfig != null)
			sourceConfig.delete();
		sourceConfig = null;
		if(ret >= 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns null when the implementer loads and initializes, and "" on any failure; a Throwable
	 * from either step is printed and counts as failure, because src stays null or ret stays -1.
	 */
	public String validateImportSource() {
		// first load
		ImportSource src = null;
		try {
			src = getImportSourceManager().getImplementer( getNativeImplementer() );
		} catch (Throwable t) { t.printStackTrace(); }
		if(src == null) {
			return "";
		}
		
		int ret = -1;
		try {
			ImportSourceConfig	sourceConfig = interopConfigFromConfig(createTestConfig());
			ret = src.Initialize(sourceConfig);
			if(sourceConfig != null)
				sourceConfig.delete();
			sourceConfig = null;
		} catch (Throwable t) { t.printStackTrace(); }
		// The source built for this check is released whether or not the check passed.
		src.Destroy();
		
		if(ret < 0) {
			return "";
		}
		
		return null; // OK
	}

	/**
	 * Creates a test import source config; sub classes may override this.
	 * @return an empty MTAImportSourceConfigSettings
	 */
	protected IMTAImportSourceConfigSettings createTestConfig() {
		return new MTAImportSourceConfigSettings();
	}

	/**
	 * The first call creates the manager, whose class initialization loads the native library
	 * before any other native call in this class.
	 */
	private ImportSourceManager getImportSourceManager(){
		if(m_importSourceManager == null)
			m_importSourceManager = new ImportSourceManager();
		return m_importSourceManager;
	}

	/* (non-Javadoc)
	 * @see com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource#destroy()
	 */
	public boolean destroy() {
		if (m_importSource == null)
			return false;
		
		m_importSource.Destroy();
		m_importSource = null;
		return true;
	}

	public Iterator getDocuments() {
		return new MTAImportSourceIterator(m_importSource);
	}

	public String getCurrentDocumentPath() {
		if (m_importSource != null)
			return m_importSource.getCurrentDocumentPath();
		else
			return null;
	}

	/**
	 * Returns null for null settings, which Initialize then receives as address 0; each property
	 * value is cast to String.
	 */
	ImportSourceConfig interopConfigFromConfig(IMTAImportSourceConfigSettings cfg){
		if(cfg == null)
			return null;
		ImportSourceConfig icfg = new ImportSourceConfig();
		String[] arrProps = cfg.getProperties();
		for(int i=0;i<arrProps.length;++i){
			String propName = arrProps[i];
			icfg.setProperty(propName, (String)cfg.getProperty(propName));
		}
		return icfg;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() {
		if (m_importSource != null) {
			m_importSource.Destroy();
			m_importSource.delete();
		}
		m_importSource = null;
	}

	private ImportSourceManager		m_importSourceManager;
	ImportSource	m_importSource = null;
}
