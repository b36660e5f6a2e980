/*
 * Holds fling constants: the system scroll friction, a deceleration rate ln(0.78)/ln(0.9) of about
 * 2.358, and that rate minus one.
 */
package obfuscated

import android.view.ViewConfiguration

@ClassMarker
object FlingConstants2 {
    @JvmField
    val scrollFriction = ViewConfiguration.getScrollFriction()

    @JvmField
    val decelerationRate = Math.log(0.78) / Math.log(0.9)

    @JvmField
    val decelerationMinusOne = decelerationRate - 1.0
}
