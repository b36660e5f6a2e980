package de.talvovio.meincongstar.core.ui.dialogs

/** What the full-screen dialog's view hands to its screen. */
sealed class FullScreenDialogEvent {
    /** A link in the content was tapped. */
    data class OpenUrl(val url: String) : FullScreenDialogEvent()
}
