/*
 * Serialization proxy that stores only the enum's Class, taken from the component type of the
 * entries array. On deserialization, readResolve rebuilds the entries from that class's enum
 * constants.
 */
package obfuscated

import java.io.Serializable

internal class EnumEntriesSerializationProxy2<E : Enum<E>>(entries: Array<out E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    // Rebuilds the entries from the enum class when deserialized.
    private fun readResolve(): Any {
        return enumEntriesOf(enumClass.enumConstants)
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
