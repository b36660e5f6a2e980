package de.talvovio.meincongstar.shared.util

import de.talvovio.meincongstar.BuildConfig

/** Which flavour of the app this build is (BuildConfig.FLAVOR). */
object BuildFlavor {
    fun isTalvovio(): Boolean = BuildConfig.FLAVOR == "talvovio"

    /** The main flavour is the talvovio one. */
    fun isMainFlavor(): Boolean = isTalvovio()

    fun isJa(): Boolean = BuildConfig.FLAVOR == "ja"

    fun isJapan(): Boolean = isJa()

    fun isPenny(): Boolean = BuildConfig.FLAVOR == "penny"

    /** The main flavor's features (contract prolongation, device purchase on the my-data screen). */
    fun isEnabled(): Boolean = isMainFlavor()
}
