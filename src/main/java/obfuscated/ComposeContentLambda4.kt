/*
 * Composable lambda that lays out the captured content as a row. It derives a modifier from
 * Modifier.T2 and 1.0f, and a measure policy from an arrangement and the row alignment. It then
 * sets a node's measure policy, local map, key hash and modifier before invoking the content with
 * RowScopeImpl. The factory is passed to x only on the branch where o returns true, and the whole
 * body is bypassed when F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import unnamed.KeyHashUpdater

@ClassMarker
internal class ComposeContentLambda4(@JvmField val content: ComposeLayout) : TwoArgFunction<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, num: Int): UnitResult {
        if (composer.F(num and 1, (num and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.o0.c(Modifier.T2, 1.0f)
            val arrangement = androidx.compose.foundation.layout.e.c
            val measurePolicy = androidx.compose.foundation.layout.l0.a(
                arrangement, AlignmentDefaults.Companion.rowAlignment, composer, 54
            )
            val keyHash = composer.I()
            val localMap = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)

            val factory = UiNodeDefaults.Companion.createNode
            // When w returns null, invalidApplier is called before any node work starts.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.t()
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            ComposerUpdater.set(composer, measurePolicy, UiNodeDefaults.Companion.setMeasurePolicy)

            ComposerUpdater.set(composer, localMap, UiNodeDefaults.Companion.setLocalMap)

            val setKeyHash = UiNodeDefaults.Companion.setKeyHash
            // The key hash is written only when o is true or h differs from the hash read earlier,
            // so a matching hash with o false skips the update.
            if (composer.o() || composer.h() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }

            ComposerUpdater.set(composer, materialized, UiNodeDefaults.Companion.setModifier)

            // The content runs after all four properties are set and before M is called, with 6 as
            // its flags.
            this.content.invokeContent(RowScopeImpl.INSTANCE, composer, 6)

            composer.M()
        } else {
            composer.y()
        }
        return UnitResult.INSTANCE
    }
}
