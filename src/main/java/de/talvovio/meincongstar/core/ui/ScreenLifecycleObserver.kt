package de.talvovio.meincongstar.core.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Passes the view lifecycle of a BaseScreen to its hooks: resumed -> onShow, paused -> onPause,
 * stopped -> onHide, destroyed -> onDestroyView (after which it removes itself).
 */
class ScreenLifecycleObserver(private val screen: BaseScreen) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> screen.onShow()
            Lifecycle.Event.ON_PAUSE -> screen.onPause()
            Lifecycle.Event.ON_STOP -> screen.onHide()
            Lifecycle.Event.ON_DESTROY -> {
                screen.onDestroyView()
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
