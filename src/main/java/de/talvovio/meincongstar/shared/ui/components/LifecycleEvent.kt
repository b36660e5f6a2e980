/*
 * Runs a callback each time the current owner's lifecycle emits one chosen event. A
 * DefaultLifecycleObserver is registered inside a DisposableEffect. Each of its six overrides
 * fires the callback only when its own event matches the requested one. The observer is removed
 * when the effect is disposed or the lifecycle changes.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEvent(
    event: Lifecycle.Event,
    onEvent: () -> Unit,
) {
    // The effect is keyed only on lifecycle, so this lets the observer call the newest onEvent
    // without registering again.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycle) {
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_CREATE) currentOnEvent()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_DESTROY) currentOnEvent()
            }

            override fun onPause(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_PAUSE) currentOnEvent()
            }

            override fun onResume(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_RESUME) currentOnEvent()
            }

            override fun onStart(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_START) currentOnEvent()
            }

            override fun onStop(owner: LifecycleOwner) {
                if (event == Lifecycle.Event.ON_STOP) currentOnEvent()
            }
        }

        // The lifecycle library first brings a new observer up to the current state, so ON_CREATE,
        // ON_START or ON_RESUME can fire right away if already reached.
        lifecycle.addObserver(observer)

        onDispose { lifecycle.removeObserver(observer) }
    }
}
