package obfuscated

/**
 * A dialog a view model asks its screen to show.
 */
interface DialogEvent {
    /** The action went through. */
    object Success : DialogEvent

    /** A data pass was booked. */
    object DataPassBooked : DialogEvent
}
