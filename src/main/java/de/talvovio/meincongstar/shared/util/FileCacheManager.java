/*
 * Creates cache files after checking that the app's cache directory is present, and empties that
 * directory recursively while keeping entries named http.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;

import javax.inject.Inject;

import de.talvovio.meincongstar.shared.CacheFile;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class FileCacheManager {

	/**
	 * Matched against bare file names at every depth, so any file or directory called http is
	 * kept.
	 */
	private static final List<String> excludedNames = Arrays.asList("http");

	private final Context context;

	@Inject
	public FileCacheManager(Context context) {
		this.context = context;
	}

	public CacheFile createCacheFile(String fileName) throws IOException {
		File cacheLocation = context.getCacheDir();
		if (!cacheLocation.exists() || !cacheLocation.isDirectory()) {
			throw new IOException("Cache doesn't exist");
		}
		return new CacheFile(context, fileName);
	}

	public void clearCache() {
		File cacheDir = context.getCacheDir();
		if (cacheDir.exists() || cacheDir.isDirectory()) {
			deleteRecursively(cacheDir, excludedNames);
		}
	}

	/**
	 * Returns true for null or excluded entries without deleting them; the first child that fails
	 * stops the loop, leaving later siblings in place. A kept child leaves its parent non-empty,
	 * so the parent's final delete returns false. For example, with children a, http and b, both a
	 * and b go, http stays, and the cache directory's own delete fails.
	 */
	public static boolean deleteRecursively(File dir, List<String> exceptions) {
		// Ignore listed directories
		if (dir == null || exceptions.contains(dir.getName())) {
			return true;
		}

		if (dir.isDirectory()) {
			for (String child : dir.list()) {
				File file = new File(dir, child);
				if (!deleteRecursively(file, exceptions)) {
					Timber.e("Could not delete {%s}", file.getName());
					return false;
				}
			}
		}
		return dir.delete();
	}

}
