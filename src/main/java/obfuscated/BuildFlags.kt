package obfuscated

import de.talvovio.meincongstar.BuildConfig

/**
 * Flags of the running build: a debug build leaves the window's secure flag alone (screenshots
 * stay possible while developing).
 */
class BuildFlags(val skipSecureFlag: Boolean) {
    companion object {
        @JvmStatic
        fun current(): BuildFlags = BuildFlags(BuildConfig.DEBUG)
    }
}
