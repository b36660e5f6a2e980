/*
 * Composes a selection box inside a constraint scope: an optional duration hint label, and a
 * full-width Surface constrained against that label that handles pointer input and exposes
 * semantics. Handler, constraint and semantics lambdas are each remembered in their own replace
 * group and rebuilt only when their key or dirty bits require it. A remembered layout update
 * effect over scope, start, end and channel is recorded as a side effect.
 */
package obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionBoxContent protected constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Every lateinit field must be assigned before invoke runs; reading one that is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colors: SelectionBoxColors
    lateinit var onSelectionEvent: Function0<Unit>
    lateinit var selectionBoxDurationData: SelectionBoxDurationData
    var dirty: Int = 0
    lateinit var contentTracker: MutableState<Unit>
    lateinit var scope: PendingActions
    lateinit var compositionSource: CompositionSourceRef
    lateinit var channel: EventChannel
    lateinit var testTags: SelectionBoxDurationTestTags
    lateinit var modifier: Modifier
    lateinit var start: MutableState<Unit>
    lateinit var touchPositionDelegate: MutableState<Unit>
    lateinit var end: MutableState<Unit>

    override fun invoke(composer: Composer, intValue: Int) {
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentTracker.value = Unit
            // Only an Unknown source is replaced, so a source that already holds another value is
            // kept across recompositions.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            scope.reset()
            // This group closes only after the Surface call, so the refs, the hint and the box all
            // sit inside it; every nested start must keep its matching end.
            composer.startReplaceGroup(-367272969)
            val (boxRef, labelRef) = scope.createRefs()
            composer.startReplaceGroup(-843132171)
            val name = selectionBoxDurationData.durationText
            // A null or empty durationText skips the hint: "" draws nothing, while "2h" draws one
            // hint.
            if (name != null && name.length > 0) {
                val dimens = AppTheme.dimens
                val modifier1 = PendingActions.constrainAs(
                    Modifier
                        .padding(end = dimens.labelEndPadding)
                        .padding(top = dimens.labelTopPadding),
                    labelRef,
                    LabelConstraints
                )
                PartnerCardHint(name, modifier1, testTags.durationTag, colors.hintTextColor, colors.hintBackgroundColor, null, composer, 0, 32)
            }
            composer.endReplaceGroup()
            val filledModifier = modifier.fillMaxWidth(1.0f)
            val dimens = AppTheme.dimens
            val paddedModifier = filledModifier.padding(top = dimens.boxTopPadding)
            composer.startReplaceGroup(-843105267)
            // The pointer handler is rebuilt when the masked dirty bits equal exactly 256: dirty
            // 0x100 gives true, while 0x180 masks to 0x180 and gives false, so the remembered
            // handler is reused.
            val eventChanged = (dirty and 0x380) == 256
            var rememberedHandler = composer.rememberedValue()
            if (eventChanged || rememberedHandler === Composer.Empty) {
                rememberedHandler = SelectionPointerHandler(onSelectionEvent, touchPositionDelegate)
                composer.updateRememberedValue(rememberedHandler)
            }
            val handler = rememberedHandler as PointerInputEventHandler
            composer.endReplaceGroup()
            val pointerModifier = paddedModifier.pointerInput(handler, handler)
            composer.startReplaceGroup(-843098112)
            // The box constraints depend on labelRef, so they are recreated only when that ref
            // changes or nothing is remembered yet.
            val labelChanged = composer.changed(labelRef)
            var rememberedConstraints = composer.rememberedValue()
            if (labelChanged || rememberedConstraints === Composer.Empty) {
                rememberedConstraints = BoxConstraints(labelRef)
                composer.updateRememberedValue(rememberedConstraints)
            }
            val constraints = rememberedConstraints as Function1<*, *>
            composer.endReplaceGroup()
            val constrainedModifier = PendingActions.constrainAs(pointerModifier, boxRef, constraints)
            composer.startReplaceGroup(-843092783)
            // The semantics lambda is rebuilt when dirty and 0xe equals 4: dirty 4 gives true,
            // while dirty 6 gives false and keeps the remembered one.
            val dataChanged = (dirty and 0xe) == 4
            var rememberedSemantics = composer.rememberedValue()
            if (dataChanged || rememberedSemantics === Composer.Empty) {
                rememberedSemantics = SelectionBoxSemantics(selectionBoxDurationData)
                composer.updateRememberedValue(rememberedSemantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>
            composer.endReplaceGroup()
            val semanticsModifier = constrainedModifier.semantics(true, semanticsBlock)
            val shape = CornerShapes.rounded(dimens.cornerRadius)
            val containerColor = colors.containerColor
            // The same 0.dp value is passed in both elevation positions of the Surface call.
            val elevation = 0.dp
            val borderColor = ColorValues.surfaceBorder
            val contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
            // The row content lambda is remembered under a fixed key and captures the duration
            // data, colors, touch state, tags and selection callback.
            val content = ComposableLambdas.remember(
                -1473584475,
                composer,
                SelectionBoxRowContent(selectionBoxDurationData, colors, touchPositionDelegate, testTags, onSelectionEvent)
            )
            Surfaces.Surface(semanticsModifier, shape, containerColor, colors.contentColor, elevation, borderColor, elevation, contentPadding, content, composer, 115040256, 0)
            composer.endReplaceGroup()
            // The effect is recreated when scope or channel is a different instance;
            // recordSideEffect runs it after the composition is applied, not during composition.
            val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            var rememberedEffect = composer.rememberedValue()
            if (effectChanged || rememberedEffect === Composer.Empty) {
                rememberedEffect = LayoutUpdateEffect(scope, start, end, channel)
                composer.updateRememberedValue(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            composer.recordSideEffect(rememberedEffect as Function0<Unit>)
        }
    }
}
