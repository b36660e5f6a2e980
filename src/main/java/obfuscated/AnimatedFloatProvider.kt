/*
 * Acts as a function from an animation event to an alpha value. The pre-enter alpha comes from the
 * fade in the enter transition's data, the post-exit alpha comes from the exit transition's fade,
 * and the visible state stays fully opaque.
 */
package obfuscated

private class AnimatedFloatProvider(
    private val enter: androidx.compose.animation.k0,
    private val exit: androidx.compose.animation.m0
) : (AnimationEvents) -> Float {

    /**
     * Maps the enter/exit state to its target alpha, using 1f when no fade is set.
     */
    override operator fun invoke(action: AnimationEvents): Float {
        // The when is used as a value and has no else branch, so any new event must get a branch
        // here or this stops compiling.
        return when (action) {
            AnimationEvents.PreEnter -> {
                val fade = enter.a().fade
                if (fade == null) {
                    1f
                } else {
                    fade.alpha
                }
            }
            AnimationEvents.Visible -> {
                1f
            }
            AnimationEvents.PostExit -> {
                val fade = exit.a().fade
                if (fade == null) {
                    1f
                } else {
                    fade.alpha
                }
            }
        }
    }
}
