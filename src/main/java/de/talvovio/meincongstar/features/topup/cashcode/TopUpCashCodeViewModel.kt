package de.talvovio.meincongstar.features.topup.cashcode

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.topup.TopUpRepository
import de.talvovio.meincongstar.shared.ui.validation.OccurredError
import de.talvovio.meincongstar.shared.ui.validation.ValidationController
import de.talvovio.meincongstar.shared.util.BindableField
import kotlinx.coroutines.launch
import obfuscated.ErrorResponseParser
import obfuscated.OrderIdFactory
import javax.inject.Inject

/**
 * TopUpCashCodeView's model: the entered cash code is redeemed on the selected contract
 * (TopUpRepository.topUpCashCode); a redeemed code goes on to the success, a refused one shows the
 * server's message at the code input. The form's watchers live as long as the view model.
 */
class TopUpCashCodeViewModel @Inject internal constructor(
    private val topUpRepository: TopUpRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val context: Context,
) : ViewModel(), LifecycleOwner {

    enum class NextViewAction { NONE, TO_INTRODUCTION, GO_TO_WEBSITE }

    private val lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val nextViewAction = MutableLiveData(NextViewAction.NONE)

    /** Set from the hosting layout's compact attribute. */
    val compactMode = BindableField(false)

    val cashCodeInput = BindableField("")

    /** Shows the progress while the server redeems the code. */
    val loadingFlag = BindableField(false)

    /** The code can be sent once it has its 13 digits. */
    val submitEnabled: LiveData<Boolean> = cashCodeInput.map { it.matches(CASH_CODE) }

    /** Shows the server's refusal at the code input (the layout names the view). */
    val validator = ValidationController(this, this, context.applicationContext)

    fun getSubmit() {
        if (loadingFlag.value == true) return
        val storage = selectedContractRepository.storage
        loadingFlag.value = true
        viewModelScope.launch {
            try {
                topUpRepository.topUpCashCode(storage.getCustomerId(), storage.getSelectedContractId(), OrderIdFactory.create(), cashCodeInput.value.orEmpty())
            } catch (e: Exception) {
                validator.setValidationError(cashCodeInput, OccurredError(message = ErrorResponseParser.parse(e)?.errorText ?: context.getString(R.string.error_generic_msg)))
                return@launch
            } finally {
                loadingFlag.value = false
            }
            nextViewAction.value = NextViewAction.TO_INTRODUCTION
        }
    }

    /** Another number's top-up is done on the website. */
    fun getOtherMsisdn() {
        nextViewAction.value = NextViewAction.GO_TO_WEBSITE
    }

    override fun onCleared() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private companion object {
        val CASH_CODE = Regex("\\d{13}")
    }
}
