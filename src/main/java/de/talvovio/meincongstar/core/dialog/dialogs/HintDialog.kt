package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.shared.network.buildHeader
import java.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import obfuscated.Injector

/**
 * The hint that the prepaid balance of the selected contract is low, with the way to the top-up.
 */
class HintDialog : AlertDashboardDialog(
    R.string.in_app_dialog_topup_low_title,
    R.string.dash_prepaid_balance_low_hint,
    R.string.in_app_dialog_topup_low_button,
    R.string.in_app_dialog_later,
) {
    override fun onPositive(navController: NavController) {
        navController.navigate("topup")
    }

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> {
            val clock = injector.get<Clock>()
            val contracts = injector.get<SelectedContractRepository>()
            val balances = injector.get<BalanceRepository>()
            // The contract and its balance are loaded once if no screen has loaded them yet.
            return flow {
                if (contracts.observeContract().value == null) runCatching { contracts.getContractById(3600) }
                if (balances.getBalanceFlow().value == null) runCatching { balances.getBalance(buildHeader()) }
                emitAll(combine(contracts.observeContract(), balances.getBalanceFlow()) { contract, balance ->
                    isPrepaidBalanceLow(contract, balance, clock)
                })
            }
        }
    }
}
