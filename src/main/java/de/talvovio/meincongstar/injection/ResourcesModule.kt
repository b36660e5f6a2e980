package de.talvovio.meincongstar.injection

import android.app.Application
import android.content.res.Resources
import de.talvovio.injection.Provides
import javax.inject.Singleton

/**
 * Resources module.
 */
class ResourcesModule {

    /**
     * Resources.
     */
    @Provides
    @Singleton
    fun provideResources(app: Application): Resources = app.resources
}
