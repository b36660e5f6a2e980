/*
 * Exposes one laid-out block of text as a selectable for text selection. Every query reads the
 * layout and its coordinates through the two callbacks, so it always works on the current layout.
 * When no layout is available, each query returns a fallback: 0, -1, an empty range, ZERO,
 * UNSPECIFIED or null. appendSelectableInfoToBuilder classifies the pointer against the text
 * bounds and derives start and end offsets from the previous selection. It then records a
 * SelectionState in the builder. computeLastVisibleOffset caches its answer per layout result
 * under a lock, and several queries clamp offsets to that answer.
 */
package obfuscated

@AnnotationD
@AnnotationC
class TextLayoutParagraph(
    val id: Long,
    val coordinatesCallback: ProviderFieldSupplier,
    val layoutResultCallback: ProviderFieldSupplier
) : MeasureHost {

    /**
     * The layout result for which cachedLastVisibleOffset was computed; computeLastVisibleOffset
     * compares against it by identity.
     */
    var cachedLayoutResult: TextLayoutResult? = null

    /**
     * Monitor guarding both cache fields. It is the instance itself.
     */
    val lock: TextLayoutParagraph = this

    /**
     * Stays -1 until the first computation.
     */
    var cachedLastVisibleOffset: Int = -1

    override fun getText(): AnnotatedText {
        val result = layoutResultCallback.invoke() as TextLayoutResult?
        return if (result == null) AnnotatedText("") else result.layoutInput.text
    }

    override fun getLastVisibleOffset(): Int {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return 0
        return computeLastVisibleOffset(result)
    }

    /**
     * Returns the vertical midpoint of the line holding offset i; for example, top 10 and bottom
     * 30 give 20. Returns -1 when there is no layout or the line index is not below lineCount.
     */
    override fun getCenterYForOffset(i: Int): Float {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return -1.0f
        val paragraphs = result.multiParagraph
        val line = paragraphs.getLineForOffset(i)
        return if (line < paragraphs.lineCount) {
            val top = paragraphs.getLineTop(line)
            val bottom = paragraphs.getLineBottom(line)
            top + (bottom - top) / 2
        } else -1.0f
    }

    override fun appendSelectableInfoToBuilder(builder: SelectionMenuState) {
        val coordinates = getLayoutCoordinates() ?: return
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return
        val container = builder.containerCoordinates
        // This text's position inside the selection container. Subtracting it moves the pointer
        // and the previous handle into the text's own coordinate space.
        val containerOffset = container.localPositionOf(coordinates, 0L)
        val position = builder.currentPosition
        val previousHandle = builder.previousHandlePosition
        val localPosition = ConstantsHolder.subtract(position, containerOffset)
        // A previous handle whose bits match the tested constant, after both sign bits are
        // cleared, becomes UNSPECIFIED instead of being shifted.
        val localPreviousHandle = if ((previousHandle and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            ConstantsHolder.UNSPECIFIED
        } else {
            ConstantsHolder.subtract(previousHandle, containerOffset)
        }
        // size packs width as an int in the high 32 bits and height in the low 32 bits. For
        // example, 0x0000012C00000064 gives width 300 and height 100.
        val size = result.size
        val width = (size shr 32).toInt().toFloat()
        val height = (size and 0xffffffffL).toInt().toFloat()

        // localPosition holds x as float bits in the high half and y in the low half. Each axis is
        // BEFORE when negative, AFTER when beyond the width or height, and ON otherwise. For
        // example, with width 300, x=-5 is BEFORE and x=150 is ON.
        val xBits = (localPosition shr 32).toInt()
        val xDirection = if (Float.intBitsToFloat(xBits) < 0.0f) {
            ComposedPosition.BEFORE
        } else if (Float.intBitsToFloat(xBits) > width) {
            ComposedPosition.AFTER
        } else {
            ComposedPosition.ON
        }
        val yBits = (localPosition and 0xffffffffL).toInt()
        val yDirection = if (Float.intBitsToFloat(yBits) < 0.0f) {
            ComposedPosition.BEFORE
        } else if (Float.intBitsToFloat(yBits) > height) {
            ComposedPosition.AFTER
        } else {
            ComposedPosition.ON
        }

        val isStartHandle = builder.isStartHandle
        val previousSelection = builder.previousSelection
        val endXDirection: ComposedPosition
        val otherDirection: ComposedPosition
        val startXDirection: ComposedPosition
        val startYDirection: ComposedPosition
        val endYDirection: ComposedPosition
        // The dragged handle keeps the pointer's own directions. The other handle gets the value
        // from resolveBoundaryPosition, which uses the previous selection's opposite anchor, and
        // otherDirection keeps that value for the check below.
        if (isStartHandle) {
            endXDirection = TextHitTestUtils.resolveBoundaryPosition(xDirection, yDirection, builder, id, previousSelection?.end)
            otherDirection = endXDirection
            startXDirection = xDirection
            startYDirection = yDirection
            endYDirection = otherDirection
        } else {
            startYDirection = TextHitTestUtils.resolveBoundaryPosition(xDirection, yDirection, builder, id, previousSelection?.start)
            endXDirection = xDirection
            otherDirection = startYDirection
            endYDirection = yDirection
            startXDirection = otherDirection
        }
        val currentDirection = ProductChangeUtilsKt.resolveOrder(xDirection, yDirection)
        // Info is recorded only when the pointer's combined direction is ON or differs from the
        // other handle's. When both handles lie on the same side outside this text, nothing is
        // added.
        if (currentDirection == ComposedPosition.ON || currentDirection != otherDirection) {
            val length = result.layoutInput.text.text.length
            val order = builder.selectableOrder
            val startOffset: Int
            val endOffset: Int
            // The start offset comes from hit testing the pointer. The end offset depends on where
            // the previous end's selectable orders relative to this one: 0 if before, its own
            // offset if it is this one, the text length if after. With no previous end, the end
            // offset equals the start offset.
            if (isStartHandle) {
                startOffset = TextHitTestUtils.findOffsetIndex(localPosition, result)
                if (previousSelection != null) {
                    val previousEnd = previousSelection.end
                    if (previousEnd != null) {
                        val compare = order.compare(previousEnd.selectableId, id)
                        endOffset = if (compare < 0) {
                            0
                        } else if (compare <= 0) {
                            previousEnd.offset
                        } else length
                    } else {
                        endOffset = startOffset
                    }
                } else {
                    endOffset = startOffset
                }
            } else {
                // Mirror case for the end handle. The end offset is hit tested, and the start
                // offset follows the previous start anchor with the same 0, own-offset or length
                // rule. With no previous start, the start offset equals the hit offset.
                val rawOffset = TextHitTestUtils.findOffsetIndex(localPosition, result)
                val previousStart = previousSelection?.start
                val previousOffset = if (previousStart != null) {
                    val compare2 = order.compare(previousStart.selectableId, id)
                    if (compare2 < 0) {
                        0
                    } else if (compare2 <= 0) {
                        previousStart.offset
                    } else length
                } else rawOffset
                endOffset = rawOffset
                startOffset = previousOffset
            }
            // -1 when there is no usable previous handle position.
            val previousHandleOffset = if ((localPreviousHandle and 0x7fffffff7fffffffL) == 9205357640488583168L) {
                -1
            } else {
                TextHitTestUtils.findOffsetIndex(localPreviousHandle, result)
            }
            // currentSlot is advanced by 2 before it is read, so this info gets the previous value
            // plus 2.
            builder.currentSlot += 2
            val slot = builder.currentSlot
            val info = SelectionState(
                id,
                slot,
                startOffset,
                endOffset,
                previousHandleOffset,
                result
            )
            builder.startSlot = builder.updateSlot(builder.startSlot, startXDirection, startYDirection)
            builder.endSlot = builder.updateSlot(builder.endSlot, endXDirection, endYDirection)
            val infos = builder.infos
            val count = infos.size
            // The infos size is read before add, so the key written here is the index the new info
            // takes.
            builder.indexById.put(count, id)
            infos.add(info)
        }
    }

    /**
     * Answers only for the handle whose anchor belongs to this selectable. Otherwise, or without
     * attached coordinates or a layout, it returns UNSPECIFIED. The anchor offset is clamped to
     * the last visible offset; for example, offset 80 with a last visible offset of 50 places the
     * handle at 50.
     */
    override fun getHandlePosition(
        selection: Selection,
        isStartHandle: Boolean
    ): Long {

        val start = selection.start
        return if (if (isStartHandle) start.selectableId == id else selection.end.selectableId == id) {
            if (getLayoutCoordinates() == null) {
                ConstantsHolder.UNSPECIFIED
            } else {
                val result = layoutResultCallback.invoke() as TextLayoutResult?
                if (result == null) {
                    ConstantsHolder.UNSPECIFIED
                } else {
                    val i = if (isStartHandle) start.offset else selection.end.offset
                    val i2 = CoercionUtils.coerceIn(i, 0, computeLastVisibleOffset(result))
                    TextNavigation.handlePosition(result, i2, isStartHandle, selection.handlesCrossed)
                }
            }
        } else {
            ConstantsHolder.UNSPECIFIED
        }
    }

    override fun getBoundingBox(i: Int): Rect3 {
        val result = layoutResultCallback.invoke() as TextLayoutResult?
        if (result == null) {
            return Rect3.ZERO
        }
        val length = result.layoutInput.text.text.length
        // Empty text has no character box to return. Otherwise i is clamped to a valid index; for
        // example, length 5 and i 9 give the box of index 4.
        if (length < 1) {
            return Rect3.ZERO
        }
        return result.getBoundingBox(CoercionUtils.coerceIn(i, 0, length - 1))
    }

    override fun selectableId(): Long {
        return id
    }

    override fun getLineLeft(i: Int): Float {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return -1.0f
        val paragraphs = result.multiParagraph
        val line = paragraphs.getLineForOffset(i)
        // -1 when the offset's line is not below lineCount; the same rule applies in getLineRight.
        return if (line < paragraphs.lineCount) result.getLineLeft(line) else -1.0f
    }

    override fun getLineHeight(i: Int): Float {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return 0.0f
        return ByLineHelper.lineHeight(result, i)
    }

    override fun textLayoutResult(): TextLayoutResult? {
        return layoutResultCallback.invoke() as TextLayoutResult?
    }

    override fun getSelectAllSelection(): Selection? {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return null
        val length = result.layoutInput.text.text.length
        // Covers offsets 0 to the text length within this selectable. The end anchor's direction
        // is read at length - 1, floored at 0 so empty text reads index 0.
        return Selection(
            Selection.Anchor(result.getBidiRunDirection(0), 0, id),
            Selection.Anchor(result.getBidiRunDirection(Math.max(length - 1, 0)), length, id),
            false
        )
    }

    override fun getLayoutCoordinates(): LayoutCoordinates? {
        val coordinates = coordinatesCallback.invoke() as LayoutCoordinates?
        if (coordinates == null || !coordinates.isAttached()) return null
        return coordinates
    }

    override fun getRangeOfLineContaining(i: Int): Long {
        val result = layoutResultCallback.invoke() as TextLayoutResult?
        if (result == null) {
            return TextRange.ZERO
        }
        val lastOffset = computeLastVisibleOffset(result)
        // With no visible characters there is no line to report. Otherwise i is clamped below the
        // last visible offset; for example, a last visible offset of 50 and i 70 use 49. The
        // result packs the line's start and its visible end.
        if (lastOffset < 1) {
            return TextRange.ZERO
        }
        val c = CoercionUtils.coerceIn(i, 0, lastOffset - 1)
        val paragraphs = result.multiParagraph
        val line = paragraphs.getLineForOffset(c)
        return TextRangeUtils.pack(result.getLineStart(line), paragraphs.getLineEnd(line, true))
    }

    override fun getLineRight(i: Int): Float {
        val result = layoutResultCallback.invoke() as TextLayoutResult? ?: return -1.0f
        val paragraphs = result.multiParagraph
        val line = paragraphs.getLineForOffset(i)
        return if (line < paragraphs.lineCount) result.getLineRight(line) else -1.0f
    }

    fun computeLastVisibleOffset(result: TextLayoutResult): Int {
        synchronized(lock) {
            val layoutResult = this.cachedLayoutResult
            if (layoutResult === result) {
                return this.cachedLastVisibleOffset
            }
            val paragraphs = result.multiParagraph
            val lastLine = if (result.hasVisualOverflow() && !result.multiParagraph.didExceedMaxLines) {
                val line = paragraphs.getLineForVerticalPosition((result.size and 0xffffffffL).toInt())
                val maxLine = result.multiParagraph.lineCount - 1
                var visibleLine = if (line > maxLine) maxLine else line
                // Step back over lines whose top lies beyond the visible height
                while (visibleLine >= 0 && result.multiParagraph.getLineTop(visibleLine) >= (result.size and 0xffffffffL).toInt()) {
                    visibleLine--
                }
                if (visibleLine < 0) 0 else visibleLine
            } else {
                paragraphs.lineCount - 1
            }
            // Both fields are written inside the lock, and every read of them happens inside it
            // too.
            this.cachedLastVisibleOffset = paragraphs.getLineEnd(lastLine, true)
            this.cachedLayoutResult = result
            return this.cachedLastVisibleOffset
        }
    }
}
