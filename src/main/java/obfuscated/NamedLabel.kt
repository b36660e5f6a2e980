/*
 * An immutable name and label pair whose string form is the label alone.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class NamedLabel(@JvmField val name: String, @JvmField val label: String) : ServiceBase(0) {
    override fun toString(): String {
        return label
    }
}
