/*
 * Draws an animation composition into a Compose draw scope. It fits the composition bounds into
 * the draw size with the content scale and alignment, and builds the shared matrix from that. It
 * copies every rendering option onto the shared CompositionDrawable, then draws through the native
 * canvas. The matrix and drawable are passed in and changed on each call. Layer, font and clipping
 * options touch the root layer or invalidate only when they differ from the drawable's current
 * value.
 */
package obfuscated

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

@AnnotationD
internal class LottieCanvasDraw(
    val bounds: Rect,
    val contentScale: AlignmentSpec,
    val alignment: LayoutAlignment,
    val matrix: Matrix,
    val drawable: CompositionDrawable,
    val enableMergePaths: Boolean,
    val safeMode: Boolean,
    val renderMode: RenderingMode,
    val asyncUpdates: FeatureMode,
    val composition: AnimationComposition?,
    val fontMap: Map<String, Typeface>?,
    val dynamicProperties: DynamicProperties?,
    val outlineMasksAndMattes: Boolean,
    val applyOpacityToLayers: Boolean,
    val applyShadowToLayers: Boolean,
    val maintainOriginalImageBounds: Boolean,
    val clipToCompositionBounds: Boolean,
    val clipTextToBoundingBox: Boolean,
    val context: Context,
    val progress: Function0<Float>,
    val setDynamicProperties: MutableValueHolder<DynamicProperties?>
) : Lambda<Unit>(1), Function1<DrawingScope, Unit> {
  override fun invoke(drawScope: DrawingScope) {
    val canvas: DrawCanvas = drawScope.drawContext.canvas
    val cavasSize: Long =
        SizeFactory.create(bounds.width(), bounds.height())

    // The source size is the composition bounds in pixels, and the destination is the draw scope
    // size rounded to whole pixels.
    val destinationSize: Long = IntSizeFactory.create(
        Size2.width(drawScope.size).roundToInt(),
        Size2.height(drawScope.size).roundToInt()
    )
    val scale: Long = contentScale.computeScaleFactor(cavasSize, drawScope.size)
    // The scale factor holds the x value in the upper and the y value in the lower 32 bits.
    val scaleX: Float = Float.fromBits((scale shr 32).toInt())
    val scaleY: Float = Float.fromBits((scale and 0xffffffffL).toInt())
    // The scaled source size is truncated by toInt, so scale 1.5 with bounds 101 by 100 aligns a
    // 151 by 150 box into the destination.
    val translation: Long = alignment.align(
        IntSizeFactory.create(
            (scaleX * Size2.width(cavasSize)).toInt(),
            (scaleY * Size2.height(cavasSize)).toInt()
        ), destinationSize, drawScope.layoutDirection
    )
    // The reset keeps transforms from earlier draws from piling up. preTranslate and then preScale
    // yield translate times scale, so points are scaled first and then offset.
    matrix.reset()
    matrix.preTranslate(
        (translation shr 32).toInt().toFloat(),
        (translation and 0xffffffffL).toInt().toFloat()
    )
    matrix.preScale(scaleX, scaleY)
    drawable.setEnableMergePathsForKitKatAndAbove(enableMergePaths)
    drawable.isSafeMode = safeMode
    drawable.renderMode = renderMode
    drawable.updateRenderMode()
    drawable.asyncUpdates = asyncUpdates
    drawable.setComposition(composition)
    // This is a reference check, so a new map with equal contents still counts as a change and
    // triggers invalidateSelf.
    if (fontMap !== drawable.fontMap) {
      drawable.fontMap = fontMap
      drawable.invalidateSelf()
    }

    val previousProperties: DynamicProperties? = setDynamicProperties.value
    if (dynamicProperties !== previousProperties) {
      // Only a change between null values is accepted; any other change throws.
      if (setDynamicProperties.value != null) {
        throw NullPointerException()
      }
      if (dynamicProperties != null) {
        throw NullPointerException()
      }
      setDynamicProperties.value = dynamicProperties
    }

    // When compositionLayer is null, only the drawable flag is stored.
    if (drawable.outlineMasksAndMattes != outlineMasksAndMattes) {
      drawable.outlineMasksAndMattes = outlineMasksAndMattes
      val compositionLayer: RootLayer? = drawable.compositionLayer
      if (compositionLayer != null) {
        compositionLayer.setOutlineMasksAndMattes(outlineMasksAndMattes)
      }
    }
    drawable.applyOpacityToLayers = applyOpacityToLayers
    drawable.applyShadowToLayers = applyShadowToLayers
    drawable.maintainOriginalImageBounds = maintainOriginalImageBounds
    val compositionBoundsVisible: Boolean =
        clipToCompositionBounds
    // A clip change is forwarded to the root layer, if present, and always invalidates the
    // drawable.
    if (compositionBoundsVisible != drawable.clipToCompositionBounds) {
      drawable.clipToCompositionBounds = compositionBoundsVisible
      val compositionLayer2: RootLayer? = drawable.compositionLayer
      if (compositionLayer2 != null) {
        compositionLayer2.clipToCompositionBounds = compositionBoundsVisible
      }
      drawable.invalidateSelf()
    }
    val textVisible: Boolean = clipTextToBoundingBox
    if (textVisible != drawable.clipTextToBoundingBox) {
      drawable.clipTextToBoundingBox = textVisible
      drawable.invalidateSelf()
    }
    // The first font asset found, in the order of CompositionDrawable.fontKeys, wins; if there is
    // none, font stays null.
    var font: LottieFont? = null
    for (key in CompositionDrawable.fontKeys) {
      val `value`: LottieFont? = drawable.fontAssets.get(key)
      if (`value` != null) {
        font = `value`
        break
      }
    }
    val isFontOverridden: Boolean =
        drawable.isFontOverridden(context)
    // The progress value is used as the scale when the font is overridden or no font asset exists;
    // otherwise the font's own scale is used.
    if (isFontOverridden || font == null) {
      drawable.setScale(progress.invoke())
    } else {
      drawable.setScale(font.scale)
    }
    // The bounds start at the origin with the composition's size; the matrix alone maps them into
    // the destination.
    drawable.setBounds(0, 0, bounds.width(), bounds.height())
    drawable.draw(NativeCanvasConverter.toNativeCanvas(canvas), matrix)
  }
}
