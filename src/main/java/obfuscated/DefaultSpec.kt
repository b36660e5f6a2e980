/*
 * Represents one default value: any two instances are equal, each hashes like 0.0f and prints as
 * Default.
 */
package obfuscated

@ValueMarker
class DefaultSpec {

    override fun equals(other: Any?): Boolean {
        if (other !is DefaultSpec) return false
        return 0.0f.compareTo(0.0f) == 0
    }

    override fun hashCode(): Int = 0.0f.hashCode()

    override fun toString(): String {
        return "Default"
    }

    companion object {
        const val DEFAULT_OFFSET: Float = -4.0f
    }
}
