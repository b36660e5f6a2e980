/*
 * Launches the winback job on this scope and stores it in the view model. Cancellation is caught
 * before the general Exception handler, so it is logged as info rather than as an error.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.winbackIconClickedCoroutine(viewModel: DashboardViewModel) {
    try {
        viewModel.winbackJob = CoroutineLauncher.launch(this, WinbackIconClickedContinuation(viewModel, null))
    } catch (ignored: CancellationException) {
        val instance = AppLogger.instance
        val logger = instance
        logger.info(ignored, "getting winback data was cancelled")
    } catch (ignored: Exception) {
        val instance = AppLogger.instance
        val logger = instance
        logger.error(ignored, "couldn't get winback data!")
    }
}
