/*
 * Holds observable state for an order status screen that shows a web view. Mutable flows carry the
 * current event, an error message, a loading flag, a pending URL and a retry count. isLoading
 * starts true, event starts at None and retryCount starts at 0. Navigation arguments are read from
 * the SavedStateHandle once, at construction.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DataClassAnnotation
class OrderStatusViewModel @Inject constructor(
    val contractSummariesRepository: CacheManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val event: MutableStateFlow<CheckoutEvent> = MutableStateFlow(CheckoutEvent.None)
    val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val pendingUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val retryCount: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Combines errorMessage, isLoading and pendingUrl into one holder.
     */
    val combinedState: FlowHolder2 = DerivedStateFactory.combine(errorMessage,
        isLoading, pendingUrl, MultiCaseFunction(8))
    val webViewUrl: String? = savedStateHandle.a("argument_web_view_url") as String?
    val contractId: String? = savedStateHandle.a("argument_contract_id") as String?
    val webViewRequiresWebToken: Boolean = (savedStateHandle.a("argument_web_view_requires_web_token") as Boolean?) ?: true
    /**
     * Unlike the arguments above, this one comes back as a MutableStateFlow and is requested with
     * false.
     */
    val useCachedContracts: MutableStateFlow<Boolean> = savedStateHandle.b(false,
        "argument order status use cached contracts")

    @DataClassAnnotation
    sealed class CheckoutEvent {
        @DataClassAnnotation
        data object None : CheckoutEvent()

        @DataClassAnnotation
        data object Finish : CheckoutEvent()
    }
}
