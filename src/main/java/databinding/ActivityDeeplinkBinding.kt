package databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The loading screen's binding in the form ProductChangeStarterActivity uses, over layout
 * activity_deeplink: once [viewModel] (the loading state) and [lifecycleOwner] are set, a progress
 * bar shows while it is true. (The first-commit ActivityDeeplinkBinding binds the deep link screen's
 * view model.)
 */
class ActivityDeeplinkBinding(val root: ViewGroup) : ObservedBinding<LiveData<Boolean>>() {

    private val progress = ProgressBar(root.context).also { root.addView(it) }

    override fun bind(viewModel: LiveData<Boolean>, owner: LifecycleOwner) {
        viewModel.observe(owner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
    }

    companion object {
        /** Sets [layoutId] as [activity]'s content and binds it, in DataBindingUtil.setContentView's form. */
        @JvmStatic
        fun setContentView(activity: Activity, @LayoutRes layoutId: Int): ActivityDeeplinkBinding =
            ActivityDeeplinkBinding(setContentRoot(activity, layoutId) as ViewGroup)
    }
}
