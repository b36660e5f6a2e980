package obfuscated

import androidx.core.content.pm.PackageInfoCompat
import de.talvovio.meincongstar.BuildConfig
import de.talvovio.meincongstar.TalvovioApp

/**
 * The build's configuration as the app reads it.
 */
class AppConfig {

    val isDebug: Boolean
        get() = BuildConfig.DEBUG

    /** The installed package's version code. */
    val versionCode: Int
        get() = TalvovioApp.getAppContext().let {
            PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)).toInt()
        }

    companion object {
        @JvmStatic
        fun get(): AppConfig = AppConfig()
    }
}

fun getAppConfig(): AppConfig = AppConfig.get()
