package de.talvovio.meincongstar.core

import obfuscated.Timber

/**
 * Plant a tree for remote crash logs while the toggle is on and reporting is enabled;
 * uproot it otherwise.
 */
internal fun CrashlyticsInitializer.applyCrashlyticsToggle(enabled: Boolean?) {
    // A null toggle counts as off, as does a false CrashlyticsInitializer.isEnabled.
    val active = enabled == true && CrashlyticsInitializer.isEnabled
    if (active) {
        plantTree()
    } else {
        tree?.let { Timber.uproot(it) }
        // Clearing the field keeps a later uproot from removing the same tree twice.
        tree = null
    }
    callback?.onToggled(active)
}
