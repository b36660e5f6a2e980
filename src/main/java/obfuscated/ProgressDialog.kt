package obfuscated

import androidx.compose.ui.platform.ComposeView
import de.talvovio.meincongstar.R

/** Shows a progress dialog. */
@ClassTag
@ValueTag
class ProgressDialog(val context: AppContext) {

    /**
     * Actions for this dialog; they run when it is dismissed or another dialog takes over
     * sharedCallbacks.
     */
    val callbacks = CallbackQueue()

    var message: String = context.getString(R.string.progress_dialog_message)

    var isShowing: Boolean = false

    companion object {
        /** Observe [mutableState] and automatically show a [ProgressDialog] if needed. */
        fun observeAndShow(
            context: AppContext,
            mutableState: ObservableState<*>,
            lifecycle: EntryLifecycleRegistry,
        ) {
            val observer = ProgressDialogLifecycleObserver(context)
            DerivedStateFactory.observe(
                DerivedStateFactory.combine(FunctionAdapter2(3), mutableState),
                lifecycle,
                ClickHandler2(1, observer),
            )
            // Registered so onStart, onStop and onDestroy reach the observer alongside the state
            // results.
            lifecycle.registry.addObserver(observer)
        }

        /**
         * Updates the given [ProgressDialog] instance.
         *
         * If it should become visible, the activity's compose view is looked up with
         * [ContextUtils.findActivity] from the given [ProgressDialog]'s context and the dialog is shown in it.
         *
         * In case we should **NOT** be visible *and* currently **ARE**,
         * the current [ProgressDialog] will be dismissed by replacing the dialog's composition
         * with an empty one.
         */
        fun updateDialog(
            visible: Boolean,
            message: CharSequence?,
            dialog: ProgressDialog,
        ) {
            val context = dialog.context
            dialog.message = message?.toString()
                ?: context.getString(R.string.progress_dialog_message)
            // message is refreshed before this check, so a call with unchanged visibility still
            // updates the text.
            if (visible == dialog.isShowing) return

            val callbacks = dialog.callbacks
            if (visible) {
                AppLogger.INSTANCE.log("Showing progress dialog")
                // Find the activity's composable view.
                val composeView = ContextUtils.findActivity(context)
                    ?.findViewById<ComposeView>(R.id.progress_dialog_parent)
                // Without the activity or that view nothing is shown and isShowing stays false, so
                // a later visible call tries again.
                if (composeView != null) {
                    // The outgoing dialog's queue runs after sharedCallbacks already points at
                    // this one.
                    val previous = sharedCallbacks
                    // Set the shared callbacks instance to our state
                    sharedCallbacks = callbacks
                    // If there were other callbacks, we can run them all
                    previous?.let {
                        for (callback in it.callbacks) callback()
                    }
                    // Show the ProgressDialog.
                    composeView.setContent { Content(dialog) }
                    dialog.isShowing = true
                }
            } else {
                AppLogger.INSTANCE.log("Dismissing progress dialog")
                // Reset the shared callbacks instance
                sharedCallbacks = null
                // Set our state to be not showing
                dialog.isShowing = false
                // Find the activity's composable view.
                val composeView = ContextUtils.findActivity(context)
                    ?.findViewById<ComposeView>(R.id.progress_dialog_parent)
                if (composeView != null) {
                    // Replace the composition with an empty one, reflecting the false state.
                    composeView.setContent { NoOpTransition() }
                }
                // Then, run the dialog's callbacks.
                for (callback in callbacks.callbacks) callback()
            }
        }

        /**
         * Queue of the most recently shown dialog, shared by every instance; set to null on any
         * dismissal.
         */
        var sharedCallbacks: CallbackQueue? = null

        @ClassTag
        class ProgressDialogLifecycleObserver(
            val context: AppContext,
        ) : DefaultLifecycleObserver, ResultCallback4<Pair<Boolean, CharSequence?>> {

            var isShowing: Boolean = false
            var message: CharSequence? = null
            var dialog: ProgressDialog? = null

            override fun onResult(value: Pair<Boolean, CharSequence?>) {
                val (visible, message) = value
                this.isShowing = visible
                this.message = message
                updateVisibility(message, visible)
            }

            fun updateVisibility(message: CharSequence?, visible: Boolean) {
                // Only a dialog that actually became visible is updated; otherwise a visible
                // request builds a fresh dialog.
                if (dialog != null && dialog!!.isShowing) {
                    updateDialog(visible, message, dialog!!)
                } else if (visible) {
                    dialog = ProgressDialog(context)
                        .apply { updateDialog(true, message, this) }
                }
                // A hidden state drops the reference, so the next show creates a new
                // ProgressDialog.
                if (!visible) {
                    dialog = null
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }

            override fun onStart(owner: LifecycleOwner) {
                // onStop dismisses without clearing isShowing, so the last requested message is
                // shown again here.
                if (isShowing) updateVisibility(message, true)
            }

            override fun onStop(owner: LifecycleOwner) {
                if (dialog != null) {
                    updateDialog(false, null, dialog!!)
                    dialog = null
                }
            }
        }
    }

    /** Actions to be run when the progress dialog is dismissed or replaced by another one. */
    @ValueTag
    class CallbackQueue {
        val callbacks: ArrayList<() -> Unit>

        init {
            ArrayList<() -> Unit>()
            callbacks = ArrayList()
        }
    }
}
