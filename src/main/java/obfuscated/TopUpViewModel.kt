/*
 * Backs a cash-code top-up screen with a validated code field whose text is mirrored into
 * SavedStateHandle, plus one combined UI state. uiState is rebuilt from the loading flag, code
 * text, validation error and selected contract. redeem validates first, then runs
 * RedeemCashCodeRunner in viewModelScope with isLoading raised around it. On failure it logs the
 * error and shows the parsed server error text, or a generic message, under the field.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.features.topup.TopUpRepository
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates.matchesRegex
import de.talvovio.validation.validatedField
import de.talvovio.validation.withError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class TopUpViewModel @Inject constructor(
    val resources: Resources,
    val topUpRepository: TopUpRepository,
    val selectedContractRepository: SelectedContractRepository,
    val dialogProvider: DialogProvider,
    val tracking: Tracking,
    val balanceRepository: BalanceRepository,
    val systemDataStore: SystemDataStore,
    val navController: NavController,
    val urlLauncher: UrlLauncher,
    val notificationHandler: NotificationHandler,
    savedStateHandle: SavedStateHandle
) : androidx.lifecycle.ViewModel() {
    /**
     * The initial text comes from saved state, or is empty; the field's rule is a 13-digit pattern
     * tied to the cash-code error string.
     */
    val cashCodeField = validatedField(
        MutableStateFlow(savedStateHandle["cashCode"] ?: ""),
        withError(matchesRegex("\\d{13}"), R.string.top_up_cash_code_validation_error)
    )

    /**
     * This block must stay below cashCodeField, because initializers and init blocks run in source
     * order and it reads that field.
     */
    init {
        // Each text change is written back under the same key, so a restored model starts with the
        // last typed code.
        viewModelScope.launch {
            cashCodeField.text.collect { savedStateHandle["cashCode"] = it }
        }
    }

    /**
     * Registering the field here lets validateAll in redeem check it.
     */
    val cashCodeInput = Validator(resources, this).apply {
        addField(cashCodeField)
    }

    /**
     * True while a redemption runs; uiState passes its negation as the last TopUpState argument.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * A val created once per model instance, so repeated redeem attempts on this model share the
     * same order id.
     */
    val orderId: String = OrderIdFactory.create()

    /**
     * The header passes a pattern with a non-breaking space to the contract's msisdn.format; with
     * no contract or msisdn, the placeholder gets an empty string.
     */
    val uiState = combineStates(
        isLoading,
        cashCodeField.text,
        cashCodeField.error,
        selectedContractRepository.observeContract()
    ) { loading, cashCode, error, contract ->
        TopUpState(
            loading,
            resources.getString(R.string.top_up_cash_code_title),
            resources.getString(R.string.top_up_cash_code_explanation_header, contract?.msisdn?.format("%1\$s\u00a0%2\$s").orEmpty()),
            cashCode,
            error?.message?.toString(),
            !loading,
        )
    }

    /**
     * Delegates to the field; the init collector and uiState both observe the field's text flow.
     */
    fun onCashCodeChanged(cashCode: String) = cashCodeField.updateText(cashCode)

    /**
     * Redeems a well-formed code; a code the server refuses shows its reason under the field.
     */
    fun redeem() {
        // Invalid input returns here, before the loading flag changes or any coroutine starts.
        if (!cashCodeInput.validateAll()) return
        viewModelScope.launch {
            isLoading.value = true
            try {
                // Runs inside the launched coroutine, so isLoading stays true until the runner
                // returns or throws.
                RedeemCashCodeRunner(this@TopUpViewModel)()
            } catch (e: Exception) {
                Logger.e(e, "Redeeming the cash code failed")
                // If parsing yields nothing or no errorText, the generic error message is shown
                // instead; either way the message is attached to cashCodeField.
                cashCodeInput.showError(ErrorResponseParser.parse(e)?.errorText ?: resources.getString(R.string.error_generic_msg), cashCodeField)
            } finally {
                // Resets loading whether the redemption returned or threw.
                isLoading.value = false
            }
        }
    }

    companion object
}
