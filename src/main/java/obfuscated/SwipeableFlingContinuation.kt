/*
 * Returns a handler that launches a new coroutine in the caller's scope for each fling, passing
 * the fling velocity and the swipeable state.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun swipeableFlingContinuation(state: SwipeableState<Any>): suspend CoroutineScope.(Float) -> Unit {
    return { velocity ->
        launch(block = FlingLaunchBlock(velocity, null, state))
    }
}
