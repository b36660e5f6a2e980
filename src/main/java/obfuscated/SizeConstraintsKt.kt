package obfuscated

fun computeMaxConstraints(
    minScaleFactor: Float,
    contentType: Int,
    maxConstraints: SizeConstraints,
    useMinimum: Boolean
): SizeConstraints {
    // The width stays unbounded unless the constraints bound it and the minimum or a supported type applies.
    val maxWidth = if (!useMinimum && !contentType.isSupportedType() || !maxConstraints.hasBoundedWidth) {
        // Int.MAX_VALUE marks the width as unbounded.
        Int.MAX_VALUE
    } else {
        maxConstraints.maxWidth
    }
    // coerceIn throws if minWidth is greater than maxWidth.
    val width = if (maxConstraints.minWidth != maxWidth) {
        MathUtils.ceilToInt(minScaleFactor).coerceIn(maxConstraints.minWidth, maxWidth)
    } else {
        maxWidth
    }
    val maxHeight = maxConstraints.maxHeight
    // Minimum width and height are zero, and height keeps the incoming maximum.
    return SizeConstraints.create(0, width, 0, maxHeight)
}

fun Int.isSupportedType(): Boolean =
    when (this) {
        ContentType.primary, ContentType.secondary, ContentType.tertiary -> true
        else -> false
    }
