package obfuscated

/** What the SIM card booking overview shows (BookSimCardOverviewView). */
data class BookSimCardOverviewState(
    val pageState: PageState = PageState.Loading,
    val additionalInfoHtml: String = "",
    val names: List<String>? = null,
    val shippingAddress: String = "",
    val terms: TermsAcceptanceState = TermsAcceptanceState(),
    val priceInfo: PriceInformation? = null,
)

/** Whether a page loads, shows its content, or failed to load. */
sealed class PageState {
    object Loading : PageState()
    object Content : PageState()
    object Error : PageState()
}

/** The acceptance of the terms and of the withdrawal right, each with its error once an order was refused. */
data class TermsAcceptanceState(
    val termsAccepted: Boolean = false,
    val termsErrorShown: Boolean = false,
    val withdrawalAccepted: Boolean = false,
    val withdrawalErrorShown: Boolean = false,
)

/** A total price: its title, the price, the line under it and a one-time price. */
data class PriceInformation(
    val title: String,
    val price: String,
    val subline: String?,
    val additionalPrice: String?,
)
