/*
 * Reloads the selected contract with argument 0, logging and ignoring failures but rethrowing
 * CancellationException so coroutine cancellation still propagates.
 */
package obfuscated

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun BookSimCardOverviewViewModel.reloadContractData() {
  try {
    selectedContractRepository.reload(0)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    AppLogger.warn(e, "Reloading the contract failed, ignoring")
  }
}
