/*
 * Value object for one tracked record (provider, database location, record type, internal ID and
 * visible ID), plus a text form that stores a list of them in one property. generatePropertyString
 * writes each defect as key|value pairs, and parsePropertyString splits that text back into
 * Defects, so both rely on the same key constants. On parsing, keys are matched case-insensitively
 * and may appear in any order.
 */
package com.ibm.rational.test.mt.cqproxy;

import com.ibm.rational.test.mt.rmtdatamodel.defecttracking.IDefect;

import java.util.ArrayList;

public class Defect implements IDefect {
	private String provider;
	private String location;
	private String ID;
	private String recordType;
	private String visibleID;
	
	/**
	 * Key names written before each value. Renaming one stops parsePropertyString from reading
	 * strings that were already saved.
	 */
	private static final String PROVIDER = "Provider"; //$NON-NLS-1$
	private static final String DBLOC = "DBLoc"; //$NON-NLS-1$
	private static final String ARTIFACT = "Artifact"; //$NON-NLS-1$
	private static final String VISIBLEID = "VisibleID"; //$NON-NLS-1$
	private static final String INTERNALID = "InternalID"; //$NON-NLS-1$
	public Defect() {
	}
	/**
	 * The internal ID comes before the visible ID here, matching the calls in
	 * ClearQuestIntegration.
	 */
	public Defect( String provider, String location, String recordType, String ID, String visibleID ) {
		setProvider( provider );
		setLocation( location );
		setRecordType( recordType );
		setVisibleID( visibleID );
		setInternalID( ID );
	}
	public String getProvider() {
		return provider;
	}
	public String getLocation() {
		return location;
	}
	public String getVisibleID() {
		return visibleID;
	}
	public String getInternalID() {
		return ID;
	}
	public String getRecordType() {
		return recordType;
	}
	public void setProvider( String provider ) {
		this.provider = provider;
	}
	public void setLocation( String location ) {
		this.location = location;
	}
	public void setInternalID( String ID ) {
		this.ID = ID;
	}
	public void setVisibleID( String visibleID ) {
		this.visibleID = visibleID;
	}
	public void setRecordType( String recordType ) {
		this.recordType = recordType;
	}
	/**
	 * Compares only internal IDs and ignores provider and location. This overloads equals(Object)
	 * rather than overriding it, so it is chosen only when the argument's static type is Defect.
	 * It throws NullPointerException if d or d's internal ID is null.
	 */
	public boolean equals( Defect d ) {
		return d.getInternalID().equals(this.getInternalID() );
	}
	/**
	 * Parses a pipe-delimited property string into Defects. Defects are separated by "||",
	 * and each defect is a sequence of key|value pairs (Provider, DBLoc, Artifact, InternalID, VisibleID).
	 * */
	public ArrayList parsePropertyString( String defectProperty ) {
		ArrayList retVal = new ArrayList();
		
		if( defectProperty != null && defectProperty.length() != 0 ) {
			
			// Defects are split apart on "||" before pairs are split on "|". A chunk such as
			// "|Provider|P|…", left over after a "|||" join, starts with an empty token that the
			// key loop skips.
			String [] defects = defectProperty.split("\\|\\|"); //$NON-NLS-1$
			if(defects.length > 0 ){
				for(int i=0; i<defects.length; i++ ){
					String [] defectStrings = defects[i].split("\\|"); //$NON-NLS-1$
					if( defectStrings.length > 0 ) {
						Defect d = new Defect();

						for( int j=0; j<defectStrings.length; j++ ) {
							// A key counts only when a value follows it, and j is advanced past
							// that value so the value is never read as a key. Unmatched tokens are
							// skipped one at a time. A repeated key keeps its last value, and
							// absent keys leave their fields null.
							if( defectStrings[j].equalsIgnoreCase(PROVIDER) && j<(defectStrings.length-1) ) {
								j++;
								d.setProvider( defectStrings[j] );
							}else
								if( defectStrings[j].equalsIgnoreCase( DBLOC  ) && j<(defectStrings.length-1) ) {
									j++;
									d.setLocation( defectStrings[j] );
								}	else
									if( defectStrings[j].equalsIgnoreCase( ARTIFACT  ) && j<(defectStrings.length-1) ) {
										j++;
										d.setRecordType( defectStrings[j] );
									}	else
										if( defectStrings[j].equalsIgnoreCase( VISIBLEID ) && j<(defectStrings.length-1) ) {
											j++;
											d.setVisibleID( defectStrings[j] );
										}	else
											if( defectStrings[j].equalsIgnoreCase( INTERNALID ) && j<(defectStrings.length-1) ) {
												j++;
												d.setInternalID( defectStrings[j] );
											}
						}
						
						// A chunk is added even when none of its keys matched, which yields a
						// Defect with all fields null.
						retVal.add(d);

					}
				
				}
		
			}
		}
		return retVal;
	}
	
	/**
	 * Each value is followed by "|", so two defects join as "…|VisibleID|V|||Provider|…". Null
	 * fields are written as the text "null" and read back as that string. A value containing "|"
	 * shifts the key/value pairing. Each element is cast to Defect, so any other type throws
	 * ClassCastException.
	 */
	public String generatePropertyString( ArrayList defects ) {
		String retVal = ""; //$NON-NLS-1$
		
		for( int i=0; i<defects.size(); i++ ) {
			Defect d = (Defect)defects.get(i);
			if( i > 0 ) {
				retVal += "||";	 //$NON-NLS-1$
			}
			retVal += (PROVIDER+"|");		 //$NON-NLS-1$
			retVal+=(d.getProvider()+"|");		 //$NON-NLS-1$
			retVal+=(DBLOC+"|");		 //$NON-NLS-1$
			retVal+= (d.getLocation()+"|"); //$NON-NLS-1$
			retVal+=(ARTIFACT+"|");		 //$NON-NLS-1$
			retVal+=(d.getRecordType()+"|");		 //$NON-NLS-1$
			retVal+=(INTERNALID+"|");		 //$NON-NLS-1$
			retVal+=(d.getInternalID()+"|");		 //$NON-NLS-1$
			retVal+=(VISIBLEID+"|"); //$NON-NLS-1$
			retVal+=(d.getVisibleID()+"|");		 //$NON-NLS-1$
		}
		return retVal;
	}
}
