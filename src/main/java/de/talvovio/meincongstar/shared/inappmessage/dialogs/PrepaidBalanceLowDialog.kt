/*
 * Emits whether the low prepaid balance dialog should show. It combines the current contract
 * summary with the cached balance: the balance must be under 10, and today must fall before nine
 * days past the contract end date.
 */
package de.talvovio.meincongstar.shared.inappmessage.dialogs

import balance.BalanceResponse
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.shared.model.BalanceModel
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.filterNullValues
import org.threeten.bp.LocalDate
import rx.Observable

@Suppress("unused")
class PrepaidBalanceLowDialog : InAppDialog("topup_low") {

    companion object {
        fun getCondition(injector: Injector): Observable<Boolean> {
            val currentContractSummaryObservable = injector
                .get<ContractModel>()
                .currentContractSummaryObservable
                .filterNullValues()

            val balanceObservable =
                injector.get<BalanceModel>().observeCache()

            val clock = injector.get<Clock>()

            // combineLatest waits until both streams have emitted once, then recomputes on each
            // new value from either.
            return Observable.combineLatest(
                currentContractSummaryObservable,
                balanceObservable
            )
            { contract, balance ->
                isBalanceLow(balance) && isWithinRenewalWindow(contract, clock)
            }
        }

        private fun isWithinRenewalWindow(
            contract: ContractSummary?,
            clock: Clock
        ): Boolean {
            val now = LocalDate.now(clock)
            // A missing contract or end date gives false; otherwise any day up to eight days after
            // the end date counts, and nine days after does not.
            return contract?.endDate?.let { endDate ->
                val renewalDate = endDate.plusDays(9)
                now.isBefore(renewalDate)
            } ?: false
        }

        private fun isBalanceLow(balance: Resource<BalanceResponse>?) =
            (balance?.data?.prepaidBalance?.balance ?: Double.MAX_VALUE) < 10.0
    }
}
