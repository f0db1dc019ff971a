package com.ibm.rational.test.mt.exporter.interfaces;

import com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode;

/**
 * Exports a hierarchy-based test asset into a file; failures surface as thrown exceptions
 * rather than a status value.
 */
public interface
IAssetExportFormatter
{
	/**
	 * Will export the test asset that is hierarchy based to the destination
	 * file.
	 * 
	 * @param target	The object to be exported.
	 * @param destFile	The file to write the exported asset to; an existing file is replaced.
	 * @throws			Exception on any errors encountered exporting the asset.
	 */
	public void
	run(IHierarchyNode target, String destFile) throws Exception;
}
