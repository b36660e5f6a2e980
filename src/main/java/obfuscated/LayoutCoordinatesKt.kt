/*
 * Helpers that compute rectangles and offsets for rf4 coordinates. Sizes from a() are Longs whose
 * high 32 bits feed the x axis and whose low 32 bits feed the y axis. Offsets pack the raw bits of
 * two floats: x in the high half, y in the low half.
 */
@file:GeneratedMarker

package obfuscated

/**
 * Uses the parent's O(rf, true) when there is a parent and it returns non-null. Otherwise it spans
 * from the origin to the unpacked a() halves. For example, a() = (100 shl 32) or 40 gives OF6(0f,
 * 0f, 100f, 40f).
 */
fun boundsInParent(rf: rf4): OF6 {
    val parentBounds = rf.L()?.O(rf, true)
    if (parentBounds != null) {
        return parentBounds
    }
    return OF6(0.0f, 0.0f, (rf.a() shr 32).toInt().toFloat(), (rf.a() and 0xffffffffL).toInt().toFloat())
}

/**
 * Takes rf's rectangle from the root and clamps it to the root's size. It then maps all four
 * corners through root.q and returns the smallest box enclosing the mapped points, whatever order
 * they come back in.
 */
fun boundsInWindow(rf: rf4): OF6 {
    val root = findRootCoordinates(rf)
    val rootWidth = (root.a() shr 32).toInt().toFloat()
    val rootHeight = (root.a() and 0xffffffffL).toInt().toFloat()
    val bounds = root.O(rf, true)
    // clamp the bounds to the root's size
    val left = bounds.a.coerceAtLeast(0.0f).coerceAtMost(rootWidth)
    val top = bounds.b.coerceAtLeast(0.0f).coerceAtMost(rootHeight)
    val right = bounds.c.coerceAtLeast(0.0f).coerceAtMost(rootWidth)
    val bottom = bounds.d.coerceAtLeast(0.0f).coerceAtMost(rootHeight)
    // A zero-width or zero-height rectangle returns OF6.f without any mapping. For example, left
    // -30 and right -10 both clamp to 0.
    if (left == right || top == bottom) {
        return OF6.f
    }
    // The mask keeps y's bits confined to the low half, so sign extension cannot overwrite the x
    // bits above.
    val topLeft = root.q((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
    val topRight = root.q((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
    val bottomRight = root.q((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
    val bottomLeft = root.q((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
    // Unpacks each mapped corner the same way: the high half is x and the low half is y.
    val topLeftX = Float.fromBits((topLeft shr 32).toInt())
    val topRightX = Float.fromBits((topRight shr 32).toInt())
    val bottomLeftX = Float.fromBits((bottomLeft shr 32).toInt())
    val bottomRightX = Float.fromBits((bottomRight shr 32).toInt())
    val minX = minOf(topLeftX, minOf(topRightX, minOf(bottomLeftX, bottomRightX)))
    val maxX = maxOf(topLeftX, maxOf(topRightX, maxOf(bottomLeftX, bottomRightX)))
    val topLeftY = Float.fromBits((topLeft and 0xffffffffL).toInt())
    val topRightY = Float.fromBits((topRight and 0xffffffffL).toInt())
    val bottomLeftY = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
    val bottomRightY = Float.fromBits((bottomRight and 0xffffffffL).toInt())
    val minY = minOf(topLeftY, minOf(topRightY, minOf(bottomLeftY, bottomRightY)))
    val maxY = maxOf(topLeftY, maxOf(topRightY, maxOf(bottomLeftY, bottomRightY)))
    return OF6(minX, minY, maxX, maxY)
}

/**
 * Climbs L() parents to the topmost one. If that is a yp5, it follows t links to the last in the
 * chain; otherwise it returns the topmost as it is.
 */
fun findRootCoordinates(rf: rf4): rf4 {
    var root = rf
    var parent = rf.L()
    while (parent != null) {
        root = parent
        parent = parent.L()
    }
    var rootCoordinator = root as? yp5 ?: return root
    var wrappedBy = rootCoordinator.t
    while (wrappedBy != null) {
        rootCoordinator = wrappedBy
        wrappedBy = wrappedBy.t
    }
    return rootCoordinator
}

/**
 * These three pass 0L, which is the packed offset (0f, 0f), to V, q and D respectively.
 */
fun positionInRoot(rf: rf4): Long {
    return rf.V(0L)
}

fun positionInWindow(rf: rf4): Long {
    return rf.q(0L)
}

fun positionOnScreen(rf: rf4): Long {
    return rf.D(0L)
}
