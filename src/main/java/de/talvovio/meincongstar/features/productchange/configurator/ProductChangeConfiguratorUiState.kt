/*
 * Holds the product change configurator's screen state and the events its user can send. The state
 * carries the loaded product details, the option items currently shown, the chosen contract, the
 * additional SIMs and the telephony option. It also carries flags for loading, refreshing,
 * bookability, termination and a missing bank account, plus a scroll position and an optional
 * dialog.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.OptionList.OptionItem
import de.talvovio.meincongstar.features.productchange.data.ProductChangeDetails.SimItem
import obfuscated.Dialog

/** What the configurator shows: the product's details (or the flex variant's), the options chosen, errors. */
data class ProductChangeConfiguratorUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val dialog: Dialog<*>?,
    val details: ProductChangeDetails?,
    val isRefreshing: Boolean,
    val visibleOptions: List<OptionItem>?,
    val scrollPosition: Int,
    val isBookable: Boolean,
    val selectedContract: de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductDetails?,
    val selectedAdditionalSims: List<SimItem>,
    val selectedTelephonyAndSmsOptionId: String,
    val isTerminationSelected: Boolean,
    val hasMissingBankAccount: Boolean,
)

/** What the configurator's user does. */
sealed class ProductChangeConfiguratorEvent {
    /**
     * The events without data are data objects, each with a single instance, so a when over them
     * needs no is-check.
     */
    data object RetryClicked : ProductChangeConfiguratorEvent()
    data object BackClicked : ProductChangeConfiguratorEvent()
    data object DismissClicked : ProductChangeConfiguratorEvent()
    data object OrderClicked : ProductChangeConfiguratorEvent()
    /**
     * The whole OptionItem is sent, so its groupId identifies the option group the click belongs
     * to.
     */
    data class OptionClicked(val option: OptionItem) : ProductChangeConfiguratorEvent()
}
