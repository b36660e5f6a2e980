/*
 * Draw lambda that tiles the draw area with two alternating colors. Cell width and height come
 * from size, or 10 each when size is unspecified. Both are converted with toPx and capped at half
 * the area's width or height, so at least two columns and two rows fit.
 */
package obfuscated

/** Draws a checkerboard of two alternating colors over the draw area; cells are 10 dp unless a size is given. */
internal class DrawCheckerboardLambda(val size: Long) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<Defaults, Unit> {
    override fun invoke(hg: Defaults) {
        val d = SizeUtils.width(hg.size())
        val b = SizeUtils.height(hg.size())
        val t1: Float
        val l = size
        val c1 = DimensionUtils.unspecified
        if (!DimensionUtils.areEqual(l, c1)) {
            t1 = DimensionUtils.width(size)
        } else {
            t1 = 10.00.toFloat()
        }
        val e1 = hg.toPx(t1)
        val c2 = e1.coerceAtMost(d / 2.0f)
        val t2: Float
        if (!DimensionUtils.areEqual(size, c1)) {
            t2 = DimensionUtils.height(size)
        } else {
            t2 = 10.00.toFloat()
        }
        val e2 = hg.toPx(t2)
        val c3 = e2.coerceAtMost(b / 2.0f)
        // For a 100×50 px area with 10 px cells, i1=10 and i2=5. Both loops include their last
        // index, so 11×6 cells are drawn, with the last column starting at x=100 and the last row
        // at y=50.
        val i1 = (d / c2).toInt()
        val i2 = (b / c3).toInt()
        var i3 = 0
        if (i2 < 0) return
        loop4@ while (true) {
            var i4 = 0
            if (i1 < 0) break@loop4
            loop6@ while (true) {
                // A cell gets the alternate color when its row plus column index is odd, so (0,0)
                // is base and (1,0) is alternate.
                val color = if ((i4 + i3) % 2 == 1) ColorSpace.alternate else ColorSpace.base
                hg.drawRect(color = color, topLeft = Offset(i4 * c2, i3 * c3), size = Size(c2, c3))
                if (i4 == i1) break@loop6
                i4++
            }
            if (i3 == i2) break@loop4
            i3++
        }
    }
}
