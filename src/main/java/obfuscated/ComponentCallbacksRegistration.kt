package obfuscated

import android.content.Context

/** Unregisters the callbacks from the application context. */
class `ComponentCallbacksRegistration`(
    val context: Context,
    val componentCallbacks: em
) : B92 {
    override fun unregister() {
        // Uses the application context, so registration must have used the same context for this
        // call to remove the callbacks.
        context.applicationContext.unregisterComponentCallbacks(componentCallbacks)
    }
}
