/*
 * Emits a Box-style layout node tagged with layout id "Container" and runs the captured container
 * content inside it. When not skipping, the steps run in order: start a reusable node, create it
 * on insertion or reuse it otherwise, set the measure policy and composition locals, set the
 * compound key hash when needed, apply the modifier, run the content, and end the node.
 */
package obfuscated

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import unnamed.applyCompositeKeyHash

internal class ContainerLambda2(val container: Function2<Composer, Int, Unit>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.layoutId("Container")
            val container = this.container
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // A missing applier goes to invalidApplier, and a NullPointerException is thrown right
            // after.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // Emits the layout node that hosts the container content.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash is not written again on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            setNodeValue(composer, materializedModifier, ComposeUiNode.SetModifier)
            // Content runs after all node values are set, and before endNode closes the node.
            invokeContent(0, composer, container)
            composer.endNode()
        }
        return Unit
    }
}
