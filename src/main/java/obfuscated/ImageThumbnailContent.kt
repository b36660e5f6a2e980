/*
 * Composable body run inside a box-with-constraints scope. It cuts the visible rect out of the
 * image, shows that crop as a thumbnail, and stacks the caller's content in a box the size of the
 * image. The crop, an offset state and the three pointer handlers are kept in the composer's
 * remembered slots and rebuilt only when their keys change. The down and move handlers share the
 * remembered size and offset states. The thumbnail receives the pointer modifier that holds all
 * three handlers.
 */
package obfuscated

import android.graphics.Bitmap
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * dirty and dirty1 are bit sets that are only shifted and masked into the change flags passed to
 * the thumbnail and to the content.
 */
internal class ImageThumbnailContent(
    private val imageBitmap: ImageBitmap,
    private val contentScale: ContentScale,
    private val dirty: Int,
    private val onDown: (PointF) -> Unit,
    private val dirty1: Int,
    private val onMove: ((PointF) -> Unit)?,
    private val onUp: () -> Unit,
    private val thumbnailSize: Float,
    private val thumbnailPosition: Alignment,
    private val moveableThumbnail: Boolean,
    private val moveTo: Alignment,
    private val thumbnailZoom: Int,
    private val onThumbnailCenterChange: (PointF) -> Unit,
    private val content: Function3<BoxWithConstraintsScope, Composer, Int, Unit>
) : Lambda<Unit>(3),
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var changedFlags = changed
        // Bits 1 to 3 say how the scope changed. If the caller left them at zero, the composer is
        // asked: the result is 4 when the scope changed and 2 when it did not.
        if (changedFlags and 0xe == 0) {
            changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
        }
        // The whole body is skipped only when the bits under 0x5b are exactly 18 and the composer
        // allows skipping. For example, changed = 16 with an unchanged scope gives 16 or 2 = 18.
        if (changedFlags and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val density = composer.consume(CompositionLocals.LocalDensity) as Density
        val keys = arrayOfNulls<Any>(5)
        val image = imageBitmap
        keys[0] = image
        val scale = contentScale
        val scopeChanged = changedFlags and 0xe
        composer.startReplaceableGroup(2048715148)
        keys[1] = scope.rect
        keys[2] = scope.imageWidth
        keys[3] = scope.imageHeight
        keys[4] = scale
        composer.startReplaceableGroup(-568225417)
        var invalid = false
        // Every key is passed to changed, with no early exit, so each key's slot is updated even
        // after an earlier key has reported a change.
        for (index in 0 until 5) {
            invalid = invalid or composer.changed(keys[index])
        }
        // Part of the image inside the visible rect, cut out again when image, rect, size or scale change
        var cropped = composer.rememberedValue()
        // Composer.Empty marks the first composition. Bitmap.createBitmap throws
        // IllegalArgumentException if the rect reaches past the image's bounds.
        if (invalid || cropped === Composer.Empty) {
            val bitmap = Bitmap.createBitmap(
                asAndroidBitmap(image),
                scope.rect.left,
                scope.rect.top,
                scope.rect.width,
                scope.rect.height
            )
            val androidBitmap = AndroidImageBitmap(bitmap)
            composer.updateRememberedValue(androidBitmap)
            cropped = androidBitmap
        }
        composer.endReplaceableGroup()
        val thumbnailBitmap = cropped as ImageBitmap
        composer.endReplaceableGroup()
        // Density times dp gives pixels: density 2.0 and a width of 150 dp give 300 px.
        // rememberUpdatedState returns the same State object each time and only updates its value,
        // so the handlers keyed on it below are not rebuilt when only the size changes.
        val widthPx = density.density * scope.imageWidth.value
        val sizeState = rememberUpdatedState(
            Size(widthPx, density.density * scope.imageHeight.value),
            composer
        )
        val scaleKey = contentScale
        val imageKey = imageBitmap
        val moveCallback = onMove
        composer.startReplaceableGroup(511388516)
        // The offset is keyed only on scale and image. When either changes, the move callback, if
        // there is one, receives Unspecified, and a new state starting at Unspecified replaces the
        // old one. That new state also causes the down and move handlers below to be rebuilt.
        val offsetInvalid = composer.changed(scaleKey) or composer.changed(imageKey)
        var offsetValue = composer.rememberedValue()
        if (offsetInvalid || offsetValue === Composer.Empty) {
            println("!!! SENDING UNSPECIFIED OFFSET")
            moveCallback?.invoke(PointF.Unspecified)
            offsetValue = mutableStateOf(PointF.Unspecified)
            composer.updateRememberedValue(offsetValue)
        }
        composer.endReplaceableGroup()
        val offsetState = offsetValue as State<*>
        val modifierCompanion = Modifier
        val pointerImage = imageBitmap
        val pointerScale = contentScale
        val downCallback = onDown
        composer.startReplaceableGroup(1618982084)
        // The down handler is rebuilt when the size state, the offset state or onDown changes. It
        // receives both states along with the callback.
        val downInvalid = composer.changed(sizeState) or composer.changed(offsetState) or
                composer.changed(downCallback)
        var downHandler = composer.rememberedValue()
        if (downInvalid || downHandler === Composer.Empty) {
            downHandler = ThumbnailDownHandler(downCallback, sizeState, offsetState)
            composer.updateRememberedValue(downHandler)
        }
        composer.endReplaceableGroup()
        val onDownHandler = downHandler as Function1<PointF, Unit>
        val moveListener = onMove
        composer.startReplaceableGroup(1618982084)
        val moveInvalid = composer.changed(sizeState) or composer.changed(offsetState) or
                composer.changed(moveListener)
        var moveHandler = composer.rememberedValue()
        if (moveInvalid || moveHandler === Composer.Empty) {
            moveHandler = ThumbnailMoveHandler(moveListener, sizeState, offsetState)
            composer.updateRememberedValue(moveHandler)
        }
        composer.endReplaceableGroup()
        val onMoveHandler = moveHandler as Function1<PointF, Unit>
        val upCallback = onUp
        composer.startReplaceableGroup(1157296644)
        // The up handler depends only on onUp.
        val upInvalid = composer.changed(upCallback)
        var upHandler = composer.rememberedValue()
        if (upInvalid || upHandler === Composer.Empty) {
            upHandler = ThumbnailUpHandler(upCallback)
            composer.updateRememberedValue(upHandler)
        }
        composer.endReplaceableGroup()
        val tapModifier = modifierCompanion.pointerMotionEvents(
            pointerImage,
            pointerScale,
            onDownHandler,
            onMoveHandler,
            upHandler as Function1<PointF, Unit>
        ).size(scope.imageWidth, scope.imageHeight)
        // Reading the state's value during composition ties this scope to it, so a later write of
        // a new offset recomposes the thumbnail.
        val thumbnailOffset = offsetState.value as PointF
        val size = thumbnailSize
        val position = thumbnailPosition
        val moveable = moveableThumbnail
        val moveTarget = moveTo
        val zoom = thumbnailZoom
        val centerChange = onThumbnailCenterChange
        val flags = dirty
        val flags1 = dirty1
        val shifted = flags1 shl 12
        // Packs bits of dirty and dirty1 into the thumbnail's change flags, with 0x40 always set.
        // With dirty and dirty1 both zero, the result is 0x40.
        ThumbnailContent.Thumbnail(
            size,
            zoom,
            (flags shr 18 and 0x1c00) or
                    (flags shr 9 and 0x380 or 0x40) or
                    (shifted and 0xe000) or
                    (shifted and 0x70000) or
                    (shifted and 0x380000) or
                    (flags1 shl 6 and 0xe000000),
            0,
            thumbnailOffset,
            composer,
            tapModifier,
            centerChange,
            thumbnailBitmap,
            position,
            moveTarget,
            moveable
        )
        // Box with the size of the image that holds the caller's content
        val boxModifier = modifierCompanion.size(scope.imageWidth, scope.imageHeight)
        val boxContent = content
        val contentFlags = dirty1
        composer.startReplaceableGroup(733328855)
        // Lays out a Box node. The TopStart measure policy, the density, the layout direction and
        // the view configuration are applied to a node that is created on first insertion and
        // reused afterwards.
        val measurePolicy = rememberBoxMeasurePolicy(LayoutAlignment.TopStart, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val boxDensity = composer.consume(CompositionLocals.LocalDensity) as Density
        val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(CompositionLocals.LocalViewConfiguration) as ViewConfiguration
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = LayoutMaterializer.materializerOf(boxModifier)
        if (composer.applier == null) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set(composer, boxDensity, ComposeUiNode.SetDensity)
        Updater.set(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
        LayoutNodeUpdates.startContent(
            0,
            materializer,
            LayoutNodeUpdates.setViewConfiguration(
                composer,
                viewConfiguration,
                ComposeUiNode.SetViewConfiguration,
                composer
            ),
            composer,
            2058660585
        )
        composer.startReplaceableGroup(-2137368960)
        // The content gets the scope bits of the flags plus the bits of dirty1 shifted down by 21
        // and masked with 0x70. For example, scope bits 2 and dirty1 = 0x2000000 give 2 or 0x10 =
        // 0x12.
        boxContent.invoke(scope, composer, scopeChanged or (contentFlags shr 21 and 0x70))
        composer.endReplaceableGroup()
        // These ends, together with endNode, close the groups and the node opened above, innermost
        // first. They must stay in this order to match the starts.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
