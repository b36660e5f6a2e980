package de.talvovio.meincongstar.core

import android.content.Context
import androidx.startup.Initializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import obfuscated.AppInitializer

/**
 * Runs before every other initializer: it starts the application injector from an empty graph, so
 * the modules and feature registrations that follow are installed once per process start.
 */
class CoreInitializer : Initializer<CoreComponent>, AppInitializer {

    override fun create(context: Context): CoreComponent {
        Injector.clearAll()
        return CoreComponent(Injector.get())
    }

    override fun initialize(app: TalvovioApp) {
        create(app)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
