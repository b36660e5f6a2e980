/*
 * Configures an app-styled AlertDialog.Builder and turns it into a reusable DialogWrapper. The
 * wrapper is created before the dialog exists, so button and dismiss callbacks can capture it
 * while setters run. Callers call the setters first and then build(), which attaches the real
 * AlertDialog to that same wrapper. The given coroutine scope ties the dialog's life to its owner,
 * because cancelling the scope dismisses a dialog that is still showing.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.doOnCancellation
import kotlinx.coroutines.CoroutineScope
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import obfuscated.Logger
import java.util.Locale

internal class TalvovioAlertDialogBuilder(
    private val context: Context,
    scope: CoroutineScope
) {

    /**
     * Uses the owner's lifecycleScope, so the dialog is dismissed when that lifecycle ends and its
     * scope is cancelled.
     */
    constructor(activity: Context, owner: LifecycleOwner) : this(
        activity,
        owner.lifecycleScope
    )

    private val builder: AlertDialog.Builder = AlertDialog.Builder(
        context,
        R.style.Talvovio_Dialog_Alert
    )

    /**
     * There is one wrapper per builder, so every callback receives the wrapper that build() later
     * returns.
     */
    private val dialog: DialogWrapper = DialogWrapper()

    /** The underlying builder, for settings this class has no setter of its own for. */
    val dialogBuilder: AlertDialog.Builder get() = builder

    init {
        scope.doOnCancellation {
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Each call creates a new AlertDialog and replaces the wrapper's reference to the previous
     * one, yet it returns the same wrapper.
     */
    fun build(): DialogWrapper {
        builder.create().let { alertDialog ->
            dialog.dialog = alertDialog
        }
        return dialog
    }

    class DialogWrapper : TalvovioAlertDialog {

        var dialog: AlertDialog? = null

        /**
         * Calls made before build() find a null dialog and do nothing.
         */
        override fun cancel() = dialog?.cancel() ?: Unit

        override fun dismiss() {
            // Failures while dismissing are logged, not thrown, so the cancellation hook and other
            // callers can dismiss without guarding.
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                Logger.i(e, "Could not dismiss alert dialog (may already have been dismissed.")
            }
        }

        override fun isShowing(): Boolean = dialog?.isShowing ?: false

        override fun show() = dialog?.show() ?: Unit
    }

    /**
     * The title is inflated as a custom view and uppercased with the default locale.
     */
    fun setTitle(title: String) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.alert_dialog_title, null).let {
                (it as TextView).text = title.uppercase(Locale.getDefault())
                builder.setCustomTitle(it)
            }
    }

    fun setTitleRes(@StringRes titleRes: Int) = setTitle(context.getString(titleRes))

    fun setMessageRes(@StringRes messageRes: Int) {
        builder.setMessage(messageRes)
        context.getString(messageRes)
    }

    fun setMessage(string: String) {
        builder.setMessage(string)
    }

    /**
     * Uses the shared negative-label resource, and the callback gets the wrapper so it can close
     * or query the dialog.
     */
    fun setDefaultNegativeButton(callback: DialogCallback) {
        builder.setNegativeButton(
            R.string.dialog_negative,
            { _, _ -> callback.onDialogResult(dialog) }
        )
    }

    fun setNegativeButton(text: String, callback: DialogCallback) {
        builder.setNegativeButton(
            text,
            { _, _ -> callback.onDialogResult(dialog) }
        )
    }

    fun setPositiveButton(
        @StringRes textRes: Int,
        callback: DialogCallback
    ) {
        builder.setPositiveButton(textRes, { _, _ -> callback.onDialogResult(dialog) })
    }

    fun setPositiveButton(
        text: String,
        callback: DialogCallback
    ) {
        builder.setPositiveButton(text, { _, _ -> callback.onDialogResult(dialog) })
    }

    /**
     * These overloads hand the raw listener to the builder, so it gets the platform
     * DialogInterface and not the wrapper.
     */
    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) {
        builder.setPositiveButton(text, listener)
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener?) {
        builder.setNegativeButton(text, listener)
    }

    fun setCancelable(cancelable: Boolean) {
        builder.setCancelable(cancelable)
    }

    fun setOnDismissAction(callback: DialogCallback) {
        // The callback runs on every dismissal, whether caused by a button, a cancel or the scope
        // hook.
        builder.setOnDismissListener({ callback.onDialogResult(dialog) })
    }

    /**
     * Sets fixed error texts and a plain builder title, not the uppercased custom title. The
     * dialog cannot be cancelled, so the user must pick retry or negative.
     */
    fun setErrorDialog(retryAction: () -> Unit, negative: () -> Unit) {
        builder.setMessage(R.string.error_dialog_message)
            .setTitle(R.string.error_dialog_header)
            .setCancelable(false)
            .setNegativeButton(R.string.dialog_negative, { _, _ -> negative() })
            .setPositiveButton(R.string.dialog_retry, { _, _ -> retryAction() })
    }

    /**
     * As a fun interface, callers can pass a lambda that receives the wrapper.
     */
    fun interface DialogCallback {
        fun onDialogResult(dialog: DialogWrapper)
    }

    interface DialogMarker

    companion object
}
