package de.talvovio.meincongstar.core.remoteconfig

import android.content.Context
import obfuscated.AppServices
import androidx.startup.Initializer
import obfuscated.RemoteConfigEvent

class RemoteConfigInitializer : Initializer<Unit> {
    /**
     * Only publishes a RemoteConfigEvent on the shared bus; the context is unused.
     */
    override fun create(context: Context) {
        AppServices
            .instance
            .bus()
            .publish(
                RemoteConfigEvent()
            )
    }

    /**
     * No dependencies declared, so this initializer may run in any order relative to other
     * initializers.
     */
    override fun dependencies() = mutableListOf<Class<Initializer<*>>>()
}
