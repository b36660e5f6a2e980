/*
 * Draws one selection box option, with all inputs held in lateinit fields that must be set before
 * invoke. When not skipped, it sets contentTracker and fills in compositionSource if it is still
 * Unknown. It then draws a non-empty title through TaggedText and a BorderedCard whose content is
 * OptionCardContent. The card's modifier chains flex weight, padding, a pointer handler, yi1.a
 * tagging and OptionSemantics. Finally, a ConstraintsSideEffect built from scope, start, end and
 * channel is passed to composer.P.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Lambda

@InAppMessagingScope
class SelectionBoxOptionContent protected constructor() : Lambda<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    internal var dirty: Int = 0
    internal lateinit var channel: xJ0
    internal lateinit var colors: SelectionBoxColors
    internal lateinit var compositionSource: YG6
    internal lateinit var contentTracker: qd5<Unit>
    internal lateinit var context: Context
    internal lateinit var end: qd5<*>
    internal lateinit var modifier: Modifier
    internal lateinit var onDetailEvent: Function0<*>
    internal lateinit var onSelectionEvent: Function0<*>
    internal lateinit var scope: yi1
    internal lateinit var selectionBoxOptionData: SelectionBoxOptionData
    internal lateinit var start: qd5<*>
    internal lateinit var testTags: SelectionBoxTestTags
    internal lateinit var touchPositionDelegate: qd5<*>

    override fun invoke(composer: Composer, composerCacheProvider: Int) {
        // Skipping needs the low two bits of the flags to equal 2 and composer.u() to return true.
        // For example, flags 6 with u() true take this branch, and nothing below runs.
        if ((composerCacheProvider and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            contentTracker.value = Unit
            // Only Unknown is replaced, so a value set earlier is kept.
            if (compositionSource.a == Zc1.Unknown) {
                compositionSource.a = Zc1.Content
            }

            scope.d()
            composer.O(-265751137)
            // The first tag goes on the card. The second tags the title and feeds CardConstraints.
            val (currentTagValue, currentImageTagValue) = scope.c()
            composer.O(1515445115)
            val title = selectionBoxOptionData.title
            // A null or empty title skips only TaggedText; the composer.G() below still runs,
            // matching the O call above.
            if (title != null && title.length > 0) {
                val titleModifier = yi1.a(
                    g0.j(Modifier, 0.0f, 0.0f, ThemeTokens.dimensions.labelGap, 0.0f, 11),
                    currentImageTagValue,
                    TitleConstraints
                )
                TaggedText.show(
                    selectionBoxOptionData.title,
                    titleModifier,
                    testTags.title,
                    colors.titleTextColor,
                    colors.titleAccentColor,
                    null,
                    composer,
                    0,
                    32
                )
            }
            composer.G()
            val modifierWithFlexWeight = o0.d(modifier, 1.0f)
            val paddingConfig = ThemeTokens.dimensions
            val modifierWithPadding = g0.j(modifierWithFlexWeight, 0.0f, paddingConfig.outlineWidth, 0.0f, 0.0f, 13)
            composer.O(1515470190)
            // Bits 7–9 of dirty must equal 256; for example, dirty 0x100 gives 0x100 and 896 =
            // 256, so the handler is rebuilt. It is also built when composer.h() returns
            // Composer.a.b.
            val isAccessibilityEnabled = (dirty and 896) == 256
            var accessibilityModifier = composer.h()
            if (isAccessibilityEnabled || accessibilityModifier === Composer.a.b) {
                accessibilityModifier = SelectionPointerHandler(onSelectionEvent, touchPositionDelegate)
                composer.H(accessibilityModifier)
            }
            val pointerHandler = accessibilityModifier as PointerInputEventHandler
            composer.G()
            val pointerModifier = Bb8.e(modifierWithPadding, Unit, pointerHandler)
            composer.O(1515477345)
            // CardConstraints depends only on the second tag, so it is rebuilt when composer.N on
            // that tag is true or on the Composer.a.b marker.
            val titleRefChanged = composer.N(currentImageTagValue)
            var itemTagModifier = composer.h()
            if (titleRefChanged || itemTagModifier === Composer.a.b) {
                itemTagModifier = CardConstraints(currentImageTagValue)
                composer.H(itemTagModifier)
            }
            val cardConstraints = itemTagModifier as Function1<*, *>
            composer.G()
            val modifierWithRole = km7.b(
                yi1.a(pointerModifier, currentTagValue, cardConstraints),
                true,
                OptionSemantics(selectionBoxOptionData, context)
            )
            val itemFontSize = pZ6.b(paddingConfig.cornerRadius)
            val fieldCount = colors.containerColor
            val isSelected = selectionBoxOptionData.isSelected
            // Selection switches two card arguments: outlineWidth and colors.selectedBorderColor
            // when selected, 0.0f and aY0.m otherwise.
            val labelCount = if (isSelected) paddingConfig.outlineWidth else 0.0f
            val itemCountTag = if (isSelected) colors.selectedBorderColor else aY0.m
            val elevation = 0.0f
            val countBoxSize = g0.a(3, 0.0f)
            val labelContent = H81.c(
                -127991150,
                composer,
                OptionCardContent(
                    selectionBoxOptionData,
                    colors,
                    touchPositionDelegate,
                    testTags,
                    onDetailEvent,
                    onSelectionEvent
                )
            )
            BorderedCard.show(
                modifierWithRole,
                itemFontSize,
                fieldCount,
                colors.contentColor,
                labelCount,
                itemCountTag,
                elevation,
                countBoxSize,
                labelContent,
                composer,
                114819072,
                0
            )
            composer.G()
            // Uses or rather than ||, so composer.n runs for both scope and channel on every pass,
            // even when the first returns true.
            val sideEffectChanged = composer.n(scope) or composer.n(channel)
            var wrapperChangeHandler = composer.h()
            if (sideEffectChanged || wrapperChangeHandler === Composer.a.b) {
                wrapperChangeHandler = ConstraintsSideEffect(scope, start, end, channel)
                composer.H(wrapperChangeHandler)
            }
            // The side effect is passed only in the non-skipped branch.
            composer.P(wrapperChangeHandler as Function0<*>)
        }
    }
}
