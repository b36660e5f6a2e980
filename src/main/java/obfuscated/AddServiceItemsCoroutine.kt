/*
 * Flags whether the selected contract is fixed, then publishes display items for all registered
 * service actions, leaving out Chat when it is.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@GeneratedMarker
private fun ServiceViewModel.addServiceItems() {
    viewModelScope.launch {
        // On failure isFixedContract keeps its prior value, and the items are still published.
        try {
            val contract = selectedContractRepository.getSelectedContract(3600)
            isFixedContract.value = contract.productInfo.productType == ProductType.FIXED
        } catch (e: Exception) {
            // Ignore
        }
        serviceItems.value = ServiceActionRegistry.all.filter {
            !(it == ServiceAction.Chat && isFixedContract.value)
        }.map { it.displayItem }
    }
}
