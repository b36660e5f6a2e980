/*
 * Maps UI events to view-model actions. A retry event launches retryFetchData in the view-model
 * scope, and a cancel event sets contractIdFlow to null.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class MessageHandler(private val vm: ESimViewModel) : (UiEvent2) -> Unit {
    override fun invoke(e: UiEvent2) {
        when (e) {
            is UiEvent2.RetryFetchDataClickEvent -> vm.viewModelScope.launch {
                vm.contractIdFlow.retryFetchData()
            }

            UiEvent2.CancelClickEvent -> {
                vm.contractIdFlow.value = null
            }
        }
    }
}
