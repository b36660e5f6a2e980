/*
 * Composable body that lays out one list item inside a full-size, vertically scrolling container
 * built from a remembered scroll state. It emits a header row for the item, then content that
 * AnimatedVisibility shows or hides according to item.expanded. Both the header's click and the
 * nested ContentSlot4Lambda share the same item and onSelect callback.
 */
package obfuscated

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class ContentSlot4(
    private val item: ListItemModel,
    private val onSelect: (Any?) -> Any?
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, version: Int) {
        // When version masked with 0xb equals 2 and composer.u() returns true, nothing is emitted
        // and only composer.y() runs.
        if ((version and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.o0.c
            val modifier: Modifier =
                ScrollModifiersKt.verticalScroll(fill, ScrollModifiersKt.rememberScrollState(composer), true)
            val arrangement = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(arrangement, Alignments.start, composer, 0)
            val keyHash = composer.z().hashCode()
            val locals = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)
            val factory = ComposableSingletons2.nodeFactory
            // A null composer.w() triggers ComposablesKt.invalidApplier() and then an explicit
            // NullPointerException, so nothing below runs without it.
            if (composer.w() == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // The branch on composer.o() either passes factory to composer.x or calls composer.E,
            // and the Updater.set calls that follow write the measure policy, locals and modifier
            // through the ComposableSingletons2 setters.
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            Updater.set(composer, measurePolicy, ComposableSingletons2.setMeasurePolicy)
            Updater.set(composer, locals, ComposableSingletons2.setLocals)
            val setKeyHash = ComposableSingletons2.setKeyHash
            // The key hash is written only when composer.o() is true or composer.h() differs from
            // keyHash.
            if (composer.o() || composer.h() != keyHash) {
                unnamed.CompositeKeyUpdates.apply(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, materialized, ComposableSingletons2.setModifier)
            val scope = ColumnScopeObject
            val enabled = item.enabled
            // The header's click is a DismissDialogLambda over the same onSelect and item that the
            // expandable content receives.
            val onClick = DismissDialogLambda(onSelect, item, 0)
            val subtitle = item.subtitle
            HeaderRows.headerRow(enabled, item.title, subtitle, null, onClick, composer, 0)
            val enter = androidx.compose.animation.I.f(null, 0.0f, 3)
            val exit = androidx.compose.animation.I.g(null, 3)
            // The content lambda is remembered under the fixed key -68125352, and the group is
            // closed by composer.M() after AnimatedVisibility.
            val content = ComposableLambda.rememberLambda(-68125352, composer, ContentSlot4Lambda(item, onSelect))
            AnimatedVisibilityKt.animatedVisibility(scope, item.expanded, null, enter, exit, null, content, composer, 1600518, 18)
            composer.M()
        }
    }
}
