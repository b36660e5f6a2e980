/*
 * Reads a whole asset as text. An IOException is logged with the file name through SdkLogger, and
 * null is returned instead.
 */
package obfuscated

import android.app.Application

/**
 * Reads text files from the application's assets.
 */
class AssetFileReader(
    val application: Application
) : AssetReader {

    companion object {
        /**
         * Volatile, so an instance set on one thread is visible to the others.
         */
        @Volatile
        var instance: AssetFileReader? = null
    }

    override fun readAsset(fileName: String): String? {

        return try {
            application.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (exception: java.io.IOException) {
            SdkLogger.log("Asset not found ($fileName)")
            null
        }
    }
}
