/*
 * Ties the host's componentCallbacks to the view's window attachment: attaching registers them on
 * the application context, detaching unregisters them, and callbacksRegistered keeps either step
 * from running twice in a row.
 */
package obfuscated

import android.view.View

class ComponentAttachListener(val host: ComponentHost) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val context = v.context
        val companion = ComponentHost.sharedFlag
        val componentHost = host
        if (!componentHost.callbacksRegistered) {
            val app = context.applicationContext
            app.registerComponentCallbacks(componentHost.componentCallbacks)
            componentHost.callbacksRegistered = true
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        val context = v.context
        val componentHost = host
        if (componentHost.callbacksRegistered) {
            val app = context.applicationContext
            app.unregisterComponentCallbacks(componentHost.componentCallbacks)
            componentHost.callbacksRegistered = false
        }
        // Detach also disposes any pending detachTask and clears it, so a repeated detach finds
        // null.
        val task = componentHost.detachTask
        task?.dispose()
        componentHost.detachTask = null
    }
}
