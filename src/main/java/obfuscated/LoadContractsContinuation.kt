/*
 * A suspending function object that returns the contractsRepository result of loadByIntKey with
 * key 3600 and does not use the given scope.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class LoadContractsContinuation(@JvmField internal val dashboardViewModel: DashboardViewModel) :
    suspend (CoroutineScope) -> List<ESimActivationParams> {
    override suspend fun invoke(scope: CoroutineScope): List<ESimActivationParams> {
        return dashboardViewModel.contractsRepository.loadByIntKey(key = 3600)
    }
}
