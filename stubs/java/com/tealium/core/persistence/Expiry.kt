// Stand-in for the Tealium Kotlin SDK's Expiry (com.tealium:kotlin-core), which is not served here.
package com.tealium.core.persistence

enum class Expiry {
    FOREVER,
    UNTIL_RESTART,
    SESSION,
}
