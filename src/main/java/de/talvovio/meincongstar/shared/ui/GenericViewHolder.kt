/*
 * Binds one item into a data-binding layout and gives the binding its own lifecycle, so the
 * binding's lifecycle-aware observers run only while the row is bound and its host is started. The
 * activity's start, stop and destroy events drive resume, pause and destroy while the view is
 * attached, and detaching pauses the row.
 */
package de.talvovio.meincongstar.shared.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.BR
import de.talvovio.meincongstar.shared.util.ActivityLookup

class GenericViewHolder<T>(
    private val binding: ViewDataBinding,
    private var item: T? = null
) : RecyclerView.ViewHolder(binding.root) {

    // Lifecycle of the bound item, used as the binding's lifecycle owner
    private val lifecycleRegistry = ViewHolderLifecycleOwner()

    /**
     * The activity observer is registered while the holder's view is attached to a window. If no
     * activity is found, the holder's lifecycle only advances through bind.
     */
    init {
        binding.lifecycleOwner = lifecycleRegistry
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // One observer per holder, so the removeObserver call on detach removes the same
            // instance that attach added.
            private val observer = LifecycleObserver()
            private var observedLifecycle: Lifecycle? = null

            override fun onViewAttachedToWindow(v: View) {
                observedLifecycle = ActivityLookup.findActivity(binding.root)?.lifecycle
                // A LifecycleRegistry replays missed events to a newly added observer, so
                // attaching under an already started activity triggers onStart and resumes the row
                // at once.
                observedLifecycle?.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                observedLifecycle?.removeObserver(observer)
                observedLifecycle = null
                // The row stays at CREATED while off screen and rises again only through bind or a
                // later onStart.
                pauseLifecycle()
            }
        })
    }

    fun getItem(): T? {
        return item
    }

    @Suppress("MemberVisibilityCanBePrivate", "CommentOverPrivateMethod")
    fun bind(item: T) {
        // A fresh holder is still INITIALIZED and needs no pause; a reused one drops from RESUMED
        // to CREATED so observers stop before the item changes.
        if (lifecycleRegistry.registry.currentState != Lifecycle.State.INITIALIZED) {
            pauseLifecycle()
        }
        this.item = item
        binding.setVariable(BR.item, item)
        resumeLifecycle()
    }

    public fun resumeLifecycle() {
        // A destroyed registry cannot move up again, so after destroyLifecycle this method does
        // nothing.
        if (lifecycleRegistry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Each event is sent only while the state is below its target, so from STARTED only
            // ON_RESUME is sent.
            if (!lifecycleRegistry.registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
            if (!lifecycleRegistry.registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            if (!lifecycleRegistry.registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    fun pauseLifecycle() {
        // Example: from RESUMED, ON_PAUSE then ON_STOP leave the row at CREATED; at CREATED or
        // below nothing is sent.
        if (lifecycleRegistry.registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (lifecycleRegistry.registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    private fun destroyLifecycle() {
        lifecycleRegistry.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            resumeLifecycle()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            pauseLifecycle()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroyLifecycle()
            owner.lifecycle.removeObserver(this)
        }
    }
}
