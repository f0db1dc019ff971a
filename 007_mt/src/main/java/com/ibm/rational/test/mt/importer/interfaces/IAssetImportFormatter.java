package com.ibm.rational.test.mt.importer.interfaces;

import com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode;

/**
 * The import API for importing test assets.
 */
public interface
IAssetImportFormatter
{
	/**
	 * Imports from importSrc into the given hierarchy node; no status or exception is declared, so
	 * failures cannot surface through the signature.
	 */
	public void
	run(IHierarchyNode target, String importSrc);
}
