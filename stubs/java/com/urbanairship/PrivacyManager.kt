// Stand-in for the Airship SDK's PrivacyManager (com.urbanairship.android:urbanairship-core), which
// is not served here: the enabled features as a bit mask.
package com.urbanairship

class PrivacyManager(private var enabledFeatures: Int) {

    @Synchronized
    fun enable(vararg features: Int) {
        features.forEach { enabledFeatures = enabledFeatures or it }
    }

    @Synchronized
    fun disable(vararg features: Int) {
        features.forEach { enabledFeatures = enabledFeatures and it.inv() }
    }

    /** True if every feature given is enabled. */
    @Synchronized
    fun isEnabled(vararg features: Int): Boolean = features.all { enabledFeatures and it == it }

    companion object {
        const val FEATURE_ALL = 0xFF
    }
}
