/*
 * Maps each emission of contract summaries to whether no contract is active or pending
 * termination, and records an app-state change for every emitted value.
 */
package obfuscated

import kotlinx.coroutines.flow.map

/**
 * Handles tracking for when no contract is active.
 */
suspend fun Tracking.handleNoActiveContractTracking() {
  contractSummariesRepository.derivedFlow().map { contractSummaries: List<ContractSummary> ->
    !contractSummaries.any { contractSummary ->
      contractSummary.contract.hasStatusOfActive || contractSummary.contract.hasStatusOfPendingTermination
    }
  }.collect { noActiveContract: Boolean ->
    if (noActiveContract) {
      // When no contract qualifies, nothing is tracked if hasSaasLeftUmbrella() returns true.
      if (!hasSaasLeftUmbrella()) {
        trackAppState(AaChapterMeters.app_state, AaChapterMeters.no_active_contract)
      }
    } else {
      // The same two states are passed in reverse order.
      trackAppState(AaChapterMeters.no_active_contract, AaChapterMeters.app_state)
    }
  }
}
