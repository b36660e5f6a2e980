/*
 * Lays out a price block inside a constraint layout as a composable lambda. On each pass it resets
 * the layout scope and takes sixteen refs, then emits the minimum amount, optional cents, optional
 * maximum amount and cents, the currency unit, duration, footnote icon, an optional replacement
 * price, an optional box and a column. The refs chain the elements together: cents attach to their
 * euro part, the currency unit to the last amount part shown, the duration to the unit, the
 * footnote to the duration, and the replacement, box and column to earlier refs. View-model flags
 * decide which branches run, and constraint objects that depend only on refs are remembered and
 * rebuilt when N returns true for one of their refs.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

/**
 * Content of the pricing constraint layout: amounts, currency unit, duration, footnote icon,
 * optional replacement text, an optional box and a column. Every element is tagged with
 * [baseTag] and the position of the view model.
 */
class DataPassPricingContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: FairPriceViewModel,
    private val baseTag: String,
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // body is skipped. Any other combination runs everything below.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The tracker is written and the scope reset before any ref is taken, so both
            // createRefs calls below start from a freshly reset scope on every pass through this
            // branch.
            contentTracker.value = Unit
            scope.reset()
            // This O call is matched by the final G call of the method. Every O/G pair in the body
            // nests inside it, including the pairs that run only inside conditional branches.
            composer.O(615100339)
            // All sixteen refs are taken in two batches, nine then seven, on every pass, even for
            // elements that are not shown. This lets later constraints, such as the column's, name
            // boxRef or the cent refs at any time.
            val (euroMinRef, centMinRef, euroMaxRef, centMaxRef, durationRef, replacementRef, currencyUnitRef,
                footnoteIconRef, boxRef) = scope.createRefs()
            val (columnRef, columnFirstRef, columnSecondRef, columnThirdRef, columnFourthRef, columnFifthRef,
                columnSixthRef) = scope.createRefs()
            val position = viewModel.position
            // EuroMinConstraints is built afresh on every pass rather than remembered, as is every
            // other constraint object here that takes the view model.
            val euroMinModifier = ConstraintLayoutScope.constrainAs(
                Modifier,
                euroMinRef,
                EuroMinConstraints(viewModel, centMinRef),
            )
            val euroMinTagged = tag(baseTag, "pricing euro min amount ", position, euroMinModifier)
            val euroMinText = viewModel.texts.euroMinAmount
            val textStyles = viewModel.textStyles
            val amountStyle = textStyles.amount
            val textColor = viewModel.textColor
            // The minimum euro amount has no branch around it, so it is always emitted. The cents,
            // currency unit, duration, box and column constraints all refer to euroMinRef.
            RefinedPricingSection(
                euroMinText,
                TextStyle.copy(amountStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                euroMinTagged,
                false,
                false,
                null,
                composer,
                0,
                120,
            )

            // The outer O/G pair wraps the whole conditional and runs whether or not the cents are
            // shown. The inner pair around the remembered constraints runs only inside the branch.
            composer.O(1820987020)
            if (viewModel.showsCentMinAmount) {
                composer.O(1820992297)
                val euroMinChanged = composer.N(euroMinRef)
                var centMinConstraints = composer.rememberedValue()
                // The stored CentMinConstraints is reused across passes. It is replaced only when
                // N returns true for euroMinRef or the slot still holds Composer.Empty, as on the
                // first pass.
                if (euroMinChanged || centMinConstraints === Composer.Empty) {
                    centMinConstraints = CentMinConstraints(euroMinRef)
                    composer.updateRememberedValue(centMinConstraints)
                }
                composer.G()
                val centMinModifier = ConstraintLayoutScope.constrainAs(
                    Modifier,
                    centMinRef,
                    centMinConstraints as CentMinConstraints,
                )
                val centMinPadded = androidx.compose.foundation.layout.g0.j(
                    centMinModifier,
                    PricingDimensions.spacing.amountGap,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                val centMinTagged = tag(baseTag, "pricing cent min amount ", position, centMinPadded)
                // The cents text uses the cents style instead of the amount style and gets no
                // content description.
                RefinedPricingSection(
                    viewModel.texts.centMinAmount,
                    TextStyle.copy(textStyles.cents, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                    centMinTagged,
                    false,
                    false,
                    null,
                    composer,
                    1572864,
                    56,
                )
            }
            composer.G()

            composer.O(1821011136)
            // The max-cents branch is nested inside this one, so showsCentMaxAmount has an effect
            // only when showsMaxAmount is also true. With showsMaxAmount false, both max parts are
            // skipped.
            if (viewModel.showsMaxAmount) {
                val euroMaxModifier = ConstraintLayoutScope.constrainAs(
                    Modifier,
                    euroMaxRef,
                    EuroMaxConstraints(euroMinRef, centMinRef, viewModel),
                )
                val euroMaxTagged = tag(baseTag, "pricing euro max amount ", position, euroMaxModifier)
                val euroMaxText = viewModel.euroMaxAmount
                // The description joins the max_amount_until string, one space and the max amount
                // text. Only the euro max section receives a description; every other section
                // passes null.
                val maxAmountDescription = concat(
                    stringResource(R.string.max_amount_until, composer),
                    " ",
                    viewModel.texts.maxAmount,
                )
                RefinedPricingSection(
                    euroMaxText,
                    TextStyle.copy(textStyles.amount, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                    euroMaxTagged,
                    false,
                    false,
                    maxAmountDescription,
                    composer,
                    0,
                    56,
                )
                if (viewModel.showsCentMaxAmount) {
                    composer.O(1821040309)
                    val euroMaxChanged = composer.N(euroMaxRef)
                    var centMaxConstraints = composer.rememberedValue()
                    // The same caching rule as for the minimum cents applies: a new
                    // CentMaxConstraints is stored only when N returns true for euroMaxRef or the
                    // slot is still empty.
                    if (euroMaxChanged || centMaxConstraints === Composer.Empty) {
                        centMaxConstraints = CentMaxConstraints(euroMaxRef)
                        composer.updateRememberedValue(centMaxConstraints)
                    }
                    composer.G()
                    val centMaxModifier = ConstraintLayoutScope.constrainAs(
                        Modifier,
                        centMaxRef,
                        centMaxConstraints as CentMaxConstraints,
                    )
                    val centMaxPadded = androidx.compose.foundation.layout.g0.j(
                        centMaxModifier,
                        PricingDimensions.spacing.amountGap,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    )
                    val centMaxTagged = tag(baseTag, "pricing cent max amount ", position, centMaxPadded)
                    RefinedPricingSection(
                        viewModel.centMaxAmount,
                        TextStyle.copy(textStyles.cents, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                        centMaxTagged,
                        false,
                        false,
                        null,
                        composer,
                        1572864,
                        56,
                    )
                }
            }
            composer.G()

            // The currency unit follows the last amount part that is shown.
            val showsMaxAmount = viewModel.showsMaxAmount
            // Cents parts are anchored by their top and euro parts by their baseline. For example,
            // showsMaxAmount true with showsCentMaxAmount false picks euroMaxRef.baseline. Both
            // max flags false with showsCentMinAmount true picks centMinRef.top. All three flags
            // false falls back to euroMinRef.baseline.
            val currencyAnchor = if (showsMaxAmount && viewModel.showsCentMaxAmount) {
                centMaxRef.top
            } else if (showsMaxAmount) {
                euroMaxRef.baseline
            } else if (viewModel.showsCentMinAmount) {
                centMinRef.top
            } else {
                euroMinRef.baseline
            }
            // toInt() drops any fraction of the unit's font size, so 14.5 becomes 14 before the
            // division below.
            val unitFontSize = textUnitValue(textStyles.currencyUnit.spanStyle.fontSize).toInt()
            composer.O(238932323)
            // The truncated size is divided by the font scale from LocalDensity. With 14 and a
            // fontScale of 1.5 this gives about 9.33; with a fontScale of 1.0 it stays 14.
            val unitTextSize = textUnitOf(
                unitFontSize / (composer.consume(LocalDensity) as Density).fontScale(),
                4294967296L,
            )
            composer.G()

            composer.O(1821076413)
            // The non-short-circuit or makes all three N calls run on every pass. With ||, a true
            // result for currencyAnchor would skip the calls for centMinRef and euroMinRef.
            val currencyKeysChanged =
                composer.N(currencyAnchor) or composer.N(centMinRef) or composer.N(euroMinRef)
            var currencyUnitConstraints = composer.rememberedValue()
            // CurrencyUnitConstraints is rebuilt whenever N returns true for the anchor,
            // centMinRef or euroMinRef, or when the slot is empty.
            if (currencyKeysChanged || currencyUnitConstraints === Composer.Empty) {
                currencyUnitConstraints = CurrencyUnitConstraints(currencyAnchor, centMinRef, euroMinRef)
                composer.updateRememberedValue(currencyUnitConstraints)
            }
            composer.G()
            val currencyUnitModifier = ConstraintLayoutScope.constrainAs(
                Modifier,
                currencyUnitRef,
                currencyUnitConstraints as CurrencyUnitConstraints,
            )
            val spacing = PricingDimensions.spacing
            val currencyUnitPadded = androidx.compose.foundation.layout.g0.j(
                currencyUnitModifier,
                spacing.amountGap,
                0.0f,
                0.0f,
                0.0f,
                14,
            )
            val currencyUnitTagged = tag(baseTag, "pricing currency unit ", position, currencyUnitPadded)
            // Unlike every other style copy here, this one passes the computed unitTextSize
            // instead of 0L, along with a different last argument.
            RefinedPricingSection(
                viewModel.texts.currencyUnit,
                TextStyle.copy(textStyles.currencyUnit, textColor, unitTextSize, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777212),
                currencyUnitTagged,
                false,
                false,
                null,
                composer,
                1572864,
                56,
            )

            composer.O(1821099555)
            val durationKeysChanged = composer.N(currencyUnitRef) or composer.N(euroMinRef)
            var durationConstraints = composer.rememberedValue()
            // DurationConstraints is rebuilt when N returns true for currencyUnitRef or
            // euroMinRef. The currency unit is emitted on every pass, so its ref always has an
            // element behind it.
            if (durationKeysChanged || durationConstraints === Composer.Empty) {
                durationConstraints = DurationConstraints(currencyUnitRef, euroMinRef)
                composer.updateRememberedValue(durationConstraints)
            }
            composer.G()
            // The semantics wrapper is applied last, around the constrained modifier, and
            // DurationSemantics receives both the view model and the context. The duration is
            // drawn with Text rather than RefinedPricingSection.
            val durationModifier = semantics(
                androidx.compose.foundation.layout.g0.j(
                    ConstraintLayoutScope.constrainAs(Modifier, durationRef, durationConstraints as DurationConstraints),
                    spacing.amountGap,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                ),
                false,
                DurationSemantics(viewModel, context),
            )
            val durationTagged = tag(baseTag, "pricing duration ", position, durationModifier)
            Text(
                viewModel.texts.duration,
                durationTagged,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyle.copy(textStyles.duration, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                composer,
                0,
                0,
                65532,
            )

            composer.O(1821119699)
            // Without a click action the footnote icon is hidden and takes no space.
            val footnoteBase = if (viewModel.footnoteClickable) {
                androidx.compose.foundation.layout.o0.n(
                    clickableModifier(Modifier, null, null, FootnoteClick(viewModel), composer, 31),
                    spacing.footnoteSize,
                )
            } else {
                val hiddenFootnote = alpha(semantics(Modifier, false, HiddenFootnoteSemantics.instance), 0.0f)
                androidx.compose.foundation.layout.o0.n(hiddenFootnote, 0.0f)
            }
            composer.G()
            composer.O(1821135683)
            val durationRefChanged = composer.N(durationRef)
            var footnoteConstraints = composer.rememberedValue()
            // These constraints are remembered against durationRef only.
            if (durationRefChanged || footnoteConstraints === Composer.Empty) {
                footnoteConstraints = FootnoteIconConstraints(durationRef)
                composer.updateRememberedValue(footnoteConstraints)
            }
            composer.G()
            // Unlike the other elements, constrainAs here starts from footnoteBase instead of a
            // bare Modifier, so the click or hiding modifiers come first in the chain.
            val footnoteModifier = ConstraintLayoutScope.constrainAs(
                footnoteBase,
                footnoteIconRef,
                footnoteConstraints as FootnoteIconConstraints,
            )
            val footnoteBottomGap = spacing.amountGap
            // This is the only g0.j call here that passes two nonzero values, footnoteGap first
            // and amountGap fourth, with 6 as the last argument instead of 14.
            val footnotePadded = androidx.compose.foundation.layout.g0.j(
                footnoteModifier,
                spacing.footnoteGap,
                0.0f,
                0.0f,
                footnoteBottomGap,
                6,
            )
            val footnoteTagged = tag(baseTag, "pricing footnote icon ", position, footnotePadded)
            // The content description is a fixed literal rather than a string resource, and the
            // tint is derived from viewModel.footnoteColor.
            Image(
                painterResource(R.drawable.ic_footnote_filled, composer, 0),
                "Fu\u00dfnote",
                footnoteTagged,
                null,
                null,
                0.0f,
                androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, viewModel.footnoteColor),
                composer,
                56,
                56,
            )

            composer.O(1821154031)
            // ReplacementConstraints reads the view model and is built afresh each pass. The refs
            // it names, footnoteIconRef and durationRef, belong to elements emitted on every pass.
            // Its text is original_price_cdata formatted with viewModel.originalPrice and rendered
            // through HtmlText.
            if (viewModel.showsReplacement) {
                val replacementModifier = androidx.compose.foundation.layout.g0.j(
                    ConstraintLayoutScope.constrainAs(
                        Modifier,
                        replacementRef,
                        ReplacementConstraints(footnoteIconRef, durationRef, viewModel),
                    ),
                    spacing.amountGap,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                val replacementTagged = tag(baseTag, "pricing replacement ", position, replacementModifier)
                HtmlText(
                    formattedStringResource(R.string.original_price_cdata, arrayOf<Any?>(viewModel.originalPrice), composer),
                    replacementTagged,
                    TextStyle.copy(textStyles.replacement, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    composer,
                    0,
                    1016,
                )
            }
            composer.G()

            composer.O(1821180248)
            // The box node is emitted by hand. Its measure policy, composition locals, key hash
            // and modifier are set in that order, then Spacing and the crossfaded text are
            // composed as its children before endNode.
            if (viewModel.showsBox) {
                val boxWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                composer.O(1821185292)
                val euroMinChangedForBox = composer.N(euroMinRef)
                var boxConstraints = composer.rememberedValue()
                if (euroMinChangedForBox || boxConstraints === Composer.Empty) {
                    boxConstraints = BoxConstraints(euroMinRef)
                    composer.updateRememberedValue(boxConstraints)
                }
                composer.G()
                val boxModifier = ConstraintLayoutScope.constrainAs(boxWidth, boxRef, boxConstraints as BoxConstraints)
                val boxPolicy = androidx.compose.foundation.layout.j.d(LayoutAlignment.TopStart, false)
                val boxKeyHash = composer.z().hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.f.c(composer, boxModifier)
                val boxFactory = ComposeUiNode.Constructor
                // Without an applier, invalidApplier() is called and a NullPointerException is
                // thrown, so no node is emitted and nothing below runs.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created from the factory only while inserting; on later passes the
                // existing node is reused through useNode.
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeValue(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val boxSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    unnamed.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                }
                setNodeValue(composer, boxMaterialized, ComposeUiNode.SetModifier)
                Spacing(spacing.boxSpacing, composer, 6)
                // Crossfade switches on viewModel.texts.animatedText, and BoxContent gets the same
                // color, baseTag and position used above.
                Crossfade(
                    viewModel.texts.animatedText,
                    null,
                    null,
                    null,
                    composableLambda(1514823121, composer, BoxContent(viewModel, textColor, baseTag, position)),
                    composer,
                    24584,
                    14,
                )
                composer.endNode()
            }
            composer.G()

            // The column is emitted on every pass, even when showsBox is false, and
            // ColumnConstraints still names boxRef. Whether its content appears is left to
            // AnimatedVisibility, driven by viewModel.columnVisible.
            val columnModifier = ConstraintLayoutScope.constrainAs(
                Modifier,
                columnRef,
                ColumnConstraints(boxRef, euroMinRef, viewModel),
            )
            val columnArrangement = androidx.compose.foundation.layout.e.d
            val columnPolicy = androidx.compose.foundation.layout.o.a(
                columnArrangement,
                LayoutAlignment.Start,
                composer,
                0,
            )
            val columnKeyHash = composer.z().hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.f.c(composer, columnModifier)
            val columnFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            setNodeValue(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            setNodeValue(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                unnamed.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
            }
            setNodeValue(composer, columnMaterialized, ComposeUiNode.SetModifier)
            val columnScope = ColumnScopeInstance
            // ColumnContent takes its refs in a different order from their creation:
            // columnSecondRef and columnRef come first and columnFirstRef last. Any change here
            // must follow ColumnContent's parameter order.
            AnimatedVisibility(
                columnScope,
                viewModel.columnVisible,
                null,
                null,
                null,
                null,
                composableLambda(
                    -62318598,
                    composer,
                    ColumnContent(
                        baseTag,
                        position,
                        columnSecondRef,
                        columnRef,
                        textColor,
                        columnThirdRef,
                        viewModel,
                        textStyles,
                        columnFourthRef,
                        columnFifthRef,
                        columnSixthRef,
                        columnFirstRef,
                    ),
                ),
                composer,
                1572870,
                30,
            )
            // endNode closes the column node that was opened above.
            composer.endNode()
            composer.G()
        }
    }
}
