/*
 * Stateless value type: every instance equals any other, hashes like 0.0f, and prints fixed null
 * endpoints with fraction 0.0.
 */
package obfuscated

@Immutable
@RuntimeAnnotation
@FloatPairAnnotation
class SwipeProgress2<out T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SwipeProgress2<*>) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0.0f.hashCode()

    override fun toString(): String = "SwipeProgress(from=null, to=null, fraction=0.0)"
}
