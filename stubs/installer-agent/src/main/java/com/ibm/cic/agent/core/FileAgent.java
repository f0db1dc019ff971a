/*
 * Stand-in for the installer agent: the installed profiles, read from an install registry folder
 * with one <profile id>.properties file per profile (keys: kind, offerings, <context id>/<key>).
 */
package com.ibm.cic.agent.core;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class FileAgent implements IAgent {

	private static final String SUFFIX = ".properties"; //$NON-NLS-1$

	private final Map<String, Profile> profiles = new LinkedHashMap<>();

	public FileAgent(File registry) {
		File[] files = registry.listFiles((dir, name) -> name.endsWith(SUFFIX));
		if (files == null)
			throw new IllegalArgumentException("No install registry folder: " + registry);
		Arrays.sort(files);
		for (File file : files) {
			Properties properties = new Properties();
			try (InputStream in = Files.newInputStream(file.toPath())) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			String id = file.getName().substring(0, file.getName().length() - SUFFIX.length());
			profiles.put(id, new Profile(properties));
		}
	}

	/** The profile with that id, or null when the registry has none. */
	public IProfile getProfile(String id) {
		return profiles.get(id);
	}

	public IProfile[] getAllProfiles() {
		return profiles.values().toArray(new IProfile[0]);
	}

	public IOffering findInstalledOffering(IProfile profile, IIdentity offeringId) {
		String offerings = ((Profile) profile).properties.getProperty("offerings", ""); //$NON-NLS-1$ //$NON-NLS-2$
		for (String id : offerings.split(",")) { //$NON-NLS-1$
			if (id.trim().equals(offeringId.getId()))
				return () -> offeringId;
		}
		return null;
	}

	private static class Profile implements IProfile {

		private final Properties properties;

		Profile(Properties properties) {
			this.properties = properties;
		}

		public String getProfileKind() {
			return properties.getProperty("kind"); //$NON-NLS-1$
		}

		public String getPropertyFromInstallContext(String contextId, String key) {
			return properties.getProperty(contextId + '/' + key);
		}
	}
}
