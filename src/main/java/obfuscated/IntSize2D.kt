/*
 * Parcelable width and height pair that is ordered by area.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@AnnotationC
@Parcelize
data class IntSize2D(
    val width: Int,
    val height: Int
) : Comparable<IntSize2D>, Parcelable {
    /**
     * Orders by area. For example, 2x3 against 1x5 gives 6 - 5 = 1, while 2x3 against 3x2 gives 0.
     */
    override fun compareTo(other: IntSize2D): Int {
        val myArea = width * height
        val otherArea = other.width * other.height
        return myArea - otherArea
    }

    override fun toString(): String = "Size(width=$width, height=$height)"
}
