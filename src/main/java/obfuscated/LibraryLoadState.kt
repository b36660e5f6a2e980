package obfuscated

import android.app.Application
import android.content.Context
import java.io.File

/**
 * The native libraries loaded by hand, and where a library re-linked from the APK is kept.
 */
class LibraryLoadState {
    val loadedLibraries = mutableSetOf<String>()

    /**
     * The copy of the mmkv library in the app's private "lib" directory.
     */
    fun libraryFile(application: Application): File =
        File(application.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("mmkv"))

    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            AppLogger.d(format, *args)
        }
    }
}
