/*
 * Immutable UI state for product change selection. It holds the current product, a shown page list
 * kept apart from the list of all pages, page and tab indices, and the tabs.
 */
package obfuscated

import androidx.annotation.StringRes
import obfuscated.ProductChangeSelectionUIState.Page
import obfuscated.ProductChangeSelectionUIState.Tab

@DataClassAnnotation
data class ProductChangeSelectionUIState(
    val currentProduct: CurrentProductUiState,
    val shownPages: List<Page>,
    val allPages: List<Page>,
    val currentPageIndex: Int,
    val selectedTabIndex: Int,
    val tabs: List<Tab>,
) {
    @DataClassAnnotation
    data class Tab(@StringRes val titleRes: Int)

    /**
     * Page defaults to no highlight, no page index and tab 0, so only the type and a product,
     * which may be null, are required.
     */
    @DataClassAnnotation
    data class Page(
        val type: ContractType,
        val product: ProductsData.Product?,
        val isHighlightedTile: Boolean = false,
        val currentPageIndex: Int? = null,
        val selectedTabIndex: Int = 0,
    )
}
