package de.talvovio.meincongstar.features.productchange.shoppingcart

import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.productchange.data.PriceSummary
import obfuscated.Promotion

/** What the shopping cart shows: the new product, the options and SIMs chosen, the hints and the total price. */
data class ProductChangeShoppingCartUiState(
    val screenState: ContentState,
    val scrollPosition: Int,
    val cart: Cart,
) {
    data class Cart(
        val product: Item,
        val options: List<Item>,
        val expectedChange: ExpectedChange?,
        val productHint: String?,
        val additionalHint: String?,
        val totalPrice: PriceSummary,
    ) {
        /** One position of the cart: its title, its description lines, its price. */
        data class Item(val title: String, val descriptions: List<String>, val price: Price?, val name: String)

        /** A monthly price. */
        data class Price(val amount: Double, val durationLabel: String?, val promotions: List<Promotion>? = null)

        /** When the change is expected to take effect. */
        data class ExpectedChange(val title: String?, val text: String?)
    }
}

/** What the shopping cart's user does. */
sealed class ProductChangeShoppingCartUiEvent {
    data class ScrollPositionChanged(val position: Int) : ProductChangeShoppingCartUiEvent()
    data object OrderClicked : ProductChangeShoppingCartUiEvent()
    data object VviClicked : ProductChangeShoppingCartUiEvent()
    data object VviLinkClicked : ProductChangeShoppingCartUiEvent()
    data object AgbLinkClicked : ProductChangeShoppingCartUiEvent()
    data object WithdrawalLinkClicked : ProductChangeShoppingCartUiEvent()
    data object RetryClicked : ProductChangeShoppingCartUiEvent()
}
