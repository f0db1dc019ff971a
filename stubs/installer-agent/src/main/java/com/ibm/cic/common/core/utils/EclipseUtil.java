/*
 * Stand-in for the installer agent's Eclipse utilities: detects a running Eclipse by the instance
 * locks that Equinox holds in its configuration area.
 */
package com.ibm.cic.common.core.utils;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.StandardOpenOption;

public class EclipseUtil {

	private EclipseUtil() {
	}

	/**
	 * True when some {@code <configLocation>/* /.manager/*.instance} file is locked: a running
	 * Equinox holds an exclusive lock on it; a file left over from a crash can be locked.
	 */
	public static boolean isEclipseRunning(File configLocation) {
		File[] areas = configLocation.listFiles(File::isDirectory);
		if (areas == null)
			return false;
		for (File area : areas) {
			File[] instances = new File(area, ".manager").listFiles((dir, name) -> name.endsWith(".instance"));
			if (instances == null)
				continue;
			for (File instance : instances) {
				if (isLocked(instance))
					return true;
			}
		}
		return false;
	}

	private static boolean isLocked(File file) {
		try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.WRITE)) {
			FileLock lock = channel.tryLock();
			if (lock == null)
				return true;
			lock.release();
			return false;
		} catch (OverlappingFileLockException e) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
