package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density

/**
 * The constraint argument is a size packed into one Long.
 */
@Immutable
interface DimensionMeasurer {
    /** Resolves a value for the given packed size and density. */
    fun measure(constraint: Long, density: Density): Float
}
