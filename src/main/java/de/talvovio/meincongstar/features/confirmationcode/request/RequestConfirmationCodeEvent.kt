package de.talvovio.meincongstar.features.confirmationcode.request

/** What the confirmation code request screen sends its view model: its buttons and its dialog's button. */
sealed class RequestConfirmationCodeEvent {
    object Submit : RequestConfirmationCodeEvent()
    object NavigateToConfirmationCodeValidation : RequestConfirmationCodeEvent()
    object DismissDialog : RequestConfirmationCodeEvent()
}
