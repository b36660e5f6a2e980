/*
 * Application subclass that installs MultiDex first, then in onCreate publishes itself as the
 * static instance, builds and injects a Dagger graph from the flavor modules, and hands control to
 * AppInitializer, which also hears termination before the platform does.
 */
package de.talvovio.meincongstar

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import dagger.ObjectGraph
import de.talvovio.meincongstar.injection.Injector

class TalvovioApp : Application() {

    enum class LifecycleEvent {
        INIT_STARTS,
        CREATED,
        ABOUT_TO_TERMINATE
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private val initializer = AppInitializer(this)

    /** The classic activities' Dagger graph, handed out under the injector service name. */
    private lateinit var injector: Injector

    override fun onCreate() {
        super.onCreate()
        instance = this
        injector = Injector(ObjectGraph.create(*FlavorModules.getModules(this)))
        injector.inject(this)
        initializer.onCreate()
    }

    override fun onTerminate() {
        initializer.onTerminate()
        super.onTerminate()
    }

    override fun getSystemService(name: String): Any? =
        if (Injector.isInjectorService(name)) injector else super.getSystemService(name)

    companion object {
        // Set in onCreate; reading it earlier through getInstance or getAppContext throws, because
        // the property is lateinit.
        private lateinit var instance: TalvovioApp

        @JvmStatic
        fun getInstance(): TalvovioApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
