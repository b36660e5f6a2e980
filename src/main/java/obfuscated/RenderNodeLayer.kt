/*
 * Backs a graphics layer with a child view that is added to the container: most property setters
 * copy their value onto the view, and draw has the container draw that view. Sizes and pivot
 * offsets arrive packed in a Long, with the first value in the high 32 bits and the second in the
 * low 32 bits. setClip, setOutline and setPosition only set clip flags, which draw turns into view
 * clip bounds. Blend mode and compositing strategy together pick the layer type in
 * updateLayerType.
 */
package obfuscated

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.view.View

@ClassMarker
class RenderNodeLayer(
    val container: LayerContainer
) : GraphicsLayerBackend {
    /**
     * Passed to the view, and drawInto temporarily swaps the native canvas inside it.
     */
    val canvasHolder = LayerCanvasHolder()

    val view = LayerView(container, canvasHolder, LayerDrawScope())
    val resources: Resources = container.resources
    val clipRect = Rect()

    /**
     * Created on first use by the blendMode setter or clear, and handed to every setLayerType
     * call.
     */
    var paint: Paint? = null
    var left = 0
    var top = 0
    /**
     * Packed width and height; it starts at zero, so a first setPosition with size zero only
     * offsets the view.
     */
    var size = 0L

    /**
     * Marks view.clipBounds as stale so that draw recomputes it.
     */
    var clipDirty = false
    var clipToBounds = false
    var outlineNonNull = false
    /**
     * Set when the pivot was centred by hand, so setPosition re-centres it after each size change.
     */
    var pivotCentered = false

    init {
        container.addView(view)
        view.clipBounds = null
        View.generateViewId()
    }

    override var scaleX = 1.0f
        set(value) {
            field = value
            view.scaleX = value
        }

    override var scaleY = 1.0f
        set(value) {
            field = value
            view.scaleY = value
        }

    override var translationX = 0f
        set(value) {
            field = value
            view.translationX = value
        }

    override var translationY = 0f
        set(value) {
            field = value
            view.translationY = value
        }

    /**
     * Stored on the view in pixels scaled by densityDpi; for example, 8 at 440 dpi is written as
     * 3520 and read back as 8.
     */
    override var cameraDistance: Float
        get() = view.cameraDistance / resources.displayMetrics.densityDpi
        set(value) {
            view.cameraDistance = value * resources.displayMetrics.densityDpi
        }

    override var rotationX = 0f
        set(value) {
            field = value
            view.rotationX = value
        }

    override var rotationY = 0f
        set(value) {
            field = value
            view.rotationY = value
        }

    override var rotationZ = 0f
        set(value) {
            field = value
            view.rotation = value
        }

    override var shadowElevation = 0f
        set(value) {
            field = value
            view.elevation = value
        }

    override var alpha = 1.0f
        set(value) {
            field = value
            view.alpha = value
        }

    /**
     * A non-default mode becomes the paint's xfermode and forces an offscreen layer through
     * updateLayerType.
     */
    override var blendMode: Int = androidx.compose.ui.graphics.c.d
        set(value) {
            field = value
            val layerPaint = paint ?: Paint().also { paint = it }
            layerPaint.xfermode = PorterDuffXfermode(androidx.compose.ui.graphics.a.b(value))
            updateLayerType()
        }

    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            updateLayerType()
        }

    /**
     * Below API 31 the value is stored but never reaches the view.
     */
    override var renderEffect: LayerRenderEffect? = null
        set(value) {
            field = value
            if (Build.VERSION.SDK_INT >= 31) {
                view.setRenderEffect(value?.createRenderEffect())
            }
        }

    override val matrix: Matrix
        get() = view.matrix

    override val colorFilter: androidx.compose.ui.graphics.d?
        get() = null

    // The stored color only changes where the platform supports outline shadow colors
    override var ambientShadowColor: Long = ColorValue.value
        set(value) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                val argb = ColorLongCodec.toArgb(value)
                OutlineShadowColors.setAmbientShadowColor(argb, view)
            }
        }

    override var spotShadowColor: Long = ColorValue.value
        set(value) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                val argb = ColorLongCodec.toArgb(value)
                OutlineShadowColors.setSpotShadowColor(argb, view)
            }
        }

    /**
     * Clears the paint's color filter and reapplies the layer type so the view gets the changed
     * paint.
     */
    override fun clear() {
        val layerPaint = paint ?: Paint().also { paint = it }
        layerPaint.colorFilter = null
        updateLayerType()
    }

    override fun reset() {
        container.removeViewInLayout(view)
    }

    /**
     * An outline takes precedence: clipping with an outline clips to it, clipping without one
     * clips to bounds, and the bounds are marked for recomputation.
     */
    override fun setClip(clip: Boolean) {
        clipToBounds = clip && !outlineNonNull
        clipDirty = true
        view.clipToOutline = clip && outlineNonNull
    }

    override fun setOutline(outline: Outline?, size: Long) {
        view.layerOutline = outline
        view.invalidateOutline()
        // A new outline arriving while clipping is on switches from bounds clipping to outline
        // clipping.
        if ((clipToBounds || view.clipToOutline) && outline != null) {
            view.clipToOutline = true
            if (clipToBounds) {
                clipToBounds = false
                clipDirty = true
            }
        }
        outlineNonNull = outline != null
    }

    override fun setPosition(x: Int, y: Int, size: Long) {
        if (this.size != size) {
            // A new size changes the clip rectangle, so it is redone only if clipping is on.
            if (clipToBounds || view.clipToOutline) {
                clipDirty = true
            }
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            view.layout(x, y, x + width, y + height)
            this.size = size
            // Keeps a hand-centred pivot in the middle; for example, 200 by 100 gives a pivot of
            // 100, 50.
            if (pivotCentered) {
                view.pivotX = width / 2.0f
                view.pivotY = height / 2.0f
            }
        } else {
            // With the same size the view is only shifted by the difference; for example, x moving
            // from 10 to 25 calls offsetLeftAndRight(15).
            if (left != x) {
                view.offsetLeftAndRight(x - left)
            }
            if (top != y) {
                view.offsetTopAndBottom(y - top)
            }
        }
        left = x
        top = y
    }

    override fun setPivotOffset(pivotOffset: Long) {
        // An unspecified offset puts the pivot at the center of the layer
        if ((0x7fffffff7fffffffL and pivotOffset) == 9205357640488583168L) {
            // From API 28 resetPivot restores the view's default pivot; earlier versions centre it
            // by hand and set pivotCentered.
            if (Build.VERSION.SDK_INT >= 28) {
                view.resetPivot()
                return
            }
            pivotCentered = true
            view.pivotX = (size shr 32).toInt() / 2.0f
            view.pivotY = (size and 0xffffffffL).toInt() / 2.0f
            return
        }
        // An explicit pivot stops setPosition from re-centring, and its two halves are read back
        // as the X and Y float bits.
        pivotCentered = false
        view.pivotX = Float.fromBits((pivotOffset shr 32).toInt())
        view.pivotY = Float.fromBits((pivotOffset and 0xffffffffL).toInt())
    }

    override fun draw(canvas: CanvasOperations) {
        if (clipDirty) {
            val rect: Rect?
            if (!clipToBounds && !view.clipToOutline || outlineNonNull) {
                rect = null
            } else {
                rect = clipRect
                rect.left = 0
                rect.top = 0
                rect.right = view.width
                rect.bottom = view.height
            }
            view.clipBounds = rect
        }

        if (CanvasUtils.toNativeCanvas(canvas).isHardwareAccelerated) {
            val drawingTime = view.drawingTime
            container.drawChild(canvas, view, drawingTime)
        }
    }

    /**
     * Stores the density, direction, draw block and parent layer on the view, re-adding the view
     * if it is detached; once attached, the view is pre-drawn through the container.
     */
    override fun drawInto(density: DrawDensity, layoutDirection: DrawLayoutDirection, layer: ParentLayer, function: (Canvas) -> Unit) {
        val parent = view.parent
        if (parent == null) container.addView(view)
        view.drawDensity = density
        view.drawLayoutDirection = layoutDirection
        view.drawBlock = function
        view.parentLayer = layer

        if (view.isAttachedToWindow) {
            view.visibility = View.INVISIBLE
            view.visibility = View.VISIBLE
            try {
                val original = canvasHolder.canvas
                val internalCanvas = original.nativeCanvas
                // The holder's native canvas is replaced by dummyCanvas, which reports hardware
                // acceleration, for the drawChild call and then put back.
                original.nativeCanvas = dummyCanvas
                container.drawChild(original, view, view.drawingTime)
                canvasHolder.canvas.nativeCanvas = internalCanvas
            } catch (e: ClassCastException) {
                // The pre-draw into the dummy canvas is skipped on a failed cast
            }
        }
    }

    /**
     * Only OFFSCREEN gets a hardware layer, and only MODULATE_ALPHA clears canUseCompositingLayer.
     */
    fun setLayerType(strategy: Int) {
        var canUseCompositingLayer = true
        if (strategy == CompositingStrategies.OFFSCREEN) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else if (strategy == CompositingStrategies.MODULATE_ALPHA) {
            view.setLayerType(View.LAYER_TYPE_NONE, paint)
            canUseCompositingLayer = false
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, paint)
        }
        view.canUseCompositingLayer = canUseCompositingLayer
    }

    fun updateLayerType() {
        // A non-default blend mode overrides the strategy; for example, MODULATE_ALPHA with a
        // custom mode still gets OFFSCREEN.
        if (compositingStrategy != CompositingStrategies.OFFSCREEN && blendMode == androidx.compose.ui.graphics.c.d) {
            setLayerType(compositingStrategy)
        } else {
            setLayerType(CompositingStrategies.OFFSCREEN)
        }
    }

    companion object {
        @JvmField
        val dummyCanvas: Canvas = object : Canvas() {
            override fun isHardwareAccelerated(): Boolean = true
        }
    }
}
