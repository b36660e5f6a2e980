/*
 * At app start, launches a background coroutine on the io dispatcher that refreshes contract
 * summaries, but only when the user is logged in.
 */
package obfuscated

import de.talvovio.meincongstar.TalvovioApp
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ContractSummaryInitializer @Inject constructor(
    private val contractSummariesRepository: ContractSummariesRepository,
    private val selectedContractRepository: ContractRepository,
    private val systemDataStore: SystemDataStore,
    private val authRepository: AuthRepository
) : dy() {
    override fun start(app: TalvovioApp) {
        // Runs outside the caller, so start returns before the login check or refresh finishes.
        CoroutineScopeHolder.launch(AppDispatchers.io) {
            if (authRepository.isLoggedIn()) {
                contractSummariesRepository.refresh()
            }
        }
    }
}
