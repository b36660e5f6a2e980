package databinding

import androidx.lifecycle.LifecycleOwner

/**
 * A binding written from its callers: once both [viewModel] and [lifecycleOwner] are set, [bind]
 * joins the views to the view model.
 */
abstract class ObservedBinding<VM : Any> {

    open var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindWhenSet()
        }

    var viewModel: VM? = null
        set(value) {
            field = value
            bindWhenSet()
        }

    private fun bindWhenSet() {
        bind(viewModel ?: return, lifecycleOwner ?: return)
    }

    protected abstract fun bind(viewModel: VM, owner: LifecycleOwner)
}
