/*
 * Compose Painter that draws a LottieComposition through one reused LottieDrawable. Each onDraw
 * copies the current values of its snapshot states into the drawable, then scales the canvas so
 * the composition's bounds fill the draw area. Because these states are read inside onDraw,
 * changing any of them redraws the painter. intrinsicSize gives the composition's bounds, or
 * Size.Unspecified until a composition is set.
 */
package obfuscated

import android.graphics.Matrix
import androidx.compose.runtime.mutableStateOf

@KeepClassMembers
@CallTree
class AsyncImagePainter : Painter() {
    var dynamicProperties: DynamicProperties? = null
    /**
     * While this is null, onDraw returns without drawing and intrinsicSize is unspecified.
     */
    val drawableState = mutableStateOf<LottieComposition?>(null)
    val alpha = mutableFloatStateOf(0.0f)
    val invertColorsState = mutableStateOf(false)
    val tintEnabledState = mutableStateOf(false)
    val cacheEnabledState = mutableStateOf(false)
    val scaleTypeState = mutableStateOf(RenderMode.AUTOMATIC)
    val autoSizeState = mutableStateOf(false)
    val colorFilterValueState = mutableStateOf<DynamicProperties?>(null)
    val visibleState = mutableStateOf(true)
    val inlineContentState = mutableStateOf<Map<*, *>?>(null)
    val cacheModeState = mutableStateOf(AsyncUpdates.AUTOMATIC)
    val loadingState = mutableStateOf(false)
    /**
     * The drawable and matrix are shared by all draws; onDraw resets the matrix before scaling it
     * each time.
     */
    val drawable = LottieDrawable()
    val matrix = Matrix()

    override val intrinsicSize: Size
        get() = drawableState.value?.let { Size(it.bounds.width().toFloat(), it.bounds.height().toFloat()) } ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val composition = drawableState.value ?: return
        val canvas = drawContext.canvas
        val composeSize = Size(composition.bounds.width().toFloat(), composition.bounds.height().toFloat())
        val drawSize = IntSize(size.width.roundToInt(), size.height.roundToInt())

        matrix.reset()
        // Scales each axis on its own, so the aspect ratio is not kept; e.g. 200×100 bounds drawn
        // into 400×400 give ×2 horizontally and ×4 vertically.
        matrix.preScale(drawSize.width / composeSize.width, drawSize.height / composeSize.height)

        drawable.apply {
            g(cacheEnabledState.value)
            s = scaleTypeState.value
            c()
            I = cacheModeState.value
            m(composition)

            val inlineContent = inlineContentState.value
            // Reference comparison: the drawable is invalidated only when a different map instance
            // is set, not when the contents are equal.
            if (inlineContent !== i) {
                i = inlineContent
                invalidateSelf()
            }

            val current = dynamicProperties
            if (colorFilterValueState.value !== current) {
                if (current != null) {
                    throw NullPointerException()
                }
                if (colorFilterValueState.value != null) {
                    throw NullPointerException()
                }
                dynamicProperties = colorFilterValueState.value
            }

            // Invert, visibility and loading values are compared with the drawable's stored fields
            // and written back only when they differ, so unchanged values cause no extra
            // invalidation.
            val invertColors = invertColorsState.value
            if (o != invertColors) {
                o = invertColors
                m?.n(invertColors)
            }

            p = tintEnabledState.value
            k = autoSizeState.value

            val visible = visibleState.value
            if (visible != l) {
                l = visible
                m?.L = visible
                invalidateSelf()
            }

            val loading = loadingState.value
            if (loading != r) {
                r = loading
                invalidateSelf()
            }

            o(alpha.floatValue)
            // Bounds stay in composition units; the matrix above maps them onto the canvas.
            setBounds(0, 0, composition.bounds.width(), composition.bounds.height())

            e(canvas.nativeCanvas, matrix)
        }
    }
}
