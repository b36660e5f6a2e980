/*
 * The IBAN field is seeded from saved state under "iban" and writes each change back, so an entry
 * survives the process being recreated. uiState merges the loading flag, the text and the error
 * for the screen. submit strips whitespace and checks the IBAN while isLoading is true. A refused
 * IBAN or any other failure becomes an error on the field through the validator.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.validation.Validator
import de.talvovio.validation.validatedField
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The bank account for the first direct-debit top-up: the entered IBAN is checked on the server,
 * and the checked account goes on to the confirm screen.
 */
internal class TopUpAddBankAccountViewModel @Inject constructor(
    private val resources: Resources,
    val paymentAccountRepository: PaymentAccountRepository,
    val navController: NavController,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The account the server checked, passed on to the confirm screen. */
    var pendingNavigation: BankAccountInput? = null

    /**
     * Falls back to an empty string when nothing was saved, as on the first open.
     */
    val ibanField = validatedField(MutableStateFlow(savedStateHandle["iban"] ?: ""))

    init {
        viewModelScope.launch {
            ibanField.text.collect { savedStateHandle["iban"] = it }
        }
    }

    /**
     * Property initializers run in declaration order, so ibanField already exists when it is
     * registered here for showError.
     */
    private val validator = Validator(resources, this).apply { addField(ibanField) }

    private val isLoading = MutableStateFlow(false)

    val uiState = combineStates(isLoading, ibanField.text, ibanField.error) { loading, iban, error ->
        TopUpAddBankAccountUiState(iban, error?.message?.toString(), loading)
    }

    fun onIbanChanged(iban: String) = ibanField.updateText(iban)

    /** An IBAN the server refuses shows the IBAN error under the field. */
    fun submit() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                // Removes all whitespace first, so "DE12 3456" is sent as "DE123456".
                validateIbanContinuation(this@TopUpAddBankAccountViewModel, ValidateIbanRequest(ibanField.value.replace("\\s".toRegex(), "")))
            } catch (e: InvalidIbanError) {
                // InvalidIbanError is caught before Exception, so a refused IBAN gets the specific
                // message and not the generic one.
                validator.showError(resources.getString(R.string.bank_account_error_iban), ibanField)
            } catch (e: Exception) {
                Logger.e(e, "Checking the IBAN failed")
                validator.showError(resources.getString(R.string.error_generic_msg), ibanField)
            } finally {
                // Runs whichever way the check ends, so the loading indicator is cleared after
                // success and after errors.
                isLoading.value = false
            }
        }
    }
}

/**
 * ibanError is null when the field has no error or its error carries no message.
 */
data class TopUpAddBankAccountUiState(val iban: String, val ibanError: String?, val isLoading: Boolean)
