package de.talvovio.meincongstar.core.remoteconfig

import android.content.Context
import de.talvovio.injection.Injector
import androidx.startup.Initializer
import obfuscated.RemoteConfigModule

class RemoteConfigInitializer : Initializer<Unit> {
    /**
     * Only installs the remote config module on the application injector; the context is unused.
     */
    override fun create(context: Context) {
        Injector
            .get()
            .registerModule(
                RemoteConfigModule()
            )
    }

    /**
     * No dependencies declared, so this initializer may run in any order relative to other
     * initializers.
     */
    override fun dependencies() = mutableListOf<Class<Initializer<*>>>()
}
