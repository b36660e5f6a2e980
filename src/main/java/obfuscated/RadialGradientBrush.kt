/*
 * A radial gradient brush that turns colors, optional stops, a packed center, a radius and a tile
 * mode into an Android RadialGradient when it is given a packed size. Special center and radius
 * values are resolved against that size: an unspecified center becomes the middle of the area, and
 * infinite values become size-based ones. equals, hashCode and toString all work from the same
 * five fields.
 */
package obfuscated

import android.graphics.RadialGradient
import android.graphics.Shader
import androidx.compose.runtime.Immutable
import java.util.ArrayList

@Immutable
class RadialGradientBrush(
    val colors: List<ColorValue>,
    val stops: ArrayList<Float>?,
    val center: Long,
    val radius: Float,
    val tileMode: Int,
) : ShaderBrushBase() {
    override fun createShader(size: Long): Shader {
        val centerX: Float
        val centerY: Float
        // An unspecified center falls back to the middle of the drawing area
        if ((center and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) {
            val sizeCenter = SizeMath.center(size)
            centerX = Float.fromBits((sizeCenter shr 32).toInt())
            centerY = Float.fromBits((sizeCenter and 0xffffffffL).toInt())
        } else {
            // An infinite coordinate is replaced by the matching size dimension
            val xBits = (center shr 32).toInt()
            // For example, with x = +Infinity and a size whose upper half holds 200f, centerX
            // becomes 200f.
            centerX = Float.fromBits(
                if (Float.fromBits(xBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else xBits
            )
            val yBits = (center and 0xffffffffL).toInt()
            centerY = Float.fromBits(
                if (Float.fromBits(yBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else yBits
            )
        }

        // An infinite radius becomes half the smaller side; for example, a 200 by 100 size gives a
        // radius of 50.
        val radius = if (radius == Float.POSITIVE_INFINITY) {
            SizeDimensions.getMinDimension(size) / 2
        } else {
            this.radius
        }

        // This runs on colors and stops before any array is built.
        GradientStops.checkColorStops(colors, stops)
        // The same count is passed to both makeColors and makeStops, so the two arrays are built
        // for matching lengths.
        val roundUpToPowerOf2 = GradientStops.countColors(colors)
        return RadialGradient(
            centerX,
            centerY,
            radius,
            GradientStops.makeColors(colors, roundUpToPowerOf2),
            GradientStops.makeStops(stops, colors, roundUpToPowerOf2),
            TileModes.toTileMode(tileMode),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadialGradientBrush) return false
        // center is compared through OffsetMath.isEqual, while the other fields use plain
        // equality.
        return colors == other.colors &&
            stops == other.stops &&
            OffsetMath.isEqual(center, other.center) &&
            radius == other.radius &&
            tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + tileMode
        return result
    }

    override fun toString(): String {
        // The same masked test as in createShader leaves out the center when it is unspecified.
        val centerString = if ((center and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L) {
            "center=${OffsetMath.asString(center)}, "
        } else {
            ""
        }
        // A NaN or infinite radius is left out of the text.
        val radiusString = if (radius.isFinite()) {
            "radius=${radius}, "
        } else {
            ""
        }
        return "RadialGradient(colors=$colors, stops=$stops, $centerString$radiusString" +
            "tileMode=${TileModeNames.nameOf(tileMode)})"
    }
}
