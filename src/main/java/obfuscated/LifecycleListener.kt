package obfuscated

import android.app.Application

/**
 * Listens to the app's lifecycle; listeners with a higher priority are told first. The push
 * module's listener (PushNotificationModule) names the same two members getPriority and
 * onAppCreate.
 */
abstract class LifecycleListener {

    open fun getPriority(): Double = 0.0

    fun priority(): Double = getPriority()

    open fun onAppCreate(app: Application) {}

    open fun appCreated(application: Application) = onAppCreate(application)

    open fun onDestroy() {}
}
