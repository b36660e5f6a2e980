package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [action] each time the composition's lifecycle passes [event], for as long as this stays
 * in the composition; the latest [action] is used.
 */
@Composable
fun LifecycleEffect(event: Lifecycle.Event, action: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentAction = rememberUpdatedState(action)
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, e ->
            if (e == event) currentAction.value()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
