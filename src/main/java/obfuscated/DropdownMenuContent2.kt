/*
 * Composes the dropdown menu body as one layout node with a remembered scroll state, the menu
 * background and its shape, holding a MenuSurface fixed to the menu width. invoke either calls
 * composer.y() or emits the node. To emit it, it reads the compound key hash and the locals map
 * and materializes the scroll modifier against the composer. It then creates or reuses the node
 * and writes the measure policy, locals, key hash and modifier through NodeUpdater. The surface's
 * content is a remembered lambda built from DropdownMenuListContent with into and modifier.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1

@GeneratedMarker
internal class DropdownMenuContent2(
    val into: MenuContentState,
    val modifier: Function1<*, *>,
) : Callback2<Composer, Int, EmptyResult> {

    override fun invoke(composer: Composer, changed: Int): EmptyResult {
        // Composition is skipped only when changed masked with 0xB equals 0x2 and composer.u() is
        // true; any other changed value always emits the node again.
        if (changed and 0xB == 0x2 && composer.u()) {
            composer.y()
        } else {
            val companion = Modifier.T2
            // Scrollable container with the menu background.
            val scrollModifier = ScrollSupport.scroll(
                androidx.compose.foundation.g.b(
                    companion,
                    MenuTokens.defaultTokenHolder.value,
                    DefaultShape.value
                ),
                ScrollSupport.rememberState(composer),
                true
            )
            val measurePolicy = androidx.compose.foundation.layout.j.d(
                AlignmentSet.Defaults.contentAlignment,
                false
            )
            // The key hash and locals map are read before the node is emitted, so the values
            // written below describe this call site.
            val compoundKeyHash = composer.z().hashCode()
            val localMap = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, scrollModifier)
            val factory = LayoutNodeOps.Setters.factory
            // The node is emitted only after this check on composer.w().
            if (composer.w() == null) {
                ApplierChecks.invalidApplier()
            }
            // Emits the layout node, creating it only while inserting.
            composer.t()
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            // These setters run only after the node has been created or reused just above, because
            // each one writes into that current node.
            NodeUpdater.set(composer, measurePolicy, LayoutNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, LayoutNodeOps.Setters.setLocalMap)
            val setKeyHash = LayoutNodeOps.Setters.setKeyHash
            // The key hash is written only when composer.o() is true or composer.h() no longer
            // matches, so an unchanged node skips the write.
            if (composer.o() || composer.h() != compoundKeyHash) {
                unnamed.KeyHashUpdates.update(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, LayoutNodeOps.Setters.setModifier)
            val boxScope = androidx.compose.foundation.layout.n.a_4
            // The width is set on the surface and not on the scrolling container.
            val sizedModifier = androidx.compose.foundation.layout.g0.f(companion, AppDimens.spacing.menuWidth)
            val shape = ShapeFactory.create(MenuTokens.alternateTokenHolder.value)
            // The content lambda is remembered under a fixed key, so the same list content is
            // reused across recompositions of this call site.
            MenuSurface.render(
                sizedModifier,
                shape,
                0L,
                0L,
                0.0f,
                0L,
                0.0f,
                null,
                ComposableLambdas.remember(-2014502158, composer, DropdownMenuListContent(into, modifier)),
                composer,
                100663296,
                252
            )
            composer.M()
        }
        return EmptyResult
    }
}
