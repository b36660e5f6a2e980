/*
 * Writes the given bit masks straight into a window's layout params to set which inset types and
 * which sides it fits.
 */
package obfuscated

import android.view.WindowManager

internal object WindowInsetsFitter {
    public fun applyFitTypes(
        attrs: WindowManager.LayoutParams,
        types: Int
    ) {
        attrs.fitInsetsTypes = types
    }

    public fun applyFitSides(
        attrs: WindowManager.LayoutParams,
        sides: Int
    ) {
        attrs.fitInsetsSides = sides
    }
}
