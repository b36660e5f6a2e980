// Stand-in for the Tealium Kotlin SDK's TealiumConfig (com.tealium:kotlin-core), which is not
// served here: the settings a Tealium instance is created with.
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val collectors: MutableSet<CollectorFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
) {
    val options = mutableMapOf<String, Any>()

    var useRemoteLibrarySettings: Boolean = false
}

interface CollectorFactory

interface DispatcherFactory

interface ModuleFactory
