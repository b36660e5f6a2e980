/*
 * Holds an animation's end state and end reason; toString prints both.
 */
package obfuscated

class AnimationResult<T, V : ScalarSeries>(
    val endState: EndState,
    val endReason: EndReason,
) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
