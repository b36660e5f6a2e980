/*
 * Feeds each value of a flow to a callback, running the collection in the lifecycle scope of the
 * view's data-binding owner.
 */
package de.talvovio.meincongstar.shared.ui.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object DatabindingFlowHelper {

    @JvmStatic
    fun <T> observeFlow(view: View, flow: Flow<T>, observer: (T) -> Unit) {
        // Without a binding or a lifecycle owner the call does nothing and no collection starts.
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.lifecycleOwner?.lifecycleScope?.launch {
            flow.collect {
                observer.invoke(it)
            }
        }
    }
}
