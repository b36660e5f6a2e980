package de.talvovio.meincongstar.shared.ui.dialogs

import android.app.ProgressDialog
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.libs.navigation.NavController
import de.talvovio.livedata.combineLatest
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map as mapFlow
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.lang.reflect.Type
import kotlin.ExperimentalStdlibApi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The default progress dialog.
 *
 * It is shown and hidden by a [LiveData] field (e.g. [showWithLiveText]) or by a [Flow]
 * field (e.g. [showWithFlowMessage]) of a view model.
 */
class TalvovioProgressDialog(context: Context) : ProgressDialog(context) {

    companion object {
        private var currentDialog: TalvovioProgressDialog? = null

        /**
         * Shows a progress dialog in the given [context] with the [message]; the dialog is
         * cancelable, if [allowBackNavigation] is true.
         */
        fun showWithLiveMessage(
            context: Context,
            field: LiveData<Boolean>,
            lifecycleOwner: LifecycleOwner,
            message: LiveData<CharSequence?>,
            allowBackNavigation: Boolean = false
        ) {
            val observer = TalvovioProgressDialog.Companion.ProgressDialogObserver(
                context,
                allowBackNavigation
            )
            combineLatest(field, message) { show, msg -> show to msg }
                .observe(lifecycleOwner, observer)
            // Registers for pause, resume and destroy; the same observer also receives the
            // combined show and message values.
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        /** Shows the default progress dialog in [context] while [showDialog] holds true. */
        fun showWithLiveMessage(context: Context, showDialog: LiveData<Boolean>, lifecycleOwner: LifecycleOwner) =
            showWithLiveText(context, showDialog, lifecycleOwner)

        /**
         * Shows a progress dialog in the given [context] with the [message]; the dialog is
         * cancelable, if [allowBackNavigation] is true.
         */
        fun showWithLiveText(
            context: Context,
            field: LiveData<Boolean>,
            lifecycleOwner: LifecycleOwner,
            message: CharSequence? = null,
            allowBackNavigation: Boolean = false
        ) {
            val observer = TalvovioProgressDialog.Companion.ProgressDialogObserver(
                context,
                allowBackNavigation
            )
            // The fixed message is paired with each visibility value; null means the default text.
            field.map { it to message }
                .observe(lifecycleOwner, observer)
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        /**
         * Shows a progress dialog in the given [context] with the [message]; the dialog is
         * cancelable, if [allowBackNavigation] is true.
         */
        fun showWithFlowText(
            context: Context,
            field: Flow<Boolean>,
            lifecycleOwner: LifecycleOwner,
            message: CharSequence? = null,
            allowBackNavigation: Boolean = false
        ) {
            val observer = TalvovioProgressDialog.Companion.ProgressDialogObserver(
                context,
                allowBackNavigation
            )
            field.mapFlow { it to message }
                .collectWithLifecycle(lifecycleOwner, observer::onStateChanged)
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        /**
         * Shows a progress dialog in the given [context] with the [message]; the dialog is
         * cancelable, if [allowBackNavigation] is true.
         */
        fun showWithFlowMessage(
            context: Context,
            field: Flow<Boolean>,
            lifecycleOwner: LifecycleOwner,
            message: Flow<CharSequence>,
            allowBackNavigation: Boolean = false
        ) {
            val observer = TalvovioProgressDialog.Companion.ProgressDialogObserver(
                context,
                allowBackNavigation
            )
            // Nothing is shown until both flows have emitted at least once.
            field.combine(message) { show, msg -> show to msg }
                .collectWithLifecycle(lifecycleOwner, observer::onStateChanged)
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        private fun applyVisibility(
            isVisible: Boolean,
            message: CharSequence?,
            dialog: TalvovioProgressDialog
        ) {
            // The message is set on every call, so a null message falls back to the default text
            // even when visibility stays the same.
            dialog.setMessage(message ?: dialog.context.getText(R.string.progress_dialog_message))
            // Calls show() or dismiss() only when the state changes, so repeated values don't
            // reopen or re-dismiss the dialog.
            if (isVisible != dialog.isShowing) {
                if (isVisible) {
                    Timber.d("Showing progress dialog")
                    dialog.show()
                } else if (dialog.isShowing) {
                    Timber.d("Dismissing progress dialog")
                    dialog.dismiss()
                }
            }
        }

        private class ProgressDialogObserver(
            private val context: Context,
            private val allowBackNavigation: Boolean
        ) : DefaultLifecycleObserver, Observer<Pair<Boolean, CharSequence?>> {

            private var dialog: TalvovioProgressDialog? = null

            private var pendingShow = false
            private var pendingMessage: CharSequence? = null

            /**
             * A new dialog is made only when showing is requested and none is visible; a hide
             * request with no visible dialog does nothing beyond dropping the reference.
             */
            private fun showOrHide(isVisible: Boolean, message: CharSequence?) {
                if (dialog?.isShowing == true) {
                    applyVisibility(
                        isVisible = isVisible,
                        message = message,
                        dialog = dialog!!
                    )
                } else if (isVisible) {
                    dialog = TalvovioProgressDialog(context)
                    applyVisibility(
                        isVisible = isVisible,
                        message = message,
                        dialog = dialog!!
                    )
                }
                if (isVisible) {
                    dialog?.let {
                        // The cancel listener is replaced on each visible update, so one dialog
                        // holds a single listener that pops the back stack.
                        it.setCancelable(allowBackNavigation)
                        if (allowBackNavigation) {
                            it.setCanceledOnTouchOutside(false)
                            it.cancelListeners.clear()
                            it.addCancelListener {
                                // Navigate back when the dialog is canceled
                                val injector = Injector.get()
                                @OptIn(ExperimentalStdlibApi::class)
                                val type: Type = typeOf<NavController>().javaType
                                val key = Keys.get(type)
                                val navController = (injector.providers[key]?.get()
                                    ?: injector.createDependency(type, key)) as NavController
                                // Never pops the last entry, so cancelling cannot empty the back
                                // stack.
                                if (navController.currentBackStack.size > 1) {
                                    navController.navigateUp()
                                }
                                // Drops the reference so the next show request makes a new dialog.
                                setDialog(null)
                            }
                        }
                    }
                } else {
                    // Once hidden, the dialog is forgotten; a later show always builds a fresh
                    // one.
                    dialog = null
                }
            }

            /**
             * Tells the observer which one [dialog] is used.
             *
             * @param dialog The dialog which is controlled by the observer.
             */
            fun setDialog(dialog: TalvovioProgressDialog?) {
                this.dialog = dialog
            }

            /**
             * Is invoked by [LiveData.observe] and [Flow.collectWithLifecycle], when the value of
             * the data field changes.
             *
             * @param pair The new state the dialog shall be in and the message to show.
             */
            fun onStateChanged(pair: Pair<Boolean, CharSequence?>) {
                val (isVisible, message) = pair
                // Kept so onResume can restore the last requested state after onPause hid the
                // dialog.
                pendingShow = isVisible
                pendingMessage = message
                showOrHide(isVisible = isVisible, message = message)
            }

            override fun onChanged(pair: Pair<Boolean, CharSequence?>) {
                onStateChanged(pair)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Removes itself once the owner is destroyed, so no dialog is made for a dead
                // context.
                owner.lifecycle.removeObserver(this)
            }

            /**
             * Hides the dialog while paused so it does not outlive its window, but keeps
             * pendingShow so it returns on resume.
             */
            override fun onPause(owner: LifecycleOwner) {
                dialog?.let {
                    applyVisibility(false, null, it)
                    dialog = null
                }
            }

            /**
             * Only re-shows; a hide that arrived while paused has already cleared pendingShow.
             */
            override fun onResume(owner: LifecycleOwner) {
                if (pendingShow) {
                    showOrHide(pendingShow, pendingMessage)
                }
            }
        }
    }

    private val cancelListeners = mutableListOf<() -> Unit>()
    private val dismissListeners = mutableListOf<() -> Unit>()

    /**
     * The platform dismiss can throw, for example once the window's activity is gone; such errors
     * are swallowed so listeners still run.
     */
    private fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // Errors while dismissing are ignored
        }
    }

    /**
     * Adds [listener] to be called, when the dialog is canceled.
     */
    fun addCancelListener(listener: () -> Unit) {
        cancelListeners.add(listener)
    }


    override fun cancel() {
        // Clears the tracked dialog before the platform cancel, which may also call dismiss() and
        // clear it again.
        Companion.currentDialog = null
        super.cancel()
        cancelListeners.forEach {
            it.invoke()
        }
    }

    override fun dismiss() {
        Companion.currentDialog = null
        dismissSafely()
        dismissListeners.forEach {
            it.invoke()
        }
    }

    override fun show() {
        super.show()
        val lastDialog = Companion.currentDialog
        Companion.currentDialog = this
        // Only one progress dialog is shown at a time: a still visible earlier one is closed, and
        // its dismiss listeners run because dismiss() itself is bypassed.
        if (lastDialog?.isShowing == true) {
            lastDialog.dismissSafely()
            lastDialog.dismissListeners.forEach {
                it.invoke()
            }
        }
    }
}
