package obfuscated

import de.talvovio.meincongstar.BuildConfig

/**
 * The build's configuration as the app reads it.
 */
class AppConfig {

    val isDebug: Boolean
        get() = BuildConfig.DEBUG

    companion object {
        @JvmStatic
        fun get(): AppConfig = AppConfig()
    }
}
