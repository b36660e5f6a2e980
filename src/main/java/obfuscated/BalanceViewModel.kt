/*
 * Reuses PrepaidBalanceViewModel as is, forwarding every constructor dependency unchanged, and
 * differs only in reporting that it cannot be refreshed.
 */
package obfuscated

import android.content.res.Resources

@ManagedType
class BalanceViewModel @InjectionPoint constructor(
    balanceRepository: BalanceRepository,
    selectedContractRepository: ContractRepository,
    mobileConnection: MobileConnectionMonitor,
    resources: Resources,
    navController: AppNavController,
    skeletonHandler: UiStateHolder
) : PrepaidBalanceViewModel(
    balanceRepository,
    selectedContractRepository,
    mobileConnection,
    resources,
    navController,
    skeletonHandler,
) {
    override val isRefreshable = false
}
