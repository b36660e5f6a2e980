package de.talvovio.meincongstar.shared.ui.databinding

import android.view.View
import androidx.lifecycle.LiveData

/** The loading adapter of the PIN/PUK binding (PinpuksBindingImpl). */
object LoadingBindingAdapters {

    /** Shows a progress dialog over [view]'s window while [loading] is true (unset counts as false). */
    @JvmStatic
    fun bindLoading(view: View, loading: LiveData<Boolean>?, unused: Any?) =
        CheckoutBindingAdapters.showProgressDialog(view, loading?.value == true)
}
