/*
 * Callback that compares the captured value with the swipeable state's current value. When they
 * differ, it reports the current value through onValueChange. It returns SwipeDone in every case.
 */
package obfuscated

import androidx.compose.runtime.MutableState

@GeneratedMarker
internal class SwipeableValueChangeLambda<T>(
    private val value: T,
    private val swipeableState: SwipeableState<T>,
    private val onValueChange: Function1<T, Unit>,
    private val forceAnimationCheck: MutableState<Boolean>
) : Function1<AnimationScope, SwipeResult> {

    override operator fun invoke(scope: AnimationScope): SwipeResult {
        if (value != swipeableState.valueState.value) {
            onValueChange.invoke(swipeableState.valueState.value)
            // Flipping the flag, rather than setting it to true, changes the state on every
            // mismatch, including repeated ones.
            forceAnimationCheck.value = !forceAnimationCheck.value
        }

        return SwipeDone()
    }
}
