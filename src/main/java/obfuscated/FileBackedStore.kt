/*
 * Forwards its file, cache file and cache name unchanged to gP2, adding nothing.
 */
package obfuscated

import java.io.File

class FileBackedStore(
    file: File,
    cacheFile: File,
    cacheName: String
) : gP2(
    file,
    cacheFile,
    cacheName
)
