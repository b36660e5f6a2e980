/*
 * Runs the given function under the session's observer with a ChangeMarker that flips a shared
 * flag. Only when that flag was set does it clear the scope, complete the tracker if it is not
 * done yet, flush the observer and run any pending task.
 */
package obfuscated

import kotlin.jvm.internal.Ref

internal class SubscriptionCallback(private val receiver: ObservationSession) : (() -> Boolean) -> Unit {
    override fun invoke(function: () -> Boolean) {
        val changed = Ref.BooleanRef()
        val onChange = ChangeMarker(changed, function)

        receiver.observer.observe(function, receiver.onChanged, onChange)
        if (changed.element) {
            receiver.observer.clear(receiver.scope)
            val tracker = receiver.tracker
            // done is read while holding tracker.lock, and complete() is called after that lock
            // has been released.
            val done = synchronized(tracker.lock) {
                tracker.done
            }
            if (!done) {
                tracker.complete()
            }

            receiver.observer.flush()

            receiver.observer.pending?.run()
        }
    }
}
