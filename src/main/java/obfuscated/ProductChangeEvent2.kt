/*
 * Closed set of user events, each with its payload: footnote clicks with the product name, device
 * purchase and product clicks, show-all by contract type, and tab or page index changes. A when
 * over it can be exhaustive.
 */
package obfuscated

sealed class ProductChangeEvent2 {
    data class OnFootnoteClick(
        val footnotes: List<*>,
        val productName: String,
    ) : ProductChangeEvent2()
    data class OnPurchaseDeviceClick(val product: ProductsData.Product) : ProductChangeEvent2()
    data class OnProductClick(val product: ProductsData.Product) : ProductChangeEvent2()
    data class OnShowAllProducts(val type: ContractType) : ProductChangeEvent2()
    data class OnTabChange(val index: Int) : ProductChangeEvent2()
    data class OnProductPageChange(val index: Int) : ProductChangeEvent2()
}
