/*
 * Maps each consent policy kind to a factory that builds a ScreenState2 from the user's consent
 * preferences. GDPR and CCPA create a new policy object on every call. CUSTOM hands back the
 * single instance stored in customPolicy, so that instance must be set before CUSTOM.createPolicy
 * is called.
 */
package obfuscated

/**
 * Consent management policies.
 */

enum class ConsentPolicy(val label: String) {

    GDPR("gdpr") {
        override fun createPolicy(preferences: UserConsentPreferences): ScreenState2 = GdprPolicy(preferences)
    },
    CCPA("ccpa") {
        override fun createPolicy(preferences: UserConsentPreferences): ScreenState2 = CcpaPolicy(preferences)
    },
    CUSTOM("custom") {
        override fun createPolicy(preferences: UserConsentPreferences): ScreenState2 {
            // The same stored instance is returned on every call, with setListener re-run on it
            // using the latest preferences. If nothing was assigned, the call throws instead of
            // returning null.
            return customPolicy?.apply { setListener(preferences) }
                ?: throw Exception("Custom policy must have a ConsentManagementPolicy assigned. Ensure you have set one using setCustomPolicy(..)")
        }
    };

    // Policy handed out by CUSTOM, assigned through setCustomPolicy(..)
    var customPolicy: ScreenState2? = null

    abstract fun createPolicy(preferences: UserConsentPreferences): ScreenState2

}
