/*
 * Value class over an Int for live region modes. 0 is Polite and 1 is Assertive, and toString
 * prints "Unknown" for any other value.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@InlineMarker
@Immutable
inline class LiveRegionMode(val value: Int) {

    override fun toString(): String {
        return when (this) {
            Polite -> "Polite"
            Assertive -> "Assertive"
            else -> "Unknown"
        }
    }

    companion object {
        val Polite: LiveRegionMode = LiveRegionMode(0)

        val Assertive: LiveRegionMode = LiveRegionMode(1)
    }
}
