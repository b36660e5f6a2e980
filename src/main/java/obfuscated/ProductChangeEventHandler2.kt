/*
 * Function reference that handles ProductChangeNavigation events, with a
 * ProductChangeSelectionFragment as its receiver. The two web events open a URL through the
 * fragment's webTokenGenerator, titled with a ResourceMessage and reporting to a
 * ProductChangeCallback. Finish calls ClickHandler2.openNavController, and None does nothing.
 * After each handled event, the view model's uiState is set back to None, so a later read sees
 * None rather than the same event again.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ClickHandler2

internal class ProductChangeEventHandler2(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<ProductChangeNavigation, Unit> {
    override fun invoke(event: ProductChangeNavigation) {
        // The receiver must be a ProductChangeSelectionFragment, otherwise the cast throws
        // ClassCastException.
        val fragment: ProductChangeSelectionFragment =
            this.receiver as ProductChangeSelectionFragment
        when (event) {
            is ProductChangeNavigation.NavigateToWebCSCForConfiguration -> {
                val url = event.url
                val fromHtml =
                    ResourceMessage(fragment.getString(R.string.product_change_product_select), ListState.unused(url))
                val webTokenGenerator = fragment.webTokenGenerator
                val backStackEntry = fragment.getBackStackEntry()
                // The two web branches differ in the title string and in the int given to
                // ProductChangeCallback: 1 here, 0 for device purchase.
                val callback = ProductChangeCallback(fragment, 1)
                val options = WebTokenOptions(4)
                webTokenGenerator.generate(backStackEntry.owner, url, fromHtml, callback, options)
            }

            is ProductChangeNavigation.NavigateToDevicePurchase -> {
                val url2 = event.product.url
                // A product without a URL opens nothing, but uiState is still reset below.
                if (url2 != null) {
                    val fromHtml2 =
                        ResourceMessage(fragment.getString(R.string.product_change_device_purchase), ListState.unused(url2))
                    val webTokenGenerator2 = fragment.webTokenGenerator
                    val backStackEntry2 = fragment.getBackStackEntry()
                    val callback2 = ProductChangeCallback(fragment, 0)
                    val options2 = WebTokenOptions(4)
                    webTokenGenerator2.generate(backStackEntry2.owner, url2, fromHtml2, callback2, options2)
                }
            }

            ProductChangeNavigation.Finish -> {
                ClickHandler2.openNavController(fragment)
            }

            ProductChangeNavigation.None -> {
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Runs after every branch, including None, so the state ends as None whatever event
        // arrived.
        fragment.viewModel.uiState.value = ProductChangeNavigation.None
    }
}
