/*
 * Stand-in for the defect-tracking client and server: a record, with its fields as the store keeps them (dbid and id
 * among them).
 */
package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class CQArtifact implements Artifact {
	private final CQArtifactType type;
	private final Properties fields;

	CQArtifact(CQArtifactType type, Properties fields) {
		this.type = type;
		this.fields = fields;
	}

	public ProviderLocation getProviderLocation() {
		return type.getProviderLocation();
	}

	/** The field of that name, or null when the record has none. */
	public Attribute getAttribute(String name) {
		String value = fields.getProperty(name);
		return value == null ? null : () -> value;
	}

	public ArtifactType getArtifactType() {
		return type;
	}

	/** The field's value, or null when the record has none. */
	public String getAttributeAsString(String name) {
		return fields.getProperty(name);
	}

	/** The names of the record's fields, sorted. */
	public Set<String> getAttributeNames() {
		return new TreeSet<>(fields.stringPropertyNames());
	}

	public int getDbid() {
		return Integer.parseInt(fields.getProperty(CQArtifactType.DBID));
	}
}
