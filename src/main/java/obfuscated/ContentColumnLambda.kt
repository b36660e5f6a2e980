/*
 * Composable body that emits a column node filling its parent. The column is made scrollable with
 * remembered scroll state, painted with the login palette background on a rectangle, and centered
 * horizontally. Its children run in order: the header, info and login sections, each given
 * onSelected, with the login section also given state. Next comes a spacer weighted 1 with fill,
 * and last the title badge, so the badge follows the remaining space.
 */
package obfuscated

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class ContentColumnLambda(
    @JvmField val onSelected: Function1<Any, Unit>,
    @JvmField val state: LoginResultHandler
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and composer.u() returns true, the body is skipped
        // and only composer.y() runs.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val companion = Modifier.T2
            val fill: FillElement = androidx.compose.foundation.layout.o0.c
            companion.W(fill)
            val scrolled = Scrolling.scrollable(fill, Scrolling.rememberState(composer), true)
            val background = androidx.compose.foundation.g.b(scrolled, LoginTheme.palette.background, Shapes.rectangle)
            val horizontal = Alignments.Standard.centerHorizontally
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                androidx.compose.foundation.layout.e.d,
                horizontal, composer, 48
            )
            val keyHash = composer.z().hashCode()
            val locals = composer.C()
            val modifier = androidx.compose.ui.f.c(composer, background)
            val create = UiNode.Factories.create
            // A null composer.w() is handled by Composables.invalidApplier followed by a
            // NullPointerException, before any node is emitted.
            if (composer.w() == null) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(create)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Factories.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Factories.setLocals)
            val setKeyHash = UiNode.Factories.setKeyHash
            // The key hash is pushed only when composer.o() is true or composer.h() differs from
            // it.
            if (composer.o() || composer.h() != keyHash) {
                unnamed.KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNode.Factories.setModifier)
            val columnScope = ColumnScopeImpl.INSTANCE
            val onSelected = this.onSelected
            WebLoginScreen.HeaderSection(0, composer, onSelected)
            WebLoginScreen.InfoSection(0, composer, onSelected)
            WebLoginScreen.LoginSection(onSelected, state, composer, 0)
            Spacers.spacer(
                composer,
                columnScope.weight(androidx.compose.foundation.layout.o0.d(companion, 1.0f), 1.0f, true)
            )
            WebLoginScreen.TitleBadge(0, composer)
            composer.M()
        }
    }
}
