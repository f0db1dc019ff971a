/*
 * Stand-in for the defect-tracking client and server: a record type of a database; reads and writes its records, one
 * properties file per record named by its dbid.
 */
package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.ArtifactType;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CQArtifactType implements ArtifactType {
	static final String DBID = "dbid";
	static final String ID = "id";

	private final ProviderLocation location;
	private final String typeName;

	public CQArtifactType(ProviderLocation location, String typeName) {
		this.location = location;
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public ProviderLocation getProviderLocation() {
		return location;
	}

	/** The record of that dbid, or null when the store has none. */
	public Artifact getArtifactByDbid(int dbid, LoadedAttributeStatus status) {
		File file = file(dbid);
		return file.isFile() ? read(file) : null;
	}

	/** The records of this type. */
	public List<CQArtifact> getArtifacts() {
		List<CQArtifact> artifacts = new ArrayList<>();
		File[] files = folder().listFiles((dir, name) -> name.endsWith(".properties"));
		if (files != null)
			for (File file : files)
				artifacts.add(read(file));
		return artifacts;
	}

	/**
	 * Saves a new record with the fields; its dbid is the next integer of the database, its id the
	 * database name and the dbid in 8 digits.
	 */
	public CQArtifact create(Map<?, ?> fieldValues) {
		synchronized (CQArtifactType.class) {
			int dbid = 1;
			for (CQArtifact artifact : location.getArtifacts())
				dbid = Math.max(dbid, artifact.getDbid() + 1);
			Properties fields = new Properties();
			fieldValues.forEach((name, value) -> fields.setProperty(String.valueOf(name), String.valueOf(value)));
			fields.setProperty(DBID, Integer.toString(dbid));
			fields.setProperty(ID, location.getProviderServer() + String.format("%08d", dbid));
			folder().mkdirs();
			try (Writer out = Files.newBufferedWriter(file(dbid).toPath(), StandardCharsets.UTF_8)) {
				fields.store(out, typeName);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return new CQArtifact(this, fields);
		}
	}

	private File folder() {
		return new File(location.getFolder(), typeName);
	}

	private File file(int dbid) {
		return new File(folder(), dbid + ".properties");
	}

	private CQArtifact read(File file) {
		Properties fields = new Properties();
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			fields.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new CQArtifact(this, fields);
	}
}
