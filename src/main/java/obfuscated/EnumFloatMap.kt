/*
 * Keeps one float per enum constant in insertion order; a repeat put replaces the value.
 */
package obfuscated

import java.util.LinkedHashMap

@EmbeddedComponent
class EnumFloatMap<T>() {
    val values = LinkedHashMap<Enum<*>, Float>()

    fun putValue(enum: Enum<*>, value: Float) {
        values[enum] = value
    }
}
