/*
 * Calls the owner's animateToZero, passing null for both arguments.
 */
package obfuscated

internal class AnimateToZeroContinuation(private val owner: UpdatableAnimationStateHolder) {
    suspend fun animateToZero(): Any? = owner.animateToZero(null, null)
}
