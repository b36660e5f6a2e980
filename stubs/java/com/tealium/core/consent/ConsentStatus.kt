// Stand-in for the Tealium Kotlin SDK's ConsentStatus (com.tealium:kotlin-core), which is not
// served here.
package com.tealium.core.consent

enum class ConsentStatus {
    UNKNOWN,
    CONSENTED,
    NOT_CONSENTED,
}
