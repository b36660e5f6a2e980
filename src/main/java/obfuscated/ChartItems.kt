/*
 * Two walks over an immutable tree of VectorGroup and StyleConfig nodes. ChartContent walks it
 * during composition: it hands each path node's fields to ChartRenderer.drawRow and each group's
 * fields to ChartRenderer.drawSeries, and recurses through the group's content lambda.
 * addChartItems copies the tree into mutable VectorGroup2 and PathProgressPainter objects.
 * rememberChartState uses that copy to build a VectorPainter, once per key made from the image and
 * the screen density. Both walks skip nodes of any other type.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composes one level of the tree. Nested groups are composed from inside drawSeries by calling
 * this function again with the same map, so recursion follows the tree's nesting depth.
 */
@Composable
fun ChartContent(group: VectorGroup, map: Map<String, ChartItemState> = CollectionsKtHelper.emptyMap()) {
    val it = ChartItemIterator(group)
    while (it.hasNext()) {
        val node = it.next()
        if (node is StyleConfig) {
            val colorSettings = node
            if (map[colorSettings.a] == null) {
                null as ChartItemState? ?: ChartItemDefaults()
            }
            val pieChart = ChartDimens.PathData.id
            val arcSegment = colorSettings.b as List<PathNode>
            val barChart = ChartDimens.Fill.id
            val circularGauge = ChartDimens.FillAlpha.id
            val f = colorSettings.e
            val donutChart = ChartDimens.Stroke.id
            val gauge = ChartDimens.StrokeAlpha.id
            val f2 = colorSettings.g
            val sparkline = ChartDimens.StrokeLineWidth.id
            val f3 = colorSettings.h
            val timeline = ChartDimens.TrimPathStart.id
            val f4 = colorSettings.l
            val stackedBar = ChartDimens.TrimPathEnd.id
            val f5 = colorSettings.m
            val waffle = ChartDimens.TrimPathOffset.id
            val f6 = colorSettings.n
            ChartRenderer.drawRow(
                arcSegment,
                colorSettings.c,
                colorSettings.a,
                colorSettings.d,
                f,
                colorSettings.f,
                f2,
                f3,
                colorSettings.i,
                colorSettings.j,
                colorSettings.k,
                f4,
                f5,
                f6
            )
        } else if (node is VectorGroup) {
            val colorSettings2 = node
            if (map[colorSettings2.a] == null) {
                null as ChartItemState? ?: EmptyImplementation()
            }
            val stackedArea = ChartDimens.Rotation.id
            val f7 = colorSettings2.b
            val funnel = ChartDimens.ScaleX.id
            val f8 = colorSettings2.e
            val candlestick = ChartDimens.ScaleY.id
            val f9 = colorSettings2.f
            val heatmapRow = ChartDimens.TranslateX.id
            val f10 = colorSettings2.g
            val heatmapColumn = ChartDimens.TranslateY.id
            val f11 = colorSettings2.h
            val transformX = ChartDimens.PivotX.id
            val f12 = colorSettings2.c
            val transformY = ChartDimens.PivotY.id
            val f13 = colorSettings2.d
            val areaChart = ChartDimens.PathData.id
            val arcSegment2 = colorSettings2.i as List<PathNode>
            // The trailing lambda recurses into this group's own children with the same map.
            ChartRenderer.drawSeries(
                colorSettings2.a,
                f7,
                f12,
                f13,
                f8,
                f9,
                f10,
                f11,
                arcSegment2
            ) { ChartContent(colorSettings2, map) }
        }
    }
}

/**
 * Copies each child of sourceGroup into destGroup at the index the child has in the source. A
 * StyleConfig becomes a new PathProgressPainter. A VectorGroup becomes a new VectorGroup2, which
 * is filled recursively before it is inserted, so whole subtrees arrive at once.
 */
