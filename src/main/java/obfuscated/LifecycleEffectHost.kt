/*
 * Composable helper that hooks a callback to an event of the current owner's lifecycle through a
 * disposable effect keyed on that lifecycle.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@SensitiveAnnotation
object LifecycleEffectHost {
    @Composable
    fun OnLifecycleEvent(event: androidx.lifecycle.m.a, onEvent: () -> Unit) {
        // Wrapping onEvent in rememberUpdatedState lets the effect call the latest lambda without
        // being restarted when only the lambda changes.
        val currentOnEvent = rememberUpdatedState(onEvent)
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so the effect is disposed and set up again only when the owner's
        // lifecycle object changes.
        SideEffects.disposableEffect(
            lifecycle,
            LambdaDispatcher8(22, lifecycle, event, currentOnEvent)
        )
    }
}
