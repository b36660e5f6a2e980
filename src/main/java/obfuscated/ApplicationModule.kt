package obfuscated

import android.app.Application
import android.content.Context
import android.content.res.Resources
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.TalvovioApp
import javax.inject.Singleton

/**
 * Binds the running Application, as Application, TalvovioApp and Context, and its resources.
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
}
