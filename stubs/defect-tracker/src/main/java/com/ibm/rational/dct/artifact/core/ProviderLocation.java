/*
 * Stand-in for the defect-tracking client and server: a database of the provider, logged in. The store is the folder
 * that the system property defecttracker.store names; each sub-folder is a database, whose name is
 * its location; in it, a folder per record type holds a file per record.
 */
package com.ibm.rational.dct.artifact.core;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProviderLocation {
	/** The name of the one provider of the store. */
	public static final String PROVIDER = "DefectStore";

	/** The record types of every database. */
	public static final List<String> TYPES = List.of("Defect");

	private final String location;
	private final String loginName;

	public ProviderLocation(String location, String loginName) {
		this.location = location;
		this.loginName = loginName;
	}

	/** The store folder, or null when the property is unset. */
	public static File store() {
		String store = System.getProperty("defecttracker.store");
		return store == null ? null : new File(store);
	}

	/** The names of the store's databases, sorted; none without a store. */
	public static List<String> databases() {
		File store = store();
		String[] names = store == null ? null : store.list((dir, name) -> new File(dir, name).isDirectory());
		if (names == null)
			return List.of();
		Arrays.sort(names);
		return List.of(names);
	}

	public Authentication getAuthentication() {
		return () -> loginName;
	}

	public String getProviderServer() {
		return location;
	}

	public Provider getProvider() {
		return () -> PROVIDER;
	}

	/** The record type of that name, or null for an unknown type. */
	public ArtifactType getArtifactType(String typeName) {
		return TYPES.contains(typeName) ? new CQArtifactType(this, typeName) : null;
	}

	/** The database folder. */
	public File getFolder() {
		return new File(store(), location);
	}

	/** Every record of the database, of every type, by dbid. */
	public List<CQArtifact> getArtifacts() {
		List<CQArtifact> artifacts = new ArrayList<>();
		for (String type : TYPES)
			artifacts.addAll(((CQArtifactType) getArtifactType(type)).getArtifacts());
		artifacts.sort((a, b) -> Integer.compare(a.getDbid(), b.getDbid()));
		return artifacts;
	}
}
