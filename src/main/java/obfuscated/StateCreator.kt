/*
 * On every call, builds a new SwipeableState that starts at "start" and uses the given animation
 * spec and change-confirmation callback.
 */
package obfuscated

internal class StateCreator(
    val animationSpec: AnimationSpec<Float>,
    val confirmStateChange: (Any) -> Boolean
) : () -> SwipeableState<Any> {
    val initialValue: Any = "start"

    override fun invoke(): SwipeableState<Any> {
        return SwipeableState(
            initialValue,
            animationSpec,
            confirmStateChange
        )
    }
}
