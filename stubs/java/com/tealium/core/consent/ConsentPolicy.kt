// Stand-in for the Tealium Kotlin SDK's ConsentPolicy (com.tealium:kotlin-core), which is not
// served here.
package com.tealium.core.consent

enum class ConsentPolicy {
    GDPR,
    CCPA,
}
