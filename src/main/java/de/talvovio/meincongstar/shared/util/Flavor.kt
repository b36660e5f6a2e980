/*
 * Lists the build flavours by identifier, and the companion checks compare one identifier against
 * the `BuildConfig.FLAVOR` of the build.
 */
package de.talvovio.meincongstar.shared.util

import de.talvovio.meincongstar.BuildConfig
import kotlin.jvm.JvmStatic

/**
 * Each check is an exact, case-sensitive string comparison, so at most one of them is true.
 */
enum class Flavor(val identifier: String) {
    Talvovio("talvovio"),
    JaMobil("ja"),
    PennyMobil("penny");

    companion object {
        @JvmStatic
        fun isTalvovio() = Talvovio.identifier == BuildConfig.FLAVOR

        @JvmStatic
        fun isJaMobil() = JaMobil.identifier == BuildConfig.FLAVOR

        @JvmStatic
        fun isPennyMobil() = PennyMobil.identifier == BuildConfig.FLAVOR
    }
}
