/*
 * Computes selection handle positions for text held by a ProductStatusSource and its
 * SelectableEntry items. selectionFor resolves both handles and snaps each one to a packed
 * boundary from the DelayProvider when the entry's key matches. adjustSelectionOffset decides, for
 * the handle picked by isActive, whether to keep the old position, take the plain offset or use a
 * lazily computed adjusted one. coerceSelection uses translateHandle to rebuild one handle of a
 * collapsed selection.
 */
package obfuscated

import kotlin.jvm.internal.Ref

fun selectionFor(
    provider: ProductStatusSource,
    delayProvider: DelayProvider
): TabPositions {
    // The start handle uses startInfo with getDuration and the end handle uses endInfo with
    // getQuantity, and both share one crossed flag.
    val isCrossed = provider.crossStatus() == CrossStatus.CROSSED
    return TabPositions(
        provider.startInfo().resolveHandleOffset(isCrossed, true, provider.getDuration(), delayProvider),
        provider.endInfo().resolveHandleOffset(isCrossed, false, provider.getQuantity(), delayProvider),
        isCrossed
    )
}

fun adjustSelectionOffset(
    provider: ProductStatusSource,
    layoutHelper: SelectableEntry,
    position: TabPositions.Position
): TabPositions.Position {
    val activeOffset = if (provider.isActive()) {
        layoutHelper.startIndex
    } else {
        layoutHelper.endIndex
    }

    // The compared value follows the same choice as activeOffset, getDuration when active and
    // getQuantity otherwise, and a mismatch with key skips all adjustment.
    if ((if (provider.isActive()) provider.getDuration() else provider.getQuantity()) != layoutHelper.key) {
        return layoutHelper.positionAt(activeOffset)
    }

    // Both lazies use NONE mode, so they are unsynchronized, are computed at most once and run
    // only on the paths that read them; adjustedLazy receives lineLazy and may force it.
    val lineLazy = lazy(LazyThreadSafetyMode.NONE, SelectableLineLambda(activeOffset, 2, layoutHelper))
    val inactiveOffset = if (provider.isActive()) {
        layoutHelper.endIndex
    } else {
        layoutHelper.startIndex
    }
    val adjustedLazy = lazy(
        LazyThreadSafetyMode.NONE,
        AdjustedPositionLambda(
            layoutHelper,
            activeOffset,
            inactiveOffset,
            provider,
            lineLazy
        )
    )

    // When the selection range differs from the old position's range, the adjusted position is
    // returned directly.
    if (layoutHelper.selectionRange != position.range) {
        return adjustedLazy.value
    }

    val beginOffset = layoutHelper.cursorIndex
    // The cursor is already at the chosen offset, so the previous position is kept as is.
    if (activeOffset == beginOffset) {
        return position
    }

    val layout = layoutHelper.layout
    val originalLine = layout.paragraphs.lineForOffset(beginOffset)
    // When lineLazy's value differs from the line that holds the cursor, the adjusted position is
    // used.
    if (lineLazy.value != originalLine) {
        return adjustedLazy.value
    }

    val rawOffset = position.offset
    val wordBoundary = layout.wordBoundary(rawOffset)
    val isActive = provider.isActive()
    // Equality already returned above, so this holds when the cursor is -1 or when activeOffset
    // lies on one side of it. The test is activeOffset < beginOffset when isActive xor a crossed
    // direction, and activeOffset > beginOffset otherwise. Example: active and not crossed, with
    // activeOffset 3 and beginOffset 7, gives 3 < 7, which is true.
    if (beginOffset == -1 || activeOffset != beginOffset &&
        (if (isActive xor (layoutHelper.direction() == CrossStatus.CROSSED)) activeOffset < beginOffset else activeOffset > beginOffset)
    ) {
        // The packed boundary holds the start in the high and the end in the low 32 bits.
        if (rawOffset != (wordBoundary shr 32).toInt() && rawOffset != (wordBoundary and 0xffffffffL).toInt()) {
            // An offset at neither word edge keeps the plain position. Example: a boundary of (4L
            // shl 32) or 9 with rawOffset 6 matches neither 4 nor 9.
            return layoutHelper.positionAt(activeOffset)
        }
        return adjustedLazy.value
    }
    return layoutHelper.positionAt(activeOffset)
}

/**
 * Picks startIndex or endIndex. When crossStatus equals key, the offset is replaced by one half of
 * the packed Long from getDelay: the high 32 bits if isCrossed xor isStart, and the low 32 bits
 * otherwise. Example: an uncrossed start handle takes the high half.
 */
