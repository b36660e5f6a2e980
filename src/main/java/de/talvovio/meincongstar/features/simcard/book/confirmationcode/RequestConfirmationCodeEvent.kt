package de.talvovio.meincongstar.features.simcard.book.confirmationcode

/** What the SIM card booking's code request screen sends its view model: its two buttons and its error dialog's button. */
sealed class RequestConfirmationCodeEvent {
    object RequestCode : RequestConfirmationCodeEvent()
    object EnterCode : RequestConfirmationCodeEvent()
    object DismissErrorDialog : RequestConfirmationCodeEvent()
}
