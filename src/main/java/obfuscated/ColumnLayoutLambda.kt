/*
 * A composable lambda that builds a layout node when its check on the flags passes. It takes a
 * measure policy from a vertical arrangement and Alignments.defaultHorizontal, reads the key hash,
 * the locals and the materialized modifier, then writes each into the node through NodeUpdater.set
 * with the matching NodeSpec setter.
 */
package obfuscated

import androidx.annotation.Keep
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Keep
internal class ColumnLayoutLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The check receives flags and 1, plus whether the two low bits differ from 2. For flags =
        // 2 it receives 0 and false; for flags = 3 it receives 1 and true.
        if (composer.F(flags and 1, (flags and 3) != 2)) {
            val modifier = Modifier
            val verticalArrangement = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                verticalArrangement, Alignments.defaultHorizontal, composer, 0
            )
            val keyHash = composer.I()
            val locals = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)
            val factory = NodeSpec.createNode
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, measurePolicy, NodeSpec.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSpec.setLocals)
            val setKeyHash = NodeSpec.setKeyHash
            // KeyHashUpdater.update runs only when composer.o() is true or composer.h() differs
            // from keyHash.
            if (composer.o() || composer.h() != keyHash) {
                unnamed.KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSpec.setModifier)
            val scope = ColumnScopeImpl.INSTANCE
            throw NullPointerException()
        }
        composer.y()
    }
}
