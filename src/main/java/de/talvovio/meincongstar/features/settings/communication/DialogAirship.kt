package de.talvovio.meincongstar.features.settings.communication

/** What the communication settings' error dialog buttons do. */
enum class DialogAirship {
    /** The load error's confirm: loads the settings again. */
    Confirm,

    /** The load error's cancel: leaves the screen. */
    Cancel,

    /** Sends the same permissions again. */
    Retry,

    /** Sends the advertising objection again. */
    RetryRevoke,

    /** Closes the dialog. */
    Close,
}
