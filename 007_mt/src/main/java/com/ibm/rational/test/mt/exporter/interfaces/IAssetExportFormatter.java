package com.ibm.rational.test.mt.exporter.interfaces;

import com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode;

/**
 * Exports a hierarchy-based test asset into a directory; failures surface as thrown exceptions
 * rather than a status value.
 */
public interface
IAssetExportFormatter
{
	/**
	 * Will export the test asset that is hierarchy based to the destination
	 * directory.
	 * 
	 * @param target	The object to be exported.
	 * @param destDir	The directory to export the asset into.
	 * @throws			Exception on any errors encountered exporting the asset.
	 */
	public void
	run(IHierarchyNode target, String destDir) throws Exception;
}
