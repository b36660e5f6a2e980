/*
 * Interface for scroll effects. Implementers supply the duration, the suspending handling and the
 * finished status, and node returns a new EmptyEffectNode on each call unless overridden.
 */
package obfuscated

interface ScrollEffect {
    fun node(): EffectNode {
        return EmptyEffectNode()
    }

    fun getDurationMillis(delta: Long, source: Int, block: Function1<*, *>): Long

    suspend fun handle(value: Long, block: Function2<*, *, *>): Any?

    fun getHasFinished(): Boolean
}
