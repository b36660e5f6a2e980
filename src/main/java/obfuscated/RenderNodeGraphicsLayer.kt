/*
 * A graphics layer backed by an Android RenderNode. Each property setter stores the value in its
 * backing field and pushes it onto the node, so getters read the field while the node holds what
 * is drawn. Drawing happens in two steps: drawInto records commands into the node's display list
 * through a reusable draw scope, and draw replays the node onto a target canvas. Clipping and
 * compositing are derived state: updateClipAndOutline chooses between bounds and outline clipping
 * from clip and hasOutline, and updateCompositingStrategy forces offscreen compositing whenever
 * the blend mode or a render effect requires it.
 */
package obfuscated

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RecordingCanvas
import android.graphics.RenderNode
import android.os.Build

@ApiLevelMarker
@GeneratedMarker
class RenderNodeGraphicsLayer : GraphicsLayerBackend {

    /**
     * Reused across drawInto calls; its canvas wrapper is pointed at the recording canvas for the
     * duration of the block.
     */
    val canvasDrawScope = CanvasSlot()
    /**
     * Draw scope passed to every drawInto block; its drawContext is refilled on each call.
     */
    val drawParams = LayerDrawScope()

    val renderNode: RenderNode = RenderNodeCalls.create()
    /**
     * Set by setPosition and copied into the draw context by drawInto; it stays 0L until
     * setPosition runs.
     */
    var size: Long = 0L
    /**
     * Created lazily by the blendMode setter or clear, and passed to the compositing-layer calls;
     * it is null before then.
     */
    var paint: Paint? = null
    /**
     * Reused by the matrix getter, so each read overwrites the Matrix that earlier reads returned.
     */
    var cachedMatrix: Matrix? = null
    var hasOutline: Boolean = false
    /**
     * Last clip flags pushed to the node; updateClipAndOutline compares against them so it only
     * calls the node on a change.
     */
    var isClipped: Boolean = false
    var isOutlineClipped: Boolean = false
    var renderEffect: LayerRenderEffect? = null

    init {
        // Property initializers before this line have already run, so paint is still null when
        // compositing is first applied with usage 0, matching the initial compositingStrategy.
        RenderNodeCalls.initialize(renderNode)
        applyCompositingStrategy(renderNode, 0)
    }

    /**
     * Kotlin assigns these initial values to backing fields directly without running the setters,
     * so the node keeps its own defaults until a setter is called.
     */
    override var alpha: Float = 1.0f
        set(value) {
            field = value
            RenderNodeCalls.setAlpha(renderNode, value)
        }

    override var blendMode: Int = androidx.compose.ui.graphics.c.d
        set(value) {
            field = value
            // Creates the paint on first use; a blendMode that differs from its initial value
            // makes updateCompositingStrategy switch to offscreen.
            val paint = this.paint ?: Paint().also { this.paint = it }
            paint.blendMode = androidx.compose.ui.graphics.a.a(value)
            updateCompositingStrategy()
        }

    override var scaleX: Float = 1.0f
        set(value) {
            field = value
            RenderNodeCalls.setScaleX(renderNode, value)
        }

    override var scaleY: Float = 1.0f
        set(value) {
            field = value
            RenderNodeCalls.setScaleY(renderNode, value)
        }

    override var translationX: Float = 0f
        set(value) {
            field = value
            RenderNodeCalls.setTranslationX(renderNode, value)
        }

    override var translationY: Float = 0f
        set(value) {
            field = value
            ViewInspectorMappers.setTranslationY(renderNode, value)
        }

    override var shadowElevation: Float = 0f
        set(value) {
            field = value
            RenderNodeCalls.setElevation(renderNode, value)
        }

    override var ambientShadowColor: Long = ColorValue.DEFAULT_SHADOW
        set(value) {
            field = value
            // The packed Long color is converted to an ARGB int before it reaches the node.
            RenderNodeCalls.setAmbientShadowColor(renderNode, ColorConversions.toArgb(value))
        }

    override var spotShadowColor: Long = ColorValue.DEFAULT_SHADOW
        set(value) {
            field = value
            ViewInspectorMappers.setSpotShadowColor(renderNode, ColorConversions.toArgb(value))
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            RenderNodeCalls.setRotationX(renderNode, value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            RenderNodeCalls.setRotationY(renderNode, value)
        }

    override var rotationZ: Float = 0f
        set(value) {
            field = value
            RenderNodeCalls.setRotationZ(renderNode, value)
        }

    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            RenderNodeCalls.setCameraDistance(renderNode, value)
        }

