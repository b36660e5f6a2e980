/*
 * Applies a modifier to a composed node. It materializes the modifier with the current composer
 * and sets it on the node. It then writes the composite key hash only when inserting or when the
 * hash differs from the remembered value.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import unnamed.ComposeGroups

@GeneratedMarker
internal class NodeModifierUpdater(internal val modifier: Modifier) : LambdaBase<Unit>(3), (ComposerWrapper<ComposeNode>, Composer, Int) -> Unit {

    override fun invoke(updater: ComposerWrapper<ComposeNode>, composer: Composer, changed: Int) {
        val target = updater.composer
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val resolved = composer.materialize(modifier)
        target.startReplaceGroup(509942095)
        ComposerUpdater.set(target, resolved, ComposeNode.setModifier)
        val identity = ComposeNode.setCompositeKeyHash
        // Skipping an unchanged hash avoids rewriting it on every recomposition.
        if (target.inserting || target.rememberedValue() != hashCode) {
            ComposeGroups.wrapInGroup(hashCode, target, hashCode, identity)
        }
        target.endReplaceGroup()
    }
}
