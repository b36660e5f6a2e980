/*
 * Computes a threshold 30% of the way from fromValue to toValue, ignoring density. For example, 0
 * to 100 gives 30. Every instance is equal to every other and has the same hash.
 */
package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp

@Immutable
class FractionalThreshold : Interpolator2 {
    override fun interpolate(density: Density, fromValue: Float, toValue: Float): Float {
        return lerp(fromValue, toValue, 0.3f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FractionalThreshold) return false
        return 0.3f.compareTo(0.3f) == 0
    }

    override fun hashCode(): Int {
        return 0.3f.hashCode()
    }

    override fun toString(): String {
        return "FractionalThreshold(fraction=0.3)"
    }
}
