/*
 * Bundles five repositories into one object, built through its @Inject constructor and annotated
 * ApplicationScope.
 */
package obfuscated

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.core.models.winback.WinBackRepository
import javax.inject.Inject

@ApplicationScope
@ScopedBinding
@ClassTag
class WinBackDependencies @Inject constructor(
  val customerRepository: CustomerRepository,
  val balanceRepository: BalanceRepository,
  val contractSummariesRepository: CacheManager,
  val selectedContractRepository: ContractRepository,
  val winBackRepository: WinBackRepository
)
