/*
 * Composes a selection box: an optional label, then a card placed with constraint references and
 * given pointer input, semantics and remembered content. Each run first writes to contentTracker
 * and resets the shared ConstraintScope, then creates two references: component1 for the card and
 * component2 for the label. Both the card's constrain block and its constraints depend on
 * component2. The pointer handler and the semantics block are kept in the composer and rebuilt
 * only when their checks say so. The card content gets the same data, colors, touch delegate, tags
 * and callback as the pointer handler.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import obfuscated.AppTheme
import obfuscated.CardComposables
import obfuscated.CardConstrainBlock
import obfuscated.ColorConstants
import obfuscated.ComposableLambdas
import obfuscated.ConstraintScope
import obfuscated.CornerShapes
import obfuscated.LabelConstrainBlock
import obfuscated.MutableValue
import obfuscated.PointerInputModifiers
import obfuscated.SelectionBoxDurationCardContent
import obfuscated.SelectionBoxDurationColors
import obfuscated.SelectionBoxDurationData
import obfuscated.SelectionBoxDurationTestTags
import obfuscated.SelectionPointerHandler
import obfuscated.SelectionSemanticsBlock
import obfuscated.SemanticsModifiers
import obfuscated.string

internal class SelectionBoxDurationContent
constructor(
    val contentTracker: MutableValue,
    val scope: ConstraintScope,
    val onHelpersChanged: () -> Unit,
    val selectionBoxDurationData: SelectionBoxDurationData,
    val testTags: SelectionBoxDurationTestTags,
    val colors: SelectionBoxDurationColors,
    val modifier: Modifier,
    val dirty: Int,
    val onSelectionEvent: () -> Unit,
    val touchPositionDelegate: MutableValue,
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val it = p1
        // When the low two bits of p2 equal 2 and the composer is skipping, nothing in the body
        // runs and the previous output stays.
        if ((p2 and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // The tracker is written before the scope is reset, so every run that is not skipped
            // touches it first.
            contentTracker.value = Unit
            scope.reset()
            var helpers: ConstraintScope = this.scope
            it.M(-367272969)
            val (component1, component2) = helpers.createRefs()
            it.M(-843132171)
            val label = selectionBoxDurationData.label
            // A null or zero-length label emits no label at all, but component2 is still created
            // and used by the card's constraint block.
            if (label != null && label.length > 0) {
                val dimens = AppTheme.dimens
                // End margin first, then top margin, and then the label is bound to component2
                // through LabelConstrainBlock.
                var it2 =
                    ConstraintScope.constrainAs(
                        PaddingKt.h(
                            PaddingKt.h(Modifier, 0F, 0F, dimens.labelEndMargin, 0F, 11),
                            0F,
                            dimens.labelTopMargin,
                            0F,
                            0F,
                            13,
                        ),
                        component2,
                        LabelConstrainBlock.INSTANCE,
                    )
                val labelTag = this.testTags.labelTag
                var text = selectionBoxDurationData.label
                val labelColors = this.colors
                string(
                    text,
                    it2,
                    labelTag,
                    labelColors.labelTextColor,
                    labelColors.labelBackgroundColor,
                    null,
                    it,
                    0,
                    32,
                )
            }
            it.E()
            // dimens is read again here because the label branch may not have run; the card shape
            // below reuses this value.
            var return2 = o.c(this.modifier, 1F)
            val dimens = AppTheme.dimens
            return2 = PaddingKt.h(return2, 0F, dimens.cardTopMargin, 0F, 0F, 13)
            it.M(-843105267)
            // Bits of the dirty mask tell whether the matching argument changed
            var button = (this.dirty and 0x380) == 0x100
            var currentValue = it.rememberedValue()
            // If the check is false, a handler is created only when nothing is remembered yet. If
            // it is true, a new handler replaces the remembered one, so it captures the current
            // onSelectionEvent and touchPositionDelegate.
            if (!button) {
                if (currentValue == Composer.Empty) {
                    currentValue =
                        SelectionPointerHandler(this.onSelectionEvent, this.touchPositionDelegate)
                    it.updateRememberedValue(currentValue)
                }
            } else {
                currentValue = SelectionPointerHandler(this.onSelectionEvent, this.touchPositionDelegate)
                it.updateRememberedValue(currentValue)
            }
            val handler = currentValue as PointerInputEventHandler
            it.E()
            // The key passed here is always Unit, so the handler object from the step above is
            // what carries the current callback.
            var it2 = PointerInputModifiers.pointerInput(return2, Unit, handler)
            it.M(-843098112)
            // The card's constrain block is rebuilt whenever the composer reports component2 as
            // changed. Otherwise the remembered one is reused.
            var textColor = it.changed(component2)
            currentValue = it.rememberedValue()
            if (!textColor) {
                if (currentValue == Composer.Empty) {
                    currentValue = CardConstrainBlock(component2)
                    it.updateRememberedValue(currentValue)
                }
            } else {
                currentValue = CardConstrainBlock(component2)
                it.updateRememberedValue(currentValue)
            }
            val constrainBlock = currentValue as Function1<*, *>
            it.E()
            it2 = ConstraintScope.constrainAs(it2, component1, constrainBlock)
            it.M(-843092783)
            // When this dirty check is true, the semantics block is rebuilt from the current
            // selectionBoxDurationData instead of reusing the remembered one.
            var subtitle = (this.dirty and 14) == 4
            var modifier2 = it.rememberedValue()
            if (!subtitle) {
                if (modifier2 == Composer.Empty) {
                    modifier2 =
                        SelectionSemanticsBlock(this.selectionBoxDurationData)
                    it.updateRememberedValue(modifier2)
                }
            } else {
                modifier2 = SelectionSemanticsBlock(selectionBoxDurationData)
                it.updateRememberedValue(modifier2)
            }
            val semanticsBlock = modifier2 as Function1<*, *>
            it.E()
            it2 = SemanticsModifiers.semantics(
                it2,
                true,
                semanticsBlock,
            )
            // The corner radius comes from the same dimens that supplied the card's top margin.
            val shape = CornerShapes.rounded(dimens.cornerRadius)
            val containerColor = this.colors.containerColor
            // The same zero value is passed in two argument positions of the card call.
            var zeroSize = 0F
            CardComposables.card(
                it2,
                shape,
                containerColor,
                this.colors.contentColor,
                zeroSize,
                ColorConstants.defaultColor,
                zeroSize,
                PaddingKt.a(),
                ComposableLambdas.rememberLambda(-1473584475, it,
                    SelectionBoxDurationCardContent(
                        this.selectionBoxDurationData,
                        this.colors,
                        this.touchPositionDelegate,
                        this.testTags,
                        this.onSelectionEvent,
                    )
                ),
                it,
                115040256,
                0,
            )
            it.E()
        }
    }
}
