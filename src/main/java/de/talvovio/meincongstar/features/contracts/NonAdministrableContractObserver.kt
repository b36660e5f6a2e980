/*
 * Watches the contract summaries from app start and repairs the stored contract selection when it
 * no longer points at an administrable contract. When the app is created, a background coroutine
 * collects the summaries flow and passes each non-null list to the check. The check reads the
 * selected id from systemDataStore and acts only for a logged-in user. If exactly one
 * administrable contract exists, it is selected through selectedContractRepository. Otherwise the
 * stored selection is reset to "-1" and authModel's state becomes NoActiveContract.
 */
package de.talvovio.meincongstar.features.contracts

import android.app.Application
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.models.oauth.AuthState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import obfuscated.AppDispatchers
import obfuscated.ApplicationObserver
import obfuscated.ContractSummary
import obfuscated.CoroutineDispatchers
import obfuscated.Logger
import obfuscated.ObserverBinding

@ObserverBinding
@Singleton
class NonAdministrableContractObserver @Inject constructor(
    val contractSummariesRepository: ContractSummariesRepository,
    val selectedContractRepository: SelectedContractRepository,
    val systemDataStore: SystemDataStore,
    val authModel: AuthModel
) : ApplicationObserver() {

    override fun appCreated(application: Application) {
        CoroutineDispatchers.launch(AppDispatchers.background) {
            // Null emissions are dropped, so the check only runs on a loaded list.
            contractSummariesRepository.summaries()
                .filterNotNull()
                .collect {
                    checkForNonAdministrableContract(it)
                }
        }
    }

    private fun checkForNonAdministrableContract(list: List<ContractSummary>) {
        val selectedContract = systemDataStore.selectedContractId()
        // "-1" marks that no administrable contract is selected
        if (selectedContract != "-1") {
            // Example: selected id "7" with contract 7 not administrable and contract 3
            // administrable leads to contract 3 being auto-selected.
            val contract = list.firstOrNull { it.id == selectedContract }
            // The selected contract is unknown or not administrable
            if (contract == null || !contract.isAdministrable()) {
                // Logged-out users keep their stored selection unchanged.
                if (authModel.isLoggedIn()) {
                    val activeContracts = list.filter { it.isAdministrable() }
                    // Both zero and several administrable contracts fall into the reset branch.
                    if (activeContracts.size == 1) {
                        val singleActiveContract = activeContracts.single()
                        Logger.instance.info("Auto-selecting the only active contract with id ${singleActiveContract.id}")
                        CoroutineDispatchers.launch(AppDispatchers.background) {
                            try {
                                // A null id makes checkNotNull throw, which the catch below turns
                                // into NoActiveContract, the same outcome as a failing
                                // selectContract call.
                                val contractId = checkNotNull(singleActiveContract.id)
                                selectedContractRepository.selectContract(contractId)
                            } catch (e: Exception) {
                                authModel.authState.value = AuthState.NoActiveContract
                            }
                        }
                    } else {
                        // Writing "-1" means later summary emissions skip the check until a real
                        // contract is selected again.
                        systemDataStore.selectedContractIdFlow.value = "-1"
                        authModel.authState.value = AuthState.NoActiveContract
                    }
                }
            }
        }
    }

    override fun appDestroyed() {
        // Do nothing
    }
}
