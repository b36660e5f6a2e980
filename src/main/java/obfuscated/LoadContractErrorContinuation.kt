/*
 * Logs a failed contract load and opens a dialog whose buttons send DialogAction.Positive and
 * DialogAction.Negative.
 */
package obfuscated

private fun FairContractDetailsViewModel.onLoadContractError(throwable: Throwable) {
    AppLogger.log(throwable, "Unable to load selected contract")
    dialogState.value = DialogState(
        positiveButton = ButtonState(onClick = DialogAction.Positive),
        negativeButton = ButtonState(onClick = DialogAction.Negative)
    )
}