fun addChartItems(destGroup: VectorGroup2, sourceGroup: VectorGroup) {
    val size2 = sourceGroup.children.size
    var i = 0
    while (i < size2) {
        val node = sourceGroup.children[i] as VectorNode
        if (node is StyleConfig) {
            val destPath = PathProgressPainter()
            val srcPath = node
            destPath.pathPoints = srcPath.b as List<PathNode>
            // dirty is raised together with the new path nodes so the painter rebuilds its path
            // from them.
            destPath.dirty = true
            destPath.invalidate()
            destPath.drawPath.setFillType(srcPath.c)
            destPath.invalidate()
            destPath.invalidate()
            val f = srcPath.d
            destPath.background = f
            destPath.invalidate()
            val f2 = srcPath.e
            destPath.startAngle = f2
            destPath.invalidate()
            val f3 = srcPath.f
            destPath.foreground = f3
            destPath.invalidate()
            val f4 = srcPath.g
            destPath.strokeWidthScale = f4
            destPath.invalidate()
            // From here on, stroke-related fields h to k raise pathDirty and fields l, m and n
            // raise offsetsDirty before invalidate, flagging which part of the painter's state is
            // stale.
            val f5 = srcPath.h
            destPath.paddingEnd = f5
            destPath.pathDirty = true
            destPath.invalidate()
            val i2 = srcPath.i
            destPath.strokeCap = i2
            destPath.pathDirty = true
            destPath.invalidate()
            val i3 = srcPath.j
            destPath.strokeJoin = i3
            destPath.pathDirty = true
            destPath.invalidate()
            val f6 = srcPath.k
            destPath.strokeMiter = f6
            destPath.pathDirty = true
            destPath.invalidate()
            val f7 = srcPath.l
            destPath.offsetX = f7
            destPath.offsetsDirty = true
            destPath.invalidate()
            val f8 = srcPath.m
            destPath.trimEnd = f8
            destPath.offsetsDirty = true
            destPath.invalidate()
            val f9 = srcPath.n
            destPath.radius = f9
            destPath.offsetsDirty = true
            destPath.invalidate()
            // Inserted only after every field has been copied.
            destGroup.insert(i, destPath)
        } else if (node is VectorGroup) {
            // Each transform field of the new group raises matrixDirty, and the clip path raises
            // clipPathDirty.
            val destGroup2 = VectorGroup2()
            val srcGroup = node
            destGroup2.name = srcGroup.a
            destGroup2.invalidate()
            val f10 = srcGroup.b
            destGroup2.rotation = f10
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f11 = srcGroup.e
            destGroup2.scaleX = f11
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f12 = srcGroup.f
            destGroup2.scaleY = f12
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f13 = srcGroup.g
            destGroup2.translationX = f13
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f14 = srcGroup.h
            destGroup2.translationY = f14
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f15 = srcGroup.c
            destGroup2.pivotX = f15
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val f16 = srcGroup.d
            destGroup2.pivotY = f16
            destGroup2.matrixDirty = true
            destGroup2.invalidate()
            val pathNodes = srcGroup.i
            destGroup2.clipPathData = pathNodes as List<PathNode>
            destGroup2.clipPathDirty = true
            destGroup2.invalidate()
            // Fills the new group's children from the source subgroup before the group joins
            // destGroup.
            addChartItems(destGroup2, srcGroup)
            destGroup.insert(i, destGroup2)
        }
        ++i
    }
}

/**
 * Builds a VectorPainter for imageVector and keeps it across recompositions; it is rebuilt only
 * when the packed key changes.
 */
@Composable
fun rememberChartState(imageVector: ImageVector): VectorPainter {
    val density = LocalDensity.current

    // both floats packed into one Long: high bits from the image, low bits from the density
    val key = (java.lang.Float.floatToRawIntBits(imageVector.j).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(density.density).toLong() and 0xFFFFFFFFL)

    return remember(key) {
        val group = VectorGroup2()
        addChartItems(group, imageVector.f)
        // b and c are converted to pixels with the current density; for example, 24 at density 2.0
        // gives 48.
        val defaultWidth = density.toPx(imageVector.b)
        val defaultHeight = density.toPx(imageVector.c)
        // Packing and then unpacking with shr 32 and the low mask gives back defaultWidth and
        // defaultHeight unchanged.
        val intSize = (java.lang.Float.floatToRawIntBits(defaultWidth).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(defaultHeight).toLong() and 0xFFFFFFFFL)
        val f = imageVector.d
        // d and e are used when set. A NaN falls back to the pixel size: with d NaN and b
        // converting to 48, width is 48.
        val width = if (f.isNaN())
            java.lang.Float.intBitsToFloat((intSize shr 32).toInt())
        else
            f
        val f2 = imageVector.e
        val height = if (f2.isNaN())
            java.lang.Float.intBitsToFloat((intSize and 0xFFFFFFFFL).toInt())
        else
            f2
        val intSize2 = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)

        val vectorPainter = VectorPainter(group)
        val j = imageVector.g
        // A colour filter is built from h and g only when g is not 16L; otherwise the painter gets
        // no filter.
        val intTintColor =
            if (j != 16L) BlendModeColorFilter(imageVector.h, j) else null

        // colorState gets the pixel size, while the inner component's size gets the width and
        // height chosen above; the two differ whenever d or e is set.
        vectorPainter.colorState.value = PackedSize(intSize)
        vectorPainter.autoMirror.value = imageVector.i

        val vectorComponent = vectorPainter.vectorPainter
        vectorComponent.colorFilter.value = intTintColor
        vectorComponent.size.value = PackedSize(intSize2)
        vectorComponent.name = imageVector.a

        vectorPainter
    }
}
