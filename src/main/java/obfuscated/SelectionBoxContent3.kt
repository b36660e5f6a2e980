/*
 * Composes one selection box option through refs created on the shared PendingActions scope. It
 * draws an optional SVG icon and a bordered surface holding the option content, constrained
 * against the icon ref. Each invocation resets the scope and creates fresh refs before anything is
 * constrained. The pointer handler and content constraints are remembered and rebuilt only when
 * their inputs change. Selection state drives the border width and color.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

class SelectionBoxContent3(
    private val contentTracker: MutableState<Unit>,
    private val scope: PendingActions,
    private val onHelpersChanged: () -> Unit,
    private val selectionBoxOptionData: SelectionBoxOptionData,
    private val testTags: SelectionBoxTestTags,
    private val colors: SelectionBoxOptionColors,
    private val modifier: Modifier,
    private val dirty: Int,
    private val onSelectionEvent: () -> Unit,
    private val touchPositionDelegate: MutableState<*>,
    private val context: Context,
    private val onDetailEvent: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Skips when the low two flag bits equal 2 and the composer is skipping; e.g. p2 = 2
        // skips, while p2 = 3 always runs.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The reset happens before createRefs, so the refs are created on the freshly reset scope.
        contentTracker.setValue(Unit)
        scope.reset()
        val scope2 = scope
        p1.O(-265751137)
        // References for the option body and its leading icon
        val (contentRef, iconRef) = scope2.createRefs()
        p1.O(1515445115)
        val svgImageIconUrl = selectionBoxOptionData.iconUrl
        // The icon is emitted only for a non-null, non-empty iconUrl; otherwise iconRef is never
        // passed to constrainAs.
        if (svgImageIconUrl != null && svgImageIconUrl.length > 0) {
            val iconModifier = PendingActions.constrainAs(
                androidx.compose.foundation.layout.g0.j(
                    Modifier,
                    0.0f,
                    0.0f,
                    AppDimens.Default.iconEndPadding,
                    0.0f,
                    11
                ),
                iconRef,
                IconConstraints
            )
            val imageUrl = svgImageIconUrl
            val selectionBoxOptionImage = testTags.imageTag
            val primaryImageColor = colors.primaryImageColor
            val secondaryImageColor = colors.secondaryImageColor
            SvgImage(
                imageUrl,
                iconModifier,
                selectionBoxOptionImage,
                primaryImageColor,
                secondaryImageColor,
                null,
                p1,
                0,
                32
            )
        }
        p1.G()
        val filledModifier = androidx.compose.foundation.layout.o0.d(modifier, 1.0f)
        val dimens = AppDimens.Default
        val paddedModifier = androidx.compose.foundation.layout.g0.j(
            filledModifier,
            0.0f,
            dimens.smallSpacing,
            0.0f,
            0.0f,
            13
        )
        p1.O(1515470190)
        // True when the 0x380 bits of dirty equal 256; e.g. dirty 0x100 gives true, while 0x180
        // masks to 0x180 and gives false. The handler is also built on first composition.
        val selectionEventChanged = (dirty and 0x380) == 256
        var pointerHandler = p1.rememberedValue()
        if (selectionEventChanged || pointerHandler === Composer.Empty) {
            pointerHandler = SelectionPointerHandler(onSelectionEvent, touchPositionDelegate)
            p1.updateRememberedValue(pointerHandler)
        }
        p1.G()
        val pointerModifier = pointerInput(paddedModifier, Unit, pointerHandler as PointerInputEventHandler)
        p1.O(1515477345)
        // Content constraints depend only on iconRef and are rebuilt when N reports that it
        // changed.
        val iconRefChanged = p1.N(iconRef)
        var contentConstraints = p1.rememberedValue()
        if (iconRefChanged || contentConstraints === Composer.Empty) {
            contentConstraints = ContentConstraints(iconRef)
            p1.updateRememberedValue(contentConstraints)
        }
        p1.G()
        // Constrains the body to contentRef, then adds semantics built from the option data and
        // context, with true as the second argument.
        val scopeObj3 = SemanticsModifiers.semantics(
            PendingActions.constrainAs(pointerModifier, contentRef, contentConstraints as (Any?) -> Unit),
            true,
            SelectionBoxSemantics(selectionBoxOptionData, context)
        )
        val selectionDown = roundedCornerShape(dimens.cornerRadius)
        val amount = colors
        val dragGesture = amount.backgroundColor
        val selected = selectionBoxOptionData.isSelected
        // Selected options get a smallSpacing border in selectedBorderColor; unselected ones get a
        // zero-width Transparent border.
        val borderWidth = if (selected) dimens.smallSpacing else 0f
        val leftIcon = if (selected) amount.selectedBorderColor else Colors.Transparent
        val drawableRes = 0f
        val onIcon = androidx.compose.foundation.layout.g0.a(3, 0.0f)
        // The option content lambda receives both event callbacks and the touch position state.
        val localFComputeModifier = rememberComposableLambda(
            -127991150,
            p1,
            SelectionBoxOptionContent(
                selectionBoxOptionData,
                colors,
                touchPositionDelegate,
                testTags,
                onDetailEvent,
                onSelectionEvent
            )
        )
        BorderedSurface(
            scopeObj3,
            selectionDown,
            dragGesture,
            amount.contentColor,
            borderWidth,
            leftIcon,
            drawableRes,
            onIcon,
            localFComputeModifier,
            p1,
            114819072,
            0
        )
        // Balances the O call made right after resetting the scope.
        p1.G()
    }
}
