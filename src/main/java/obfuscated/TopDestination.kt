/*
 * Stateless destination: every instance equals every other, hashes to 0 and prints as Top.
 */
package obfuscated

@Top2
@ExperimentalMarker3
class TopDestination {
    override fun equals(other: Any?): Boolean = other is TopDestination

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "Top"

    companion object
}
