package de.talvovio.meincongstar

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

class TalvovioApp : Application() {

    enum class LifecycleEvent {
        INIT_STARTS,
        CREATED,
        ABOUT_TO_TERMINATE
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context attaches and before onCreate, so secondary dex classes
        // load before the initializer touches them.
        MultiDex.install(this)
    }

    private val initializer = AppInitializer(this)

    override fun onCreate() {
        super.onCreate()
        instance = this
        initializer.onCreate()
    }

    /**
     * The initializer is notified before the platform teardown runs.
     */
    override fun onTerminate() {
        initializer.onTerminate()
        super.onTerminate()
    }

    companion object {
        private lateinit var instance: TalvovioApp

        @JvmStatic
        fun getInstance(): TalvovioApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
