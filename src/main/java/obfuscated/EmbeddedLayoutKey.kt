/*
 * Instances are equal only to themselves, and every instance has the same hash from
 * Objects.hash(null, null).
 */
package obfuscated

import java.util.Objects

@Keep2
class EmbeddedLayoutKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Two distinct instances compare false
        return false
    }
    override fun hashCode(): Int = Objects.hash(null, null)
}