    /**
     * The stored value is not applied directly, because updateCompositingStrategy may replace it
     * with OFFSCREEN.
     */
    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            updateCompositingStrategy()
        }

    /**
     * The clip that takes effect also depends on hasOutline; see updateClipAndOutline.
     */
    override var clip: Boolean = false
        set(value) {
            field = value
            updateClipAndOutline()
        }

    override val matrix: Matrix
        get() {
            val matrix = cachedMatrix ?: Matrix().also { cachedMatrix = it }
            // Copies the node's current transform into the cached matrix on every read.
            renderNode.getMatrix(matrix)
            return matrix
        }

    /**
     * The effect is stored at any SDK level, but it only reaches the node on API 31 and above.
     */
    override fun applyRenderEffect(effect: LayerRenderEffect?) {
        renderEffect = effect
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectSupport.setRenderEffect(
                renderNode,
                renderEffect?.asAndroidRenderEffect()
            )
        }
    }

    override fun currentRenderEffect(): BaseRenderEffect? = renderEffect

    override fun setOutline(outline: Outline?, size: Long) {
        RenderNodeCalls.setOutline(renderNode, outline)
        // A null outline makes a later clip fall back to clipping to bounds.
        hasOutline = outline != null
        updateClipAndOutline()
    }

    override fun clear() {
        // Clears any color filter, creating the paint if needed, then recomputes compositing.
        val paint = this.paint ?: Paint().also { this.paint = it }
        paint.colorFilter = null
        updateCompositingStrategy()
    }

    override fun draw(canvas: DrawCanvas) {
        // Replays whatever the last drawInto recorded; hasDisplayList reports whether there is
        // anything to replay.
        CanvasAccess.nativeCanvas(canvas).drawRenderNode(renderNode)
    }

    override fun drawInto(
        cx: ScreenDensity,
        layoutDirection: LayoutOrientation,
        bounds: LayerHandle,
        block: (LayerDrawScope) -> Unit
    ) {
        val drawParams = drawParams
        // endRecording sits in finally, so the recording is closed even if the block throws.
        val canvas: RecordingCanvas = renderNode.beginRecording()
        try {
            val holder = canvasDrawScope
            val wrapped = holder.canvas
            val previousCanvas: Canvas = wrapped.nativeCanvas
            wrapped.nativeCanvas = canvas
            val context = drawParams.drawContext
            context.density = cx
            context.layoutDirection = layoutDirection
            context.graphicsLayer = bounds
            context.size = size
            context.canvas = wrapped

            block(drawParams)

            holder.canvas.nativeCanvas = previousCanvas
        } finally {
            renderNode.endRecording()
        }
    }

    override fun setPosition(x: Int, y: Int, size: Long) {
        // The size packs width in the high 32 bits and height in the low 32 bits. For example,
        // x=10, y=20, width 100 and height 50 give the bounds (10, 20, 110, 70).
        RenderNodeCalls.setPosition(
            renderNode,
            x,
            y,
            (size shr 32).toInt() + x,
            (size and 0xffffffffL).toInt() + y
        )
        this.size = SizeConversions.toSize(size)
    }

    override fun setPivotOffset(pivot: Long) {
        // Both packed coordinates are NaN
        if ((0x7fffffff7fffffffL and pivot) == 9205357640488583168L) {
            RenderNodeCalls.resetPivot(renderNode)
            return
        }
        // Otherwise the high 32 bits hold X and the low 32 bits hold Y, each as float bits.
        RenderNodeCalls.setPivotX(renderNode, Float.fromBits((pivot shr 32).toInt()))
        RenderNodeCalls.setPivotY(renderNode, Float.fromBits((pivot and 0xffffffffL).toInt()))
    }

    override fun hasDisplayList(): Boolean = renderNode.hasDisplayList()

    override fun outlineShape(): androidx.compose.ui.graphics.d? = null

    /**
     * With clip on, an outline present selects outline clipping and no outline selects bounds
     * clipping; with clip off, both are disabled. For example, clip=true with no outline clips to
     * bounds, and a later non-null setOutline turns bounds clipping off and outline clipping on.
     */
    fun updateClipAndOutline() {
        val clip = this.clip
        val clipToBounds = clip && !hasOutline
        val clipToOutline = clip && hasOutline
        if (clipToBounds != isClipped) {
            isClipped = clipToBounds
            ViewInspectorMappers.setClipToBounds(renderNode, clipToBounds)
        }
        if (clipToOutline != isOutlineClipped) {
            isOutlineClipped = clipToOutline
            RenderNodeCalls.setClipToOutline(renderNode, clipToOutline)
        }
    }

    fun applyCompositingStrategy(node: RenderNode, usage: Int) {
        // OFFSCREEN enables a compositing layer with the paint and overlapping rendering,
        // MODULATE_ALPHA disables both, and any other value disables the layer but keeps
        // overlapping rendering.
        when (usage) {
            LayerCompositing.OFFSCREEN -> {
                RenderNodeCalls.enableCompositingLayer(node, paint)
                RenderNodeCalls.enableOverlappingRendering(node)
            }
            LayerCompositing.MODULATE_ALPHA -> {
                RenderNodeCalls.disableCompositingLayer(node, paint)
                RenderNodeCalls.disableOverlappingRendering(node)
            }
            else -> {
                RenderNodeCalls.disableCompositingLayer(node, paint)
                RenderNodeCalls.enableOverlappingRendering(node)
            }
        }
    }

    /**
     * The layer's own strategy applies only when it is not OFFSCREEN, blendMode is unchanged from
     * its initial value and no render effect is set. For example, MODULATE_ALPHA combined with a
     * render effect still becomes OFFSCREEN.
     */
    fun updateCompositingStrategy() {
        val offscreen = LayerCompositing.OFFSCREEN
        if (compositingStrategy != offscreen &&
            blendMode == androidx.compose.ui.graphics.c.d &&
            renderEffect == null
        ) {
            applyCompositingStrategy(renderNode, compositingStrategy)
            return
        }
        applyCompositingStrategy(renderNode, offscreen)
    }

    override fun reset() {
        // Discarding the display list makes hasDisplayList return false until drawInto records
        // again.
        renderNode.discardDisplayList()
    }
}
