/*
 * Holds one of four destinations in a mutable state flow, starting at ClosedDestination.
 * StartScreen carries a path that defaults to "topup".
 */
package obfuscated

import javax.inject.Inject

class ContractSelectionViewModel2 @Inject constructor(
    selectedContractRepository: ContractRepository,
) : BaseViewModel() {

    sealed class Destination {
        data object ClosedDestination : Destination()
        data object OpenedDestination : Destination()
        data object HomeDestination : Destination()
        data class StartScreen(val path: String = "topup") : Destination()
    }

    val screenState = MutableStateFlow<Destination>(Destination.ClosedDestination)

    private val selectedContractFlow = selectedContractRepository.selectedContract()

}
