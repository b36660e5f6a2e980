package de.talvovio.meincongstar.shared

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * A file named name inside the app's cache directory; the platform may delete it when storage runs
 * low.
 */
class CacheFile(context: Context, name: String) : File(context.cacheDir, name) {

    /**
     * Truncates any existing content, so the file holds exactly these bytes afterwards.
     */
    private fun writeBytes(bytes: ByteArray) {
        FileOutputStream(this).use {
            it.write(bytes)
            it.flush()
        }
    }

    /**
     * Returns false for null bytes or when the file cannot be created; write errors are thrown,
     * not returned.
     */
    @Throws(java.io.IOException::class)
    fun saveBytes(bytes: ByteArray?): Boolean {
        return if (bytes != null) {
            // always overwrite if file exists
            if (exists()) {
                writeBytes(bytes)
            } else {
                // otherwise try to create the new file
                if (createNewFile()) writeBytes(bytes)
                else {
                    // unable to create the File
                    Timber.e("unable to create file %s", this.toString())
                    return false
                }
            }
            // if everything went well we saved the bytes
            true
        } else {
            // nothing to save without bytes
            false
        }
    }

    companion object {
        /**
         * Kept because File is Serializable and this subclass inherits that.
         */
        private const val serialVersionUID = 3231730449178176295L
    }
}
