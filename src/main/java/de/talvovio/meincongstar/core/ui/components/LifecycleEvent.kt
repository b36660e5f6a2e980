/*
 * Calls a callback each time the current lifecycle owner emits one chosen event, and observes only
 * while in composition.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun LifecycleEvent(event: Lifecycle.Event, onEvent: () -> Unit) {
	// Lets the observer call the latest onEvent without being registered again on recomposition.
	val currentOnEvent by rememberUpdatedState(newValue = onEvent)
	val lifecycleOwner = LocalLifecycleOwner.current
	val lifecycle = lifecycleOwner.lifecycle

	// Keyed on lifecycle, so a new owner's lifecycle disposes the old observer and registers a
	// fresh one.
	DisposableEffect(lifecycle) {
		val observer = LifecycleEventObserver { _, e ->
			if (event == e) currentOnEvent()
		}
		lifecycle.addObserver(observer)
		onDispose {
			lifecycle.removeObserver(observer)
		}
	}
}
