/*
 * Builds the trigger stream for the low prepaid balance message from the selected contract and the
 * balance status, each bridged to an RxJava Observable with buffered backpressure. combineLatest
 * waits until both have emitted once, then recomputes a Boolean on every update of either, so
 * false is emitted as well as true.
 */
package de.talvovio.meincongstar.core.ui.inappmessage.dialogs

import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import java.time.LocalDate
import obfuscated.AppMessageDialog
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.Injector
import obfuscated.RxSchedulers
import rx.Emitter
import rx.Observable
import unnamed.asObservable

/**
 * Notifies the user about low balance
 */
class PrepaidBalanceLowDialog : AppMessageDialog("topup_low") {

    companion object {

        fun getCondition(injector: Injector): Observable<Boolean> {

            val selectedContractRepository =
                injector.get<SelectedContractRepository>()

            val balanceRepository =
                injector.get<BalanceRepository>()

            val clock =
                injector.get<Clock>()

            return Observable.combineLatest(
                selectedContractRepository
                    .selectedContractFlow()
                    .asObservable(RxSchedulers, Emitter.BackpressureMode.BUFFER),
                balanceRepository
                    .balanceFlow()
                    .asObservable(RxSchedulers, Emitter.BackpressureMode.BUFFER)
            ) { contractData, balanceHolder ->

                // Nothing to check without contract data or balance status
                if (balanceHolder == null || contractData == null || balanceHolder.status == null) {
                    // Missing data produces a false emission rather than skipping one.
                    return@combineLatest false
                }

                // balance is low
                if (balanceHolder.status!!.isLow.not()) {
                    return@combineLatest false
                }

                // Today is taken from the injected clock, not the system default.
                val today = LocalDate.now(clock)
                // True only when an end date exists and today is strictly after the end date plus
                // 9 days. With the end date on day 0, day 9 gives false and day 10 gives true, and
                // a null end date gives false.
                val balanceMayBeLow =
                    contractData.endDate?.plusDays(9)?.let { today.isAfter(it) } == true

                // balance is low and more than 9 days have passed since the end date
                balanceMayBeLow
            }
        }
    }
}
