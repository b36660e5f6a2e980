package obfuscated

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * Provides a hook to handle the device back button.
 *
 * You should always disable it when there is nothing to do in the back press.
 *
 * @param enabled Whether the back button handling should be enabled.
 * @param onBack The action to be performed when the back button is pressed.
 */
@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
) {
    // Safely update the current `onBack` lambda when a new one is provided
    val currentOnBack by rememberUpdatedState(onBack)
    // Remember in Composition a back callback that calls the `onBack` lambda
    val coroutineScope = rememberCoroutineScope()
    // Created once per composition; later recompositions reuse this callback rather than building
    // a new one.
    val backCallback = remember {
        BackCallback(enabled).apply {
            scope = coroutineScope
            this.onBack = currentOnBack
        }
    }
    // Reassigns lambda and scope whenever either changes, so a reused callback never calls a stale
    // onBack.
    remember(currentOnBack, coroutineScope) {
        backCallback.onBack = currentOnBack
        backCallback.scope = coroutineScope
    }
    // Whenever `enabled` changes, update the callback with the `enabled` value
    // to tell `backCallback` whether back events should be intercepted or not
    LaunchedEffect(enabled) {
        // Runs as an effect, so the enabled flag reaches the callback after composition, not
        // during it.
        backCallback.isPredictiveBackEnabled = enabled
    }

    // Throws IllegalStateException when no dispatcher owner is provided in the composition.
    val backDispatcher =
        checkNotNull(
            LocalOnBackPressedDispatcherOwner.current,
        ) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }

    val onBackPressedDispatcher = backDispatcher.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // If `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner, onBackPressedDispatcher) {
        // Add callback to the backDispatcher
        onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
        // When the effect leaves the Composition, remove the callback
        onDispose {
            // Removing on dispose keeps the dispatcher from holding a callback whose composable is
            // gone.
            backCallback.remove()
        }
    }
}
