/*
 * Composable list-item body: from the change flags it decides whether to skip, otherwise emits a
 * full-size column and, inside keyed groups, a product card and an optional tariff selection tab
 * for the page at the given index. The shared consumed flag makes the first pass that sees a
 * non-null item emit no content.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

@GeneratedMarker
internal class ContentListItem(
    val consumed: MutableState<Boolean>,
    val pages: List<ProductChangeSelectionState.Page>,
    val onSelect: Function1<ProductsData.Product, Unit>
) : Function4<Int, ShapeTokens?, Composer, Int, Unit> {

    override fun invoke(index: Int, item: ShapeTokens?, composer: Composer, changed: Int) {
        // Bits 0xe carry the index flag; if the caller left it undecided, ask the composer: 4
        // means changed, 2 means unchanged.
        var dirty: Int = if (changed and 0xe == 0) {
            (if (composer.changed(index)) 4 else 2) or changed
        } else {
            changed
        }
        // Same for the item in bits 0x70: 32 means changed, 16 means unchanged.
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(item)) 32 else 16
        }

        // The masked value equals 146 only when index and item are unchanged and the caller set
        // 0x80; for example changed 128 with both unchanged gives 130, then 146, so the group is
        // skipped if the composer allows it.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column filling the whole available size
            val modifier: Modifier = Modifier.fillMaxSize()
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when the node is new or the remembered hash differs, so
            // unchanged nodes are not rewritten.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(1493200418)
            // The first pass with a non-null item only sets the consumed flag and draws nothing;
            // later passes, or passes with a null item, render the page.
            if (item != null && !consumed.value) {
                consumed.value = true
            } else {
                val product = pages[index].product
                composer.startReplaceGroup(1493209978)
                if (product != null) {
                    // Shifting by 6 moves the index flags into bits 0x380 and the item flags into
                    // 0x1c00, the slots of ProductCard's third and fourth arguments; 8 is a fixed
                    // flag in the first slot.
                    val shifted = dirty shl 6
                    ProductCard(
                        product, onSelect, index, item,
                        ProductCallback(onSelect, product, 2),
                        composer,
                        (shifted and 0x380) or 8 or (shifted and 0x1c00)
                    )
                }
                composer.endReplaceGroup()
                if (pages[index].showSelection) {
                    // Shifting by 3 moves the item flags from 0x70 into 0x380, matching item as
                    // the third argument.
                    TabSelectionForTariffProductName(onSelect, pages[index].selection, item, composer, (dirty shl 3) and 0x380)
                }
            }
            composer.endReplaceGroup()
            // Closes the column node opened by startReusableNode.
            composer.endNode()
        }
    }
}
