/*
 * Runs on resume of the contract details screen: starts a non-forced refresh for the selected
 * summary, which may be null, then, only when that summary has a product state, stores the pending
 * status parameter, tracks the translated status text and runs a side effect.
 */
package obfuscated

import androidx.lifecycle.viewModelScope

private suspend fun ContractDetailsViewModel.onContractDetailScreenResume() {
    val contract = findSelectedSummary()

    val refreshTask = processingFlag.continueWith(
        actionToDoMock = RefreshDataSuspend(
            contract = contract,
            viewModel = this,
            forceRefresh = false
        )
    )
    refreshTask.listenerToInform = RefreshCompletion(this)
    refreshTask.execute(viewModelScope, false)

    contract
        ?.productState
        ?.let { ContractModel ->
            val translation = ContractModel.textRes().let { contractStatusTextID ->
                resources.getString(contractStatusTextID)
            }

            // The as? cast gives null when the parameter is absent or not a String.
            lastContractId = tracking.pendingParams["user_contract_status"] as? String
            tracking.dispatchEvent(
                tag = "user_contract_status",
                param = translation
            )

            SideEffectRunner.run(LambdaDispatcher2(26, this))
        }
}
