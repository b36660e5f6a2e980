package de.talvovio.meincongstar.shared.ui.databinding

import android.view.View
import androidx.lifecycle.LiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog

/** The loading adapter of the PIN/PUK binding (PinpuksBindingImpl). */
object LoadingBindingAdapters {

    /** Shows a progress dialog over [view]'s window while [loading] is true (unset counts as false). */
    @JvmStatic
    fun bindLoading(view: View, loading: LiveData<Boolean>?, unused: Any?) {
        val dialog = view.getTag(R.id.progress_dialog_tag) as? TalvovioProgressDialog
            ?: TalvovioProgressDialog(view.context).also {
                it.setCancelable(false); it.setMessage(view.context.getString(R.string.progress_dialog_message)); view.setTag(R.id.progress_dialog_tag, it)
            }
        if (loading?.value == true) {
            if (!dialog.isShowing) dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
