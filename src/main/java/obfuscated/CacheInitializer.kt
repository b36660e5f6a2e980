package obfuscated

import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import javax.inject.Inject

/**
 * The repositories whose in-memory caches the start warms (see initCaches).
 */
internal class CacheInitializer @Inject constructor(
    val customerRepository: CustomerRepository,
    val contractRepository: ContractSummariesRepository,
    val selectedContractRepository: SelectedContractRepository,
    val winbackRepository: WinBackRepository,
    val balanceRepository: BalanceRepository,
)
