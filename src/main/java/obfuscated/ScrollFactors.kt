/*
 * Static helpers that return the scaled vertical and horizontal scroll factors from the given
 * ViewConfiguration, unchanged.
 */
package obfuscated

import android.view.ViewConfiguration

@ApiLevelMarker
internal object ScrollFactors {
    @JvmStatic
    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    @JvmStatic
    fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledHorizontalScrollFactor
    }
}
