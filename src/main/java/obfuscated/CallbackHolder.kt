/*
 * Holds up to three optional callbacks and compares holders by the identity of each callback, so
 * equal but distinct lambdas make holders unequal.
 */
package obfuscated

@DataClassAnnotation
class CallbackHolder(
    val first: Function1<*, *>? = null,
    val second: Function1<*, *>? = null,
    val third: Function1<*, *>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CallbackHolder) {
            if (first === other.first && second === other.second && third === other.third) return true
        }
        return false
    }

    /**
     * With callback hashes a, b and c the result is ((a*961 + b)*961 + c)*31, wrapping on Int
     * overflow; Empty, with all callbacks null, hashes to 0.
     */
    override fun hashCode(): Int {
        var result = (first?.hashCode() ?: 0) * 961
        result = (result + (second?.hashCode() ?: 0)) * 961
        return (result + (third?.hashCode() ?: 0)) * 31
    }

    companion object Defaults {
        val Empty = CallbackHolder()
    }
}
