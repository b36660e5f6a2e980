/*
 * Holds no state: every instance equals any other SwipeProgress, shares one hash, and prints fixed
 * values.
 */
package obfuscated

@FloatPairAnnotation
class SwipeProgress<T> {
    override fun hashCode(): Int {
        return 0f.hashCode()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SwipeProgress<*>
    }

    override fun toString(): String = "SwipeProgress(from=null, to=null, fraction=0.0)"
}
