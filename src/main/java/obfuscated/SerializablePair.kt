/*
 * Immutable Serializable pair; toString prints both values as "(first, second)".
 */
package obfuscated

import java.io.Serializable

data class SerializablePair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }
}
