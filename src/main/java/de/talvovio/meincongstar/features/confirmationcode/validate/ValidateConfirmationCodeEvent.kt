package de.talvovio.meincongstar.features.confirmationcode.validate

/** What the confirmation code validation screen sends its view model: typing, its buttons, its dialogs' buttons. */
sealed interface ValidateConfirmationCodeEvent {
    data class ConfirmationCodeChanged(val code: String) : ValidateConfirmationCodeEvent
    object Proceed : ValidateConfirmationCodeEvent
    object RequestAnotherCode : ValidateConfirmationCodeEvent
}

/** The buttons of the validation screen's error dialogs: close the dialog, send another code, or leave the screen. */
sealed class ValidateConfirmationCodeDialogAction : ValidateConfirmationCodeEvent {
    object Dismiss : ValidateConfirmationCodeDialogAction()
    object Retry : ValidateConfirmationCodeDialogAction()
    object Finish : ValidateConfirmationCodeDialogAction()
}
