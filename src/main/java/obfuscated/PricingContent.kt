/*
 * Composes one pricing entry from constraint references: a min euro amount, optional min cents, an
 * optional max amount with cents, a currency unit, a duration, a footnote icon, an optional
 * replacement price, an optional item box, and a column of animated details. Every lateinit field
 * must be set before invoke runs. Each part gets a test tag built from baseTag, a fixed label and
 * vm.index. Most constraint lambdas are kept in composer slots and rebuilt only when a captured
 * reference reports a change. At the end, a callback capturing scope, start, end and channel is
 * passed to composer.P.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ComposeGroups

@GeneratedMarker
class PricingContent protected constructor() : LambdaBase<Unit>(2), (Composer, Int) -> Unit {

    /**
     * channel is read only at the end of invoke, both in the rebuild check and in the callback
     * passed to composer.P.
     */
    lateinit var channel: EventChannel
    lateinit var compositionSource: CompositionSourceRef
    /**
     * start and end are used only by disposeCallback. They are not part of that callback's rebuild
     * check.
     */
    lateinit var start: MutableValueState
    lateinit var end: MutableValueState
    lateinit var viewModel: FairPriceViewModel
    lateinit var baseTag: String
    lateinit var context: Context
    lateinit var scope: SchedulerOwner
    /**
     * Set to Unit at the start of every full run, before any part is composed.
     */
    lateinit var contentTracker: MutableValueState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Only composer.y() runs when the low two bits of p2 equal 2 and composer.u() returns
        // true. Any other value of those bits always runs the full body.
        if ((p2 and 0b11) != 2 || !composer.u()) {
            contentTracker.value = Unit
            // Content is written only while the source is still Unknown, so any other value it
            // already holds is kept.
            if (compositionSource.source == CompositionSource.Unknown) {
                compositionSource.source = CompositionSource.Content
            }
            // reset is called before both createRefs calls on every full run.
            scope.reset()
            // Every composer.O call in this method is followed by exactly one composer.G on every
            // path, including when the guarded branch is skipped. Keep them paired when adding or
            // removing branches.
            composer.O(615100339)
            // The two calls yield sixteen references: nine for the price, unit, duration,
            // footnote, replacement and box, and seven for the row and its animated details.
            val (pricingEuroMin, pricingCentMin, pricingEuroMax, pricingCentMax, pricingDuration,
                pricingReplacement, pricingCurrency, pricingFootnote, pricingBox) = scope.createRefs()
            val (rowTag, pricingAmount, pricingUnit, pricingCta, pricingTaxes, pricingDivider,
                pricingPolicies) = scope.createRefs()
            val vm = viewModel
            val pricingIndex = vm.index
            val style = vm.textStyles
            val textColor = vm.textColor
            // ConstrainAnchors is not kept in a slot. A new instance is created on every run.
            val minEuroAnchor = SchedulerOwner.constrain(Modifier, pricingEuroMin, ConstrainAnchors(vm, pricingCentMin))
            // The tags of different entries differ only through pricingIndex.
            val minEuroTag = HashCombiner.testTag(baseTag, "pricing euro min amount ", pricingIndex, minEuroAnchor)
            val minEuroColor = textColor
            val minEuroFont = style.euroStyle
            renderStyledText(vm.texts.minEuro, minEuroFont.copy(minEuroColor), minEuroTag, false, false, null, composer, 0, 0x78)
            composer.O(1820987020)
            if (viewModel.showMinCents) {
                composer.O(1820992297)
                val centMinRef = pricingEuroMin
                // The cent constraint is rebuilt only when composer.N(pricingEuroMin) returns true
                // or composer.h() returns Composer.a.b. Otherwise the instance stored through
                // composer.H on an earlier run is reused.
                val result79 = composer.N(centMinRef)
                var slotHandle = composer.h()
                if (result79 || slotHandle == Composer.a.b) {
                    slotHandle = euroMinClick(centMinRef)
                    composer.H(slotHandle)
                }
                composer.G()

                // The slot value is typed Any?, so it is cast back to the lambda type that
                // euroMinClick produced.
                val stableClick = slotHandle as (Any?) -> Unit
                val centMinAnchor = SchedulerOwner.constrain(Modifier, pricingCentMin, stableClick)
                val centMinPadded = androidx.compose.foundation.layout.g0.j(centMinAnchor, AppDimens.spacing.itemGap, 0.0f, 0.0f, 0.0f, 14)
                val centMinTag = HashCombiner.testTag(baseTag, "pricing cent min amount ", pricingIndex, centMinPadded)
                val centMinColor = textColor
                val centMinFont = style.centStyle
                renderStyledText(vm.texts.minCent, centMinFont.copy(centMinColor), centMinTag, false, false, null, composer, 1572864, 56)
            }
            composer.G()

            composer.O(1821011136)
            // The max cents sit inside this branch, so they need both showMaxAmount and
            // showMaxCents.
            if (vm.showMaxAmount) {
                // maxEuroClick captures both min references and vm, and is built anew on every
                // run.
                val maxEuroAnchor = SchedulerOwner.constrain(Modifier, pricingEuroMax, maxEuroClick(pricingEuroMin, pricingCentMin, vm))
                val maxEuroTag = HashCombiner.testTag(baseTag, "pricing euro max amount ", pricingIndex, maxEuroAnchor)
                val maxEuroString = StringResources.get(de.talvovio.meincongstar.R.string.max_amount_until, composer)
                val maxEuroColor = textColor
                val maxEuroFont = style.euroStyle
                // The prefix and the amount are joined with a space: for prefix P and amount 12
                // the result is "P 12". This string goes in the sixth argument, while the
                // displayed text comes from vm.maxEuroText.
                val maxEuroText = maxEuroString + " " + vm.texts.maxAmount
                renderStyledText(vm.maxEuroText, maxEuroFont.copy(maxEuroColor), maxEuroTag, false, false, maxEuroText, composer, 0, 0x38)
                if (vm.showMaxCents) {
                    composer.O(1821040309)
                    // Same slot pattern as the min cents, keyed on pricingEuroMax.
                    val result90 = composer.N(pricingEuroMax)
                    var centMaxSlot = composer.h()
                    if (result90 || centMaxSlot == Composer.a.b) {
                        centMaxSlot = ConstraintAlignmentBlock(pricingEuroMax)
                        composer.H(centMaxSlot)
                    }
                    composer.G()

                    val centMaxAnchor = SchedulerOwner.constrain(Modifier, pricingCentMax, centMaxSlot as (Any?) -> Unit)
                    val centMaxPadded = androidx.compose.foundation.layout.g0.j(centMaxAnchor, AppDimens.spacing.itemGap, 0.0f, 0.0f, 0.0f, 14)
                    val centMaxTag = HashCombiner.testTag(baseTag, "pricing cent max amount ", pricingIndex, centMaxPadded)
                    val centMaxColor = textColor
                    val centMaxFont = style.centStyle
                    renderStyledText(vm.maxCentText, centMaxFont.copy(centMaxColor), centMaxTag, false, false, null, composer, 1572864, 56)
                }
            }
            composer.G()

            // The currency unit follows the last visible amount part
            val unitAnchor = if (vm.showMaxAmount && vm.showMaxCents) pricingCentMax.startAnchor
                else if (vm.showMaxAmount) pricingEuroMax.endAnchor
                else if (vm.showMinCents) pricingCentMin.startAnchor
                else pricingEuroMin.endAnchor
            // The size is truncated to Int before dividing. For example, 15.7 becomes 15, and with
            // a scale of 1.5 the result is 10.0, which TextUnitFactory.pack then packs. The scale
            // comes from ScreenDensity, read through composer.Q(UiLocals.density).
            val fontSize = TextUnits.valueOf(style.unitStyle.spanStyle.fontSize).toInt()
            composer.O(238932323)
            val spValue = TextUnitFactory.pack(fontSize / (composer.Q(UiLocals.density) as ScreenDensity).scale(), 4294967296L)
            composer.G()

            composer.O(1821076413)
            val unitSlotRef = unitAnchor
            // The non-short-circuit or makes all three composer.N calls run every time.
            // CurrencyUnitConstraints is rebuilt when any of the three references reports a
            // change.
            val result103 = composer.N(unitSlotRef) or composer.N(pricingCentMin) or composer.N(pricingEuroMin)
            var slotHandle103 = composer.h()
            if (result103 || slotHandle103 == Composer.a.b) {
                slotHandle103 = CurrencyUnitConstraints(unitSlotRef, pricingCentMin, pricingEuroMin)
                composer.H(slotHandle103)
            }
            composer.G()

            val launcherSlot = slotHandle103 as (Any?) -> Unit
            val unitAnchor2 = SchedulerOwner.constrain(Modifier, pricingCurrency, launcherSlot)
            val spacing = AppDimens.spacing
            val unitPadded = androidx.compose.foundation.layout.g0.j(unitAnchor2, spacing.itemGap, 0.0f, 0.0f, 0.0f, 14)
            val unitTag = HashCombiner.testTag(baseTag, "pricing currency unit ", pricingIndex, unitPadded)
            val unitColor = textColor
            val unitFont = style.unitStyle
            // The unit text uses the computed spValue, not the size stored in unitStyle.
            renderStyledText(vm.texts.currencyUnit, unitFont.copy(unitColor, spValue), unitTag, false, false, null, composer, 1572864, 56)

            composer.O(1821099555)
            // The duration constraint depends on pricingCurrency and pricingEuroMin and follows
            // the same slot pattern.
            val result120 = composer.N(pricingCurrency) or composer.N(pricingEuroMin)
            var slotHandle120 = composer.h()
            if (result120 || slotHandle120 == Composer.a.b) {
                slotHandle120 = ConstrainAsBlock(pricingCurrency, pricingEuroMin)
                composer.H(slotHandle120)
            }
            composer.G()

            val durationAnchor = SchedulerOwner.constrain(Modifier, pricingDuration, slotHandle120 as (Any?) -> Unit)
            val durationPadded = androidx.compose.foundation.layout.g0.j(durationAnchor, spacing.itemGap, 0.0f, 0.0f, 0.0f, 14)
            // The duration text carries semantics built by durationDialog from vm and context.
            val surfaceTouchable = SemanticsModifiers.semantics(durationPadded, false, durationDialog(vm, context))
            val durationTag = HashCombiner.testTag(baseTag, "pricing duration ", pricingIndex, surfaceTouchable)
            val durationFont = style.durationStyle
            val durationColor = textColor
            TextRenderer.text(vm.texts.duration, durationTag, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, durationFont.copy(durationColor), composer, 0, 0, 65532)

            composer.O(1821119699)
            // The icon is composed in both branches. When it is not clickable, its semantics are
            // cleared, alpha is 0 and 0.0f replaces spacing.iconSize. pricingFootnote therefore
            // stays available to the replacement constraint below.
            val footnoteMod = if (vm.footnoteClickable) {
                    // ClickHandlerLambda(vm) is not kept in a slot and is recreated on each run.
                    val clickable = ClickModifiers.clickable(Modifier, null, null, ClickHandlerLambda(vm), composer, 0x1F)
                    androidx.compose.foundation.layout.o0.n(clickable, spacing.iconSize)
                } else {
                    val cleared = SemanticsModifiers.semantics(Modifier, false, SemanticsClearer)
                    val alpha2 = AlphaModifiers.alpha(cleared, 0.0f)
                    androidx.compose.foundation.layout.o0.n(alpha2, 0.0f)
                }
            composer.G()

            composer.O(1821135683)
            val footnoteRef = pricingDuration
            val result136 = composer.N(footnoteRef)
            var slotHandle136 = composer.h()
            if (result136 || slotHandle136 == Composer.a.b) {
                slotHandle136 = ConstrainAsLambda(footnoteRef)
                composer.H(slotHandle136)
            }
            composer.G()

            // This constraint is layered on footnoteMod, so the clickable or hidden branch above
            // is kept.
            val anchorMod = SchedulerOwner.constrain(footnoteMod, pricingFootnote, slotHandle136 as (Any?) -> Unit)
            val iconEndGap = spacing.itemGap
            val iconPadded = androidx.compose.foundation.layout.g0.j(anchorMod, spacing.iconGap, 0.0f, 0.0f, iconEndGap, 6)
            val tagged137 = HashCombiner.testTag(baseTag, "pricing footnote icon ", pricingIndex, iconPadded)
            val iconPainter = Painters.resource(de.talvovio.meincongstar.R.drawable.ic_footnote_filled, composer, 0)
            val filledColor = vm.footnoteColor
            val tintFilter = androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, filledColor)
            ImageComponents.image(iconPainter, "Fu\u00dfnote", tagged137, null, null, 0.0f, tintFilter, composer, 56, 56)

            composer.O(1821154031)
            if (vm.showReplacement) {
                // ConstrainAsBlock2 captures the footnote and duration references and vm, and is
                // rebuilt on every run.
                val anchorMod2 = SchedulerOwner.constrain(Modifier, pricingReplacement, ConstrainAsBlock2(pricingFootnote, pricingDuration, vm))
                val padded156 = androidx.compose.foundation.layout.g0.j(anchorMod2, spacing.itemGap, 0.0f, 0.0f, 0.0f, 14)
                val tagged159 = HashCombiner.testTag(baseTag, "pricing replacement ", pricingIndex, padded156)
                val originalPrice = vm.originalPrice
                // originalPrice fills the single format argument, and the result is drawn with
                // RichText.render instead of renderStyledText.
                val pricingString = StringResources.format(de.talvovio.meincongstar.R.string.original_price_cdata, arrayOf<Any?>(originalPrice), composer)
                RichText.render(pricingString, tagged159, style.replacementStyle.copy(textColor), null, null, null, 0, 0, 0, 0, composer, 0, 0x3F8)
            }
            composer.G()

            composer.O(1821180248)
            if (vm.showBox) {
                val boxSurface = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                composer.O(1821185292)
                val boxAnchorRef = pricingEuroMin
                val result200 = composer.N(boxAnchorRef)
                var boxSlotHandle = composer.h()
                if (result200 || boxSlotHandle == Composer.a.b) {
                    // The box constraint is kept in a slot keyed on pricingEuroMin.
                    boxSlotHandle = boxClick(boxAnchorRef)
                    composer.H(boxSlotHandle)
                }
                composer.G()

                val boxStableClick = boxSlotHandle as (Any?) -> Unit
                val boxAnchor = SchedulerOwner.constrain(boxSurface, pricingBox, boxStableClick)
                // Box layout node holding the spacer and the extra items
                val boxPolicy = androidx.compose.foundation.layout.j.d(LayoutAlignment.topStart, false)
                // hashInt, from composer.z().hashCode(), is passed to applyKeyHash only when
                // composer.o() is true or composer.h() returns a different value.
                val hashInt = composer.z().hashCode()
                val localMap = composer.C()
                val composedBox = androidx.compose.ui.f.c(composer, boxAnchor)
                val nodeFactory = UiNodeOps.nodeFactory
                // If ApplierErrors.invalidApplier returns, a NullPointerException is thrown, so
                // nothing after this check runs without a composer.w() value.
                if (composer.w() == null) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.t()
                // composer.o() decides between composer.x(nodeFactory) and composer.E(). The row
                // node below repeats this branch.
                if (composer.o()) {
                    composer.x(nodeFactory)
                } else {
                    composer.E()
                }
                // The measure policy, local map, key hash and modifier are applied in this order.
                // The row node uses the same order.
                ComposerUpdater.set(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
                ComposerUpdater.set(composer, localMap, UiNodeOps.setLocalMap)
                val updater = UiNodeOps.setKeyHash
                if (composer.o() || composer.h() != hashInt) {
                    ComposeGroups.applyKeyHash(hashInt, composer, hashInt, updater)
                }
                ComposerUpdater.set(composer, composedBox, UiNodeOps.setModifier)

                // The spacer comes before the item section inside the box.
                AppSpacer.space(spacing.boxSpacing, composer, 6)

                // boxContent captures vm, textColor, baseTag and pricingIndex for the box items.
                val contentLambda = ComposableLambdas.create(1514823121, composer, boxContent(vm, textColor, baseTag, pricingIndex))
                ItemSection.show(vm.texts.boxItems, null, null, null, contentLambda, composer, 24584, 14)

                composer.M()
            }
            composer.G()

            // Column layout node holding the animated details
            val rowAnchor = SchedulerOwner.constrain(Modifier, rowTag, rowClick(pricingBox, pricingEuroMin, vm))
            // rowClick captures pricingBox even when showBox is false, and is rebuilt on every
            // run.
            val rowArrangement = androidx.compose.foundation.layout.e.d
            val rowAlignment = LayoutAlignment.columnStart
            val rowPolicy = androidx.compose.foundation.layout.o.a(rowArrangement, rowAlignment, composer, 0)
            val rowHash = composer.z().hashCode()
            val rowLocalMap = composer.C()
            val rowComposed = androidx.compose.ui.f.c(composer, rowAnchor)
            val rowFactory = UiNodeOps.nodeFactory
            // Same applier check as the box node.
            if (composer.w() == null) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(rowFactory)
            } else {
                composer.E()
            }
            ComposerUpdater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
            ComposerUpdater.set(composer, rowLocalMap, UiNodeOps.setLocalMap)
            val rowUpdater = UiNodeOps.setKeyHash
            if (composer.o() || composer.h() != rowHash) {
                ComposeGroups.applyKeyHash(rowHash, composer, rowHash, rowUpdater)
            }
            ComposerUpdater.set(composer, rowComposed, UiNodeOps.setModifier)

            val animScope = ColumnScopeImpl
            val visibilityVal = vm.detailsVisible
            // The content lambda receives all seven references from the second createRefs call,
            // plus the tag parts, color, vm and styles.
            val animContent = ComposableLambdas.create(-62318598, composer, AnimatedVisibilityContentLambda2(baseTag, pricingIndex, pricingUnit, rowTag, textColor, pricingCta, vm, style, pricingTaxes, pricingDivider, pricingPolicies, pricingAmount))
            // vm.detailsVisible drives the visibility of the animated column.
            AnimatedSection.show(animScope, visibilityVal, null, null, null, null, animContent, composer, 0x180006, 30)

            composer.M()
            composer.G()

            // This check uses composer.n on scope and channel and has no O/G pair. A change to
            // start or end alone does not rebuild the callback.
            val compositionRef = composer.n(scope) or composer.n(channel)
            var lazyHandle = composer.h()
            if (compositionRef || lazyHandle == Composer.a.b) {
                lazyHandle = disposeCallback(scope, start, end, channel)
                composer.H(lazyHandle)
            }

            val releaseBlock = lazyHandle as () -> Unit
            // The callback, kept in a slot, is passed to composer.P on every full run.
            composer.P(releaseBlock)
        } else {
            // Reached only when the skip condition above holds.
            composer.y()
        }
    }
}
