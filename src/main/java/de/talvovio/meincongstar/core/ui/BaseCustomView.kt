package de.talvovio.meincongstar.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.tracking.Tracking
import obfuscated.BackStackEntry
import androidx.lifecycle.DefaultLifecycleObserver
import javax.inject.Inject
import kotlin.reflect.KClass
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.util.findActivity

/**
 * Base class for views that should be connected to a view model.
 */
internal abstract class BaseCustomView<T : ViewModel>(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Filled by screen.component.inject(this) in bindScreen, so reading it earlier throws.
     */
    @Inject
    lateinit var viewAndEventTracking: Tracking

    lateinit var navController: NavController

    lateinit var backStackEntry: BackStackEntry

    abstract val viewModelType: KClass<T>
    val viewModel: T get() = _viewModel

    open val sharedViewModelName: String? get() = null

    // Created on first access, scoped to the back stack entry named [backStackEntryName].
    private val _viewModel: T by lazy {
        // Reads navController, backStackEntryName and backStackEntry, so the first access must
        // follow bindScreen.
        viewModels(
            viewModelType,
            sharedViewModelName,
            navController,
            context.findActivity()!!,
            backStackEntryName,
            backStackEntry.arguments,
        )
    }
    lateinit var viewLifecycleOwner: LifecycleOwner
    lateinit var backStackEntryName: String
    lateinit var layoutInflater: LayoutInflater

    /**
     * Bind this view to the given screen. This needs to be called before [navController] or [viewModel] are used.
     */
    open fun bindScreen(screen: ToolbarScreen) {
        // Called here rather than by inflation, so bindScreen also stands in for the inflation
        // finish hook.
        super.onFinishInflate()
        navController = screen.navController
        backStackEntry = screen.backStackEntry
        viewLifecycleOwner = screen.viewLifecycleOwner
        // Copied before the view model is created so the lazy lookup sees the same name as
        // backStackEntry.
        backStackEntryName = backStackEntry.route
        screen.component.inject(this)
        // Every bindScreen call adds another observer, so binding twice calls onResumed twice per
        // resume.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResumed()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Detaches on destroy so the lifecycle holds no reference to this view afterwards.
                viewLifecycleOwner.lifecycle.removeObserver(this)
            }
        })

        // Throws IllegalStateException if the view is not attached to an activity context.
        layoutInflater = checkNotNull(context.findActivity()).layoutInflater
    }

    /**
     * Overwrite this in order to listen to the views onResume callback.
     */
    open fun onResumed() {
    }
}
