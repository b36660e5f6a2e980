package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.core.push.AirshipAnalytics
import javax.inject.Singleton

/**
 * Installed on the application injector at start. Its types are built from their injectable
 * constructors; it makes Airship's analytics the app's custom-event handler, which the in-app
 * messages' triggers (trackCustomEvent) reach.
 */
class PushModule {

    @Provides
    @Singleton
    fun provideCustomEventHandler(analytics: AirshipAnalytics): CustomEventHandler = analytics
}
