/*
 * Compose node for editable text that measures its child without limit along one scroll axis and
 * draws highlight, selection, text and a fading cursor line. It also scrolls so the cursor stays
 * visible. In init it delegates first to a layout node picked by FeatureCheck, then to a
 * context-menu toolbar handler node. Semantics, drawing and coordinate events are forwarded to the
 * first of these. updateSelectionOffset caches the last selection, cursor bounds, viewport size
 * and raw offset, so a repeat call with unchanged inputs returns early. Cursor alpha comes from a
 * FadeAnimatable that startHandleAnimation creates on its first call.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextPainter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@AnnotationD
@AnnotationC
class TextSelectionNode(
    selectable: Boolean,
    selectionEnabled: Boolean,
    textState: TextState,
    layoutState: LayoutState,
    handleProvider: CursorSelectionState,
    brush: SolidColorBrush,
    showCursor: Boolean,
    scrollState: ContentState,
    orientation: Orientation,
    selectionAnchor: ToolbarRequestBase,
    lookaheadScope: LookaheadHandle,
) : DelegatingNode(),
    IntrinsicMeasurePolicy,
    ConditionalRelayout,
    ContentSource,
    EventHandler2,
    ResettableNode {

    /**
     * While null, draw treats cursor alpha as 0, so no cursor line is drawn.
     */
    private var animatable: FadeAnimatable? = null
    private var cursorJob: TaskJob? = null
    /**
     * Null before the first cached call, in which case updateSelectionOffset tracks sel.end.
     */
    private var lastSelection: TextRange? = null
    /**
     * Sentinel of -1 on every side until the first cursor bounds are cached.
     */
    private var lastBounds: Rect = Rect(-1f, -1f, -1f, -1f)
    /**
     * lastPivot and lastRawOffset are cached together with lastBounds and compared on the next
     * call to detect change.
     */
    private var lastPivot: Int = 0
    private var lastRawOffset: Int = 0

    internal var selectable = selectable
    internal var selectionEnabled = selectionEnabled

    internal var textState = textState
    internal var layoutState = layoutState
    internal var handleProvider = handleProvider
    internal var brush = brush
    internal var showCursor = showCursor
    internal var scrollState = scrollState

    internal var orientation = orientation
    internal var selectionAnchor = selectionAnchor

    internal var lookaheadScope = lookaheadScope

    /**
     * Built once from the constructor arguments. Later changes to the mutable properties do not
     * replace this node.
     */
    private val delegateNode: LayoutNodeBase = run {
        val content = selectable || selectionEnabled
        if (FeatureCheck.isSupported()) {
            DataConsumptionLayoutNode(layoutState, handleProvider, textState, content)
        } else {
            EmptyLayoutNode()
        }
    }

    /**
     * This block follows delegateNode's initializer, so that node already exists when it is
     * delegated here, ahead of the toolbar handler.
     */
    init {
        delegate(delegateNode)
        val p = selectionAnchor
        val node = TextContextMenuToolbarHandlerNode(
            requestProvider = p,
            invalidateOnRequestChange = InvalidateOnRequestChange(this@TextSelectionNode, null),
            invalidateDrawScope = InvalidateDrawScope(this@TextSelectionNode, null),
            onMenuRequestChanged = LambdaDispatcher3(16, this@TextSelectionNode),
        )
        delegate(node)
    }

    /**
     * True only when showCursor is set, selectable or selectionEnabled is true, and the brush
     * color is specified.
     */
    private val isHandleVisible: Boolean
        get() {
            if (!showCursor || (!selectable && !selectionEnabled)) return false
            val color = brush.value
            // 16 is the packed value of an unspecified color
            return color != 16L
        }

    /**
     * rawOffset acts as the full content extent along the axis: it mirrors x in RTL, and rawOffset
     * minus pivot is passed to setSize. For example, pivot 100 and rawOffset 250 give a size of
     * 150.
     */
    fun updateSelectionOffset(density: Placeable.PlacementScope, pivot: Int, rawOffset: Int, sel: TextRange, layoutDir: LayoutDirection) {
        scrollState.viewportSizeState.intValue = pivot
        scrollState.setSize(rawOffset - pivot)
        // Picks which selection end to follow. It uses the end if the end moved or no selection is
        // cached, and the start if only the start moved. If selection, rawOffset and pivot all
        // match the cache, it uses -1. For example, with a cached 2..5, a new 3..5 follows 3 and a
        // new 2..7 follows 7.
        val effectiveSel = lastSelection?.let { prev ->
            if (sel.end == prev.end) {
                if (sel.start == prev.start && rawOffset == lastRawOffset && pivot == lastPivot) {
                    -1
                } else {
                    sel.start
                }
            } else {
                sel.end
            }
        } ?: sel.end

        // On this return the cache is left untouched.
        if (effectiveSel < 0 || !isHandleVisible) return

        val result = textState.layout() ?: return
        val range = IntRange(0, result.layoutInput.text.text.length)
        // The range is inclusive up to the text length, since a cursor may sit after the last
        // character.
        val clamped = effectiveSel.coerceIn(range)

        val cursor = result.getCursorRect(clamped)
        val rtl = layoutDir == LayoutDirection.Rtl
        val px = with(receiver = density) { DefaultCursorThickness.roundToPx() }

        val left = cursor.left
        val right = cursor.right

        // Reshapes the rect to the cursor thickness and mirrors x in RTL. For example, rawOffset
        // 200 and right 50 give left 150 and right 150 plus px.
        val updated = cursor.copy(
            left = if (rtl) rawOffset - right else left,
            right = if (rtl) rawOffset - right + px else px + left,
        )

        // If neither left, top, rawOffset nor pivot changed, the method returns without scrolling
        // or updating the cache.
        val boundsChanged = !(updated.left == lastBounds.left && updated.top == lastBounds.top && rawOffset == lastRawOffset)
        if (!boundsChanged && pivot == lastPivot) return

        // Distance the cursor lies outside the visible viewport along the scroll axis
        val vertical = orientation == Orientation.Vertical
        val start = if (vertical) updated.top else updated.left
        val end = if (vertical) updated.bottom else updated.right
        val offset = scrollState.offsetState.intValue
        val viewportEnd = (offset + pivot).toFloat()
        // Example with offset 0 and pivot 100: a cursor spanning 120..130 gives 30. With offset
        // 50, a cursor at 10..20 gives -40. If a cursor longer than the viewport starts before it,
        // its end is aligned instead.
        val scrollDelta = when {
            end > viewportEnd -> end - viewportEnd
            start < offset && end - start > pivot -> end - viewportEnd
            start < offset && end - start <= pivot -> start - offset
            else -> 0f
        }

        // The cache is written before launching, so an identical follow-up call returns early.
        lastBounds = updated
        lastSelection = sel
        lastPivot = pivot
        lastRawOffset = rawOffset

        // UNDISPATCHED runs bringCursorIntoView immediately, up to its first suspension, and
        // passes the rect from getCursorRect rather than the adjusted one.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            bringCursorIntoView(scrollDelta, boundsChanged, cursor)
        }
    }

    override fun applySemantics(fm: SemanticsPropertyReceiver) = delegateNode.applySemantics(fm)

    /**
     * Lets the child grow freely along the scroll axis but reports a size capped at the incoming
     * maximum. For example, child height 800 with maxHeight 300 lays out at 300 and the rest
     * overflows.
     */
    override fun measure(m: MeasureScope, r: Measurable, l: Constraints): MeasureResult {
        val placeable: MeasureResult
        when (orientation) {
            Orientation.Vertical -> {
                val p = r.measure(constraints = l.copy(maxHeight = Int.MAX_VALUE))
                val height = minOf(a = p.height, b = l.maxHeight)
                placeable = m.layout(width = p.width, height = height) {
                    p.placeRelative(x = 0, y = 0)
                }
            }

            Orientation.Horizontal -> {
                val placeable2 = r.measure(constraints = l.copy(maxWidth = Int.MAX_VALUE))
                val width = minOf(a = placeable2.width, b = l.maxWidth)
                placeable = m.layout(width = width, height = placeable2.height) {
                    placeable2.placeRelative(x = 0, y = 0)
                }
            }
        }
        return placeable
    }

    /**
     * Layers, bottom to top: original content, highlight, then text. A collapsed selection adds
     * the cursor after the text, while a selection range puts its background under the text. The
     * delegate node draws last.
     */
    override fun draw(pg: ContentScope) {
        pg.drawContent()
        val ts = layoutState.text()
        val result = textState.layout() ?: return

        val highlight = ts.highlight
        if (highlight != null) {
            val highlightRange = highlight.second
            if (!highlightRange.collapsed) {
                val path = result.getPathForRange(start = highlightRange.start, end = highlightRange.end)
                // TextTinted draws at 20% of the text's own brush or color, and an unspecified
                // color falls back to black. Other kinds use the selection background.
                if (highlight.first == HighlightKind.TextTinted) {
                    val style = result.layoutInput.style
                    val textBrush = style.brush
                    if (textBrush != null) {
                        pg.drawPath(path, textBrush, alpha = 0.2f)
                    } else {
                        var color = style.color
                        if (color == Color.Unspecified) {
                            color = Color.Black
                        }
                        pg.drawPath(path, color.copy(alpha = color.alpha * 0.2f))
                    }
                } else {
                    pg.drawPath(path, currentValueOf(LocalTextSelectionColors).backgroundColor)
                }
            }
        }

        val sel = ts.selection
        if (sel.collapsed) {
            val canvas = pg.drawContext.canvas
            TextPainter.paint(canvas, result)

            if (highlight == null) {
                // Until startHandleAnimation has created the animatable, alpha is 0 and the line
                // is skipped.
                val alpha = animatable?.alpha?.floatValue ?: 0f
                if (alpha != 0f && isHandleVisible) {
                    val rect = handleProvider.cursorRect
                    // Draws a vertical line through the rect's horizontal middle, as wide as the
                    // rect. For example, left 10 and right 12 give centerX 11 and stroke 2.
                    val centerX = (rect.right - rect.left) / 2f + rect.left
                    pg.drawLine(
                        brush = brush,
                        start = Offset(centerX, rect.top),
                        end = rect.bottomCenter,
                        strokeWidth = rect.right - rect.left,
                        alpha = alpha,
                    )
                }
            }
        } else {
            // A highlight takes the place of the selection background.
            if (highlight == null) {
                val start = sel.start
                val end = sel.end
                if (start != end) {
                    val color = currentValueOf(LocalTextSelectionColors).backgroundColor
                    pg.drawPath(result.getPathForRange(start = start, end = end), color)
                }
            }
            val canvas = pg.drawContext.canvas
            TextPainter.paint(canvas, result)
        }

        delegateNode.draw(pg)
    }

    /**
     * Stores the latest coordinates in textState before the delegate receives them.
     */
    override fun handle(event: PositionedCoordinates) {
        textState.coordinatesState.value = event
        delegateNode.handle(event)
    }

    override fun startHandleAnimationIfNeeded() {
        // selectionEnabled alone does not start the animation; selectable must be true.
        if (selectable && isHandleVisible) {
            startHandleAnimation()
        }
    }

    /**
     * Creates the animatable once, starting from LocalDefaultTrue, and requests relayout. Every
     * call launches a new animation job into cursorJob.
     */
    private fun startHandleAnimation() {
        if (animatable == null) {
            animatable = FadeAnimatable(initialAlpha = currentValueOf(LocalDefaultTrue))
            relayoutIfNeeded()
        }
        cursorJob = coroutineScope.launch { startHandleAnimationBody() }
    }
}
