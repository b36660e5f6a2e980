/*
 * The composable body for the additional price block inside a constraint layout. Each element gets
 * a constraint lambda that is remembered against the layout reference it depends on; the element
 * is then constrained, padded, tagged and rendered. The plus sign, euro amount, unit and duration
 * are drawn on every pass that is not skipped. Cents and the iteration column appear only when the
 * view model's showCents and showIterations flags are set. All inputs are lateinit fields filled
 * in after construction, so they must be assigned before the first invoke. At the end a side
 * effect is recorded that receives scope, start, end and channel after composition is applied.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import unnamed.KeyHashSupport

/**
 * Lays out the additional price block: plus sign, euro and cent amounts, currency unit,
 * duration and the optional list of price iterations, each placed by its layout reference.
 */
@ClassMarker
@Suppress("UNCHECKED_CAST")
class PricingAdditionalContent protected constructor() : Function2<Composer, Int, Unit> {
    /**
     * invoke only promotes compositionSource from ContentSource.Unknown to ContentSource.Content;
     * any other value is left as it is.
     */
    internal lateinit var compositionSource: ComposeState
    internal lateinit var contentTracker: StateCell
    internal lateinit var channel: ContentChannel
    internal lateinit var scope: PendingActions
    internal var baseTag: String? = null
    internal lateinit var viewModel: FairPriceViewModel
    /**
     * priceBoxIndex goes into every test tag built here, which keeps the tags of different price
     * boxes apart.
     */
    internal var priceBoxIndex: Int = 0
    /**
     * textColor is passed as the second argument of every TextStyleSpec.copy in this body.
     */
    internal var textColor: Long = 0L
    /**
     * start and end are used only by the side effect and are not read during composition.
     */
    internal lateinit var start: StateCell
    internal lateinit var end: StateCell
    internal lateinit var textStyles: AppDimens2
    /**
     * These slots are the layout references. additionalPriceChanges, the euro amount, anchors the
     * cents, unit, duration and iterations; additionalPriceChangesPlus anchors the euro amount;
     * additionalPrice anchors the plus sign and is not rendered here.
     */
    internal lateinit var additionalUnit: ComposeIconSlot
    internal lateinit var additionalPrice: ComposeIconSlot
    internal lateinit var additionalDuration: ComposeIconSlot
    internal lateinit var additionalIterationDescription: ComposeIconSlot
    internal lateinit var additionalPriceChanges: ComposeIconSlot
    internal lateinit var additionalPriceChangesFraction: ComposeIconSlot
    internal lateinit var additionalPriceChangesPlus: ComposeIconSlot

    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous output stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentTracker.value = Unit
            val source = compositionSource
            if (source.value == ContentSource.Unknown) {
                source.value = ContentSource.Content
            }
            // The reset runs before any constrain call on scope in this pass.
            scope.reset()
            val layoutScope = scope
            // This outer group is closed by the second endReplaceGroup before the side effect.
            // Every start in between must be matched, including the groups that wrap the optional
            // cent and iteration parts.
            composer.startReplaceGroup(-1882274078)
            val defaultModifier: Modifier = Modifier
            val dimens = AppTheme.dimens

            // Plus sign in front of the additional price
            val plusSignPadding = defaultModifier.padding(top = dimens.verticalGap)
            // Unlike the euro, unit and duration elements, which constrain first, the plus sign
            // applies padding and tag before constrain.
            val plusSignTagged =
                TestTags.tagged(baseTag, "pricing additional plus sign ", priceBoxIndex, plusSignPadding)
            val plusSignRef = additionalPriceChangesPlus
            composer.startReplaceGroup(-337807640)
            // The key is the reference that the constraint lambda captures. A new lambda is built
            // only when that key differs from the last pass or nothing is stored yet; otherwise
            // the stored one is reused.
            val plusSignKeyChanged = composer.changed(additionalPrice)
            var plusSignConstraints = composer.rememberedValue()
            if (plusSignKeyChanged || plusSignConstraints === Composer.Empty) {
                plusSignConstraints = PlusSignConstraints(additionalPrice)
                composer.updateRememberedValue(plusSignConstraints)
            }
            composer.endReplaceGroup()
            val plusSignModifier =
                layoutScope.constrain(plusSignTagged, plusSignRef, plusSignConstraints as Function1<Any?, Unit>)
            PriceText.render(
                StringResources.get(de.talvovio.meincongstar.R.string.product_change_plus, composer),
                TextStyleSpec.copy(
                    AppTheme.typography.titleText, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0,
                    16777214,
                ),
                plusSignModifier, false, false, null, composer, 0, 120,
            )

