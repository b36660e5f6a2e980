/*
 * Contract for a cache keyed by CacheKey: save takes a CacheKey and a FileFilter callback, and
 * getCacheFile returns a File for a key.
 */
package obfuscated;

import java.io.File;

public interface CacheStore {

  void save(CacheKey key, FileFilter writer);

  File getCacheFile(CacheKey key);

  interface CacheMarker {}

  interface FileFilter {
    boolean accept(File file);
  }
}
