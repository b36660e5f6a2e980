package obfuscated

/**
 * Strategy that installs itself on a view and returns the callback that undoes the installation.
 */
fun interface ViewCompositionStrategy {
    /**
     * Installs this strategy on [view] and returns the lambda that cleans it up again.
     */
    fun install(view: ComposeHostView): () -> Unit

    companion object

    /**
     * A [ViewCompositionStrategy] that disposes once the view is detached from its window.
     */
    @DataClassAnnotation
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        override fun install(view: ComposeHostView): () -> Unit {
            // The same listener is passed to the disposer, so it can later be removed from the
            // same view.
            val se = AttachStateListener2(view)
            view.addOnAttachStateChangeListener(se)
            return DetachDisposer(view, se)
        }
    }

    /**
     * A [ViewCompositionStrategy] bound to the lifecycle of the view tree's owner. If the view is
     * not attached yet, the lookup is deferred until it is.
     */
    @AnnotationD
    @DataClassAnnotation
    object DisposeOnViewTreeLifecycle : ViewCompositionStrategy {
        override fun install(view: ComposeHostView): () -> Unit {
            return if (view.isAttachedToWindow) {
                val owner =
                    ViewTreeLookup.lifecycleOwner(view) ?: run {
                        StateErrors.raise("View tree for $view has no ViewTreeLifecycleOwner")
                        throw CancelledException3()
                    }
                LifecycleDisposal.install(view, owner.lifecycle)
            } else {
                // The holder lets the disposer returned now run whatever cleanup is stored in it
                // later.
                val resultantDisposer = RefHolder.ModifierNodeHolder<() -> Unit>()
                val te = PendingAttachListener(view, resultantDisposer)
                view.addOnAttachStateChangeListener(te)
                // Until attachment, disposing only removes the pending listener.
                resultantDisposer.element = ListenerRemover(view, te)

                DeferredDisposer(resultantDisposer)
            }
        }
    }

    /**
     * A [ViewCompositionStrategy] that reacts both to window detachment and to release from the
     * view's listener registry.
     */
    @DataClassAnnotation
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun install(view: ComposeHostView): () -> Unit {
            val listener = WindowAttachListener(view)
            view.addOnAttachStateChangeListener(listener)
            val releaseListener = ReleaseListener(view)
            // Both listeners go to the disposer, so it can undo both registrations.
            ViewListenerRegistry.forView(view).listeners.add(releaseListener)
            return WindowReleaseDisposer(view, listener, releaseListener)
        }
    }

    @DataClassAnnotation
    class DisposeOnDetachedUnsupported : ViewCompositionStrategy {
        override fun install(view: ComposeHostView): () -> Unit {
            // Installs with a null lifecycle, and then always throws.
            LifecycleDisposal.install(view, null)
            throw NullPointerException()
        }
    }
}
