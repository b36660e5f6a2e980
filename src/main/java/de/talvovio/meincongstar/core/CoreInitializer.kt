package de.talvovio.meincongstar.core

import android.content.Context
import androidx.startup.Initializer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.injection.NetworkModule
import de.talvovio.meincongstar.injection.SharedPrefsModule
import obfuscated.AppInitializer

/**
 * Runs before every other initializer: it starts the application injector from an empty graph, so
 * the modules and feature registrations that follow are installed once per process start, and
 * installs the app's own modules (shared preferences, network).
 */
class CoreInitializer : Initializer<CoreComponent>, AppInitializer {

    override fun create(context: Context): CoreComponent {
        Injector.clearAll()
        val injector = Injector.get()
        injector.registerModule(SharedPrefsModule())
        injector.registerModule(NetworkModule())
        return CoreComponent(injector)
    }

    override fun initialize(app: TalvovioApp) {
        create(app)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
