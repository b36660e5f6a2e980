package de.talvovio.meincongstar.core.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import de.talvovio.libs.navigation.NavController

/**
 * A [BaseScreen] in the form the component screens are written in: [onCreate] makes the view, and
 * [onStart]/[onResume] follow the screen's view lifecycle (onPause as on every BaseScreen).
 */
abstract class ComponentFragment(arguments: Bundle) : BaseScreen(arguments) {

    val args: Bundle get() = arguments
    val screenArguments: Bundle get() = arguments
    val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner
    val navigator: NavController get() = navController

    fun navigator(): NavController = navController
    fun mainActivity(): MainActivity = activity

    abstract fun onCreate(savedInstanceState: Bundle?): View

    open fun onStart() {}
    open fun onResume() {}

    final override fun onCreateView(savedInstanceState: Bundle?): View {
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                else -> Unit
            }
        })
        return onCreate(savedInstanceState)
    }

    fun composeContent(content: @Composable () -> Unit) = composeView(content)

    /** Whether the screen wants the bottom navigation shown, as it last said with [setBottomNavVisible]. */
    var bottomNavVisible: Boolean = isBottomNavVisible()
        private set

    open fun isBottomNavVisible(): Boolean = true

    fun setBottomNavVisible(visible: Boolean) {
        bottomNavVisible = visible
    }
}

/**
 * The [ComponentFragment] whose content is being composed (the screen that BaseScreen provides as
 * [LocalScreen]).
 */
object LocalComponentFragment {
    val current: ComponentFragment
        @Composable get() = LocalScreen.current as ComponentFragment
}

/** The [BaseScreen] whose content is being composed (the screen that BaseScreen provides as [LocalScreen]). */
object LocalBaseScreen {
    val current: BaseScreen
        @Composable get() = LocalScreen.current as BaseScreen
}