            // Euro amount
            val euroRef = additionalPriceChanges
            composer.startReplaceGroup(-337788109)
            // The euro amount is keyed on, and anchored to, the plus sign reference.
            val euroKeyChanged = composer.changed(additionalPriceChangesPlus)
            var euroConstraints = composer.rememberedValue()
            if (euroKeyChanged || euroConstraints === Composer.Empty) {
                euroConstraints = EuroAmountConstraints(additionalPriceChangesPlus)
                composer.updateRememberedValue(euroConstraints)
            }
            composer.endReplaceGroup()
            val euroPadding = layoutScope.constrain(defaultModifier, euroRef, euroConstraints as Function1<Any?, Unit>)
                .padding(top = dimens.verticalGap)
            val euroModifier =
                TestTags.tagged(baseTag, "pricing euro additional amount ", priceBoxIndex, euroPadding)
            PriceText.render(
                viewModel.euroAmount,
                TextStyleSpec.copy(
                    textStyles.euroStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                euroModifier, false, false, null, composer, 0, 120,
            )

            // Cent amount, only when the price has cents
            composer.startReplaceGroup(-337768677)
            // The replace group opened just above closes after this if, so toggling showCents
            // changes only that group's content and leaves the groups after it in place.
            if (viewModel.showCents) {
                val centRef = additionalPriceChangesFraction
                composer.startReplaceGroup(-337761946)
                val centKeyChanged = composer.changed(additionalPriceChanges)
                var centConstraints = composer.rememberedValue()
                if (centKeyChanged || centConstraints === Composer.Empty) {
                    centConstraints = CentAmountConstraints(additionalPriceChanges)
                    composer.updateRememberedValue(centConstraints)
                }
                composer.endReplaceGroup()
                val centConstrained =
                    layoutScope.constrain(defaultModifier, centRef, centConstraints as Function1<Any?, Unit>)
                // Cents get both a start gap and a top gap, the euro amount only a top gap, and
                // the unit and duration only a start gap.
                val centPadding = centConstrained.padding(start = dimens.horizontalGap, top = dimens.verticalGap)
                val centModifier =
                    TestTags.tagged(baseTag, "pricing cent additional amount ", priceBoxIndex, centPadding)
                PriceText.render(
                    viewModel.centAmount,
                    TextStyleSpec.copy(
                        textStyles.centStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                    ),
                    centModifier, false, false, null, composer, 1572864, 56,
                )
            }
            composer.endReplaceGroup()

            // Currency unit
            val unitRef = additionalUnit
            composer.startReplaceGroup(-337733628)
            // The unit is keyed on the euro reference, as the cents are, so its placement does not
            // depend on whether cents are shown.
            val unitKeyChanged = composer.changed(additionalPriceChanges)
            var unitConstraints = composer.rememberedValue()
            if (unitKeyChanged || unitConstraints === Composer.Empty) {
                unitConstraints = UnitConstraints(additionalPriceChanges)
                composer.updateRememberedValue(unitConstraints)
            }
            composer.endReplaceGroup()
            val unitPadding = layoutScope.constrain(defaultModifier, unitRef, unitConstraints as Function1<Any?, Unit>)
                .padding(start = dimens.horizontalGap)
            val unitModifier =
                TestTags.tagged(baseTag, "pricing currency additional unit ", priceBoxIndex, unitPadding)
            PriceText.render(
                viewModel.details.unit,
                TextStyleSpec.copy(
                    textStyles.unitStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                unitModifier, false, false, null, composer, 1572864, 56,
            )

            // Duration
            val durationRef = additionalDuration
            composer.startReplaceGroup(-337708900)
            // The non-short-circuit or calls changed for both keys on every pass, so the
            // composer's sequence of recorded values stays the same even when additionalUnit alone
            // has changed.
            val durationKeyChanged = composer.changed(additionalUnit) or composer.changed(additionalPriceChanges)
            var durationConstraints = composer.rememberedValue()
            if (durationKeyChanged || durationConstraints === Composer.Empty) {
                durationConstraints = DurationConstraints(additionalUnit, additionalPriceChanges)
                composer.updateRememberedValue(durationConstraints)
            }
            composer.endReplaceGroup()
            val durationPadding =
                layoutScope.constrain(defaultModifier, durationRef, durationConstraints as Function1<Any?, Unit>)
                    .padding(start = dimens.horizontalGap)
            val durationModifier =
                TestTags.tagged(baseTag, "pricing additional duration ", priceBoxIndex, durationPadding)
            // A null duration gives an empty label instead of removing it, so the duration slot is
            // still laid out.
            val durationText = viewModel.details.duration?.text ?: ""
            LabelText.render(
                durationText, durationModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec.copy(
                    textStyles.durationStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214,
                ),
                composer, 0, 0, 65532,
            )

            // Column with the price iterations
            composer.startReplaceGroup(-337688191)
            if (viewModel.showIterations) {
                val fullWidth = defaultModifier.fillMaxWidth(1.0f)
                val iterationRef = additionalIterationDescription
                composer.startReplaceGroup(-337680805)
                val iterationKeyChanged = composer.changed(additionalPriceChanges)
                var iterationConstraints = composer.rememberedValue()
                if (iterationKeyChanged || iterationConstraints === Composer.Empty) {
                    iterationConstraints = IterationConstraints(additionalPriceChanges)
                    composer.updateRememberedValue(iterationConstraints)
                }
                composer.endReplaceGroup()
                val columnModifier =
                    layoutScope.constrain(fullWidth, iterationRef, iterationConstraints as Function1<Any?, Unit>)
                val arrangement = Arrangement.Top
                val alignment = Alignments.start
                // From here the column node is emitted by hand: measure policy, composition
                // locals, key hash and modifier are set on the node, the children are composed,
                // and endNode closes it.
                val measurePolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = UiNode.factory
                // ComposeErrors.invalidApplier is called when the composer has no applier.
                if (composer.applier == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; later passes reuse the existing
                // node.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
                NodeUpdater.set(composer, localMap, UiNode.setLocalMap)
                val setKeyHash = UiNode.setKeyHash
                // The key hash is written when inserting or when it differs from the remembered
                // value; an unchanged hash on recomposition skips the update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashSupport.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, UiNode.setModifier)
                // One spacer comes before the first row and one after each row. Two iterations
                // give three spacers, and a null list leaves only this first one.
                VerticalSpacer.render(dimens.lineGap, composer, 6)
                // This is null when there is no duration or the duration has no iteration list.
                val iterations = viewModel.details.duration?.iterations
                composer.startReplaceGroup(-2113166621)
                iterations?.forEachIndexed { index, iteration ->
                    val text = StringResources.format(
                        iteration.textRes,
                        arrayOf<Any?>(iteration.amount, iteration.start, iteration.end),
                        composer,
                    )
                    val style = TextStyleSpec.copy(
                        AppTheme.typography.noteText, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0,
                        16777214,
                    )
                    DetailText.render(
                        text,
                        Modifier.testTag(baseTag + "pricing additional iteration " + priceBoxIndex + " " + index),
                        style, null, null, null, 0, 0, 0, 0, composer, 0, 1016,
                    )
                    VerticalSpacer.render(AppTheme.dimens.lineGap, composer, 6)
                }
                composer.endReplaceGroup()
                // Closes the column node; its children are everything composed since the node was
                // started.
                composer.endNode()
            }
            // Closes the group around the optional iteration column first, then the outer group.
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // Side effect that publishes the layout once composition is applied
            val sideEffectKeysChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
            var sideEffect = composer.rememberedValue()
            if (sideEffectKeysChanged || sideEffect === Composer.Empty) {
                sideEffect = ConstraintSideEffect(scope, start, end, channel)
                composer.updateRememberedValue(sideEffect)
            }
            // This is recorded on every pass that is not skipped, so it runs after each applied
            // composition, not only the first.
            composer.recordSideEffect(sideEffect as Function0<Unit>)
        }
    }
}
