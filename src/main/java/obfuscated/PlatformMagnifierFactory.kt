/*
 * Wraps the platform Magnifier behind MagnifierController. createMagnifier builds a handle for a
 * view, and the handle forwards show, update and dismiss to the widget. isSupported always returns
 * false. Position and size travel packed into one Long, with x or width in the high 32 bits and y
 * or height in the low 32.
 */
package obfuscated

import android.view.View
import android.widget.Magnifier
import javax.inject.Singleton

@Singleton
@DataClassAnnotation
internal object PlatformMagnifierFactory : MagnifierFactory {
    @GeneratedMarker
    @Singleton
    @DataClassAnnotation
    open class MagnifierHandle(
        val magnifier: Magnifier,
    ) : MagnifierController {
        /**
         * Example: width 100 and height 40 pack as 100 shl 32 or 40. The mask stops a negative
         * height from filling the high bits.
         */
        final override val size: Long
            get() {
                val width = magnifier.width
                return (width.toLong() shl 32) or (magnifier.height.toLong() and 0xFFFFFFFFL)
            }

        override fun show(position: Long, offset: Long, zoom: Float) {
            // position holds float bits rather than integers, so fromBits recovers x and y. offset
            // and zoom are not passed to the widget.
            val x = Float.fromBits((position shr 32).toInt())
            val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
            magnifier.show(x, y)
        }

        final override fun update() {
            magnifier.update()
        }

        final override fun dismiss() {
            magnifier.dismiss()
        }
    }

    override fun isSupported(): Boolean = false

    /**
     * Only the view reaches the Magnifier; the size, corner, clipping, density and zoom arguments
     * are not used.
     */
    override fun createMagnifier(
        view: View,
        animated: Boolean,
        size: Long,
        cornerRadius: Float,
        size2: Float,
        clipped: Boolean,
        density: Density,
        zoom2: Float,
    ): MagnifierController = MagnifierHandle(Magnifier(view))
}
