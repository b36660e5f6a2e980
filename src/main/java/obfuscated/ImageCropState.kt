/*
 * Mutable state holder whose parts start null and whose enabled flag starts false.
 */
package obfuscated

import android.graphics.RectF

class ImageCropState {
    var rect: RectF? = null
    var enabled: Boolean = false
    var primary: MJ8? = null
    var secondary: Oh0? = null
    var leftArrowShape: LeftArrowShape? = null
    var extra: GV6? = null

    companion object {
        /**
         * Each range spans 15 either side of 90 or 270.
         */
        val rangeAround90: FloatRangeValue = FloatMath3.h(75.0, 105.0)
        val rangeAround270: FloatRangeValue = FloatMath3.h(255.0, 285.0)
    }
}
