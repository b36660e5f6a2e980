/*
 * Watches contract summaries for the whole app lifetime and, on every non-null emission, checks
 * whether the stored selected contract is present in the list and can be administered. If it
 * cannot and the user is authenticated, the check either auto-selects the one administrable
 * contract or clears the selection and sets the auth state to Unauthenticated. SystemDataStore
 * holds the selected id and AuthModel holds the auth state, and this class writes to both.
 * Collection starts in appCreated, and onDestroy does not cancel it.
 */
package de.talvovio.meincongstar.features.contractselection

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
import obfuscated.ApplicationScope
import obfuscated.ContractSummary
import obfuscated.LifecycleListener
import obfuscated.Logger
import obfuscated.df

@df
@Singleton
internal class NonAdministrableContractObserver @Inject constructor(
    private val contractSummariesRepository: ContractSummariesRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val systemDataStore: SystemDataStore,
    private val authModel: AuthModel,
) : LifecycleListener() {

    override fun appCreated(application: Application) {
        ApplicationScope.launch(AppDispatchers.Main) {
            // filterNotNull drops null emissions, but an empty list still passes through and then
            // counts as having no administrable contract.
            contractSummariesRepository.getContractSummariesFlow().filterNotNull()
                .collect { contractSummaries ->
                    checkForNonAdministrableContract(contractSummaries)
                }
        }
    }

    override fun onDestroy() {
        // no-op
    }

    /**
     * If the selected contract is missing or not administrable, auto-selects the only
     * administrable contract, or otherwise resets the contract selection and the auth state.
     */
    private fun checkForNonAdministrableContract(contractSummaries: List<ContractSummary>) {
        val selectedContractId = systemDataStore.getSelectedContractId()
        // "-1" is the same value this class writes when it clears the selection, so once a reset
        // has happened, later emissions stop here and the reset is not repeated.
        if (selectedContractId != "-1") {
            val selectedContract =
                contractSummaries.firstOrNull { it.id == selectedContractId }
            // This is true when the id is missing from the list (null) or when the contract is
            // present but not administrable. For example, selected id "B" with a list holding only
            // "A" gives null, so the check continues.
            if (selectedContract?.canBeAdministered() != true) {
                if (authModel.isAuthenticated) {
                    val administrableContracts = contractSummaries.filter { it.canBeAdministered() }
                    when {
                        // A count of exactly one auto-selects. Zero, or two or more, falls to the
                        // reset. For example, two administrable contracts with a missing selection
                        // still clear the selection.
                        administrableContracts.size == 1 -> {
                            val onlyAdministrable = administrableContracts.first()
                            Logger.info("Auto-selecting the only active contract with id ${onlyAdministrable.id}")
                            // Launched as a separate coroutine, so the collector returns at once
                            // and a newer emission can run the check again before this selection
                            // finishes.
                            ApplicationScope.launch(AppDispatchers.Main) {
                                try {
                                    // A null id makes checkNotNull throw IllegalStateException,
                                    // which the catch below handles like any failed selection by
                                    // resetting the auth state.
                                    selectedContractRepository.selectAndLoadContract(checkNotNull(onlyAdministrable.id), 0)
                                } catch (e: Exception) {
                                    // If selecting fails, reset the auth state
                                    authModel.setAuthState(AuthState.Unauthenticated)
                                }

                            }
                        }
                        else -> {
                            systemDataStore.selectedContractId.value = "-1"
                            authModel.setAuthState(AuthState.Unauthenticated)
                        }
                    }
                }
            }
        }
    }
}
