package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.push.AirshipAnalytics
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Singleton

/**
 * Installed on the application injector at start. Its types are built from their injectable
 * constructors; it makes Airship's analytics the app's custom-event handler, which the in-app
 * messages' triggers (trackCustomEvent) reach, and gives the push module (PushModule) the push
 * handlers in DataModule's form, tracking through the app's Dagger graph.
 */
class TrackingModule {

    @Provides
    @Singleton
    fun provideCustomEventHandler(analytics: AirshipAnalytics): CustomEventHandler = analytics

    @Provides
    @Singleton
    fun providePushNotificationOpenedHandler(app: TalvovioApp): PushNotificationOpenedHandler =
        PushNotificationOpenedHandler(app, tracking(app))

    @Provides
    @Singleton
    fun providePushNotificationReceivedHandler(app: TalvovioApp): PushNotificationReceivedHandler =
        PushNotificationReceivedHandler(tracking(app))

    private fun tracking(app: TalvovioApp): ViewAndEventTracking =
        de.talvovio.meincongstar.injection.Injector.fromContext(app).get(ViewAndEventTracking::class.java)
}
