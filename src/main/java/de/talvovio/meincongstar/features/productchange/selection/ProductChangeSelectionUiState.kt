package de.talvovio.meincongstar.features.productchange.selection

import androidx.annotation.StringRes
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductChangeItem
import obfuscated.ContractHeaderState

/**
 * The selection screen: the current contract, the product pages shown (of the selected type) and
 * all pages, the page to start on, and the type tabs (none unless both types are offered).
 */
data class ProductChangeSelectionUiState(
    val header: ContractHeaderState,
    val pages: List<Item>,
    val allPages: List<Item>,
    val initialPage: Int,
    val tabSelection: Int,
    val tabItems: List<Tab>,
) {
    /** One page: a product, or (as placeholder) the tile that shows all products of its type. */
    data class Item(
        val productType: ProductType,
        val product: ProductChangeItem?,
        val isPlaceholder: Boolean = false,
    )

    data class Tab(@StringRes val label: Int)
}

/** What the user does on the selection screen. */
sealed class ProductChangeSelectionEvent {
    /** Chose a product. */
    data class Buy(val item: ProductChangeItem) : ProductChangeSelectionEvent()

    /** Moved to the page [index]. */
    data class Select(val index: Int) : ProductChangeSelectionEvent()

    /** Asked for all products of [type]. */
    data class Toggle(val type: ProductType) : ProductChangeSelectionEvent()

    /** Chose the tab [index]. */
    data class Tab(val index: Int) : ProductChangeSelectionEvent()
}
