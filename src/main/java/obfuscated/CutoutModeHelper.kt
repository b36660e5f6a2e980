/*
 * Sets the given window layout parameters to always lay content into the display cutout area.
 */
package obfuscated

import android.view.WindowManager

internal object CutoutModeHelper {
    fun applyCutoutMode(attrs: WindowManager.LayoutParams) {
        attrs.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
