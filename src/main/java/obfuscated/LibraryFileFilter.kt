package obfuscated

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts the files whose name starts with the given library file name, i.e. earlier copies of it.
 */
class LibraryFileFilter(private val libraryFileName: String) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith(libraryFileName)
}
