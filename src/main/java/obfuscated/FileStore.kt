package obfuscated

import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * An abstraction for getting, deleting and copying files.
 */
interface FileStore {

    @Throws(IOException::class)
    fun resolveFile(path: String): File

    fun deleteFile(path: String)

    /**
     * Declared to throw IOException, so callers must handle a failed copy.
     */
    @Throws(IOException::class)
    fun copyUri(srcUri: Uri, destUri: Uri)

    fun isUriReadable(uri: Uri): Boolean
}
