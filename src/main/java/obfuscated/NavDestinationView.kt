/*
 * An abstract LinearLayout base typed by a BaseViewModel subclass; it keeps navigation, tracking,
 * inflater, lifecycle and back-stack references in lateinit fields, which must be assigned before
 * any read.
 */
package obfuscated

import android.view.LayoutInflater
import android.widget.LinearLayout

@ScreenView
abstract class NavDestinationView<T : BaseViewModel> protected constructor() : LinearLayout(null) {

    lateinit var navController: NavigationController

    lateinit var backStackEntryName: String

    @InjectedField
    lateinit var viewAndEventTracking: AnalyticsTracker

    lateinit var layoutInflater: LayoutInflater

    lateinit var viewLifecycleOwner: LifecycleHost

    lateinit var backStackEntry: BackStackEntry

    open val sharedViewModelName: String?
        get() = null

    val viewModel: T
        get() = throw NullPointerException()

    abstract val viewModelType: ClassToken<T>
}
