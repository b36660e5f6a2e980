/*
 * Registers or removes a back callback on the dispatcher found from an owner. Both calls do
 * nothing when the callback is null or the owner finds no dispatcher.
 */
package obfuscated

import android.window.OnBackInvokedDispatcher

@SingletonAnnotation
object BackCallbackRegistry {

    const val DEFAULT_PRIORITY = 0

    fun registerBackCallback(owner: BackDispatchOwner, callback: BackCallback?) {
        if (callback != null) {
            val backDispatcher = owner.findOnBackInvokedDispatcher()
            if (backDispatcher != null) {
                // Overlay priority, not DEFAULT_PRIORITY, so this callback is offered the back
                // event ahead of default-priority callbacks on the same dispatcher.
                backDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
            }
        }
    }

    fun unregisterBackCallback(owner: BackDispatchOwner, callback: BackCallback?) {
        if (callback != null) {
            val backDispatcher = owner.findOnBackInvokedDispatcher()
            if (backDispatcher != null) {
                backDispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }
    }
}
