package de.talvovio.meincongstar.core.ui.dialogs

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog

/**
 * The screens' standard dialogs bound to their view models' states.
 */
object TalvovioDialogs {

    /** The progress dialog shows while [loading] is true. */
    fun bindLoadingDialog(context: Context, loading: LiveData<Boolean>, lifecycleOwner: LifecycleOwner) =
        TalvovioProgressDialog.showWithLiveText(context, loading, lifecycleOwner)

    /**
     * Each non-null [message] opens the error dialog with it; a blank message shows [fallbackMessage]
     * (or the general error text). The dialog closes with its positive button.
     */
    fun showOnMessage(
        context: Context,
        message: LiveData<String?>,
        lifecycleOwner: LifecycleOwner,
        fallbackMessage: String? = null,
        isCancelable: Boolean = false,
    ) {
        message.observe(lifecycleOwner) { text ->
            if (text == null) return@observe
            TalvovioAlertDialogBuilder(context, lifecycleOwner).apply {
                setTitleRes(R.string.error_dialog_header)
                setMessage(text.ifBlank { fallbackMessage ?: context.getString(R.string.error_dialog_message) })
                setPositiveButton(R.string.dialog_positive) { it.dismiss() }
            }.also { it.build().apply { dialog?.setCancelable(isCancelable) }.show() }
        }
    }
}