fun SelectableEntry.resolveHandleOffset(
    isCrossed: Boolean,
    isStart: Boolean,
    crossStatus: Int,
    delayProvider: DelayProvider
): TabPositions.Position {
    val directionOffset = if (isStart) startIndex else endIndex
    if (crossStatus != key) {
        return positionAt(directionOffset)
    }
    val boundary = delayProvider.getDelay(this, directionOffset)
    val offset = if (isCrossed xor isStart) {
        boundary shr 32
    } else {
        boundary and 0xffffffffL
    }
    return positionAt(offset.toInt())
}

/**
 * Rebuilds a handle at offset, keeping its range and taking its direction from the layout's bidi
 * run at that offset.
 */
fun translateHandle(
    position: TabPositions.Position,
    operation: SelectableEntry,
    offset: Int
): TabPositions.Position {
    val direction = operation.layout.getBidiRunDirection(offset)
    val range = position.range
    return TabPositions.Position(direction, offset, range)
}

/**
 * A null input counts as collapsed but has no handles to move, so it is returned as null. A
 * collapsed selection with one info, a previous selection and non-empty text is widened by one
 * boundary step; anything else is returned unchanged.
 */
fun coerceSelection(position: TabPositions?, provider: ProductStatusSource): TabPositions? {
    val collapsed = if (position != null) {
        val start = position.start
        val end = position.end
        if (start.range == end.range) {
            start.offset == end.offset
        } else {
            val handlesCrossed = position.handlesCrossed
            // Across ranges, the selection counts as collapsed only if three things hold: the
            // handle chosen by handlesCrossed sits at offset 0, the other handle sits at the
            // length of firstInfo's text, and observe leaves the flag true.
            if ((if (handlesCrossed) start else end).offset == 0) {
                val other = if (handlesCrossed) end else start
                if (provider.firstInfo().layout.input.text.content.length == other.offset) {
                    val allCollapsed = Ref.BooleanRef()
                    allCollapsed.element = true
                    provider.observe(ScrollableCheckLambda(allCollapsed, 1))
                    allCollapsed.element
                } else {
                    false
                }
            } else {
                false
            }
        }
    } else {
        true
    }
    if (collapsed && position != null) {
        val text = provider.currentInfo().layout.input.text.content
        if (provider.size() <= 1 && provider.previousSelection() != null && text.isNotEmpty()) {
            val operation = provider.currentInfo()
            val text2 = operation.layout.input.text.content
            val length = text2.length
            val startIndex = operation.startIndex
            // At the start of the text only a forward step exists: when active, the start handle
            // moves and the selection is marked crossed; otherwise the end handle moves and the
            // selection is uncrossed.
            if (startIndex == 0) {
                val nextBoundary = TextIndexUtils.nextBoundary(0, text2)
                if (provider.isActive()) {
                    return position!!.copy(
                        start = translateHandle(position.start, operation, nextBoundary),
                        handlesCrossed = true
                    )
                }
                return position!!.copy(
                    end = translateHandle(position.end, operation, nextBoundary),
                    handlesCrossed = false
                )
            }
            // At the end of the text only a backward step exists, and the crossed flags are the
            // reverse of those at the start.
            if (startIndex == length) {
                val prevBoundary = TextIndexUtils.previousBoundary(length, text2)
                if (provider.isActive()) {
                    return position!!.copy(
                        start = translateHandle(position.start, operation, prevBoundary),
                        handlesCrossed = false
                    )
                }
                return position!!.copy(
                    end = translateHandle(position.end, operation, prevBoundary),
                    handlesCrossed = true
                )
            }
            val previous = provider.previousSelection()
            val isCrossed = previous != null && previous.handlesCrossed
            // Inside the text, active xor previously crossed steps backward. Example: active with
            // an uncrossed previous selection gives true xor false, so previousBoundary is used.
            val boundary = if (provider.isActive() xor isCrossed) {
                TextIndexUtils.previousBoundary(startIndex, text2)
            } else {
                TextIndexUtils.nextBoundary(startIndex, text2)
            }
            if (provider.isActive()) {
                return position!!.copy(
                    start = translateHandle(position.start, operation, boundary),
                    handlesCrossed = isCrossed
                )
            }
            return position!!.copy(
                end = translateHandle(position.end, operation, boundary),
                handlesCrossed = isCrossed
            )
        }
    }
    return position
}
