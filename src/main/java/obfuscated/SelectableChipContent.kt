/*
 * Emits one row layout node for a selectable chip, holding an icon, a fixed-width spacer and then
 * the text drawn under a label text style. The caller's modifier gets a fixed height, selection
 * handling, horizontal padding and full width before it is materialized onto the node. Node
 * creation, property updates and child calls all happen between startReusableNode and endNode, and
 * the children are emitted only after the node's properties are set.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SelectableChipContent(
    val modifier: Modifier,
    val selected: Boolean,
    val interactionSource: InteractionSource,
    val ripple: RippleEffect,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val icon: Function2<Composer, Int, Unit>,
    val text: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        // The body is skipped only when the low two bits of intValue equal 2 and the composer
        // allows skipping; for example, intValue 3 always recomposes.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sizedModifier = modifier.height(ChipDefaults.height)
            // Modifiers apply in order, so the height is fixed before selectable, and the
            // horizontal padding lies inside the selectable area.
            val modifier1 = sizedModifier
                .selectable(selected, interactionSource, ripple, enabled, SemanticRole(SemanticRole.SELECTABLE_ITEM), onClick)
                .padding(horizontal = ChipDefaults.horizontalPadding)
                .fillMaxWidth(1.0f)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, AlignmentValues.rowVertical, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier1)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused and its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node on insertion or when it differs from the
            // remembered value, which avoids a redundant apply on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            icon.invoke(composer, 0)
            SpacerLayout.place(composer, Modifier.width(ChipDefaults.iconSpacing))
            val labelStyle = TypographyResolver.resolve(TypographyKey.chipLabel, composer)
            TextStyleProvider.provide(
                TextStyleSpec.copy(labelStyle, 0L, 0L, null, null, 0L, null, TextAlignment.label, 0L, null, null, 0, 0, 16744447),
                text,
                composer,
                0
            )
            composer.endNode()
        }
    }
}
