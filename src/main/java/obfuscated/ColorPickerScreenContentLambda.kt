/*
 * Composes the color picker screen body. Unless the group can be skipped, it opens a layout node,
 * creates or reuses it, and writes its measure policy, composition locals, key hash and modifier.
 * It then calls showStateContent inside that node with the current state, the close callback and a
 * remembered ColorPickerStateContent. The node steps must run in this order between
 * startReusableNode and endNode.
 */
package obfuscated

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import unnamed.KeyHashUpdates

internal class ColorPickerScreenContentLambda(
    val viewModelState: ColorPickerUiState,
    val onClose: (ItemEvents) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is left untouched only when the masked changed bits equal 2 and the
        // composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node that hosts the state content
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.j.d(Alignment.Center, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            // The node can only be emitted through an Applier. Any other applier is rejected
            // before a node is started.
            if (composer.applier !is Applier<*>) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built only while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion or when the remembered value differs,
            // which avoids a redundant update on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdates.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            val state = viewModelState
            val onClose = this.onClose
            showStateContent(
                state.state,
                false,
                onClose,
                null,
                ComposableLambdaFactory.remember(-1480564214, composer, ColorPickerStateContent(state, onClose)),
                composer,
                24576,
                10
            )
            // Closes the node opened by startReusableNode. Every path that starts a node must
            // reach this call.
            composer.endNode()
        }
    }
}
