/*
 * Caches the text layout of one annotated string so that repeated measurement and layout can skip
 * work. getOrCreateParagraph builds MultiParagraphIntrinsics for a layout direction, and
 * layoutParagraphs turns them into a MultiParagraph under the given constraints. updateLayout
 * wraps that MultiParagraph in a TextLayoutResult, reusing the previous result when the new
 * constraints still fit it. setDensity must have stored a non-null density before any layout call,
 * since those paths read it with !!. update and a density change clear the intrinsics, the result
 * and the width-to-height cache, and history records each operation.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
internal class MultiParagraphLayoutCache(
    private var annotatedText: AnnotatedString,
    textStyle: TextStyle,
    fontFamilyResolver: FontFamily.Resolver,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    placeholders: List<*>?
) {
    private var overflow: Int = overflow
    private var softWrap: Boolean = softWrap
    private var maxLines: Int = maxLines
    private var minLines: Int = minLines
    private var placeholders: List<*>? = placeholders

    // Each operation shifts the previous ones two bits to the left
    var history: Long = 0
    var fontFamilyResolver: FontFamily.Resolver = fontFamilyResolver
    var textStyle: TextStyle = textStyle
    private var minLinesConstrainer: MinLinesConstrainer? = null
    private var paragraphIntrinsics: MultiParagraphIntrinsics? = null
    /**
     * Holds density and fontScale as a value, which setDensity compares to detect a real change.
     */
    private var lastDensity: InlineDensity = InlineDensity.Unspecified
    private var density: Density? = null

    // Cached results
    private var layoutDirection: LayoutDirection? = null
    /**
     * Width key and cached height for getHeightForWidth; -1 marks that no height is cached.
     */
    private var lastMaxWidth = -1
    private var lastHeight = -1
    var textLayoutResult: TextLayoutResult? = null

    /**
     * Computes layout and returns the height for the given width, cached for the last width.
     */
    fun getHeightForWidth(width: Int, layoutDirection: LayoutDirection): Int {
        // The cache key is the width alone; the second check keeps the -1 sentinel from matching a
        // requested width of -1.
        if (width == lastMaxWidth && lastMaxWidth != -1) return lastHeight

        // Width may range from 0 to the given width while height is unbounded, so the measured
        // height is the text's full height.
        val constraints = Constraints(0, width, 0, Int.MAX_VALUE)
        val finalConstraints = if (minLines > 1) {
            applyMinLines(constraints, layoutDirection)
        } else {
            constraints
        }
        // Converts the laid-out height to whole pixels with ceilToIntPx and raises it to at least
        // minHeight, which applyMinLines may have increased; e.g. a height of 40 with minHeight 60
        // gives 60.
        val height = layoutParagraphs(finalConstraints, layoutDirection).height.ceilToIntPx()
            .coerceAtLeast(finalConstraints.minHeight)

        lastMaxWidth = width
        lastHeight = height

        return height
    }

    fun layoutParagraphs(constraints: Constraints, layoutDirection: LayoutDirection): MultiParagraph {
        val paragraphIntrinsics = getOrCreateParagraph(layoutDirection)

        // maxLines is used only when isEllipsis(overflow) is false or softWrap is true, and only
        // if maxLines is at least 1; otherwise one line is used. For example, softWrap false with
        // ellipsis overflow and maxLines 3 gives 1, and maxLines 0 also gives 1.
        return MultiParagraph(
            paragraphIntrinsics,
            finalConstraints(paragraphIntrinsics.maxIntrinsicWidth, overflow, constraints, softWrap),
            if ((softWrap || !isEllipsis(overflow)) && maxLines >= 1) maxLines else 1,
            overflow,
        )
    }

    fun updateLayout(
        maxConstraints: Constraints,
        layoutDirection: LayoutDirection
    ): Boolean {
        // Records a layout attempt, whether or not the cached result ends up being reused.
        history = (history shl 2) or LayoutCacheOperation.LAYOUT.toLong()

        val localMaxConstraints = if (minLines > 1) {
            applyMinLines(maxConstraints, layoutDirection)
        } else {
            maxConstraints
        }

        val cachedLayout = textLayoutResult
        // The previous result is reused only if its fonts are not stale and the direction matches.
        // In addition, either the constraints are equal, or the width bounds match, the new
        // maxHeight is at least the laid-out height and maxLines was not exceeded. For example,
        // with a paragraph height of 60, a new maxHeight of 80 reuses it, but 50 forces a
        // relayout.
        if (cachedLayout != null) {
            val multiParagraph = cachedLayout.multiParagraph
            if (!multiParagraph.intrinsics.hasStaleResolvedFonts) {
                val layoutInput = cachedLayout.layoutInput
                if (layoutDirection == layoutInput.layoutDirection) {
                    val oldConstraints = layoutInput.constraints
                    if (localMaxConstraints == oldConstraints ||
                        localMaxConstraints.maxWidth == oldConstraints.maxWidth &&
                        localMaxConstraints.minWidth == oldConstraints.minWidth &&
                        !(localMaxConstraints.maxHeight < multiParagraph.height) &&
                        !multiParagraph.didExceedMaxLines
                    ) {
                        // Identical constraints mean nothing changed, so the method returns false;
                        // otherwise the existing MultiParagraph is rewrapped with the new
                        // constraints and the method returns true.
                        if (localMaxConstraints == textLayoutResult!!.layoutInput.constraints) {
                            return false
                        }
                        // Reuse the laid out paragraphs with the new constraints
                        textLayoutResult = createTextLayoutResult(
                            layoutDirection,
                            localMaxConstraints,
                            textLayoutResult!!.multiParagraph,
                        )
                        return true
                    }
                }
            }
        }

        // Reached when there is no cached result or it cannot be reused, so the text is laid out
        // from scratch.
        textLayoutResult = createTextLayoutResult(
            layoutDirection,
            localMaxConstraints,
            layoutParagraphs(localMaxConstraints, layoutDirection),
        )
        return true
    }

    /**
     * The first call only stores the density. Later calls invalidate when density becomes null or
     * when its density or fontScale differ from lastDensity; a new Density object with the same
     * values keeps the cache. While the stored density is null, every call is treated as the
     * first.
     */
    fun setDensity(density: Density?) {
        val oldDensity = this.density
        val targetDensity = if (density != null) {
            InlineDensity(density.density, density.fontScale)
        } else {
            InlineDensity.Unspecified
        }

        if (oldDensity == null) {
            this.density = density
            lastDensity = targetDensity
            return
        }

        if (density == null || lastDensity != targetDensity) {
            this.density = density
            lastDensity = targetDensity

            history = (history shl 2) or LayoutCacheOperation.DENSITY_CHANGE.toLong()
            invalidateIntrinsicsAndResult()
        }
    }

    /**
     * Rebuilds the intrinsics when none exist, the direction has changed or the resolved fonts are
     * stale, resolving style defaults for that direction; null placeholders become an empty list.
     * density!! throws NullPointerException if setDensity has not stored a density.
     */
    fun getOrCreateParagraph(layoutDirection: LayoutDirection): MultiParagraphIntrinsics {
        var localIntrinsics = paragraphIntrinsics
        if (localIntrinsics == null || layoutDirection != this.layoutDirection || localIntrinsics.hasStaleResolvedFonts) {
            this.layoutDirection = layoutDirection
            localIntrinsics = MultiParagraphIntrinsics(
                annotatedText,
                resolveDefaults(textStyle, layoutDirection),
                placeholders ?: emptyList<Any>(),
                density!!,
                fontFamilyResolver,
            )
        }
        paragraphIntrinsics = localIntrinsics
        return localIntrinsics
    }

    fun createTextLayoutResult(
        layoutDirection: LayoutDirection,
        constraints: Constraints,
        multiParagraph: MultiParagraph
    ): TextLayoutResult {
        // The reported width is the smaller of the max intrinsic width and the paragraph width, so
        // short text reports its natural width rather than the full constraint; the size is then
        // clamped into the constraints.
        val w = minOf(multiParagraph.intrinsics.maxIntrinsicWidth, multiParagraph.width)
        return TextLayoutResult(
            TextLayoutInput(
                annotatedText,
                textStyle,
                placeholders ?: emptyList<Any>(),
                maxLines,
                softWrap,
                overflow,
                density!!,
                layoutDirection,
                fontFamilyResolver,
                constraints,
            ),
            multiParagraph,
            constraints.constrain(IntSize(w.ceilToIntPx(), multiParagraph.height.ceilToIntPx())),
        )
    }

    /**
     * Always invalidates at the end, so any call forces fresh intrinsics and a fresh layout.
     */
    fun update(
        text: AnnotatedString,
        style: TextStyle,
        fontFamilyResolver: FontFamily.Resolver,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        placeholders: List<*>?
    ) {
        this.annotatedText = text

        // The comparison must run against the old textStyle before it is overwritten; a
        // layout-affecting difference also invalidates and shifts a zero code into history.
        val sameLayout = style.hasSameLayoutAttributes(textStyle)
        this.textStyle = style
        if (!sameLayout) {
            history = history shl 2
            invalidateIntrinsicsAndResult()
        }
        this.fontFamilyResolver = fontFamilyResolver
        this.overflow = overflow
        this.softWrap = softWrap
        this.maxLines = maxLines
        this.minLines = minLines
        this.placeholders = placeholders

        history = (history shl 2) or LayoutCacheOperation.UPDATE.toLong()
        invalidateIntrinsicsAndResult()
    }

    /**
     * Coerces [constraints] so that at least [minLines] lines fit.
     */
    fun applyMinLines(constraints: Constraints, layoutDirection: LayoutDirection): Constraints {
        // Passes the previous constrainer into from and keeps the returned one for the next call;
        // density!! requires setDensity to have run first.
        val constrainer = MinLinesConstrainer.from(
            minLinesConstrainer,
            layoutDirection,
            textStyle,
            density!!,
            fontFamilyResolver,
        )
        minLinesConstrainer = constrainer
        return constrainer.coerceMinLines(minLines, constraints)
    }

    /**
     * Leaves minLinesConstrainer and layoutDirection alone; resetting both the width and the
     * height to -1 makes the next getHeightForWidth recompute.
     */
    private fun invalidateIntrinsicsAndResult() {
        paragraphIntrinsics = null
        textLayoutResult = null
        lastHeight = -1
        lastMaxWidth = -1
    }

    /**
     * Prints only whether a result exists, not its contents.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("MultiParagraphLayoutCache(textLayoutResult=")
            .append(if (textLayoutResult != null) "<TextLayoutResult>" else "null")
            .append(", lastDensity=")
            .append(lastDensity.toString())
            .append(", history=")
            .append(history)
            .append(", constraints=")
            .append(textLayoutResult?.layoutInput?.constraints ?: "null")
            .append(')')
            .toString()
    }

    inner class DensityDelegate : ContentRenderer2 {

        override fun textUnitToPx(value: Long): Float {
            if (isEmUnit(value)) {
                throw NullPointerException()
            }
            val dp = textUnitToDp(value)
            return density * dp
        }

        override val density: Float get() {
            throw NullPointerException()
        }

        override val fontScale: Float get() {
            throw NullPointerException()
        }
    }
}
