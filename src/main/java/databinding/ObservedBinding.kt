package databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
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

/** Sets [layoutId] as [activity]'s content and returns the layout's root view (DataBindingUtil.setContentView's first step). */
internal fun setContentRoot(activity: Activity, @LayoutRes layoutId: Int): View {
    activity.setContentView(layoutId)
    return activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
