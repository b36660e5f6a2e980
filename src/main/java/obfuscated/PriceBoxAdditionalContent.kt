/*
 * Draws one price box's additional price line: a plus sign, the euro amount, optional cents, the
 * currency unit, the duration and an optional column of iteration texts. PendingActions.bind ties
 * each element's modifier to its own ComposeIconSlot. It also attaches a remembered constraints
 * object holding the slot the element is placed against, so the elements chain outward from
 * additionalPrice. A constraints object is rebuilt only when the slots it captures change. Every
 * test tag combines baseTag, a fixed label and priceBoxIndex, so several price boxes can be told
 * apart on one screen.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import kotlin.jvm.internal.Lambda

/**
 * Captures the box's slots, text styles, view model and tag data as fields, and renders them when
 * invoked with a composer and a changed mask.
 */
@ClassMarker
class PriceBoxAdditionalContent(
    internal val contentTracker: MutableValueState<Unit>,
    internal val scope: PendingActions,
    internal val onHelpersChanged: Function0<Unit>,
    internal val baseTag: String,
    internal val priceBoxIndex: Int,
    internal val additionalPriceChangesPlus: ComposeIconSlot,
    internal val additionalPrice: ComposeIconSlot,
    internal val textColor: Long,
    internal val additionalPriceChanges: ComposeIconSlot,
    internal val viewModel: FairPriceViewModel,
    internal val textStyles: ComposeSize,
    internal val additionalPriceChangesFraction: ComposeIconSlot,
    internal val additionalUnit: ComposeIconSlot,
    internal val additionalDuration: ComposeIconSlot,
    internal val additionalIterationDescription: ComposeIconSlot,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the mask reports no changed arguments and the composer allows
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // On every non-skipped pass, writes contentTracker and clears scope before any element
            // below is bound.
            contentTracker.value = Unit
            scope.clear()
            // Outer group for the whole line; it closes only at the very end, after the iteration
            // group.
            composer.startReplaceGroup(-1882274078)
            val dimens = FairTheme.dimens
            val plusSignPadding = androidx.compose.foundation.layout.g0.j(
                Modifier, 0.0f, dimens.verticalOffset, 0.0f, 0.0f, 13,
            )
            val plusSignTagged = TestTags.tagged(baseTag, "pricing additional plus sign ", priceBoxIndex, plusSignPadding)
            composer.startReplaceGroup(-337807640)
            // The plus sign is placed against additionalPrice, so its constraints are rebuilt only
            // when that slot changes.
            val plusSignInvalid = composer.changed(additionalPrice)
            var plusSignConstraints = composer.rememberedValue()
            if (plusSignInvalid || plusSignConstraints === Composer.Empty) {
                plusSignConstraints = PlusSignConstraints(additionalPrice)
                composer.updateRememberedValue(plusSignConstraints)
            }
            composer.endReplaceGroup()
            val plusSignModifier = PendingActions.bind(
                plusSignTagged,
                additionalPriceChangesPlus,
                plusSignConstraints as Function1<*, *>,
            )
            // The plus sign uses the theme's sign style recolored with textColor; each copyWith
            // below does the same with its own style.
            PriceLabel.display(
                StringResources.get(R.string.product_change_plus, composer),
                TextAppearance.copyWith(
                    FairTheme.typography.signStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0,
                    16777214,
                ),
                plusSignModifier, false, false, null, composer, 0, 120,
            )
            composer.startReplaceGroup(-337788109)
            // The euro amount is placed against the plus sign's slot, additionalPriceChangesPlus.
            val euroAmountInvalid = composer.changed(additionalPriceChangesPlus)
            var euroAmountConstraints = composer.rememberedValue()
            if (euroAmountInvalid || euroAmountConstraints === Composer.Empty) {
                euroAmountConstraints = EuroAmountConstraints(additionalPriceChangesPlus)
                composer.updateRememberedValue(euroAmountConstraints)
            }
            composer.endReplaceGroup()
            val euroAmountPadding = androidx.compose.foundation.layout.g0.j(
                PendingActions.bind(Modifier, additionalPriceChanges, euroAmountConstraints as Function1<*, *>),
                0.0f, dimens.verticalOffset, 0.0f, 0.0f, 13,
            )
            val euroAmountModifier = TestTags.tagged(
                baseTag, "pricing euro additional amount ", priceBoxIndex, euroAmountPadding,
            )
            PriceLabel.display(
                viewModel.additionalEuroAmount,
                TextAppearance.copyWith(
                    textStyles.amount, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                euroAmountModifier, false, false, null, composer, 0, 120,
            )
            // Groups the optional cents so the slot table lines up whether or not they are shown.
            composer.startReplaceGroup(-337768677)
            // When showAdditionalCents is false, the cents label is left out. The unit below is
            // placed against the euro slot, not the cents slot, so it needs no change in that
            // case.
            if (viewModel.showAdditionalCents) {
                composer.startReplaceGroup(-337761946)
                val centAmountInvalid = composer.changed(additionalPriceChanges)
                var centAmountConstraints = composer.rememberedValue()
                if (centAmountInvalid || centAmountConstraints === Composer.Empty) {
                    centAmountConstraints = CentAmountConstraints(additionalPriceChanges)
                    composer.updateRememberedValue(centAmountConstraints)
                }
                composer.endReplaceGroup()
                val centAmountPadding = androidx.compose.foundation.layout.g0.j(
                    PendingActions.bind(Modifier, additionalPriceChangesFraction, centAmountConstraints as Function1<*, *>),
                    dimens.horizontalOffset, dimens.verticalOffset, 0.0f, 0.0f, 12,
                )
                val centAmountModifier = TestTags.tagged(
                    baseTag, "pricing cent additional amount ", priceBoxIndex, centAmountPadding,
                )
                PriceLabel.display(
                    viewModel.additionalCentAmount,
                    TextAppearance.copyWith(
                        textStyles.fraction, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                    ),
                    centAmountModifier, false, false, null, composer, 1572864, 56,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-337733628)
            // The unit's constraints depend only on the euro amount's slot.
            val unitInvalid = composer.changed(additionalPriceChanges)
            var unitConstraints = composer.rememberedValue()
            if (unitInvalid || unitConstraints === Composer.Empty) {
                unitConstraints = UnitConstraints(additionalPriceChanges)
                composer.updateRememberedValue(unitConstraints)
            }
            composer.endReplaceGroup()
            val unitPadding = androidx.compose.foundation.layout.g0.j(
                PendingActions.bind(Modifier, additionalUnit, unitConstraints as Function1<*, *>),
                dimens.horizontalOffset, 0.0f, 0.0f, 0.0f, 14,
            )
            val unitModifier = TestTags.tagged(baseTag, "pricing currency additional unit ", priceBoxIndex, unitPadding)
            PriceLabel.display(
                viewModel.pricing.currencyUnit,
                TextAppearance.copyWith(
                    textStyles.unit, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                unitModifier, false, false, null, composer, 1572864, 56,
            )
            composer.startReplaceGroup(-337708900)
            // The duration depends on both the unit slot and the euro slot. The `or` keeps both
            // changed() calls running, so each records its own slot.
            val durationInvalid = composer.changed(additionalUnit) or composer.changed(additionalPriceChanges)
            var durationConstraints = composer.rememberedValue()
            if (durationInvalid || durationConstraints === Composer.Empty) {
                durationConstraints = DurationConstraints(additionalUnit, additionalPriceChanges)
                composer.updateRememberedValue(durationConstraints)
            }
            composer.endReplaceGroup()
            val durationPadding = androidx.compose.foundation.layout.g0.j(
                PendingActions.bind(Modifier, additionalDuration, durationConstraints as Function1<*, *>),
                dimens.horizontalOffset, 0.0f, 0.0f, 0.0f, 14,
            )
            val durationModifier = TestTags.tagged(baseTag, "pricing additional duration ", priceBoxIndex, durationPadding)
            val duration = viewModel.pricing.duration
            // A missing duration becomes an empty string, so the duration text is still emitted
            // and its slot stays bound.
            val durationText = duration?.label ?: ""
            PlainText.text(
                durationText, durationModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextAppearance.copyWith(
                    textStyles.duration, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                composer, 0, 0, 65532,
            )
            composer.startReplaceGroup(-337688191)
            // The iteration column is emitted only when showAdditionalIterations is set; its own
            // group keeps the slot table aligned either way.
            if (viewModel.showAdditionalIterations) {
                val columnModifier = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                composer.startReplaceGroup(-337680805)
                val iterationInvalid = composer.changed(additionalPriceChanges)
                var iterationConstraints = composer.rememberedValue()
                if (iterationInvalid || iterationConstraints === Composer.Empty) {
                    iterationConstraints = IterationConstraints(additionalPriceChanges)
                    composer.updateRememberedValue(iterationConstraints)
                }
                composer.endReplaceGroup()
                // Binds the full-size column to additionalIterationDescription, placed against the
                // euro slot.
                val iterationModifier = PendingActions.bind(
                    columnModifier,
                    additionalIterationDescription,
                    iterationConstraints as Function1<*, *>,
                )
                val verticalArrangement = androidx.compose.foundation.layout.e.d
                val horizontalAlignment = LayoutAlignments.horizontal
                val measurePolicy = androidx.compose.foundation.layout.o.a(
                    verticalArrangement, horizontalAlignment, composer, 0,
                )
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = androidx.compose.ui.f.c(composer, iterationModifier)
                val nodeFactory = LayoutNodes.factory
                // Emits the iteration column layout node and applies its measure policy, locals and modifier.
                if (composer.applier == null) {
                    ApplierChecks.invalidApplier()
                }
                // Opens the column node, which is closed by endNode after the loop, so every
                // iteration text and spacer becomes its child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, LayoutNodes.measurePolicySetter)
                NodeUpdater.set(composer, localMap, LayoutNodes.localMapSetter)
                val keyHashSetter = LayoutNodes.keyHashSetter
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    unnamed.CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, materializedModifier, LayoutNodes.modifierSetter)
                // A leading spacer sits above the first iteration, and each iteration adds one
                // more after itself, so two iterations give three spacers.
                Spacers.vertical(dimens.iterationSpacing, composer, 6)
                // A null duration or a null iteration list leaves the column holding only the
                // leading spacer.
                val iterations = viewModel.pricing.duration?.iterations
                // The loop gets its own group, so a changing number of iterations stays confined
                // to it.
                composer.startReplaceGroup(-2113166621)
                iterations?.forEachIndexed { index, item ->
                    val iteration = item as FairPriceViewModel.FairIteration
                    // Formats each iteration's text from its resource, passing its three format
                    // arguments in order.
                    val iterationText = StringResources.format(
                        iteration.descriptionRes,
                        arrayOf<Any?>(iteration.firstFormatArg, iteration.secondFormatArg, iteration.thirdFormatArg),
                        composer,
                    )
                    val iterationStyle = TextAppearance.copyWith(
                        FairTheme.typography.iterationStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null,
                        0, 0, 16777214,
                    )
                    // Tags join baseTag without a separator. For example, baseTag "box " with
                    // priceBoxIndex 1 and index 2 gives "box pricing additional iteration 1 2".
                    FairPriceCardKt.FairPriceIteration(
                        iterationText,
                        Modifier.testTag(baseTag + "pricing additional iteration " + priceBoxIndex + " " + index),
                        iterationStyle, null, null, null, 0, 0, 0, 0, composer, 0, 1016,
                    )
                    Spacers.vertical(FairTheme.dimens.iterationSpacing, composer, 6)
                }
                composer.endReplaceGroup()
                // Closes the iteration column node after its last child.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the outer group opened before the plus sign.
            composer.endReplaceGroup()
        }
    }
}
