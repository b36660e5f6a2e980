/*
 * Builds a column layout node by hand. It opens a reusable node and sets the measure policy,
 * composition locals, key hash and modifier on it. It then emits the product section, a spacer,
 * the tab selection and the pager as the node's children, and closes the node.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.CompositeKeyHashApplier

/** Scrollable column with the current product, the tab selection and the product pager. */
@GeneratedMarker
internal class ScreenContent(
    val scrollState: ContentState,
    val contentState: ProductChangeSelectionState,
    val onAction: (ProductChangeSelectionAction) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed = 2 with a skipping composer keeps the previous output, while changed =
        // 3 or 10 fails the 0xb test and recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // Only the column node gets the scrolling modifier; the children's modifier starts
            // again from the bare baseModifier.
            val modifier = ScrollModifiers.scrollVertically(baseModifier, scrollState, true)
            val verticalArrangement: androidx.compose.foundation.layout.e.m = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                verticalArrangement,
                LayoutAlignments.values.horizontal,
                composer,
                0
            )
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(composer, modifier)
            val nodeFactory = UiNodeOps.callbacks.nodeFactory
            // No node can be created without an applier, so this calls invalidApplier and throws
            // before a node is opened.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the factory; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.callbacks.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.callbacks.setLocalMap)
            val setKeyHash = UiNodeOps.callbacks.setCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the value remembered
            // at this slot.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNodeOps.callbacks.setModifier)
            val columnScope = ColumnContentScope.instance
            val state = contentState
            val currentProduct = state.currentProduct
            val dimens = AppTheme.dimens
            val horizontalSpacing = dimens.horizontalSpacing
            val verticalSpacing = dimens.verticalSpacing
            // Built from baseModifier with both theme spacings, not from the scrolling modifier.
            val paddedModifier = androidx.compose.foundation.layout.g0.g(baseModifier, horizontalSpacing, verticalSpacing)
            CurrentProductSection.content(
                currentProduct,
                paddedModifier,
                StyleResolver.resolve(ProductChangeStyle.section.token),
                SectionAppearance(AppTheme.palette.sectionTone, 2),
                null,
                composer,
                8,
                16
            )
            AppSpacer.ofHeight(verticalSpacing, composer, 0)
            val action = onAction
            // The tab selection is emitted before the pager, which fixes their order in the
            // column; both get the same state and action callback.
            ProductChangeSelectionContent.TabSelection(state, action, composer, 8)
            ProductChangeSelectionContent.ProductPager(state, action, composer, 8)
            // Closes the node opened by startReusableNode; everything emitted since then became
            // its children.
            composer.endNode()
        }
    }
}
