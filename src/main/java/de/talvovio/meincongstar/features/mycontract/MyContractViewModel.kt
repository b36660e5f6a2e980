package de.talvovio.meincongstar.features.mycontract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import obfuscated.ContractDetails
import obfuscated.Logger

/**
 * The view model of MyContractScreen ("my_contract") and of the older MyContractActivity: the
 * selected contract's details from [SelectedContractRepository], its prolongation and termination
 * links, and the screen's next action. A failed load asks the screen to offer a retry.
 */
class MyContractViewModel @Inject internal constructor(
    private val selectedContractRepository: SelectedContractRepository,
) : ViewModel() {

    enum class NextViewAction {
        YearContractChange, RetryData, Prolongation, Termination,
        // the older MyContractActivity's actions
        TERMINATE_CONTRACT, PROLONG_CONTRACT, START_PRODUCT_CHANGE
    }

    val contract = MutableLiveData<ContractDetails?>()
    val prolongationLink = MutableLiveData<String?>()
    val terminationLink = MutableLiveData<String?>()
    /** The links under the names MyContractActivity reads. */
    val prolongationUrl: LiveData<String?> get() = prolongationLink
    val terminationUrl: LiveData<String?> get() = terminationLink

    private val nextAction = MutableLiveData<NextViewAction>()
    val nextViewAction: LiveData<NextViewAction> get() = nextAction

    init {
        retrieveData()
    }

    fun retrieveData() {
        viewModelScope.launch {
            try {
                // Requested with max-age 3600, as the contract screen does: a copy up to an hour old is used.
                val details = selectedContractRepository.getContractById(3600)
                contract.value = details
                prolongationLink.value = details.links?.contractProlongation?.url
                terminationLink.value = details.links?.contractTerminationWebviewContent?.url
            } catch (e: Exception) {
                Logger.warn(e, "Loading the contract failed.")
                nextAction.value = NextViewAction.RetryData
            }
        }
    }

    fun onChangeTariffClicked() {
        nextAction.value = NextViewAction.YearContractChange
    }

    /** The older activity's buttons (its my_contract binding). */
    fun onTerminationClicked() { nextAction.value = NextViewAction.TERMINATE_CONTRACT }
    fun onProlongationClicked() { nextAction.value = NextViewAction.PROLONG_CONTRACT }
    fun onProductClicked() { nextAction.value = NextViewAction.START_PRODUCT_CHANGE }
}
