/*
 * Composes the bills content for a BillsUiState by emitting one layout node, then a billsCard for
 * each entry in state.years, then emptyBillsList when state.isEmptyTextVisible is set. The node's
 * modifier combines ColorPickerSurface state with top insets, and onClick is passed unchanged to
 * every card.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ComposeGroups

@GeneratedMarker
internal class ContentLayoutLambda(
    val state: BillsUiState,
    val onClick: Function1<*, *>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when (changed and 11) is 2 and composer.u() is true; changed 6
        // gives 2, while changed 7 gives 3, which always runs the body.
        if ((changed and 11) != 2 || !composer.u()) {
            val currentZone = ColorPickerSurface.rememberState(composer)
            val baseModifier = ColorPickerSurface.attachState(Modifier, currentZone, true)
            val sectionSpacing = AppDimens.spacing.horizontal
            val columnSpacing = androidx.compose.foundation.layout.e.g(sectionSpacing)
            // Only the top side is set, from ScreenInsets.current.top; the other three sides are
            // passed as 0.
            val columnModifier = androidx.compose.foundation.layout.g0.j(
                baseModifier,
                0.0f,
                ScreenInsets.current.top,
                0.0f,
                0.0f,
                13
            ).then(androidx.compose.foundation.layout.o0.c)
            val alignment = androidx.compose.foundation.layout.o.a(columnSpacing, Alignment.a.n, composer, 0)
            val contentHash = composer.z().hashCode()
            val anchorPosition = composer.C()
            val finalModifier = androidx.compose.ui.f.c(composer, columnModifier)
            val applier = ComposeNode.Constructor
            if (composer.w() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.t()
            // composer.x receives ComposeNode.Constructor only when composer.o() is true;
            // otherwise composer.E() runs.
            if (composer.o()) {
                composer.x(applier)
            } else {
                composer.E()
            }
            ComposerUpdater.set(composer, alignment, ComposeNode.SetMeasurePolicy)
            ComposerUpdater.set(composer, anchorPosition, ComposeNode.SetResolvedCompositionLocals)
            val forceUpdate = ComposeNode.SetCompositeKeyHash
            // The key hash is rewritten when composer.o() is true or composer.h() differs from
            // contentHash; an unchanged hash skips it.
            if (composer.o() || composer.h() != contentHash) {
                ComposeGroups.updateKeyHash(contentHash, composer, contentHash, forceUpdate)
            }
            ComposerUpdater.set(composer, finalModifier, ComposeNode.SetModifier)
            val animatedEntryScope = AnimatedEntryScope
            composer.O(-957723111)

            // An empty years list composes no cards.
            for (yearEntry in state.years) {
                val fillModifier = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                val spacedModifier = androidx.compose.foundation.layout.g0.h(
                    fillModifier,
                    AppDimens.spacing.horizontal,
                    0.0f,
                    2
                )
                billsCard(
                    yearItem = yearEntry,
                    onClick = onClick,
                    modifier = spacedModifier,
                    composer = composer,
                    changed = 8
                )
            }

            composer.G()
            composer.M()

            // This depends only on isEmptyTextVisible, not on whether years is empty, and runs
            // after composer.M().
            if (state.isEmptyTextVisible) {
                emptyBillsList(composer = composer, changed = 0)
            }
        } else {
            composer.y()
        }
    }
}
