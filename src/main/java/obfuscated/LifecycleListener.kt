package obfuscated

import android.app.Application

/**
 * Listens to the app's lifecycle; listeners with a higher priority are told first.
 */
abstract class LifecycleListener {

    open fun priority(): Int = 0

    open fun appCreated(application: Application) {}

    open fun onDestroy() {}
}
