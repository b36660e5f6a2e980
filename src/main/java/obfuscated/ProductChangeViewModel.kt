/*
 * Drives a product change screen from saved state. Product data, product type, prepaid and
 * postpaid filter flags and selection indexes are read from SavedStateHandle, and product data
 * falls back to the repository's current value. The init block chains these flows through
 * FlowCombiner into visible product lists and a UI state flow, and it collects tab and product
 * selection in viewModelScope. navigateToConfigurator packs the chosen ids and the current data
 * into a Bundle for the configurator route. The companion object holds the highlighted-product
 * filter helpers.
 */
package obfuscated

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class ProductChangeViewModel @Inject constructor(
    productChangeRepository: ProductChangeRepository,
    private val savedStateHandle: SavedStateHandle,
    private val tracking: Tracking,
    private val navController: NavigationController,
    private val outdatedDataHelper: ExpiryChecker,
    private val productChangeTrackingHelper: ProductChangeTrackingHelper,
    private val notificationHandler: NotificationHandler,
) : ViewModel() {
    private val navigationEvent: StateFlow<ProductChangeNavigation> = MutableStateFlow<ProductChangeNavigation>(
        value = ProductChangeNavigation.None,
    )

    /**
     * Only the saved value read at construction seeds this flow, so later writes to the
     * selectedProductIndex key do not reach it.
     */
    private val selectedProductIndex: StateFlow<Int> =
        MutableStateFlow(savedStateHandle.getStateFlow(key = "selectedProductIndex", initialValue = 0).value)
    private val productType: StateFlow<ProductType?> = savedStateHandle.getStateFlow<ProductType?>(key = "productType", initialValue = null)
    private val filterPrepaidProducts: StateFlow<Boolean> = savedStateHandle.getStateFlow(key = "filterPrepaidProducts", initialValue = true)
    private val filterPostpaidProducts: StateFlow<Boolean> = savedStateHandle.getStateFlow(key = "filterPostpaidProducts", initialValue = true)
    private val selectedPostpaidProductIndex: StateFlow<Int> = savedStateHandle.getStateFlow(key = "selectedPostpaidProductIndex", initialValue = 0)
    private val selectedPrepaidProductIndex: StateFlow<Int> = savedStateHandle.getStateFlow(key = "selectedPrepaidProductIndex", initialValue = 0)

    private val productsData: StateFlow<ProductsData?> = savedStateHandle.getStateFlow(key = "productsData", initialValue = productChangeRepository.productsData.value)

    /**
     * The postpaid and prepaid lists are snapshots of productsData taken at construction and are
     * empty when there is no data, so later productsData updates leave the lists and both
     * has-flags unchanged.
     */
    private val products: List<ProductsData.Product> = productsData.value?.postpaidProducts ?: emptyList()
    private val hasProducts: Boolean = products.isNotEmpty()
    private val tabProducts: List<ProductsData.Product> = productsData.value?.prepaidProducts ?: emptyList()
    private val hasTabProducts: Boolean = tabProducts.isNotEmpty()
    /**
     * Defaults to tab 1 when prepaid products exist and to tab 0 otherwise; a saved value takes
     * precedence over either default.
     */
    private val tabSelection: StateFlow<Int> = savedStateHandle.getStateFlow(key = "tabSelection", initialValue = if (hasTabProducts) 1 else 0)

    private val visibleProducts: Flow<*>

    private val uiState: Flow<*>

    /**
     * This block runs after the property initializers above, so every saved-state flow already
     * exists. Each local here must be built before the combine that reads it; for example,
     * visibleTabProducts is built before visibleFirstTabProducts.
     */
    init {
        val prepaidFilter = FlowCombiner.mapFlow(ProductChangeAction(this, 0), filterPrepaidProducts)
        val postpaidFilter = FlowCombiner.mapFlow(ProductChangeAction(this, 1), filterPostpaidProducts)
        val visibleTabProducts = FlowCombiner.combineThree(productType, postpaidFilter, prepaidFilter, SelectedTypeTransform(6, this))
        val visibleFirstTabProducts = FlowCombiner.combineFour(
            postpaidFilter,
            prepaidFilter,
            FlowCombiner.combineTwo(
                ProductFilterTransform(this, 1, 0.toByte()),
                filterPrepaidProducts,
                visibleTabProducts,
            ),
            FlowCombiner.combineTwo(
                ProductFilterTransform(this, 2, 0.toByte()),
                filterPostpaidProducts,
                visibleTabProducts,
            ),
            StateFactory(6),
        )
        visibleProducts = FlowCombiner.combineTwo(PairTransform(12), visibleFirstTabProducts, visibleTabProducts)
        uiState = FlowCombiner.combineFive(
            productsData,
            visibleProducts,
            visibleFirstTabProducts,
            selectedProductIndex,
            tabSelection,
            StateMapper(3, this),
        )
        // Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
        FlowCombiner.collectIn(tabSelection, viewModelScope, ProductChangeAction(this, 2))
        FlowCombiner.collectIn(selectedProductIndex, viewModelScope, ProductChangeAction(this, 3))
    }

    public fun navigateToConfigurator(
        productId: String,
        partnerProductId: String,
        optionIds: List<String>,
        isDeepLink: Boolean,
    ) {
        val bundle = Bundle()
        bundle.putString("productId", productId)
        bundle.putString("partnerProductId", partnerProductId)
        bundle.putBoolean("isDeepLink", isDeepLink)
        // putStringArrayList takes an ArrayList, so optionIds is copied into one.
        bundle.putStringArrayList("optionIds", ArrayList(optionIds))
        // Passes the value current at call time, which is null when no product data was saved or
        // loaded.
        bundle.putParcelable("productsData", productsData.value)
        navController.navigate("product_change_configurator", bundle)
    }

    public companion object {
        @JvmStatic
        public fun anyProductEnabled(products: List<ProductsData.Product>?): Boolean {
            // Null lists and null isHighlighted flags count as not highlighted, so the result is
            // true only when at least one product's flag is true.
            return if (products?.any { product -> product.isHighlighted == true } == true) {
                true
            } else {
                false
            }
        }

        // Keeps only highlighted products when asked to and at least one product is highlighted.
        @JvmStatic
        public fun filterProducts(products: List<ProductsData.Product>, isHighlightedOnly: Boolean): ArrayList<ProductsData.Product> {
            // DeviceCapabilities.update() runs only on the filtering path. Example: [A
            // highlighted, B not, C null] with isHighlightedOnly true gives [A], but when no
            // product is highlighted, all three are returned.
            val shouldFilter: Boolean = if (anyProductEnabled(products) && isHighlightedOnly) {
                DeviceCapabilities.update()
                true
            } else {
                false
            }
            // A new list is returned every time, even when nothing is filtered out.
            val filteredList = ArrayList<ProductsData.Product>()
            for (product in products) {
                if (!shouldFilter || product.isHighlighted == true) {
                    filteredList.add(product)
                }
            }

            return filteredList
        }
    }

    /**
     * Navigation targets are None, Finish, device purchase for a product, and web configuration at
     * a URL.
     */
    public sealed class ProductChangeNavigation {
        public data object None : ProductChangeNavigation() {
        }

        public data object Finish : ProductChangeNavigation() {
        }

        public data class NavigateToDevicePurchase(public val product: ProductsData.Product) : ProductChangeNavigation() {
        }

        public data class NavigateToWebCSCForConfiguration(public val url: String) : ProductChangeNavigation() {
        }
    }
}
