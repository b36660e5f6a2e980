/*
 * Suspend block run in a CoroutineScope that holds a seekable transition state, a target state, a
 * transition and a float animation spec; only targetState is non-null.
 */
package obfuscated

@MacroMarker
internal class SeekableTransitionAnimateTo(
    private val owner: SeekableTransitionState<Any>?,
    private val targetState: Any,
    private val transition: Transition<Any>?,
    private val animationSpec: FiniteAnimationSpec<Float>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        throw NullPointerException()
    }
}
