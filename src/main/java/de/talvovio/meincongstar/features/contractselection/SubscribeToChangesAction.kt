/*
 * Collects the repository's non-null contract summary lists into a SubscribeToChangesCollector
 * bound to the given view model.
 */
package de.talvovio.meincongstar.features.contractselection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun CoroutineScope.subscribeToChangesAction(model: ContractSelectionViewModel) {
    model.contractSummariesRepository.getContractSummariesFlow().filterNotNull().collect(SubscribeToChangesCollector(model))
}
