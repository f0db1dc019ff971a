package com.ibm.rational.test.mt.rmtdatamodel.defecttracking;

/**
 * A defect record of a defect tracker, as the manual-test log keeps it.
 */
public interface
IDefect
{
	/**
	 * The tracker that holds the record; with location, record type and internal ID it identifies
	 * the record.
	 */
	public String
	getProvider();

	public String
	getLocation();

	public String
	getRecordType();

	public String
	getInternalID();
}
