package obfuscated

/**
 * A dialog a view model asks its screen to show.
 */
interface DialogEvent {
    /** The action went through. */
    object Success : DialogEvent

    /** A data pass was booked. */
    object DataPassBooked : DialogEvent

    /** The dialogs of the app-wide in-app dialog queue that a screen's action asks for. */
    sealed interface SharedDialogState : DialogEvent {
        /** The store rating, asked for after an action went through. */
        object PlayStoreRating : SharedDialogState
    }
}
