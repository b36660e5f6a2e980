/*
 * Asks the avatar repository to refresh for the current avatarMsisdn, logs any exception thrown,
 * and then hides the dialog.
 */
package obfuscated

// Coroutine body of deleteImageForContract
internal class DeleteImageForContractCoroutine(
    internal val viewModel: ContractSelectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val m = viewModel.avatarMsisdn.value
            viewModel.avatarRepository.refreshAsync(m)
        } catch (ignored: Exception) {
            AppLogger.instance.log("Could not delete image!")
        }
        // Runs after success or a caught failure, so the dialog always closes.
        viewModel.showDialog.value = false
    }
}
