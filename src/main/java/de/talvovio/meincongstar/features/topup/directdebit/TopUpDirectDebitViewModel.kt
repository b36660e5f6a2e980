package de.talvovio.meincongstar.features.topup.directdebit

import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import obfuscated.Inject

/**
 * The amounts a direct-debit top-up offers (15, 30 and 50 euros); a chosen amount goes to the
 * confirm screen as a regular, not initial, top-up.
 */
class TopUpDirectDebitViewModel @Inject constructor(
    private val navController: NavController,
) : ViewModel() {

    val uiState: StateFlow<TopUpDirectDebitUiState> = MutableStateFlow(
        TopUpDirectDebitUiState(listOf(TopUpRequest.Amount.FIFTEEN, TopUpRequest.Amount.THIRTY, TopUpRequest.Amount.FIFTY))
    )

    fun handleEvent(event: TopUpDirectDebitEvent) {
        when (event) {
            is TopUpDirectDebitEvent.AmountSelected -> navController.navigate(
                "topup_confirm",
                TopUpConfirmScreen.createArguments(
                    amount = event.amount.displayValue,
                    isInitialTopUp = false,
                    newBankAccount = null,
                ),
            )
        }
    }
}

data class TopUpDirectDebitUiState(val amounts: List<TopUpRequest.Amount>)

sealed interface TopUpDirectDebitEvent {
    data class AmountSelected(val amount: TopUpRequest.Amount) : TopUpDirectDebitEvent
}
