/*
 * Builds a singleton set holding one lifecycle listener that starts OneSignal push when the app is
 * created. It wires in the injected received and opened handlers and shows incoming notifications
 * even while the app is in the foreground. It then subscribes the device. The listener reports
 * Double.MAX_VALUE as its priority.
 */
package de.talvovio.meincongstar

import android.app.Application

import com.onesignal.OneSignal

import de.talvovio.injection.Provides
import obfuscated.LifecycleListener
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler

import javax.inject.Singleton

class PushNotificationModule {

    @Provides
    @Singleton
    fun provideAppLifecycleListener(
        pushNotificationOpenedHandler: PushNotificationOpenedHandler?,
        pushNotificationReceivedHandler: PushNotificationReceivedHandler?
    ): Set<@JvmSuppressWildcards LifecycleListener> {
        // Provided as a set of LifecycleListener so it can be merged with other listeners into
        // one injected set.
        return setOf(object : LifecycleListener() {

            override fun onAppCreate(app: Application) {
                // init() has to close the builder chain. setSubscription(true) follows it, so the
                // device is opted in after setup. unsubscribeWhenNotificationsAreDisabled still
                // drops the device if the user turns notifications off.
                OneSignal
                    .startInit(app)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .setNotificationReceivedHandler(pushNotificationReceivedHandler)
                    .setNotificationOpenedHandler(pushNotificationOpenedHandler)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init()
                OneSignal.setSubscription(true)
            }

            // No Double is greater than Double.MAX_VALUE, so no other listener can report a higher
            // priority than this one.
            override fun getPriority(): Double {
                return Double.MAX_VALUE
            }

        })
    }

}
