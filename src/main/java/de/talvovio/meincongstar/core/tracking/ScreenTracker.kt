package de.talvovio.meincongstar.core.tracking

/**
 * The screen shown now, as Airship's screen tracking takes it (its in-app messages can be set to
 * show on a screen); written from its caller, ESimActivationSuccessScreen.
 */
object ScreenTracker {
    @Volatile
    var currentScreen: String? = null
        private set

    fun track(screen: String) {
        currentScreen = screen
    }
}
