/*
 * Region subclass that keeps 30 percent of a rectangle's width and height, plus a helper that
 * turns a path into a rectangular region.
 */
package obfuscated

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

@AnnotationD
abstract class PathShape(
    rect: RectF,
) : Region() {

    val widthFraction = rect.width() * 0.3f
    val heightFraction = rect.height() * 0.3f

    companion object {

        fun regionFromPath(path: Path): Region {
            val boundWidth = RectF()
            val boundingWidth = Rect()

            path.computeBounds(boundWidth, true)
            // roundOut grows the bounds to whole pixels, so 0.2 to 10.7 becomes 0 to 11.
            boundWidth.roundOut(boundingWidth)
            return Region(boundingWidth)
        }
    }
}
