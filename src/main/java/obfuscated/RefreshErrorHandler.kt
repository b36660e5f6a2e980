package obfuscated

import de.talvovio.meincongstar.R

// Shows the generic error dialog when refreshing the repository fails.
internal fun ContractSelectionViewModel.refreshErrorHandler(): suspend (Throwable) -> Unit = {
    errorMessage.value = DialogState.Shown(
        contentId = R.string.error_dialog_message,
        actionPositive = DialogAction(event = ContractSelectionEvent.ConfirmClicked),
        actionNegative = DialogAction(event = ContractSelectionEvent.DismissClicked)
    )
}
