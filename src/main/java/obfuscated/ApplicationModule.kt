package obfuscated

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.TalvovioApp
import javax.inject.Singleton

/**
 * Binds the running Application, as Application, TalvovioApp and Context, its resources, the
 * system clock and the Play in-app update manager.
 */
class ApplicationModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideTalvovioApp(): TalvovioApp = application as TalvovioApp

    @Provides
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideResources(): Resources = application.resources

    @Provides
    fun provideClock(): java.time.Clock = java.time.Clock.systemDefaultZone()

    @Provides
    @Singleton
    fun provideAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(application)
}
