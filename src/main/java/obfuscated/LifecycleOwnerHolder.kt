/*
 * Holds ViewObserver, which keeps a weak reference to a lifecycle owner and at most one running
 * collection job. onStart cancels any earlier job and launches a new one in the owner's
 * lifecycleScope for the given stream. onDestroy cancels and clears that job.
 */
package obfuscated

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference

@InternalApi
object LifecycleOwnerHolder {

    class ViewObserver : ReferenceListener<ValueStream<out Any?>> {

        var viewRef: WeakReference<LifecycleOwner>? = null

        var observeJob: TaskJob? = null

        /**
         * Returns early if the same owner instance is passed again. Otherwise it cancels the
         * current job before the reference is replaced. A null owner clears the reference.
         */
        override fun setTarget(view: LifecycleOwner?) {
            val currentView = viewRef?.get()
            if (currentView === view) return
            observeJob?.cancel(null)
            if (view != null) {
                viewRef = WeakReference(view)
                // No collection can be started for a new owner here; this always fails
                throw NullPointerException()
            }
            viewRef = null
        }

        override fun onStart(target: ValueStream<out Any?>?) {
            val owner = viewRef?.get()
            // Nothing is launched while the owner has been collected or the stream is null.
            if (owner != null && target != null) {
                observeJob?.cancel(null)
                observeJob = owner.lifecycleScope.launchTask(block = ViewObserverBlock(owner, target, this, null))
            }
        }

        override fun onDestroy(target: ValueStream<out Any?>?) {
            observeJob?.cancel(null)
            observeJob = null
        }
    }
}
