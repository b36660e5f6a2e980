/*
 * Read-only map entry whose equality and hash follow the Map.Entry contract, so it equals any
 * entry with the same key and value.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
open class ImmutableEntry<K, V>(
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    final override fun equals(other: Any?): Boolean {
        val entry = other as? Map.Entry<*, *> ?: return false
        return entry.key == this.key && entry.value == this.value
    }

    /**
     * A null key or value contributes 0 through Kotlin's nullable hashCode.
     */
    final override fun hashCode(): Int = this.key.hashCode() xor this.value.hashCode()

    final override fun toString(): String = "$key=$value"
}
