package de.talvovio.meincongstar.features.simcard.manage

/** What the multi-SIM termination confirmation sends: its two buttons, and its error dialog's two buttons. */
interface ConfirmMultiSimTerminationEvent {
    object Confirm : ConfirmMultiSimTerminationEvent
    object Cancel : ConfirmMultiSimTerminationEvent
}

/** The error dialog's buttons on the termination confirmation. */
enum class ErrorDialogAction : ConfirmMultiSimTerminationEvent {
    Primary,
    Secondary,
}
