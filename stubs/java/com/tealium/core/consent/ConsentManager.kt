// Stand-in for the Tealium Kotlin SDK's ConsentManager (com.tealium:kotlin-core), which is not
// served here: the user's consent, which is unknown until set.
package com.tealium.core.consent

class ConsentManager(val enabled: Boolean) {

    var userConsentStatus: ConsentStatus = ConsentStatus.UNKNOWN
}
