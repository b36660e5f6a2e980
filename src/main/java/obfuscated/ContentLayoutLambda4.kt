/*
 * Composable body that lays out a vertically scrolling, padded column of contract screen content.
 * It emits the layout node by hand through the composer: it creates or reuses the node, sets its
 * measure policy, composition locals, key hash and modifier, then composes the children and closes
 * the node. The first child is the contract details card when prolonging is visible, or otherwise
 * a product card whose click callback is remembered for each actions object. The product
 * adjustments, information and device management sections always follow the card, in that order.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import unnamed.applyCompositeKeyHash

@AnnotationD
internal class ContentLayoutLambda4(
    val clickAction: SwitchLambda,
    val state: ContractUiState,
    val actions: ContractCardActions,
    val content: ContractDetailsCardUiState
) : Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer allows skipping, the whole body is
        // skipped and the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val filled = Modifier.fillMaxSize()
            // The scroll state is remembered through the composer, so the scroll position survives
            // recomposition. The padding comes after verticalScroll, so it sits inside the
            // scrolling area and scrolls with the content.
            val modifier = verticalScroll(filled, rememberScrollState(composer), true).padding(
                AppDimens.spacing.padding,
                AnimationSpecs.fadeSpec.value,
                AppDimens.spacing.padding,
                AppDimens.spacing.bottom
            )
            // Children are stacked from the top with a bottom-spacing gap between each pair and
            // are aligned to the start edge.
            val measurePolicy = columnMeasurePolicy(
                Arrangement.spacedBy(AppDimens.spacing.bottom),
                Alignment.start,
                composer,
                0x0
            )
            // These are the values handed to the node below: the key hash, the current composition
            // locals and the modifier resolved against this composer.
            val hashCode = composer.compositeKeyHash.hashCode()
            val compositionScope = composer.currentCompositionLocalMap
            val materilized = composer.materializeModifier(modifier)
            val factory = ComposeNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new node is built from the constructor factory; otherwise the
            // node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setState(composer, measurePolicy, ComposeNode.SetMeasurePolicy)
            setState(composer, compositionScope, ComposeNode.SetCompositionLocal)
            val setCompositeKeyHash = ComposeNode.SetCompositeKeyHash
            // The key hash is pushed to the node on first insertion, or whenever the remembered
            // value differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                applyCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            setState(composer, materilized, ComposeNode.SetModifier)
            // Each branch has its own group key, so switching between the details card and the
            // product card replaces the slot contents rather than mixing the two cards' state.
            if (state.isProlongContractVisible) {
                composer.startReplaceableGroup(-1114191955)
                ContractDetailsCard(content.contract, null, clickAction, composer, 0x0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1114052424)
                composer.startReplaceableGroup(1072443479)
                // The callback is rebuilt only when the actions object changed or nothing is
                // remembered yet. Otherwise the stored instance is passed again, so ProductCard
                // receives the same lambda object.
                val changedActions = composer.changed(actions)
                var callback = composer.rememberedValue()
                if (changedActions || callback === Composer.Empty) {
                    callback = ContractActionCallback(actions, 8)
                    composer.updateRememberedValue(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val function = callback as Function0<kotlin.Unit>
                composer.endReplaceableGroup()
                ProductCard(
                    state.currentProduct,
                    null,
                    null,
                    null,
                    function,
                    composer,
                    0x8,
                    0xe
                )
                composer.endReplaceableGroup()
            }
            // These three sections are composed after the card in both branches.
            ComponentsKt.ProductAdjustmentsSection(state, actions, composer, 0x8)
            ComponentsKt.InformationSection(state, actions, composer, 0x8)
            ComponentsKt.DeviceManagementSection(state, actions, composer, 0x8)
            // This closes the node opened by startReusableNode, and every path through the else
            // branch must reach it.
            composer.endNode()
        }
    }

}
