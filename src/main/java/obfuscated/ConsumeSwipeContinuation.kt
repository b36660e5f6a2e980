/*
 * When a fling ends, asks the owner for an empty range built from two zero LongResult values.
 */
package obfuscated

class ConsumeSwipeContinuation(
    private val owner: NoOpFlingBehavior,
) {
    suspend fun onPostFling(): LongResult {
        return owner.createEmptyRange(LongResult(0L), LongResult(0L))
    }
}
