/*
 * Paints a selected range over a grid of equal-width cells. The start and end cells come packed in
 * range.a and range.b. It draws one bar on the start row, full-width bars on any rows in between,
 * and a closing bar on the end row. X positions are worked out left to right and then mirrored
 * when the layout is right-to-left.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class RangeSelectionDrawer(private val rangeSelectionInfo: Mh7, private val colors: aN1) : nd4<S19>(1), Function1<vn1, S19> {
    override fun invoke(`$this$drawWithContent`: vn1): S19 {
        val range: Mh7 = rangeSelectionInfo
        val color: Long = colors.v
        val stroke: hH5 = bQ1.a_4
        val default = TO1.a_4
        var horizontalPadding = `$this$drawWithContent`.t1(default)
        var verticalPadding = `$this$drawWithContent`.t1(default)
        val dimension = `$this$drawWithContent`.t1(UO1.j)
        // Offset that centres a bar of height dimension in its row. For example, row height 40 and
        // bar 32 give 4.
        val height = ((verticalPadding - dimension) / 2f)
        // Cell width after removing seven paddings. For example, width 700 and padding 10 give
        // (700 - 70) / 7 = 90.
        val width = (WF7.d(`$this$drawWithContent`.e()) - horizontalPadding * 7) / 7f
        // Cells are packed with the column in the high and the row in the low 32 bits.
        val startDay = range.a
        var i = (startDay shr 32).toInt()
        var i2 = (startDay and 0xffffffffL).toInt()
        val endDay = range.b
        var i3 = (endDay shr 32).toInt()
        var i4 = (endDay and 0xffffffffL).toInt()
        // range.c pulls the start in by half a padding, and range.d pushes the end out by half
        // rather than a full padding.
        var f = if (range.c) horizontalPadding / 2.0f else 0.0f
        var f2 = if (range.d) horizontalPadding / 2.0f else horizontalPadding
        // Start x lies at the cell centre plus the offset. For example, column 2 with padding 10,
        // width 90 and f 0 gives 2 * 100 + 45 = 245.
        var f3 = (i * (horizontalPadding + width) + f + width / 2.0f)
        var f4 = i2 * verticalPadding + height
        var f5 = (i3 * (horizontalPadding + width) + f2 + width / 2.0f)
        var f6 = i4 * verticalPadding + height
        val rtl = `$this$drawWithContent`.layoutDirection === uf4.Rtl
        if (rtl) {
            // Mirrors both ends across the canvas width, so 245 on a 700-wide canvas becomes 455.
            f3 = WF7.d(`$this$drawWithContent`.e()) - f3
            f5 = WF7.d(`$this$drawWithContent`.e()) - f5
        }
        // On a single row the bar spans start to end. Otherwise it runs to the row's far edge,
        // which gives a negative width in RTL so the bar extends leftward to 0.
        val f7 = if (i2 == i4) f5 - f3 else (if (rtl) -f3 else WF7.d(`$this$drawWithContent`.e()) - f3)
        Hg2.c1(
            `$this$drawWithContent`,
            color,
            Mw5.a(f3, f4),
            vG7.a(f7, dimension),
            0f,
            null,
            null,
            120
        )
        if (i2 != i4) {
            // Walks the rows strictly between start and end, highest first. Each row is placed
            // relative to the start row's y, so row k sits at row i2 + k.
            var row = i4 - i2 - 1
            while (true) {
                if (row <= 0) break
                Hg2.c1(
                    `$this$drawWithContent`,
                    color,
                    Mw5.a(0f, row * verticalPadding + f4),
                    vG7.a(
                        WF7.d(`$this$drawWithContent`.e()),
                        dimension
                    ),
                    0f,
                    null,
                    null,
                    120
                )
                row--
            }
            // The end-row bar starts at the leading edge. In RTL it starts at the right edge with
            // width f5 minus the canvas width, which is negative, so it reaches leftward to f5.
            Hg2.c1(
                `$this$drawWithContent`,
                color,
                Mw5.a(
                    if (`$this$drawWithContent`.layoutDirection !== uf4.Ltr) WF7.d(
                        `$this$drawWithContent`.e()
                    ) else 0f, f6
                ),
                vG7.a(if (rtl) f5 - WF7.d(
                    `$this$drawWithContent`.e()
                ) else f5, dimension), 0f, null, null, 120
            )
        }
        `$this$drawWithContent`.e2()
        return S19.a
    }
}
