// Stand-in for the Tealium Kotlin SDK's Environment (com.tealium:kotlin-core), which is not served
// here.
package com.tealium.core

enum class Environment(val environment: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod"),
}
