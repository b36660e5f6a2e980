/*
 * Adapts Path arguments to FileSystemException's string constructor, passing null when other is
 * absent.
 */
package obfuscated

import java.nio.file.FileSystemException
import java.nio.file.Path

class PathFileSystemException(file: Path, other: Path?, reason: String?) :
    FileSystemException(file.toString(), other?.toString(), reason)
